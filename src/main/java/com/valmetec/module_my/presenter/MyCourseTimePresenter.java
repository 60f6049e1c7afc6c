/*
 * Requests one page of the lecturer's schedule for a given time and forwards the reply bean to the
 * view's getMyCourseTimeData callback.
 */
package com.valmetec.module_my.presenter;

import com.welberix.android.libBaseCommon.https.observers.ProgressObserver;
import com.welberix.android.libBaseCommon.https.scheduler.RxSchedulers;
import com.orhanobut.logger.Logger;
import com.valmetec.module_my.base.BaseModule;
import com.valmetec.module_my.contract.MyInfoContract;
import com.valmetec.module_my.module.MycourseTimeBean;

/**
 * Presenter for the lecturer's schedule; the user's token is sent along with the page values and a
 * time.
 */
public class MyCourseTimePresenter extends MyInfoContract.MyCourseTimePresenter {

    private static final String TAG = "MyCourseTimePresenter";
    /**
     * This presenter takes the token from the caller, unlike those that read it from the view
     * through MyPages, so the caller must supply a current token. The time string is passed as
     * given, with no formatting here.
     */
    @Override
    public void requestCourseTime(String token, int page, int pageSize, String time) {
        BaseModule.createrRetrofit().requestCourseTime(token, page, pageSize, time)
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<MycourseTimeBean.DataBean>(this) {
                    @Override
                    public void onSuccess(MycourseTimeBean.DataBean dataBean) {
                        Logger.e(TAG, dataBean);
                        getView().getMyCourseTimeData(dataBean);

                    }
                });
    }
}
