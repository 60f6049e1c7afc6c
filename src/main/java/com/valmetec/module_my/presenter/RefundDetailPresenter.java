/*
 * Implements the refund detail contract with four independent requests. Each one is composed with
 * the common IO-to-main scheduler for the view and subscribed with a ProgressObserver that
 * forwards only successful data to one view callback. No state is shared, so the calls may come in
 * any order. Withdrawing a refund and sending the return's express both answer with the empty
 * RefundSubmitBean data, so their callbacks only tell that the call succeeded.
 */
package com.valmetec.module_my.presenter;

import com.valmetec.common.bean.DeliveryCompanyBean;
import com.valmetec.module_my.base.BaseModule;
import com.valmetec.module_my.contract.MyInfoContract;
import com.valmetec.module_my.module.RefundDetailBean;
import com.valmetec.module_my.module.RefundSubmitBean;
import com.welberix.android.libBaseCommon.https.observers.ProgressObserver;
import com.welberix.android.libBaseCommon.https.scheduler.RxSchedulers;

import java.util.List;

/**
 * Presenter for a refund's progress: its detail, withdrawing it, the return's express and the
 * express companies.
 */
public class RefundDetailPresenter extends MyInfoContract.refundDetailViewPresenter {

    @Override
    public void getRefundDetail(int order_id, int user_id) {
        // Loads one order's refund progress for the given user; the view gets the whole detail,
        // including the returns flag that decides whether express data is asked for.
        BaseModule.createrRetrofit().requestOrderRefundDetail(order_id, user_id)
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<RefundDetailBean.DataBean>(this) {
                    @Override
                    public void onSuccess(RefundDetailBean.DataBean dataBean) {
                        getView().refundDetailData(dataBean);
                    }
                });
    }

    @Override
    public void getRefundApplyCancel(int order_id, int user_id, String status) {
        // The status string is sent as the caller gives it; no value is checked here.
        BaseModule.createrRetrofit().applyRefundCancel(order_id, user_id, status)
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<RefundSubmitBean.DataBean>(this) {
                    @Override
                    public void onSuccess(RefundSubmitBean.DataBean dataBean) {
                        getView().refundCancelState(dataBean);
                    }
                });
    }

    @Override
    public void getRefundExpressInfo(int order_id, int user_id, String express_company, String express_no) {
        // Company and number are sent as typed, with no check, so empty strings go to the server
        // as they are.
        BaseModule.createrRetrofit().applyRefundExpressInfo(order_id, user_id, express_company, express_no)
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<RefundSubmitBean.DataBean>(this) {
                    @Override
                    public void onSuccess(RefundSubmitBean.DataBean dataBean) {
                        getView().refundExpress(dataBean);
                    }
                });
    }

    @Override
    public void getDeliveryCompany() {
        // Takes no arguments and hands the full list of express companies to the view.
        BaseModule.createrRetrofit().deliveryCompanyData()
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<List<DeliveryCompanyBean.DataBean>>(this) {
                    @Override
                    public void onSuccess(List<DeliveryCompanyBean.DataBean> dataBeans) {
                        getView().DeliveryCompanyData(dataBeans);
                    }
                });
    }
}
