/*
 * Buys tickets and pays for the resulting order: TicketBuy creates the order from a ticket id and
 * count, and the payment methods list pay types, unbind a bank card, create a payment, confirm it
 * with an SMS code or query its state. Each method calls a ShopModule or CommonModule Retrofit
 * service, composes it with the current view, subscribes with a ProgressObserver tied to this
 * presenter, and in onSuccess logs the result and passes it to one view callback. The five payment
 * methods send the same requests to the same callback names as those in ShopWorkOrderPresenter.
 */
package com.project.module_shop.presenter;

import com.welberix.android.libBaseCommon.https.observers.ProgressObserver;
import com.welberix.android.libBaseCommon.https.scheduler.RxSchedulers;
import com.orhanobut.logger.Logger;
import com.project.module_shop.base.ShopModule;
import com.project.module_shop.bean.TicketBuyBean;
import com.project.module_shop.contract.ShopContract;
import com.valmetec.common.api.CommonModule;
import com.valmetec.common.bean.BaseBean;
import com.valmetec.common.bean.PayOrderBean;
import com.valmetec.common.bean.PayOrderStateBean;
import com.valmetec.common.bean.PayOrderWayBean;

import java.util.List;

public class TicketBuyPresenter extends ShopContract.TicketBuyPresenter {

    private static final String TAG = "TicketBuyPresenter";

    /**
     * id and count go to the endpoint unchanged; nothing here checks that count is positive, so 0
     * or a negative count reaches the server as is, and the created order goes to
     * refreshTicketBuyOrder.
     */
    @Override
    public void TicketBuy(int id, int count) {
        ShopModule.createrRetrofit()
            .getTicketBuy(id, count)
            .compose(RxSchedulers.observableIO2Main(getView()))
            .subscribe(new ProgressObserver<TicketBuyBean.DataBean>(this) {

                @Override
                public void onSuccess(TicketBuyBean.DataBean response) {
                    Logger.e(TAG, response);
                    getView().refreshTicketBuyOrder(response);
                }
            });
    }

    /**
     * Uses CommonModule, not ShopModule, since pay types are shared with other order kinds.
     */
    @Override
    public void requestPayTypeData() {
        CommonModule.createrRetrofit()
                .getPayType()
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<PayOrderWayBean.DataBean>(this) {

                    @Override
                    public void onSuccess(PayOrderWayBean.DataBean response) {
                        Logger.e(TAG, response);
                        getView().getPayTypeData(response);
                    }
                });
    }

    /**
     * The unbind reply is typed as a list and passed on without inspection.
     */
    @Override
    public void requestBankDelete(String id) {
        CommonModule.createrRetrofit()
                .goUnbindBank(id)
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<List<BaseBean.DataBean>>(this) {

                    @Override
                    public void onSuccess(List<BaseBean.DataBean> response) {
                        Logger.e(TAG, response);
                        getView().getBankDelete(response);
                    }
                });
    }

    /**
     * price is sent as Double.toString text, so 8 becomes "8.0" and 0.1 stays "0.1".
     */
    @Override
    public void requestPayOrder(String orderNo, double price, String payType, String bankCode, String openId) {
        CommonModule.createrRetrofit()
                .goPayOrderRequest(orderNo, price+"", payType, bankCode, openId)
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<PayOrderBean.DataBean>(this) {

                    @Override
                    public void onSuccess(PayOrderBean.DataBean response) {
                        Logger.e(TAG, response);
                        getView().getPayOrderSuccess(response);
                    }
                });
    }

    /**
     * The SMS confirmation result goes to getPayBankConfirm, while requestPayOrderState below
     * reports the same bean type through getPayWechatConfirm.
     */
    @Override
    public void requestPayConfirm(String orderNo, String smsCode) {
        CommonModule.createrRetrofit()
                .goPayOrderConfirm(orderNo, smsCode)
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<PayOrderStateBean.DataBean>(this) {

                    @Override
                    public void onSuccess(PayOrderStateBean.DataBean response) {
                        Logger.e(TAG, response);
                        getView().getPayBankConfirm(response);
                    }
                });
    }

    /**
     * Needs only the order number, so it can be called repeatedly to check a payment's state.
     */
    @Override
    public void requestPayOrderState(String orderNo) {
        CommonModule.createrRetrofit()
                .goPayOrderPayState(orderNo)
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<PayOrderStateBean.DataBean>(this) {

                    @Override
                    public void onSuccess(PayOrderStateBean.DataBean response) {
                        Logger.e(TAG, response);
                        getView().getPayWechatConfirm(response);
                    }
                });
    }
}
