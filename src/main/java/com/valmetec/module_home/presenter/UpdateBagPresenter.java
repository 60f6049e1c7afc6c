/*
 * Loads the paged course bag list and its own banner set, each through HomeModule's Retrofit
 * service. Every result is logged under TAG before it is passed to the view. The two requests
 * share no state and can run in either order; banners come back through refreshBannerData, as in
 * HomePresenter.
 */
package com.valmetec.module_home.presenter;

import com.welberix.android.libBaseCommon.https.observers.ProgressObserver;
import com.welberix.android.libBaseCommon.https.scheduler.RxSchedulers;
import com.orhanobut.logger.Logger;
import com.valmetec.common.bean.BannerBean;
import com.valmetec.module_home.contract.IHomeContract;
import com.valmetec.module_home.module.HomeModule;
import com.valmetec.module_home.module.bean.UpdateBagBean;

import java.util.List;

public class UpdateBagPresenter extends IHomeContract.updateBagPresenter  {
    private static final String TAG = "UpdateBagPresenter";
    @Override
    public void getUpdateBagData(String sort, String order, int page, int size) {
        // Sort and order pass as given; every page, page 1 included, goes to the one callback, so
        // the view alone decides between replacing and appending.
        HomeModule.createrRetrofit().requesCourseBagList(sort, order, page, size)
                .compose(RxSchedulers.<UpdateBagBean.DataBean>observableIO2Main(getView()))
                .subscribe(new ProgressObserver<UpdateBagBean.DataBean>(this) {
                    @Override
                    public void onSuccess(UpdateBagBean.DataBean dataBeanList) {
                        Logger.e(TAG,dataBeanList);
                        getView().getUpdateBagList(dataBeanList);
                    }
                });
    }

    @Override
    public void requestBanner() {
        // Same getBannerData call as HomePresenter.requestBanner, differing only in the
        // "user_giftbag" label, so the result type and the callback name match.
        HomeModule.createrRetrofit().getBannerData("user_giftbag")
                .compose(RxSchedulers.<List<BannerBean.DataBean>>observableIO2Main(getView()))
                .subscribe(new ProgressObserver<List<BannerBean.DataBean>>(this) {
                    @Override
                    public void onSuccess(List<BannerBean.DataBean> dataBeanList) {
                        Logger.e(TAG,dataBeanList);
                        getView().refreshBannerData(dataBeanList);
                    }
                });

    }
}
