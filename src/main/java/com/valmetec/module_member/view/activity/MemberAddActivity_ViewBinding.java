/*
 * Connects MemberAddActivity to its layout. The constructor finds each view by id, casts it to its
 * field's type and stores it in the activity. For nine clickable views it also installs a
 * DebouncingOnClickListener that forwards to onViewClicked, so the activity sees clicks only after
 * binding and tells the views apart by id. unbind undoes both steps by nulling every activity
 * field and detaching every listener, and it may run only once per binding.
 */
package com.valmetec.module_member.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welberix.android.baseUtils.widget.TitleBar;
import com.valmetec.common.weight.ZzImageBox;
import com.valmetec.module_member.R;

public class MemberAddActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null target marks the binding as already released.
   */
  private MemberAddActivity target;

  /**
   * The clickable views are held here so unbind can remove their listeners, including the submit
   * button, which has no field in the activity.
   */
  private View viewAddress;

  private View viewStartTime;

  private View viewStartDate;

  private View viewEndDate;

  private View viewEndTime;

  private View viewTeacher;

  private View viewType;

  private View viewMemberType;

  private View viewBtn;

  public MemberAddActivity_ViewBinding(MemberAddActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set;
    // the lookup covers the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public MemberAddActivity_ViewBinding(final MemberAddActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, quoting the description, when the id is
    // missing from the layout or the view has another type.
    target.myTitleBar = Utils.findRequiredViewAsType(source, R.id.myTitleBar, "field 'myTitleBar'", TitleBar.class);
    target.zzImageBox = Utils.findRequiredViewAsType(source, R.id.zz_image_box, "field 'zzImageBox'", ZzImageBox.class);
    target.etAddName = Utils.findRequiredViewAsType(source, R.id.et_add_name, "field 'etAddName'", EditText.class);
    target.etAddAddress = Utils.findRequiredViewAsType(source, R.id.et_add_address, "field 'etAddAddress'", EditText.class);
    target.etAddPrice = Utils.findRequiredViewAsType(source, R.id.et_add_price, "field 'etAddPrice'", EditText.class);
    // Each clickable view is found once, then cast, stored and given a listener, so the field and
    // the listener refer to the same view.
    view = Utils.findRequiredView(source, R.id.tv_add_address, "field 'tvAddCity' and method 'onViewClicked'");
    target.tvAddCity = Utils.castView(view, R.id.tv_add_address, "field 'tvAddCity'", TextView.class);
    viewAddress = view;
    // The debouncing listener ignores further clicks until a reset it posts to the main thread has
    // run, so a quick double tap does not open two dialogs or submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_start_date, "field 'tvAddStartDate' and method 'onViewClicked'");
    target.tvAddStartDate = Utils.castView(view, R.id.tv_add_start_date, "field 'tvAddStartDate'", TextView.class);
    viewStartDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_start_time, "field 'tvAddStartTime' and method 'onViewClicked'");
    target.tvAddStartTime = Utils.castView(view, R.id.tv_add_start_time, "field 'tvAddStartTime'", TextView.class);
    viewStartTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_end_date, "field 'tvAddEndDate' and method 'onViewClicked'");
    target.tvAddEndDate = Utils.castView(view, R.id.tv_add_end_date, "field 'tvAddEndDate'", TextView.class);
    viewEndDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_end_time, "field 'tvAddEndTime' and method 'onViewClicked'");
    target.tvAddEndTime = Utils.castView(view, R.id.tv_add_end_time, "field 'tvAddEndTime'", TextView.class);
    viewEndTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etAddNumber = Utils.findRequiredViewAsType(source, R.id.et_add_number, "field 'etAddNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_add_teacher, "field 'ivAddTeacher' and method 'onViewClicked'");
    target.ivAddTeacher = Utils.castView(view, R.id.iv_add_teacher, "field 'ivAddTeacher'", TextView.class);
    viewTeacher = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etAddContent = Utils.findRequiredViewAsType(source, R.id.et_add_content, "field 'etAddContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_add_type, "field 'tvAddType' and method 'onViewClicked'");
    target.tvAddType = Utils.castView(view, R.id.tv_add_type, "field 'tvAddType'", TextView.class);
    viewType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_member_type, "field 'tvAddMemberType' and method 'onViewClicked'");
    target.tvAddMemberType = Utils.castView(view, R.id.tv_add_member_type, "field 'tvAddMemberType'", TextView.class);
    viewMemberType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlVideoUrl = Utils.findRequiredViewAsType(source, R.id.rl_video_url, "field 'rlVideoUrl'", RelativeLayout.class);
    target.etAddVideoUrl = Utils.findRequiredViewAsType(source, R.id.et_add_video_url, "field 'etAddVideoUrl'", EditText.class);
    // The submit button is looked up only for its click; with no activity field, it is held only
    // in viewBtn.
    view = Utils.findRequiredView(source, R.id.tv_btn_add_member, "method 'onViewClicked'");
    viewBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MemberAddActivity target = this.target;
    // A second unbind throws, since the first set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity must not touch its view fields, which are now null.
    target.myTitleBar = null;
    target.zzImageBox = null;
    target.etAddName = null;
    target.etAddAddress = null;
    target.etAddPrice = null;
    target.tvAddCity = null;
    target.tvAddStartDate = null;
    target.tvAddStartTime = null;
    target.tvAddEndDate = null;
    target.tvAddEndTime = null;
    target.etAddNumber = null;
    target.ivAddTeacher = null;
    target.etAddContent = null;
    target.tvAddType = null;
    target.tvAddMemberType = null;
    target.rlVideoUrl = null;
    target.etAddVideoUrl = null;

    // Listeners are removed as well, because each one holds the activity as its target and would
    // otherwise keep it reachable from the views.
    viewAddress.setOnClickListener(null);
    viewAddress = null;
    viewStartDate.setOnClickListener(null);
    viewStartDate = null;
    viewStartTime.setOnClickListener(null);
    viewStartTime = null;
    viewEndDate.setOnClickListener(null);
    viewEndDate = null;
    viewEndTime.setOnClickListener(null);
    viewEndTime = null;
    viewTeacher.setOnClickListener(null);
    viewTeacher = null;
    viewType.setOnClickListener(null);
    viewType = null;
    viewMemberType.setOnClickListener(null);
    viewMemberType = null;
    viewBtn.setOnClickListener(null);
    viewBtn = null;
  }
}
