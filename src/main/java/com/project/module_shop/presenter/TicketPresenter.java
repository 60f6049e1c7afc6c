/*
 * Lists tickets by page and changes the state of an application, each through a ShopModule
 * Retrofit call composed with the current view and subscribed with a ProgressObserver whose
 * onSuccess logs the result and passes it to one view callback.
 */
package com.project.module_shop.presenter;

import com.welberix.android.libBaseCommon.https.observers.ProgressObserver;
import com.welberix.android.libBaseCommon.https.scheduler.RxSchedulers;
import com.orhanobut.logger.Logger;
import com.project.module_shop.base.ShopModule;
import com.project.module_shop.bean.TicketListBean;
import com.project.module_shop.contract.ShopContract;
import com.valmetec.common.bean.BaseBean;

public class TicketPresenter extends ShopContract.TicketMainPresenter {

    private static final String TAG = "TicketPresenter";

    @Override
    public void TicketListData(int page) {
        // Tickets are fetched page by page; the view replaces its list with page 1.
        ShopModule.createrRetrofit()
                .getTicketList(page)
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<TicketListBean.DataBean>(this) {

                    @Override
                    public void onSuccess(TicketListBean.DataBean response) {
                        Logger.e(TAG, response);
                        getView().refreshTicketList(response);
                    }
                });
    }

    /**
     * generateId, applyId and status go to the endpoint as given; status is free text, so any
     * string the server accepts sets the state, and the server's base reply goes to
     * refreshApplyState.
     */
    @Override
    public void ApplyStateChange(int generateId, int applyId, String status) {
        ShopModule.createrRetrofit()
                .getApplyStateChange(generateId, applyId, status)
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<BaseBean.DataBean>(this) {

                    @Override
                    public void onSuccess(BaseBean.DataBean response) {
                        Logger.e(TAG, response);
                        getView().refreshApplyState(response);
                    }
                });
    }

}
