/*
 * Looks up each bound view in a source view, stores it in the activity's package-visible fields
 * and routes the sign-up button's clicks to the activity; unbind clears those fields and the
 * listener again. The activity's view fields stay null until the constructor has run, and are null
 * again after unbind.
 */
package com.valmetec.module_member.view.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sunfusheng.GlideImageView;
import com.valmetec.module_member.R;
import com.welberix.android.baseUtils.widget.TitleBar;

/**
 * Binds MemberDetailActivity's title bar, cover and texts, and routes the sign-up button to
 * onViewClicked; unbind releases them and may run only once.
 */
public class MemberDetailActivity_ViewBinding implements Unbinder {
  private MemberDetailActivity target;

  /**
   * Kept so unbind can take the click listener off the button.
   */
  private View tvBtnApplyView;

  @UiThread
  public MemberDetailActivity_ViewBinding(MemberDetailActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemberDetailActivity_ViewBinding(final MemberDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an IllegalStateException naming the field when the id is missing or, for
    // the typed lookups, when the view is of another type.
    target.myTitleBar = Utils.findRequiredViewAsType(source, R.id.myTitleBar, "field 'myTitleBar'", TitleBar.class);
    target.glideImageView = Utils.findRequiredViewAsType(source, R.id.glideImageView, "field 'glideImageView'", GlideImageView.class);
    target.tvDetailName = Utils.findRequiredViewAsType(source, R.id.tv_detail_name, "field 'tvDetailName'", TextView.class);
    target.tvDetailType = Utils.findRequiredViewAsType(source, R.id.tv_detail_type, "field 'tvDetailType'", TextView.class);
    target.tvDetailTime = Utils.findRequiredViewAsType(source, R.id.tv_detail_time, "field 'tvDetailTime'", TextView.class);
    target.tvDetailAddress = Utils.findRequiredViewAsType(source, R.id.tv_detail_address, "field 'tvDetailAddress'", TextView.class);
    target.tvDetailNumber = Utils.findRequiredViewAsType(source, R.id.tv_detail_number, "field 'tvDetailNumber'", TextView.class);
    target.tvDetailPrice = Utils.findRequiredViewAsType(source, R.id.tv_detail_price, "field 'tvDetailPrice'", TextView.class);
    target.tvDetailContent = Utils.findRequiredViewAsType(source, R.id.tv_detail_content, "field 'tvDetailContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_btn_apply, "method 'onViewClicked'");
    tvBtnApplyView = view;
    // The debouncing listener ignores taps that come before it is re-enabled on the main thread,
    // so a double tap asks for one sign-up.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberDetailActivity target = this.target;
    // target is cleared before the fields, so a second call finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myTitleBar = null;
    target.glideImageView = null;
    target.tvDetailName = null;
    target.tvDetailType = null;
    target.tvDetailTime = null;
    target.tvDetailAddress = null;
    target.tvDetailNumber = null;
    target.tvDetailPrice = null;
    target.tvDetailContent = null;

    // The listener reaches the activity through target, so removing it stops the button from
    // keeping the activity alive.
    tvBtnApplyView.setOnClickListener(null);
    tvBtnApplyView = null;
  }
}
