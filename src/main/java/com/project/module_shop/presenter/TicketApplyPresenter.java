/*
 * Sends the three ticket-application requests of the shop service, each on its own: the agency
 * page, the application form, and the claim-code lookup. Each request is subscribed with a
 * ProgressObserver tied to this presenter, logs its result and passes it to its own view callback.
 * No state is kept between calls, so nothing here requires the page to be loaded before submitting
 * or verifying.
 */
package com.project.module_shop.presenter;

import com.welberix.android.libBaseCommon.https.observers.ProgressObserver;
import com.welberix.android.libBaseCommon.https.scheduler.RxSchedulers;
import com.orhanobut.logger.Logger;
import com.project.module_shop.base.ShopModule;
import com.project.module_shop.bean.TicketApplyBean;
import com.project.module_shop.bean.TicketCodeBean;
import com.project.module_shop.contract.ShopContract;
import com.valmetec.common.bean.BaseBean;

/**
 * The agency page a ticket application is sent from, the application, and the claim code of a
 * passed one.
 */
public class TicketApplyPresenter extends ShopContract.TicketApplyPresenter {

    /**
     * Tag passed to each success log.
     */
    private static final String TAG = "TicketApplyPresenter";

    @Override
    public void requestApplyPage() {
        ShopModule.createrRetrofit()
                .getTicketApplyPage()
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<TicketApplyBean.DataBean>(this) {

                    @Override
                    public void onSuccess(TicketApplyBean.DataBean response) {
                        Logger.e(TAG, response);
                        getView().refreshApplyPage(response);
                    }
                });
    }

    /**
     * Sends the form's id, name, ID number and phone in that order; on success the view gets the
     * server's plain response body.
     */
    @Override
    public void applySubmit(int id, String name, String idNum, String phone) {
        ShopModule.createrRetrofit()
                .getTicketApplySubmit(id, name, idNum, phone)
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<BaseBean.DataBean>(this) {

                    @Override
                    public void onSuccess(BaseBean.DataBean response) {
                        Logger.e(TAG, response);
                        getView().refreshApplySubmit(response);
                    }
                });
    }

    /**
     * Looks up the claim code by the same name, ID number and phone used to apply; the code
     * reaches the view through refreshApplyCode.
     */
    @Override
    public void applyVerify(String name, String idNum, String phone) {
        ShopModule.createrRetrofit()
                .getTicketApplyCode(name, idNum, phone)
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<TicketCodeBean.DataBean>(this) {

                    @Override
                    public void onSuccess(TicketCodeBean.DataBean response) {
                        Logger.e(TAG, response);
                        getView().refreshApplyCode(response);
                    }
                });
    }
}
