/*
 * Stores each bound view of MemberReportActivity's layout in the activity's fields and routes both
 * buttons' clicks to onViewClicked, which tells them apart by id; unbind clears the fields and
 * both listeners again.
 */
package com.valmetec.module_member.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valmetec.module_member.R;
import com.welberix.android.baseUtils.widget.TitleBar;

/**
 * Binds MemberReportActivity's title bar, texts, pay rows and SMS field, and routes the pay and
 * confirm buttons to onViewClicked; unbind releases them and may run only once.
 */
public class MemberReportActivity_ViewBinding implements Unbinder {
  private MemberReportActivity target;

  /**
   * Both buttons are kept so unbind can remove their listeners.
   */
  private View tvBtnPayView;

  private View tvBtnConfirmView;

  @UiThread
  public MemberReportActivity_ViewBinding(MemberReportActivity target) {
    // The decor view is the root, so ids are searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemberReportActivity_ViewBinding(final MemberReportActivity target, View source) {
    this.target = target;

    View view;
    // A missing id, or a view of another type, throws an IllegalStateException that names the
    // field.
    target.myTitleBar = Utils.findRequiredViewAsType(source, R.id.myTitleBar, "field 'myTitleBar'", TitleBar.class);
    target.tvReportName = Utils.findRequiredViewAsType(source, R.id.tv_report_name, "field 'tvReportName'", TextView.class);
    target.tvReportPrice = Utils.findRequiredViewAsType(source, R.id.tv_report_price, "field 'tvReportPrice'", TextView.class);
    target.llPayTypes = Utils.findRequiredViewAsType(source, R.id.ll_pay_types, "field 'llPayTypes'", LinearLayout.class);
    target.llSms = Utils.findRequiredViewAsType(source, R.id.ll_sms, "field 'llSms'", LinearLayout.class);
    target.etSmsCode = Utils.findRequiredViewAsType(source, R.id.et_sms_code, "field 'etSmsCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_btn_pay, "method 'onViewClicked'");
    tvBtnPayView = view;
    // Debounced: a tap that comes before the listeners are re-enabled on the main thread is
    // ignored, so a double tap makes one order request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The same variable is reused for the confirm button, whose clicks reach the same method.
    view = Utils.findRequiredView(source, R.id.tv_btn_confirm, "method 'onViewClicked'");
    tvBtnConfirmView = view;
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
    MemberReportActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a second unbind throws instead of running again.
    this.target = null;

    target.myTitleBar = null;
    target.tvReportName = null;
    target.tvReportPrice = null;
    target.llPayTypes = null;
    target.llSms = null;
    target.etSmsCode = null;

    // Removing the listeners drops the buttons' hold on the activity through target.
    tvBtnPayView.setOnClickListener(null);
    tvBtnPayView = null;
    tvBtnConfirmView.setOnClickListener(null);
    tvBtnConfirmView = null;
  }
}
