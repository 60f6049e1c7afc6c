/*
 * Backs the account screen with three independent requests: the report tabs, the money summary for
 * one tab's label, and a page of withdrawal records. Each reply goes to its own view callback, and
 * the calls share no state, so they can be made in any order. requestMoneyList needs a label from
 * the caller.
 */
package com.valmetec.module_my.presenter;

import com.welberix.android.libBaseCommon.https.observers.ProgressObserver;
import com.welberix.android.libBaseCommon.https.scheduler.RxSchedulers;
import com.orhanobut.logger.Logger;
import com.valmetec.module_my.base.BaseModule;
import com.valmetec.module_my.contract.MyInfoContract;
import com.valmetec.module_my.module.AccountBean;
import com.valmetec.module_my.module.OutRecordBean;
import com.valmetec.module_my.module.ReportTabBean;

/**
 * Presenter for the account screen; it loads the report tabs, the money list and the withdrawal
 * records.
 */
public class MyAccountPresenter extends MyInfoContract.accountPresenter {
    private static final String TAG = "MyAccountPresenter";
    /**
     * Takes no arguments. MyReportPresenter.requestReportTabData makes the same request and
     * differs only in not logging the reply.
     */
    @Override
    public void requestReportTabData() {
        BaseModule.createrRetrofit().requestReportTab()
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<ReportTabBean.DataBean>(this) {
                    @Override
                    public void onSuccess(ReportTabBean.DataBean dataBean) {
                        Logger.e(TAG, dataBean);
                        getView().getReportTab(dataBean);


                    }
                });

    }

    /**
     * The label (the tab's money type) is the only argument sent.
     */
    @Override
    public void requestMoneyList(String label) {
        BaseModule.createrRetrofit().requestMoneyList(label)
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<AccountBean.DataBean>(this) {
                    @Override
                    public void onSuccess(AccountBean.DataBean dataBean) {
                        Logger.e(TAG, dataBean);
                        getView().getAccountData(dataBean);


                    }
                });
    }

    /**
     * page, limit and status are forwarded unchanged. status is a string, so its values must be
     * ones the server accepts, and the records bean goes to getGetMoneyData.
     */
    @Override
    public void requestMoneyUserOut(int page, int limit, String status) {
        BaseModule.createrRetrofit().requestMoneyUserOut(page, limit, status)
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<OutRecordBean.DataBean>(this) {
                    @Override
                    public void onSuccess(OutRecordBean.DataBean dataBean) {
                        Logger.e(TAG, dataBean);
                        getView().getGetMoneyData(dataBean);

                    }
                });


    }
}
