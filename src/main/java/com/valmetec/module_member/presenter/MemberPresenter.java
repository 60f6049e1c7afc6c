package com.valmetec.module_member.presenter;

import com.welberix.android.libBaseCommon.https.observers.ProgressObserver;
import com.welberix.android.libBaseCommon.https.scheduler.RxSchedulers;
import com.orhanobut.logger.Logger;
import com.valmetec.common.api.CommonModule;
import com.valmetec.common.bean.BannerBean;
import com.valmetec.common.bean.MemberListBean;
import com.valmetec.module_member.base.MemberModule;
import com.valmetec.module_member.contract.IMemberContract;
import com.valmetec.module_member.module.LocationBean;
import com.valmetec.module_member.module.MemberTypeBean;

import java.util.List;

/**
 * Presenter for the main conference screen: types, location lookup, two list variants and the
 * banner.
 */
public class MemberPresenter extends IMemberContract.Presenter {

    private static final String TAG = "MemberPresenter";

    @Override
    public void requestMemberType() {
        MemberModule.createrRetrofit()
                .memberType()
                .compose(RxSchedulers.<List<MemberTypeBean.DataBean>>observableIO2Main(getView()))
                .subscribe(new ProgressObserver<List<MemberTypeBean.DataBean>>(this) {

                    @Override
                    public void onSuccess(List<MemberTypeBean.DataBean> dataBeans) {
                        Logger.e(TAG, dataBeans);
                        getView().memberTypeData(dataBeans);
                    }
                });
    }

    @Override
    public void requestLocation(double latitude, double longitude) {

        // Coordinates are narrowed to float, keeping about seven significant digits. For example,
        // a latitude of 39.9042123 is sent as roughly 39.90421.
        MemberModule.createrRetrofit()
                .requestLocation((float) latitude, (float) longitude)
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<LocationBean.DataBean>(this) {

                    @Override
                    public void onSuccess(LocationBean.DataBean dataBeans) {
                        Logger.e(TAG, dataBeans);
                        getView().getLocation(dataBeans);
                    }
                });

    }

    @Override
    public void requestMemberZhuList(String token, String sign, String conference_day, int conference_class_id, int conference_total_num, String conference_name, String address) {
        MemberModule.createrRetrofit()
                .requestMemberZhuList(token, sign, conference_day, conference_class_id, conference_total_num, conference_name, address)
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<MemberListBean.DataBean>(this) {

                    @Override
                    public void onSuccess(MemberListBean.DataBean dataBeans) {
                        Logger.e(TAG, dataBeans);
                        getView().memberList(dataBeans);
                    }
                });
    }

    @Override
    public void requestMemberPuList(String token, String sign, int conference_total_num, int conference_class_id, String conference_day,
                                    String conference_name, int page, String order, String keywords) {
        MemberModule.createrRetrofit()
                .requestMemberPuList(token, sign, String.valueOf(conference_total_num), String.valueOf(conference_class_id),
                        conference_day, conference_name, page, order, keywords)
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<MemberListBean.DataBean>(this) {

                    @Override
                    public void onSuccess(MemberListBean.DataBean dataBeans) {
                        Logger.e(TAG, dataBeans);
                        // Both list requests deliver their result through memberList, so the view
                        // cannot tell which one answered.
                        getView().memberList(dataBeans);
                    }
                });
    }

    @Override
    public void requestBanner() {
        CommonModule.createrRetrofit()
                .getBannerData("conference_398_media")
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<List<BannerBean.DataBean>>(this) {
                    @Override
                    public void onSuccess(List<BannerBean.DataBean> homeBanner) {
                        Logger.e(TAG, homeBanner);
                        getView().refreshBannerData(homeBanner);
                    }
                });
    }
}
