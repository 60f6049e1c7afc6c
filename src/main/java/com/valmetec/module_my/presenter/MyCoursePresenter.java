/*
 * Loads one page of the current user's courses and passes the list to getMyCourseData. The user id
 * is read through MyPages from the view's getThis().
 */
package com.valmetec.module_my.presenter;

import com.welberix.android.libBaseCommon.https.observers.ProgressObserver;
import com.welberix.android.libBaseCommon.https.scheduler.RxSchedulers;
import com.orhanobut.logger.Logger;
import com.valmetec.module_my.base.BaseModule;
import com.valmetec.module_my.base.MyPages;
import com.valmetec.module_my.contract.MyInfoContract;
import com.valmetec.module_my.module.MyCourseBean;

import java.util.List;

/**
 * Presenter for the user's course list, fetched one page at a time.
 */
public class MyCoursePresenter extends MyInfoContract.MyCoursePresenter {

    private static final String TAG = "MyCoursePresenter";
    /**
     * is_finish does not reach the request; only the user id, page and pageSize are sent.
     */
    @Override
    public void requestCourseList(int page, int pageSize, int is_finish) {
        BaseModule.createrRetrofit().requestCourseList(MyPages.userId(getView().getThis()), page, pageSize)
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<List<MyCourseBean.DataBean>>(this) {
                    @Override
                    public void onSuccess(List<MyCourseBean.DataBean> dataBeans) {
                        Logger.e(TAG, dataBeans);
                        getView().getMyCourseData(dataBeans);
                    }
                });
    }
}
