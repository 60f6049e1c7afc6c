/*
 * Requests a page of notices and hands each page to the view's refreshNoticeList.
 */
package com.valmetec.module_home.presenter;

import com.welberix.android.libBaseCommon.https.observers.ProgressObserver;
import com.welberix.android.libBaseCommon.https.scheduler.RxSchedulers;
import com.valmetec.module_home.contract.IHomeContract;
import com.valmetec.module_home.module.HomeModule;
import com.valmetec.module_home.module.bean.NoticeListBean;

public class NoticeListPresenter extends IHomeContract.HomeNoticePresenter {
    private static final String TAG = "NoticeListPresenter";

    @Override
    public void requestNoticeList(int page, int size) {
        // page and size go through unchanged, and every page, the first included, reaches the same
        // refreshNoticeList callback. Unlike TeacherListPresenter, this presenter does not split
        // first loads from further pages, so the view must tell them apart.
        HomeModule.createrRetrofit().homeNoticeList(page, size)
                .compose(RxSchedulers.<NoticeListBean.DataBean>observableIO2Main(getView()))
                .subscribe(new ProgressObserver<NoticeListBean.DataBean>(this) {
                    @Override
                    public void onSuccess(NoticeListBean.DataBean dataBeanList) {
                        getView().refreshNoticeList(dataBeanList);
                    }
                });

    }
}
