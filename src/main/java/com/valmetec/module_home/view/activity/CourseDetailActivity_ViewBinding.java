/*
 * Wires the course-detail screen's views into the fields of a CourseDetailActivity and routes
 * three clickable views to that activity's single onViewClicked handler. The constructor resolves
 * each view by its R.id inside a root view and writes it into the activity. It keeps its own
 * references to the three clickable views so that unbind can detach their listeners later. Binding
 * must happen once the activity's layout is in place, and unbind must be called at most once,
 * since a second call throws.
 */
package com.valmetec.module_home.view.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sunfusheng.GlideImageView;
import com.valmetec.module_home.R;
import com.zhengsr.tablib.view.flow.TabFlowLayout;

import org.yczbj.ycvideoplayerlib.player.VideoPlayer;

public class CourseDetailActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. unbind sets it to null, and that null marks the bindings as cleared.
   */
  private CourseDetailActivity target;

  /**
   * Held only so unbind can remove the click listener. The same view is also stored in the
   * activity's tvAddCourse field.
   */
  private View tvAddCourseView;

  /**
   * This view gets a click listener but no activity field, so unbind can reach it only through
   * this reference.
   */
  private View tvKefuCourseView;

  private View ivShareView;

  @UiThread
  public CourseDetailActivity_ViewBinding(CourseDetailActivity target) {
    // Uses the window's decor view as the search root, so every id below must be somewhere in the
    // activity's inflated content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseDetailActivity_ViewBinding(final CourseDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call fails with an IllegalStateException naming the quoted field
    // if the id is absent from the layout, or fails if the view is not of the given class. A
    // layout change that drops one of these ids therefore breaks binding at startup.
    target.tvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'tvCourseName'", TextView.class);
    target.tvCourseContent = Utils.findRequiredViewAsType(source, R.id.tv_course_content, "field 'tvCourseContent'", TextView.class);
    target.tvCourseTime = Utils.findRequiredViewAsType(source, R.id.tv_course_time, "field 'tvCourseTime'", TextView.class);
    target.tvCourseStudy = Utils.findRequiredViewAsType(source, R.id.tv_course_study, "field 'tvCourseStudy'", TextView.class);
    target.tvCoursePrice = Utils.findRequiredViewAsType(source, R.id.tv_course_price, "field 'tvCoursePrice'", TextView.class);
    target.tabFlowLayout = Utils.findRequiredViewAsType(source, R.id.tabFlowLayout, "field 'tabFlowLayout'", TabFlowLayout.class);
    target.tvCourseDesc = Utils.findRequiredViewAsType(source, R.id.tv_course_desc, "field 'tvCourseDesc'", TextView.class);
    target.glideImageView = Utils.findRequiredViewAsType(source, R.id.glideImageView, "field 'glideImageView'", GlideImageView.class);
    target.tvTeacherName = Utils.findRequiredViewAsType(source, R.id.tv_teacher_name, "field 'tvTeacherName'", TextView.class);
    target.tvTeacherIntro = Utils.findRequiredViewAsType(source, R.id.tv_teacher_intro, "field 'tvTeacherIntro'", TextView.class);
    target.tvTeacherCheng = Utils.findRequiredViewAsType(source, R.id.tv_teacher_cheng, "field 'tvTeacherCheng'", TextView.class);
    target.rlTeacher = Utils.findRequiredViewAsType(source, R.id.rl_teacher, "field 'rlTeacher'", RelativeLayout.class);
    target.tvListName = Utils.findRequiredViewAsType(source, R.id.tv_list_name, "field 'tvListName'", TextView.class);
    target.tvCourseNum = Utils.findRequiredViewAsType(source, R.id.tv_course_num, "field 'tvCourseNum'", TextView.class);
    target.rlList = Utils.findRequiredViewAsType(source, R.id.rl_list, "field 'rlList'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The view is looked up untyped first because it serves two purposes: it is cast into a field
    // and it also gets a click listener. The description string names both uses for the error
    // message.
    view = Utils.findRequiredView(source, R.id.tv_add_course, "field 'tvAddCourse' and method 'onViewClicked'");
    target.tvAddCourse = Utils.castView(view, R.id.tv_add_course, "field 'tvAddCourse'", TextView.class);
    tvAddCourseView = view;
    // DebouncingOnClickListener drops repeated rapid clicks before they reach doClick. All three
    // listeners pass the clicked view to the same onViewClicked, so the activity must tell them
    // apart by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.video_player, "field 'videoPlayer'", VideoPlayer.class);
    // No activity field receives this view. Only its clicks are wired, so the activity can act on
    // it but cannot hold or change it.
    view = Utils.findRequiredView(source, R.id.tv_kefu_course, "method 'onViewClicked'");
    tvKefuCourseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'onViewClicked'");
    ivShareView = view;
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
    CourseDetailActivity target = this.target;
    // Guards against a double unbind. The second call finds target already null and throws instead
    // of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later unbind call hits the guard above.
    this.target = null;

    target.tvCourseName = null;
    target.tvCourseContent = null;
    target.tvCourseTime = null;
    target.tvCourseStudy = null;
    target.tvCoursePrice = null;
    target.tabFlowLayout = null;
    target.tvCourseDesc = null;
    target.glideImageView = null;
    target.tvTeacherName = null;
    target.tvTeacherIntro = null;
    target.tvTeacherCheng = null;
    target.rlTeacher = null;
    target.tvListName = null;
    target.tvCourseNum = null;
    target.rlList = null;
    target.recyclerView = null;
    target.tvAddCourse = null;
    target.videoPlayer = null;

    // The anonymous listeners capture the activity, so removing them breaks the path from these
    // views back to the activity. Nulling the references afterwards means unbind cannot run its
    // body twice.
    tvAddCourseView.setOnClickListener(null);
    tvAddCourseView = null;
    tvKefuCourseView.setOnClickListener(null);
    tvKefuCourseView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
  }
}
