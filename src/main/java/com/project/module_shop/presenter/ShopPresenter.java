/*
 * Backs the shop's main screen with four requests: two banner lists, a page of goods and the goods
 * types. Banners come from CommonModule's shared service, keyed by a position string, while goods
 * and types come from ShopModule's service. Each request is composed with
 * observableIO2Main(getView()) and observed by a ProgressObserver tied to this presenter. On
 * success, data is logged and forwarded to the matching ShopContract.View callback. The page
 * number alone decides whether a goods result starts the list or continues it.
 */
package com.project.module_shop.presenter;

import com.welberix.android.libBaseCommon.https.observers.ProgressObserver;
import com.welberix.android.libBaseCommon.https.scheduler.RxSchedulers;
import com.orhanobut.logger.Logger;
import com.project.module_shop.base.ShopModule;
import com.project.module_shop.bean.GoodTypeBean;
import com.project.module_shop.bean.ShopMainBean;
import com.project.module_shop.contract.ShopContract;
import com.valmetec.common.api.CommonModule;
import com.valmetec.common.bean.BannerBean;

import java.util.List;

public class ShopPresenter extends ShopContract.Presenter {
    private static final String TAG = "ShopPresenter";

    @Override
    public void requestBanner() {
        // The key "goods" selects the small banner set from the same banner endpoint used below.
        CommonModule.createrRetrofit()
                .getBannerData("goods")
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<List<BannerBean.DataBean>>(this) {
                    @Override
                    public void onSuccess(List<BannerBean.DataBean> data) {
                        Logger.e(TAG, data);
                        getView().refreshBannerData(data);
                    }
                });

    }

    @Override
    public void requestBigBanner() {
        // Same endpoint as requestBanner, with the key "shopping_mall"; the result goes to the big
        // banner callback.
        CommonModule.createrRetrofit()
                .getBannerData("shopping_mall")
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<List<BannerBean.DataBean>>(this) {
                    @Override
                    public void onSuccess(List<BannerBean.DataBean> data) {
                        Logger.e(TAG, data);
                        getView().refreshBigBannerData(data);
                    }
                });
    }

    @Override
    public void requestGoodList(int id, int page, int limit) {
        // id is the contract's type argument and is forwarded with page and limit unchanged.
        ShopModule.createrRetrofit()
                .getGoodList(id, page, limit)
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<ShopMainBean.DataBean>(this) {
                    @Override
                    public void onSuccess(ShopMainBean.DataBean goodsData) {
                        Logger.e(TAG, goodsData);
                        // The page captured from the call picks the callback. For example,
                        // requestGoodList(3, 1, 10) reaches refreshGoodsList, while
                        // requestGoodList(3, 2, 10) reaches refreshGoodsListMore, as does any page
                        // other than 1.
                        if (page == 1) {
                            getView().refreshGoodsList(goodsData);
                        } else {
                            getView().refreshGoodsListMore(goodsData);
                        }

                    }
                });
    }

    @Override
    public void requestGoodType() {
        ShopModule.createrRetrofit()
                .getGoodType()
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<List<GoodTypeBean.DataBean>>(this) {
                    @Override
                    public void onSuccess(List<GoodTypeBean.DataBean> data) {
                        Logger.e(TAG, data);
                        getView().goodTypeData(data);
                    }
                });

    }
}
