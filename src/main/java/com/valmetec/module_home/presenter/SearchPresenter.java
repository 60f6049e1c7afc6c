/*
 * Runs three independent searches and sends each result to its own view callback. Members go
 * through the common CommonModule service, while teachers and courses go through HomeModule.
 * Member and teacher results are logged under TAG before delivery. Member and course searches
 * always ask for page 1 with size 10.
 */
package com.valmetec.module_home.presenter;

import com.welberix.android.libBaseCommon.https.observers.ProgressObserver;
import com.welberix.android.libBaseCommon.https.scheduler.RxSchedulers;
import com.orhanobut.logger.Logger;
import com.valmetec.common.api.CommonModule;
import com.valmetec.common.bean.MemberListBean;
import com.valmetec.module_home.contract.IHomeContract;
import com.valmetec.module_home.module.HomeModule;
import com.valmetec.module_home.module.bean.CourseListBean;
import com.valmetec.module_home.module.bean.TeacherListBean;

public class SearchPresenter extends IHomeContract.SearchPresenter {
    private static final String TAG = "SearchPresenter";

    @Override
    public void requestMemberSearchData(String filter,String op) {
        // The first two arguments are empty strings, then page 1 and size 10, then filter and op
        // exactly as received.
        CommonModule.createrRetrofit().requestMemberPuList("","",1,10,filter,op)
                .compose(RxSchedulers.<MemberListBean.DataBean>observableIO2Main(getView()))
                .subscribe(new ProgressObserver<MemberListBean.DataBean>(this) {
                    @Override
                    public void onSuccess(MemberListBean.DataBean dataBeanList) {
                        Logger.e(TAG,dataBeanList);
                        getView().memberList(dataBeanList);
                    }
                });
    }

    @Override
    public void requestTeacherSearchData(String filter,String op) {
        // filter and op go through as received; this call takes no page or size.
        HomeModule.createrRetrofit().homeTeacherSearch(filter,op)
                .compose(RxSchedulers.<TeacherListBean.DataBean>observableIO2Main(getView()))
                .subscribe(new ProgressObserver<TeacherListBean.DataBean>(this) {
                    @Override
                    public void onSuccess(TeacherListBean.DataBean dataBeanList) {
                        Logger.e(TAG,dataBeanList);
                        getView().refreshTeacherList(dataBeanList);
                    }
                });
    }

    @Override
    public void requestCourseSearchData(String keyword) {

        // Same list endpoint as CoursePresenter with page 1 and size 10, but the type slot is
        // empty and keyword goes in the fifth slot. Results reach getCourseListData, the callback
        // name CoursePresenter's view also uses.
        HomeModule.createrRetrofit().homeCourseList(1,10,"","",keyword)
                .compose(RxSchedulers.<CourseListBean.DataBean>observableIO2Main(getView()))
                .subscribe(new ProgressObserver<CourseListBean.DataBean>(this) {
                    @Override
                    public void onSuccess(CourseListBean.DataBean bean) {
                        getView().getCourseListData(bean);
                    }
                });
    }
}
