/*
 * Loads the user's conference sign-ups one page at a time and cancels a single sign-up, each with
 * a token the caller supplies. The list goes to getMyMemberList and the cancel reply goes to
 * getMyMemberCancel. The presenter keeps no state between the two calls.
 */
package com.valmetec.module_my.presenter;

import com.welberix.android.libBaseCommon.https.observers.ProgressObserver;
import com.welberix.android.libBaseCommon.https.scheduler.RxSchedulers;
import com.orhanobut.logger.Logger;
import com.valmetec.common.bean.BaseBean;
import com.valmetec.common.bean.MyMemberBean;
import com.valmetec.module_my.base.BaseModule;
import com.valmetec.module_my.contract.MyInfoContract;

import java.util.List;

/**
 * Presenter for the user's conference sign-ups and for cancelling one.
 */
public class MyMemberPresenter extends MyInfoContract.MyMemberPresenter {

    private static final String TAG = "MyMemberPresenter";

    /**
     * The parameters are reordered for the service: page and pageSize go before status, and
     * isOffline follows status. status and isOffline are sent as the caller's ints, with no
     * mapping here.
     */
    @Override
    public void requestMyMember(String token, String sort, String order, int status, int page, int pageSize, int isOffline) {
        BaseModule.createrRetrofit().requestMyMemberReport(token, sort, order, page, pageSize, status, isOffline)
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<MyMemberBean.DataBean>(this) {
                    @Override
                    public void onSuccess(MyMemberBean.DataBean dataBean) {
                        Logger.e(TAG, dataBean);
                        getView().getMyMemberList(dataBean);

                    }
                });

    }

    /**
     * Sends the sign-up id with the caller's token. The reply is a list of BaseBean that is passed
     * whole to getMyMemberCancel, and its contents are not checked here.
     */
    public void requestMyMemberCancel(String token, int id) {
        BaseModule.createrRetrofit().requestMemberCancel(token, id)
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<List<BaseBean>>(this) {
                    @Override
                    public void onSuccess(List<BaseBean> cancelBeans) {
                        Logger.e(TAG, cancelBeans);
                        getView().getMyMemberCancel(cancelBeans);
                    }
                });

    }
}
