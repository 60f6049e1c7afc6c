/*
 * Implements the router's IHomeProvider so that code holding only that interface can open this
 * module's screens through ARouter, which registers the class under the path given in @Route. Each
 * goTo method builds an explicit Intent from the caller's activity to one screen and, where the
 * screen needs an id or URL, stores it as an extra under a string key that the target activity
 * must read under the same name and type. init is empty, so the provider needs no setup before
 * use.
 */
package com.valmetec.module_home.module;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.valmetec.module_home.view.activity.CourseActivity;
import com.valmetec.module_home.view.activity.CourseDetailActivity;
import com.valmetec.module_home.view.activity.HomeVideoActivity;
import com.valmetec.module_home.view.activity.NoticeDetailActivity;
import com.valmetec.module_home.view.activity.NoticeListActivity;
import com.valmetec.module_home.view.activity.SearchActivity;
import com.valmetec.module_home.view.activity.TeacherDetailActivity;
import com.valmetec.module_home.view.activity.TeacherListActivity;
import com.valmetec.module_home.view.activity.TeacherSelectActivity;
import com.valmetec.module_home.view.activity.UpdateBagActivity;
import com.valmetec.router.RouterCore.IHomeProvider;

/**
 * 实现IHomeProvider，提供跳转路由需要的方法
 */
@Route(path = "/module_home/view/activity")
public class IHomeService implements IHomeProvider {
    /**
     * Starting from the caller's activity with no flags places the new screen in that activity's
     * task and back stack.
     */
    @Override
    public void goToNoticeActivity(Activity activity) {
        activity.startActivity(new Intent(activity, NoticeListActivity.class));
    }

    @Override
    public void goToNoticeDetailActivity(Activity activity, int noticeId) {
        Intent intent = new Intent(activity, NoticeDetailActivity.class);
        // Stored as an int under notice_id; NoticeDetailActivity has to read it with that key and
        // type.
        intent.putExtra("notice_id", noticeId);
        activity.startActivity(intent);
    }

    @Override
    public void goToSearchActivity(Activity activity) {
        activity.startActivity(new Intent(activity, SearchActivity.class));
    }

    @Override
    public void goToTeacherListActivity(Activity activity) {
        activity.startActivity(new Intent(activity, TeacherListActivity.class));
    }

    @Override
    public void goToTeacherDetailActivity(Activity activity, int teacher_id) {
        Intent intent = new Intent(activity, TeacherDetailActivity.class);
        // Stored as an int under teacher_id, the key TeacherDetailActivity has to read.
        intent.putExtra("teacher_id", teacher_id);
        activity.startActivity(intent);
    }

    @Override
    public void goToCourseUpdateBagActivity(Activity activity) {
        activity.startActivity(new Intent(activity, UpdateBagActivity.class));
    }

    @Override
    public void gotoSelectTeacherActivity(Activity activity) {
        activity.startActivity(new Intent(activity, TeacherSelectActivity.class));
    }

    @Override
    public void goHomeVideoActivity(Activity activity, String url) {
        Intent intent=new Intent(activity, HomeVideoActivity.class);
        // The URL is passed as given; a null url is stored as a null String extra.
        intent.putExtra("home_video_url",url);
        activity.startActivity(intent);
    }

    @Override
    public void goToCourseActivity(Activity activity, int moduleId) {
        Intent intent=new Intent(activity, CourseActivity.class);
        // The key is course_module_id even though the parameter is named moduleId.
        intent.putExtra("course_module_id",moduleId);
        activity.startActivity(intent);
    }

    @Override
    public void goToCourseDetailActivity(Activity activity, int courseId) {
        Intent intent=new Intent(activity, CourseDetailActivity.class);
        // Stored as an int under course_id for CourseDetailActivity.
        intent.putExtra("course_id",courseId);
        activity.startActivity(intent);
    }

    /**
     * ARouter calls this once when it first creates the provider; nothing needs preparing here.
     */
    @Override
    public void init(Context context) {

    }
}
