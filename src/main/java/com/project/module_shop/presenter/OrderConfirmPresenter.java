/*
 * Runs the order-confirmation flow: freight quotes, goods or gift bag orders, and the payment
 * steps. Order and freight calls go to ShopModule's service, while pay types, paying, confirming,
 * state queries and card unbinding go to CommonModule's shared service. Every method composes its
 * request with observableIO2Main(getView()) and subscribes a ProgressObserver bound to this
 * presenter. On success it logs the data and forwards it to one OrderConfirmView callback. The
 * class keeps no state, so an order id from an order response must be passed back in by the caller
 * for the pay calls.
 */
package com.project.module_shop.presenter;

import com.welberix.android.libBaseCommon.https.observers.ProgressObserver;
import com.welberix.android.libBaseCommon.https.scheduler.RxSchedulers;
import com.orhanobut.logger.Logger;
import com.project.module_shop.base.ShopModule;
import com.project.module_shop.bean.FreightBean;
import com.project.module_shop.bean.GoodsGiftBagOrderBean;
import com.project.module_shop.bean.GoodsOrderBean;
import com.project.module_shop.contract.ShopContract;
import com.valmetec.common.api.CommonModule;
import com.valmetec.common.bean.BaseBean;
import com.valmetec.common.bean.PayOrderBean;
import com.valmetec.common.bean.PayOrderStateBean;
import com.valmetec.common.bean.PayOrderWayBean;

import java.util.List;

public class OrderConfirmPresenter extends ShopContract.OrderConfirmPresenter {
    private static final String TAG = "GoodDetailPresenter";

    /**
     * The specs and the region go to the freight request as strings.
     */
    @Override
    public void requestFreightData(String goodsSpecId, String regionId) {
        // Both strings are forwarded unchanged, so any joining of several spec ids is up to the
        // caller.
        ShopModule.createrRetrofit()
                .getGoodFreight(goodsSpecId, regionId)
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<FreightBean.DataBean>(this) {
                    @Override
                    public void onSuccess(FreightBean.DataBean data) {
                        Logger.e(TAG, data);
                        getView().getFreightData(data);
                    }
                });
    }

    /**
     * Creates a goods order of the picked specs for userId, shipped to addressId.
     */
    @Override
    public void requestProduceOrder(String goodsSpecId, int addressId, int userId) {
        // goodsSpecId is passed through as a string, and the two ints in the same positions as
        // received.
        ShopModule.createrRetrofit()
                .getGoodsOrder(goodsSpecId, addressId, userId)
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<GoodsOrderBean.DataBean>(this) {
                    @Override
                    public void onSuccess(GoodsOrderBean.DataBean data) {
                        Logger.e(TAG, data);
                        getView().getGoodsOrderData(data);
                    }
                });
    }

    @Override
    public void requestGiftBagOrder(int giftBagId, int addressId, int goodsSpecId) {
        // The three ids are passed in the order received: gift bag, address, then spec.
        ShopModule.createrRetrofit()
                .getGiftBagOrder(giftBagId, addressId, goodsSpecId)
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<GoodsGiftBagOrderBean.DataBean>(this) {
                    @Override
                    public void onSuccess(GoodsGiftBagOrderBean.DataBean data) {
                        Logger.e(TAG, data);
                        getView().getGoodsGiftBagOrderData(data);
                    }
                });
    }

    @Override
    public void requestPayTypeData() {
        // Takes no arguments; the result is delivered to getPayTypeData.
        CommonModule.createrRetrofit()
                .getPayType()
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<PayOrderWayBean.DataBean>(this) {
                    @Override
                    public void onSuccess(PayOrderWayBean.DataBean data) {
                        Logger.e(TAG, data);
                        getView().getPayTypeData(data);
                    }
                });
    }

    @Override
    public void requestPayOrder(String orderFlow, double amount, String payCode, String bankCode, String openId) {
        CommonModule.createrRetrofit()
                .goPayOrderRequest(orderFlow, amount + "", payCode, bankCode, openId)
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<PayOrderBean.DataBean>(this) {
                    @Override
                    public void onSuccess(PayOrderBean.DataBean data) {
                        Logger.e(TAG, data);
                        getView().getPayOrderSuccess(data);
                    }
                });
    }

    @Override
    public void requestPayConfirm(String orderId, String smsCode) {
        // The result of a confirmation with the SMS code goes to getPayBankConfirm.
        CommonModule.createrRetrofit()
                .goPayOrderConfirm(orderId, smsCode)
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<PayOrderStateBean.DataBean>(this) {
                    @Override
                    public void onSuccess(PayOrderStateBean.DataBean data) {
                        Logger.e(TAG, data);
                        getView().getPayBankConfirm(data);
                    }
                });
    }

    @Override
    public void requestPayOrderState(String orderId) {
        // The state returned for orderId is sent to getPayWechatConfirm, so that callback handles
        // every state query from this presenter.
        CommonModule.createrRetrofit()
                .goPayOrderPayState(orderId)
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<PayOrderStateBean.DataBean>(this) {
                    @Override
                    public void onSuccess(PayOrderStateBean.DataBean data) {
                        Logger.e(TAG, data);
                        getView().getPayWechatConfirm(data);
                    }
                });
    }

    @Override
    public void requestBankDelete(String bankId) {
        // Unbinds a bank card by its id and hands the returned list to the view.
        CommonModule.createrRetrofit()
                .goUnbindBank(bankId)
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<List<BaseBean.DataBean>>(this) {
                    @Override
                    public void onSuccess(List<BaseBean.DataBean> data) {
                        Logger.e(TAG, data);
                        getView().getBankDelete(data);
                    }
                });
    }
}
