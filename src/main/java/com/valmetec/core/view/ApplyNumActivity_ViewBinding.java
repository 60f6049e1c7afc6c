/*
 * Binds ApplyNumActivity's title bar and code field by id and routes clicks on the submit control
 * to onViewClicked. unbind later clears these references. The one-argument constructor binds
 * against the window's decor view, so the layout must already be set. unbind may run once; a
 * second call throws IllegalStateException.
 */
package com.valmetec.core.view;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welberix.android.baseUtils.widget.TitleBar;
import com.valmetec.core.R;

public class ApplyNumActivity_ViewBinding implements Unbinder {
  private ApplyNumActivity target;

  private View tvSubmitCodeView;

  public ApplyNumActivity_ViewBinding(ApplyNumActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ApplyNumActivity_ViewBinding(final ApplyNumActivity target, View source) {
    this.target = target;

    View view;
    target.myTitleBar = Utils.findRequiredViewAsType(source, R.id.myTitleBar, "field 'myTitleBar'", TitleBar.class);
    target.etInviteCode = Utils.findRequiredViewAsType(source, R.id.et_invite_code, "field 'etInviteCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_submit_code, "method 'onViewClicked'");
    tvSubmitCodeView = view;
    // The debouncing listener drops a second click that arrives before the first is handled, so a
    // quick double tap does not send two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ApplyNumActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myTitleBar = null;
    target.etInviteCode = null;

    // The listener is removed before the reference is dropped, so the view stops holding the
    // activity through the callback.
    tvSubmitCodeView.setOnClickListener(null);
    tvSubmitCodeView = null;
  }
}
