package com.valmetec.module_my.presenter;

import com.welberix.android.libBaseCommon.https.observers.ProgressObserver;
import com.welberix.android.libBaseCommon.https.scheduler.RxSchedulers;
import com.orhanobut.logger.Logger;
import com.valmetec.module_my.base.BaseModule;
import com.valmetec.module_my.contract.MyInfoContract;
import com.valmetec.module_my.module.ReportBean;

/**
 * Presenter for the report data between two dates. The dates are strings and are passed to the
 * server unchanged.
 */
public class MyReportPresenter extends MyInfoContract.myReportPresenter {
    private static final String TAG = "MyReportPresenter";

    @Override
    public void requestReportData(String startDate, String endDate) {
        BaseModule.createrRetrofit().requestReportData(startDate, endDate)
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<ReportBean.DataBean>(this) {

                    @Override
                    public void onSuccess(ReportBean.DataBean dataBean) {
                        Logger.e(TAG, dataBean);
                        getView().getReportData(dataBean);
                    }
                });
    }
}
