/*
 * Loads a certificate order's detail and sends acceptance of an order, both through the Retrofit
 * service from ShopModule. Each request is composed with RxSchedulers.observableIO2Main(getView())
 * and subscribed with a ProgressObserver bound to this presenter. On success the data is logged
 * and passed to the matching CertOrderDetailView callback. Only onSuccess is overridden; failures
 * are left to ProgressObserver.
 */
package com.project.module_shop.presenter;

import com.welberix.android.libBaseCommon.https.observers.ProgressObserver;
import com.welberix.android.libBaseCommon.https.scheduler.RxSchedulers;
import com.orhanobut.logger.Logger;
import com.project.module_shop.base.ShopModule;
import com.project.module_shop.contract.ShopContract;
import com.valmetec.common.bean.BaseBean;
import com.valmetec.common.bean.GoodsOrderDetailBean;

public class CertOrderDetailPresenter extends ShopContract.CertOrderDetailPresenter {
    private static final String TAG = "CertOrderDetailPresenter";

    @Override
    public void workOrderDetail(int orderId, int userId) {
        // A service is fetched from ShopModule on every call, and each call starts its own
        // independent request.
        ShopModule.createrRetrofit()
                .getCertOrderDetail(orderId, userId)
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<GoodsOrderDetailBean.DataBean>(this) {
                    @Override
                    public void onSuccess(GoodsOrderDetailBean.DataBean data) {
                        Logger.e(TAG, data);
                        // getView() is read again when the result arrives, not when the request
                        // starts.
                        getView().refreshCertOrderDetail(data);
                    }
                });
    }

    @Override
    public void requestGoodsOrderAccept(int orderId, int userId) {
        // The order and user ids go unchanged to the accept endpoint; the returned BaseBean data
        // is what the view gets.
        ShopModule.createrRetrofit()
                .requestGoodsOrderAcceptCert(orderId, userId)
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<BaseBean.DataBean>(this) {
                    @Override
                    public void onSuccess(BaseBean.DataBean data) {
                        Logger.e(TAG, data);
                        getView().refreshCertOrderAccept(data);
                    }
                });
    }
}
