/*
 * Handles payment for a conference through CommonModule's Retrofit service: unbinding a bank card,
 * listing payment types, creating an order, confirming it with a code and checking its payment
 * state. The confirm and state calls take an order number rather than a conference id, so they
 * only apply once an order exists. Both decode the same PayOrderStateBean type but report to
 * different view callbacks, getPayBankConfirm and getPayWechatConfirm. Every method logs its
 * successful result and leaves failures to ProgressObserver.
 */
package com.valmetec.module_member.presenter;

import com.welberix.android.libBaseCommon.https.observers.ProgressObserver;
import com.welberix.android.libBaseCommon.https.scheduler.RxSchedulers;
import com.orhanobut.logger.Logger;
import com.valmetec.common.api.CommonModule;
import com.valmetec.common.bean.BaseBean;
import com.valmetec.common.bean.PayOrderBean;
import com.valmetec.common.bean.PayOrderStateBean;
import com.valmetec.common.bean.PayOrderWayBean;
import com.valmetec.module_member.contract.IMemberContract;

import java.util.List;

public class MemberReportPresenter extends IMemberContract.memberReportPresenter {

    private static final String TAG = "MemberReportPresenter";

    @Override
    public void requestBankDelete(String card) {

        // The card string is sent unchanged, and the returned list is forwarded to the view
        // without inspection.
        CommonModule.createrRetrofit()
                .goUnbindBank(card)
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<List<BaseBean.DataBean>>(this) {

                    @Override
                    public void onSuccess(List<BaseBean.DataBean> dataBeans) {
                        Logger.e(TAG, dataBeans);
                        getView().getBankDelete(dataBeans);
                    }
                });
    }

    //支付方式
    @Override
    public void requestPayTypeData() {
        // Receives a single PayOrderWayBean.DataBean rather than a list.
        CommonModule.createrRetrofit()
                .getPayType()
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<PayOrderWayBean.DataBean>(this) {

                    @Override
                    public void onSuccess(PayOrderWayBean.DataBean dataBeans) {
                        Logger.e(TAG, dataBeans);
                        getView().getPayTypeData(dataBeans);
                    }
                });
    }


    //生成订单
    @Override
    public void requestPayOrder(String conference_id, double order_total_amount, String payment_type, String execution_name, String execution_account) {
        // The amount becomes text through string concatenation, which uses Double.toString. So
        // 99.5 is sent as "99.5", 100 as "100.0", and 12345678.0 as "1.2345678E7", meaning large
        // amounts reach the server in exponent form.
        CommonModule.createrRetrofit()
                .goPayOrderRequest(conference_id, order_total_amount + "", payment_type, execution_name, execution_account)
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<PayOrderBean.DataBean>(this) {

                    @Override
                    public void onSuccess(PayOrderBean.DataBean dataBeans) {
                        Logger.e(TAG, dataBeans);
                        getView().getPayOrderSuccess(dataBeans);
                    }
                });

    }

    //编辑订单
    @Override
    public void requestPayConfirm(String order_number, String code) {
        // Takes the order number returned by requestPayOrder together with the SMS code sent for
        // it.
        CommonModule.createrRetrofit()
                .goPayOrderConfirm(order_number, code)
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<PayOrderStateBean.DataBean>(this) {

                    @Override
                    public void onSuccess(PayOrderStateBean.DataBean dataBeans) {
                        Logger.e(TAG, dataBeans);
                        getView().getPayBankConfirm(dataBeans);
                    }
                });

    }

    //轮训查询
    @Override
    public void requestPayOrderState(String order_number) {
        // Each call makes exactly one request and returns; repeated checking has to be driven by
        // the caller invoking this again with the same order number.
        CommonModule.createrRetrofit()
                .goPayOrderPayState(order_number)
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<PayOrderStateBean.DataBean>(this) {

                    @Override
                    public void onSuccess(PayOrderStateBean.DataBean dataBeans) {
                        Logger.e(TAG, dataBeans);
                        getView().getPayWechatConfirm(dataBeans);
                    }
                });

    }
}
