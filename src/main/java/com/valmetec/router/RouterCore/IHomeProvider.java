package com.valmetec.router.RouterCore;

import android.app.Activity;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * Other modules obtain this through ARouter as an IProvider, so they depend only on this
 * interface. Each method opens a home screen from the given activity, and the id passed decides
 * which notice, course, subject or teacher that screen shows. The video string is handed to the
 * player screen as given.
 */
public interface IHomeProvider extends IProvider {
    /**
     * 通知列表
     * @param activity
     */
    void goToNoticeActivity(Activity activity);

    /**
     * 通知详情
     * @param activity
     * @param id
     */
    void goToNoticeDetailActivity(Activity activity,int id);

    /**
     * 课程列表
     * @param activity
     * @param subjectId 学科ID
     */
    void goToCourseActivity(Activity activity,int subjectId);

    /**
     * 课程礼包
     * @param activity
     */
    void goToCourseUpdateBagActivity(Activity activity);

    /**
     * 课程详情
     * @param activity
     * @param courseId 课程ID
     */
    void goToCourseDetailActivity(Activity activity,int courseId);

    /**
     * 课程搜索页
     * @param activity
     */
    void goToSearchActivity(Activity activity);

    /**
     * 名师列表
     * @param activity
     */
    void goToTeacherListActivity(Activity activity);

    /**
     * 名师详情
     * @param activity
     * @param teacherId 名师ID
     */
    void goToTeacherDetailActivity(Activity activity,int teacherId);

    /**
     * 选班老师
     * @param activity
     */
    void gotoSelectTeacherActivity(Activity activity);

    /**
     * 视频播放类
     * @param activity
     * @param video
     */
    public  void  goHomeVideoActivity(Activity activity,String video);
}
