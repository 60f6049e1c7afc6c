/*
 * Loads the two data sets of the home screen independently: requestBanner fetches the banners
 * labelled "homepage" and requestHomeData fetches the home module list. Each result is logged
 * under TAG and then passed whole to its view callback. The two calls share no state here, so they
 * can be issued in either order.
 */
package com.valmetec.module_home.presenter;

import com.welberix.android.libBaseCommon.https.observers.ProgressObserver;
import com.welberix.android.libBaseCommon.https.scheduler.RxSchedulers;
import com.orhanobut.logger.Logger;
import com.valmetec.common.bean.BannerBean;
import com.valmetec.module_home.contract.IHomeContract;
import com.valmetec.module_home.module.HomeModule;
import com.valmetec.module_home.module.bean.HomeBean;

import java.util.List;

public class HomePresenter extends IHomeContract.Presenter {
    private static final String TAG = "HomePresenter";
    @Override
    public void requestBanner() {
        // UpdateBagPresenter calls the same getBannerData endpoint with "user_giftbag"; only this
        // label argument differs between the two.
        HomeModule.createrRetrofit().getBannerData("homepage")
                .compose(RxSchedulers.<List<BannerBean.DataBean>>observableIO2Main(getView()))
                .subscribe(new ProgressObserver<List<BannerBean.DataBean>>(this) {
            @Override
            public void onSuccess(List<BannerBean.DataBean> dataBeanList) {
                Logger.e(TAG,dataBeanList);
                getView().refreshBannerData(dataBeanList);
            }
        });

    }

    @Override
    public void requestHomeData() {
        HomeModule.createrRetrofit().homeModel()
                .compose(RxSchedulers.<List<HomeBean.DataBeanX>>observableIO2Main(getView()))
                .subscribe(new ProgressObserver<List<HomeBean.DataBeanX>>(this) {
                    @Override
                    public void onSuccess(List<HomeBean.DataBeanX> dataBeanList) {
                        Logger.e(TAG,dataBeanList);
                        getView().refreshHomeData(dataBeanList);
                    }
                });

    }
}
