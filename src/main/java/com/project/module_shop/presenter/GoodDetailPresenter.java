/*
 * Fetches one good's detail by id from the ShopModule Retrofit service and hands it to
 * GoodDetailView.refreshGoodsDetail. The request is composed with observableIO2Main(getView()) and
 * observed by a ProgressObserver tied to this presenter. Only onSuccess is overridden, so failures
 * follow ProgressObserver's handling.
 */
package com.project.module_shop.presenter;

import com.welberix.android.libBaseCommon.https.observers.ProgressObserver;
import com.welberix.android.libBaseCommon.https.scheduler.RxSchedulers;
import com.orhanobut.logger.Logger;
import com.project.module_shop.base.ShopModule;
import com.project.module_shop.bean.GoodDetailBean;
import com.project.module_shop.contract.ShopContract;

public class GoodDetailPresenter extends ShopContract.GoodDetailPresenter {
    private static final String TAG = "GoodDetailPresenter";

    @Override
    public void requestGoodDetail(int id) {
        // Every call issues a new request, and nothing is cached, so calling again refetches.
        ShopModule.createrRetrofit()
                .getGoodDetail(id)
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
