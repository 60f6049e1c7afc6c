/*
 * Loads one page of the sponsor's conferences for the signed-in user and hands the page bean to
 * the view's memberZhuList callback. On each call the token is read through MyPages from the
 * view's getThis().
 */
package com.valmetec.module_my.presenter;

import com.welberix.android.libBaseCommon.https.observers.ProgressObserver;
import com.welberix.android.libBaseCommon.https.scheduler.RxSchedulers;
import com.orhanobut.logger.Logger;
import com.valmetec.module_my.base.BaseModule;
import com.valmetec.module_my.base.MyPages;
import com.valmetec.module_my.contract.MyInfoContract;
import com.valmetec.module_my.module.MemberZhuListBean;

/**
 * Presenter for the sponsor's conference list, which can be filtered by keyword and is fetched
 * one page at a time.
 */
public class MemberManagePresenter extends MyInfoContract.memberManagePresenter {

    private static final String TAG = "MemberManagePresenter";

    /**
     * Of the filter arguments, only keyword and sort reach the request. The two date arguments and
     * the recommendation level are not passed, and the service's third and last slots are sent as
     * null.
     */
    @Override
    public void requestMemberZhuList(String keyword, String start_date, String end_date, int page, int pageSize, String recommendations_level, String sort) {
        // Only onSuccess updates the view.
        BaseModule.createrRetrofit().requestMemberZhuList(MyPages.token(getView().getThis()), sort, null, page, pageSize, keyword, null)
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
