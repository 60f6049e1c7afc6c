/*
 * Supports the refund form: it loads the refund types to choose from and submits a refund request
 * for an order. Each reply goes to its own view callback, refundTypeData or refundSubmit. No state
 * is kept, so the chosen type reaches the submit call only through its arguments.
 */
package com.valmetec.module_my.presenter;

import com.welberix.android.libBaseCommon.https.observers.ProgressObserver;
import com.welberix.android.libBaseCommon.https.scheduler.RxSchedulers;
import com.orhanobut.logger.Logger;
import com.valmetec.module_my.base.BaseModule;
import com.valmetec.module_my.contract.MyInfoContract;
import com.valmetec.module_my.module.RefundSubmitBean;
import com.valmetec.module_my.module.RefundTypeBean;

public class OrderRefundPresenter extends MyInfoContract.orderRefundViewPresenter {
    private static final String TAG = "OrderRefundPresenter";

    @Override
    public void getRefundType() {
        BaseModule.createrRetrofit().requestOrderRefundType()
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<RefundTypeBean.DataBean>(this) {
                    @Override
                    public void onSuccess(RefundTypeBean.DataBean dataBean) {
                        Logger.e(TAG, dataBean);
                        getView().refundTypeData(dataBean);
                    }
                });
    }

    /**
     * All nine arguments are forwarded in the same order to requestRefundSubmit. The refund sum is
     * a string rather than a number, so any parsing or formatting is left to the caller and the
     * service. The three image slots are strings as well.
     */
    @Override
    public void getRefundSubmit(int orderId, int userId, String type, String reason, String refundSum, String remark, String img1, String img2, String img3) {
        BaseModule.createrRetrofit().requestRefundSubmit(orderId, userId,
                type, reason, refundSum,
                remark, img1, img2, img3)
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<RefundSubmitBean.DataBean>(this) {
                    @Override
                    public void onSuccess(RefundSubmitBean.DataBean dataBean) {
                        Logger.e(TAG, dataBean);
                        getView().refundSubmit(dataBean);
                    }
                });
    }
}
