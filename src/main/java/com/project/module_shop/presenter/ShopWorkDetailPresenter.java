/*
 * Requests the certificate goods data from ShopModule's service and shows it through
 * ShopWorkView.refreshGoodsDetail. The request takes no arguments, and its result is typed as
 * GoodDetailBean.DataBean, the same type the goods detail screen uses. It is composed with
 * observableIO2Main(getView()) and handled by a ProgressObserver bound to this presenter.
 */
package com.project.module_shop.presenter;

import com.welberix.android.libBaseCommon.https.observers.ProgressObserver;
import com.welberix.android.libBaseCommon.https.scheduler.RxSchedulers;
import com.orhanobut.logger.Logger;
import com.project.module_shop.base.ShopModule;
import com.project.module_shop.bean.GoodDetailBean;
import com.project.module_shop.contract.ShopContract;

public class ShopWorkDetailPresenter extends ShopContract.shopWorkDetailPresenter {
    private static final String TAG = "ShopWorkDetailPresenter";

    @Override
    public void getCertData() {
        // Each call issues a fresh request; only the success path is overridden here.
        ShopModule.createrRetrofit()
                .getGoodsCert()
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<GoodDetailBean.DataBean>(this) {
                    @Override
                    public void onSuccess(GoodDetailBean.DataBean data) {
                        Logger.e(TAG, data);
                        getView().refreshGoodsDetail(data);
                    }
                });

    }
}
