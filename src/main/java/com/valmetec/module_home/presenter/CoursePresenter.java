/*
 * Loads one page of the course list for a type and hands it to the view's getCourseListData.
 */
package com.valmetec.module_home.presenter;

import com.welberix.android.libBaseCommon.https.observers.ProgressObserver;
import com.welberix.android.libBaseCommon.https.scheduler.RxSchedulers;
import com.valmetec.module_home.contract.IHomeContract;
import com.valmetec.module_home.module.HomeModule;
import com.valmetec.module_home.module.bean.CourseListBean;

public class CoursePresenter extends IHomeContract.CoursePresenter {
    @Override
    public void requestCourseData(int page, int size, int typeId) {

        // typeId becomes a string by concatenation, so 3 gives "3"; the fourth and fifth arguments
        // are sent as empty strings, whereas SearchPresenter fills the fifth with a keyword.
        HomeModule.createrRetrofit().homeCourseList(page, size,typeId+"", "","")
                .compose(RxSchedulers.<CourseListBean.DataBean>observableIO2Main(getView()))
                .subscribe(new ProgressObserver<CourseListBean.DataBean>(this) {
                    @Override
                    public void onSuccess(CourseListBean.DataBean dataBean) {
                        getView().getCourseListData(dataBean);
                    }
                });
    }
}
