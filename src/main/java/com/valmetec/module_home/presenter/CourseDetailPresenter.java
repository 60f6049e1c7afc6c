/*
 * Fetches course detail, enrols a user in a course and reports study time, each through a Retrofit
 * service from HomeModule. Every result is composed with the shared RxSchedulers transformer built
 * from the view, then handled by a ProgressObserver tied to this presenter. Only onSuccess is
 * overridden, so other outcomes are left to ProgressObserver. On success, the detail and enrol
 * results go to their matching view callbacks.
 */
package com.valmetec.module_home.presenter;

import com.welberix.android.libBaseCommon.https.observers.ProgressObserver;
import com.welberix.android.libBaseCommon.https.scheduler.RxSchedulers;
import com.valmetec.common.bean.BaseBean;
import com.valmetec.module_home.contract.IHomeContract;
import com.valmetec.module_home.module.HomeModule;
import com.valmetec.module_home.module.bean.CourseAddBean;
import com.valmetec.module_home.module.bean.CourseDetailBean;

public class CourseDetailPresenter extends IHomeContract.CourseDetailPresenter {
    @Override
    public void requestCourseDetailData(int courseId,int studyUserId) {
        // courseId and studyUserId are passed in the same order the method receives them.
        HomeModule.createrRetrofit().homeCourseDetail(courseId,studyUserId)
                .compose(RxSchedulers.<CourseDetailBean.DataBean>observableIO2Main(getView()))
                .subscribe(new ProgressObserver<CourseDetailBean.DataBean>(this) {
                    @Override
                    public void onSuccess(CourseDetailBean.DataBean dataBean) {
                        getView().getCourseDetailData(dataBean);
                    }
                });
    }

    /**
     * Argument order flips here: homeCourseAdd takes courseId first and userId second, unlike
     * this method's signature.
     */
    @Override
    public void requestCourseAdd(int userId,int courseId) {
        HomeModule.createrRetrofit().homeCourseAdd(courseId,userId)
                .compose(RxSchedulers.<CourseAddBean.DataBean>observableIO2Main(getView()))
                .subscribe(new ProgressObserver<CourseAddBean.DataBean>(this) {
                    @Override
                    public void onSuccess(CourseAddBean.DataBean dataBean) {
                        getView().getCourseAdd(dataBean);
                    }
                });
    }

    @Override
    public void requestUpdateStudyTime(int userId, int courseId, int studyTime,int lessonId) {
        // The four ints go through in the order received; the success body is empty, so the view
        // hears nothing back from this call.
        HomeModule.createrRetrofit().requestStudyTime(userId, courseId, studyTime,lessonId)
                .compose(RxSchedulers.<BaseBean.DataBean>observableIO2Main(getView()))
                .subscribe(new ProgressObserver<BaseBean.DataBean>(this) {
                    @Override
                    public void onSuccess(BaseBean.DataBean baseBean) {
                    }
                });

    }
}
