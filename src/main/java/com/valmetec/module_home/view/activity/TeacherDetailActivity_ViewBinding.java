/*
 * Finds the teacher detail screen's six views by id under a root view and assigns them to the
 * activity's fields; unbind sets those fields back to null. The target reference doubles as the
 * bound flag: unbind nulls it first, so a repeated unbind throws instead of running twice.
 */
package com.valmetec.module_home.view.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sunfusheng.GlideImageView;
import com.welberix.android.baseUtils.widget.TitleBar;
import com.valmetec.module_home.R;

/**
 * Binds the title bar, profile views and course list of TeacherDetailActivity; it sets no
 * listeners, so unbind only nulls the fields.
 */
public class TeacherDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings are already gone.
   */
  private TeacherDetailActivity target;

  @UiThread
  public TeacherDetailActivity_ViewBinding(TeacherDetailActivity target) {
    // Uses the decor view as the lookup root, so the activity's content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeacherDetailActivity_ViewBinding(TeacherDetailActivity target, View source) {
    this.target = target;

    // Each lookup fails right away, with the field's name in the message, if the id is missing or
    // the view has another type.
    target.myTitleBar = Utils.findRequiredViewAsType(source, R.id.myTitleBar, "field 'myTitleBar'", TitleBar.class);
    target.glideImageView = Utils.findRequiredViewAsType(source, R.id.glideImageView, "field 'glideImageView'", GlideImageView.class);
    target.tvTeacherName = Utils.findRequiredViewAsType(source, R.id.tv_teacher_name, "field 'tvTeacherName'", TextView.class);
    target.tvTeacherCheng = Utils.findRequiredViewAsType(source, R.id.tv_teacher_cheng, "field 'tvTeacherCheng'", TextView.class);
    target.tvTeacherIntro = Utils.findRequiredViewAsType(source, R.id.tv_teacher_intro, "field 'tvTeacherIntro'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeacherDetailActivity target = this.target;
    // A repeated unbind throws here rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myTitleBar = null;
    target.glideImageView = null;
    target.tvTeacherName = null;
    target.tvTeacherCheng = null;
    target.tvTeacherIntro = null;
    target.recyclerView = null;
  }
}
