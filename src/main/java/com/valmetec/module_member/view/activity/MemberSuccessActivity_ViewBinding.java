/*
 * Wires MemberSuccessActivity to its layout: it stores the title bar in the activity and attaches
 * to both buttons a listener that forwards to onViewClicked, keeping those button views here so
 * unbind can detach them.
 */
package com.valmetec.module_member.view.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welberix.android.baseUtils.widget.TitleBar;
import com.valmetec.module_member.R;

public class MemberSuccessActivity_ViewBinding implements Unbinder {
  private MemberSuccessActivity target;

  private View view2131427740;

  private View view2131427741;

  /**
   * Uses the window's decor view as the source, so the layout must already be set.
   */
  public MemberSuccessActivity_ViewBinding(MemberSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MemberSuccessActivity_ViewBinding(final MemberSuccessActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the title bar id is missing or the found view is not a TitleBar.
    target.myTitleBar = Utils.findRequiredViewAsType(source, R.id.myTitleBar, "field 'myTitleBar'", TitleBar.class);
    view = Utils.findRequiredView(source, R.id.rtv_btn_main, "method 'onViewClicked'");
    view2131427740 = view;
    // Debounced, so a quick double tap on a button reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rtv_btn_member_detail, "method 'onViewClicked'");
    view2131427741 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MemberSuccessActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myTitleBar = null;

    // Removing the listeners stops the buttons calling back into the activity after unbinding.
    view2131427740.setOnClickListener(null);
    view2131427740 = null;
    view2131427741.setOnClickListener(null);
    view2131427741 = null;
  }
}
