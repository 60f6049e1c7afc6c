/*
 * Drives the goods-order screens: the paged order list, a commission-only list, one order's
 * detail, and the accept, cancel and delete actions on an order. Every request except the gift-bag
 * cancel sends the user id read through MyPages from the view cast to Context, so the attached
 * view must itself be a Context or the cast throws ClassCastException. Both list requests report
 * through getMyOrderData, and both cancels report through getGoodsOrderCancelData. Each call is
 * independent, and no state is kept between calls.
 */
package com.valmetec.module_my.presenter;

import android.content.Context;

import com.welberix.android.libBaseCommon.https.observers.ProgressObserver;
import com.welberix.android.libBaseCommon.https.scheduler.RxSchedulers;
import com.orhanobut.logger.Logger;
import com.valmetec.common.bean.BaseBean;
import com.valmetec.common.bean.GoodsOrderDetailBean;
import com.valmetec.module_my.base.BaseModule;
import com.valmetec.module_my.base.MyPages;
import com.valmetec.module_my.contract.MyInfoContract;
import com.valmetec.module_my.module.GoodsOrderCancelBean;
import com.valmetec.module_my.module.MyOrderBean;

public class MyGoodsOrderPresenter extends MyInfoContract.myGoodsOrderPresenter {

    private static final String TAG = "MyGoodsOrderPresenter";

    /**
     * status is sent as its decimal string, so 2 becomes "2". keyword is not sent, and the last
     * argument is an empty string.
     */
    @Override
    public void getMyOrderData(int status, String keyword, int page, int pageSize) {
        BaseModule.createrRetrofit().requestGoodsOrder(MyPages.userId((Context) getView()), String.valueOf(status), page, pageSize, "")
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<MyOrderBean.DataBean>(this) {
                    @Override
                    public void onSuccess(MyOrderBean.DataBean dataBean) {
                        Logger.e(TAG, dataBean);
                        getView().getMyOrderData(dataBean);

                    }
                });
    }

    /** The user's commission orders (the order list's settlement filter), to getMyOrderData. */
    public void getMyOrderInfo(int page, int pageSize) {
        // Status is an empty string here, and the extra trailing 1 makes this a call to a
        // different requestGoodsOrder overload. The reply is not logged before it reaches the
        // view.
        BaseModule.createrRetrofit().requestGoodsOrder(MyPages.userId((Context) getView()), "", page, pageSize, "", 1)
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<MyOrderBean.DataBean>(this) {
                    @Override
                    public void onSuccess(MyOrderBean.DataBean dataBean) {
                        getView().getMyOrderData(dataBean);
                    }
                });
    }

    /**
     * type is not sent; only the order id and the user id go into the detail request.
     */
    @Override
    public void getMyOrderDetail(int id, int type) {
        BaseModule.createrRetrofit().requestGoodsOrderDetail(id, MyPages.userId((Context) getView()))
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<GoodsOrderDetailBean.DataBean>(this) {
                    @Override
                    public void onSuccess(GoodsOrderDetailBean.DataBean dataBean) {
                        Logger.e(TAG, dataBean);
                        getView().getGoodsOrderDetailData(dataBean);
                    }
                });
    }

    /**
     * Accept replies with the same GoodsOrderCancelBean type as the cancels but reports through
     * its own callback, getGoodsOrderAcceptData, so the view can tell an accept from a cancel.
     */
    @Override
    public void getMyOrderAccept(int id, int type) {
        BaseModule.createrRetrofit().requestGoodsOrderAccept(id, MyPages.userId((Context) getView()))
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<GoodsOrderCancelBean.DataBean>(this) {
                    @Override
                    public void onSuccess(GoodsOrderCancelBean.DataBean dataBeans) {
                        Logger.e(TAG, dataBeans);
                        getView().getGoodsOrderAcceptData(dataBeans);
                    }
                });
    }

    /**
     * This cancel is looked up by the order number (order_sn), not by order id. It shares
     * getGoodsOrderCancelData with getMyOrderCancel, so the view cannot tell the two replies
     * apart.
     */
    @Override
    public void getMyOrderCancelGiftBag(String orderSn) {
        // No user id is sent with this request, and the view is not cast to Context here.
        BaseModule.createrRetrofit().getGiftBagOrderCancel(orderSn)
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<GoodsOrderCancelBean.DataBean>(this) {
                    @Override
                    public void onSuccess(GoodsOrderCancelBean.DataBean dataBeans) {
                        Logger.e(TAG, dataBeans);
                        getView().getGoodsOrderCancelData(dataBeans);
                    }
                });
    }

    /**
     * type is not sent; the cancel is keyed by order id and user id, as the accept and delete
     * requests are.
     */
    @Override
    public void getMyOrderCancel(int id, int type) {
        BaseModule.createrRetrofit().requestGoodsOrderCancel(id, MyPages.userId((Context) getView()))
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<GoodsOrderCancelBean.DataBean>(this) {
                    @Override
                    public void onSuccess(GoodsOrderCancelBean.DataBean dataBeans) {
                        Logger.e(TAG, dataBeans);
                        getView().getGoodsOrderCancelData(dataBeans);
                    }
                });
    }

    /**
     * position is never sent to the server. The observer captures it and hands it back with the
     * reply, so the view knows which row the delete refers to. For example, a delete started for
     * row 3 reports back with 3 even if other requests finish first.
     */
    @Override
    public void getMyOrderDelete(int id, int type, int position) {
        BaseModule.createrRetrofit().requestGoodsOrderDelete(id, MyPages.userId((Context) getView()))
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<BaseBean.DataBean>(this) {
                    @Override
                    public void onSuccess(BaseBean.DataBean dataBeans) {
                        Logger.e(TAG, dataBeans);
                        getView().getGoodsOrderDeleteData(dataBeans, position);
                    }

                });
    }
}
