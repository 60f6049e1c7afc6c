/*
 * Loads one gift bag's detail by id through a ShopModule Retrofit call composed with the current
 * view, and passes the server's result to refreshGiftBagDetail after logging it.
 */
package com.project.module_shop.presenter;

import com.welberix.android.libBaseCommon.https.observers.ProgressObserver;
import com.welberix.android.libBaseCommon.https.scheduler.RxSchedulers;
import com.orhanobut.logger.Logger;
import com.project.module_shop.base.ShopModule;
import com.project.module_shop.bean.GoodsGiftBagBean;
import com.project.module_shop.contract.ShopContract;

public class UpdateBagDetailPresenter extends ShopContract.updateBagDetailPresenter {

    private static final String TAG = "UpdateBagDetailPresenter";

    /**
     * Only onSuccess is handled here; a failed request is left to ProgressObserver and
     * refreshGiftBagDetail is not called.
     */
    @Override
    public void requestGiftBagDetail(int giftBagId) {
        ShopModule.createrRetrofit()
            .getGiftBagDetail(giftBagId)
            .compose(RxSchedulers.observableIO2Main(getView()))
            .subscribe(new ProgressObserver<GoodsGiftBagBean.DataBean>(this) {
                @Override
                public void onSuccess(GoodsGiftBagBean.DataBean response) {
                    Logger.e(TAG, response);
                    getView().refreshGiftBagDetail(response);
                }
            });
    }
}
