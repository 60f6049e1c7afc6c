/*
 * Finds BindPhoneActivity's six bound views by id and stores each in its field. Debounced click
 * listeners are attached to three controls. unbind clears the fields and listeners in one pass and
 * throws IllegalStateException if called again. Every lookup is a required one, so a missing id or
 * a view of the wrong type makes the constructor fail.
 */
package com.valmetec.core.view;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welberix.android.baseUtils.widget.SendButton;
import com.welberix.android.baseUtils.widget.TitleBar;
import com.valmetec.core.R;

public class BindPhoneActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private BindPhoneActivity target;

  /**
   * Kept only so unbind can detach the listener; the activity has no field for these clickable
   * views.
   */
  private View tvSubmitBindView;

  private View tvPhoneCityView;

  private View tvApplyNumView;

  public BindPhoneActivity_ViewBinding(BindPhoneActivity target) {
    // Binds against the window's decor view as root, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public BindPhoneActivity_ViewBinding(final BindPhoneActivity target, View source) {
    this.target = target;

    View view;
    // Fails at once with a message naming the field when the id is absent or the view has another
    // type.
    target.mEtPhoneNum = Utils.findRequiredViewAsType(source, R.id.et_phone_num, "field 'mEtPhoneNum'", EditText.class);
    target.mPhoneCitySelect = Utils.findRequiredViewAsType(source, R.id.tv_phone_city_select, "field 'mPhoneCitySelect'", TextView.class);
    target.mPhoneType = Utils.findRequiredViewAsType(source, R.id.tv_phone_type, "field 'mPhoneType'", TextView.class);
    target.mEtMsgNum = Utils.findRequiredViewAsType(source, R.id.et_msg_num, "field 'mEtMsgNum'", EditText.class);
    target.mSendButton = Utils.findRequiredViewAsType(source, R.id.sendButton, "field 'mSendButton'", SendButton.class);
    target.myTitleBar = Utils.findRequiredViewAsType(source, R.id.myTitleBar, "field 'myTitleBar'", TitleBar.class);
    // The three clickable views route to the same onViewClicked, which branches on view id.
    view = Utils.findRequiredView(source, R.id.tv_submit_bind, "method 'onViewClicked'");
    tvSubmitBindView = view;
    // The debouncing listener drops a click that arrives before the previous one is handled, so a
    // double tap on submit does not log in twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_phone_city, "method 'onViewClicked'");
    tvPhoneCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_apply_num, "method 'onViewClicked'");
    tvApplyNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BindPhoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the guard above catches any later call.
    this.target = null;

    target.mEtPhoneNum = null;
    target.mPhoneCitySelect = null;
    target.mPhoneType = null;
    target.mEtMsgNum = null;
    target.mSendButton = null;
    target.myTitleBar = null;

    // Listeners are removed so the views stop referencing the activity through the anonymous
    // callbacks.
    tvSubmitBindView.setOnClickListener(null);
    tvSubmitBindView = null;
    tvPhoneCityView.setOnClickListener(null);
    tvPhoneCityView = null;
    tvApplyNumView.setOnClickListener(null);
    tvApplyNumView = null;
  }
}
