/*
 * Fetches one notice by id and passes the returned detail to the view's refreshNoticeDetail.
 */
package com.valmetec.module_home.presenter;

import com.welberix.android.libBaseCommon.https.observers.ProgressObserver;
import com.welberix.android.libBaseCommon.https.scheduler.RxSchedulers;
import com.valmetec.module_home.contract.IHomeContract;
import com.valmetec.module_home.module.HomeModule;
import com.valmetec.module_home.module.bean.NoticeDetailBean;

public class NoticeDetailPresenter extends IHomeContract.NoticeDetailPresenter {
    private static final String TAG = "NoticeListPresenter";

    @Override
    public void requestNoticeDetail(int noticeId) {
        // noticeId goes through unchanged; the result is a single DataBean despite the onSuccess
        // parameter name dataBeanList, and unlike the teacher presenters nothing is logged on this
        // path.
        HomeModule.createrRetrofit().homeNoticeDetail(noticeId)
                .compose(RxSchedulers.<NoticeDetailBean.DataBean>observableIO2Main(getView()))
                .subscribe(new ProgressObserver<NoticeDetailBean.DataBean>(this) {
                    @Override
                    public void onSuccess(NoticeDetailBean.DataBean dataBeanList) {
                        getView().refreshNoticeDetail(dataBeanList);
                    }
                });
    }
}
