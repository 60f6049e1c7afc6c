package com.valmetec.module_my.presenter;

import com.welberix.android.libBaseCommon.https.observers.ProgressObserver;
import com.welberix.android.libBaseCommon.https.scheduler.RxSchedulers;
import com.orhanobut.logger.Logger;
import com.valmetec.module_my.base.BaseModule;
import com.valmetec.module_my.contract.MyInfoContract;
import com.valmetec.module_my.module.MemberZhuListBean;

/**
 * Presenter for the member list, which can be filtered by keyword, date and type and is fetched
 * one page at a time.
 */
public class MemberManagePresenter extends MyInfoContract.memberManagePresenter {

    private static final String TAG = "MemberManagePresenter";

    @Override
    public void requestMemberZhuList(String sign, String timestamp, String keyword, int page, int pageSize, String date, String type) {
        // The arguments go to the request in the same order as the method's parameters, so keep
        // the two lists lined up if either one changes. Only onSuccess updates the view.
        BaseModule.createrRetrofit().requestMemberZhuList(sign, timestamp, keyword, page, pageSize, date, type)
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<MemberZhuListBean.DataBean>(this) {
                    @Override
                    public void onSuccess(MemberZhuListBean.DataBean dataBean) {
                        Logger.e(TAG, dataBean);
                        getView().memberZhuList(dataBean);


                    }
                });
    }
}
