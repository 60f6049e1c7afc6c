/*
 * Sends the network requests behind a shop certificate order and hands each successful result to
 * the view: freight lookup, certificate-type list, order submission, order detail, and the payment
 * steps of listing pay types, unbinding a bank card, creating a payment, confirming it by SMS code
 * and querying its state. Every method follows one shape: call a Retrofit service from ShopModule
 * or CommonModule, compose it with the current view, subscribe with a ProgressObserver tied to
 * this presenter, and in onSuccess log the result and pass it to one view callback. Only onSuccess
 * is overridden, so failures are left to ProgressObserver. No fields hold request state, so each
 * call stands alone.
 */
package com.project.module_shop.presenter;

import com.welberix.android.libBaseCommon.https.observers.ProgressObserver;
import com.welberix.android.libBaseCommon.https.scheduler.RxSchedulers;
import com.orhanobut.logger.Logger;
import com.project.module_shop.base.ShopModule;
import com.project.module_shop.bean.CertficateTypeBean;
import com.project.module_shop.bean.FreightBean;
import com.project.module_shop.bean.GoodsOrderBean;
import com.project.module_shop.contract.ShopContract;
import com.valmetec.common.api.CommonModule;
import com.valmetec.common.bean.BaseBean;
import com.valmetec.common.bean.GoodsOrderDetailBean;
import com.valmetec.common.bean.PayOrderBean;
import com.valmetec.common.bean.PayOrderStateBean;
import com.valmetec.common.bean.PayOrderWayBean;

import java.util.HashMap;
import java.util.List;

/**
 * The method names and the view callbacks they reach are fixed by the shopWorkOrderPresenter
 * contract in ShopContract, so renaming one here means changing the contract and its view too.
 */
public class ShopWorkOrderPresenter extends ShopContract.shopWorkOrderPresenter {

    /**
     * Passed to Logger with every successful response so log entries from this presenter can be
     * told apart.
     */
    private static final String TAG = "ShopWorkOrderPresenter";

    @Override
    public void requestFreightData(String goodsSpecId, String regionId) {
        // Specs and region go to the freight endpoint unchanged as strings; whatever the server
        // returns reaches the view untouched.
        ShopModule.createrRetrofit()
            .getGoodFreight(goodsSpecId, regionId)
            .compose(RxSchedulers.observableIO2Main(getView()))
            .subscribe(new ProgressObserver<FreightBean.DataBean>(this) {

                @Override
                public void onSuccess(FreightBean.DataBean response) {
                    Logger.e(TAG, response);
                    getView().getFreightData(response);
                }
            });
    }

    /**
     * addressId and userId go to the certificate order endpoint as ints ahead of the six map
     * values, in the order the endpoint takes them; the created order comes back through
     * getGoodsOrderData.
     */
    @Override
    public void certOrderSubmit(int addressId,
                                int userId,
                                HashMap<String, String>map) {

        // The map must carry goods_spec_id, applier, sex, id_type, id_num and id_img; a
        // missing key is read as null and passed to the request as null, while a null map throws
        // before any request is made.
        ShopModule.createrRetrofit()
            .getGoodCertOrder(addressId, userId, map.get("goods_spec_id"),
                map.get("applier"), map.get("sex"),map.get("id_type"),map.get("id_num"),map.get("id_img"))
            .compose(RxSchedulers.observableIO2Main(getView()))
            .subscribe(new ProgressObserver<GoodsOrderBean.DataBean>(this) {

                @Override
                public void onSuccess(GoodsOrderBean.DataBean response) {
                    Logger.e(TAG, response);
                    getView().getGoodsOrderData(response);
                }
            });
    }

    /**
     * Takes no input; the certificate types arrive as one list in a single response and go to
     * certificateTypeData as received.
     */
    @Override
    public void getCertificateType() {
        ShopModule.createrRetrofit()
                .certificateType()
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<List<CertficateTypeBean.DataBean>>(this) {

                    @Override
                    public void onSuccess(List<CertficateTypeBean.DataBean> response) {
                        Logger.e(TAG, response);
                        getView().certificateTypeData(response);
                    }
                });
    }

    /**
     * Pay types come from the shared CommonModule service rather than ShopModule, the same call
     * TicketBuyPresenter makes.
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
     * Unbinds the bank card with the given id; the server's reply is typed as a list and reaches
     * getBankDelete unchanged.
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
     * The price becomes text by string concatenation, which uses Double.toString: 12.5 is sent as
     * "12.5", a whole 30 as "30.0", and 10000000 as "1.0E7".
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
     * Sends the order number with an SMS code; the resulting payment state goes to
     * getPayBankConfirm.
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
     * Asks for an order's payment state without a code; it yields the same PayOrderStateBean type
     * as requestPayConfirm but reports it through getPayWechatConfirm, so the view can tell which
     * step produced it.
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

    /**
     * Loads one certificate order by order id and user id and hands it to refreshCertOrderDetail.
     */
    @Override
    public void workOrderDetail(int orderId, int userId) {
        ShopModule.createrRetrofit()
                .getCertOrderDetail(orderId,userId)
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<GoodsOrderDetailBean.DataBean>(this) {

                    @Override
                    public void onSuccess(GoodsOrderDetailBean.DataBean response) {
                        Logger.e(TAG, response);
                        getView().refreshCertOrderDetail(response);
                    }
                });
    }



}
