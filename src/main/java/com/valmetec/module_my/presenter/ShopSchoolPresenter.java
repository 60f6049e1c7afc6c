/*
 * Loads the business-school screen through three independent requests: channels and article pages
 * come from this module's service, banners from the common service under a fixed key. Each
 * subscribes with a ProgressObserver that forwards only successful data to one view refresh
 * method. shopSchoolList needs a channel id, such as one from the SchoolTypeBean list.
 */
package com.valmetec.module_my.presenter;

import com.valmetec.common.api.CommonModule;
import com.valmetec.common.bean.BannerBean;
import com.valmetec.module_my.base.BaseModule;
import com.valmetec.module_my.contract.MyInfoContract;
import com.valmetec.module_my.module.SchoolListBean;
import com.valmetec.module_my.module.SchoolTypeBean;
import com.welberix.android.libBaseCommon.https.observers.ProgressObserver;
import com.welberix.android.libBaseCommon.https.scheduler.RxSchedulers;

import java.util.List;

/**
 * Presenter for the business school: its channels, a page of one channel's articles, its banners.
 */
public class ShopSchoolPresenter extends MyInfoContract.shopSchoolPresenter {

    @Override
    public void shopSchoolList(int channelId, int page) {
        // The channel id and page number are passed on unchanged; whether a page is appended or
        // replaces the list is left to refreshSchoolList.
        BaseModule.createrRetrofit().getSchoolListData(channelId, page)
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<SchoolListBean.DataBean>(this) {
                    @Override
                    public void onSuccess(SchoolListBean.DataBean dataBean) {
                        getView().refreshSchoolList(dataBean);
                    }
                });
    }

    @Override
    public void shopSchoolType() {
        // Takes no arguments; the whole channel list goes to the view.
        BaseModule.createrRetrofit().getSchoolType()
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<List<SchoolTypeBean.DataBean>>(this) {
                    @Override
                    public void onSuccess(List<SchoolTypeBean.DataBean> dataBean) {
                        getView().refreshSchoolType(dataBean);
                    }
                });
    }

    @Override
    public void requestBanner() {
        // Uses CommonModule instead of this module's BaseModule, with the fixed key
        // "business_school_list" as the banner position.
        CommonModule.createrRetrofit().getBannerData("business_school_list")
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<List<BannerBean.DataBean>>(this) {
                    @Override
                    public void onSuccess(List<BannerBean.DataBean> dataBean) {
                        getView().refreshBannerData(dataBean);
                    }
                });
    }
}
