/*
 * Loads the report for one money type in one month, and separately the list of money types. The
 * two requests are independent and each goes to its own view callback. The types reply feeds
 * nothing into requestReportData here, so the caller must pass the label itself.
 */
package com.valmetec.module_my.presenter;

import com.welberix.android.libBaseCommon.https.observers.ProgressObserver;
import com.welberix.android.libBaseCommon.https.scheduler.RxSchedulers;
import com.orhanobut.logger.Logger;
import com.valmetec.module_my.base.BaseModule;
import com.valmetec.module_my.contract.MyInfoContract;
import com.valmetec.module_my.module.ReportBean;
import com.valmetec.module_my.module.ReportTabBean;

/**
 * Presenter for the report of one money type (label) in one month (date), and the money types.
 */
public class MyReportPresenter extends MyInfoContract.myReportPresenter {
    private static final String TAG = "MyReportPresenter";

    /**
     * label and date are forwarded as the given strings. No date format is enforced here, so the
     * caller must use the format the service accepts.
     */
    @Override
    public void requestReportData(String label, String date) {
        BaseModule.createrRetrofit().requestReportData(label, date)
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<ReportBean.DataBean>(this) {

                    @Override
                    public void onSuccess(ReportBean.DataBean dataBean) {
                        Logger.e(TAG, dataBean);
                        getView().getReportData(dataBean);
                    }
                });
    }

    /**
     * This is the same request as MyAccountPresenter.requestReportTabData, except that this one
     * does not log the reply.
     */
    @Override
    public void requestReportTabData() {
        BaseModule.createrRetrofit().requestReportTab()
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<ReportTabBean.DataBean>(this) {
                    @Override
                    public void onSuccess(ReportTabBean.DataBean dataBean) {
                        getView().getReportTab(dataBean);
                    }
                });
    }
}
