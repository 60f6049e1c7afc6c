/*
 * Backs the member list screen: member types, a location lookup from coordinates, two kinds of
 * paged conference list and a banner. Each is a single request whose successful result is logged
 * and passed to one view callback. Requests go through MemberModule's Retrofit service, except the
 * banner, which uses CommonModule. Both list methods report to the same memberList callback, so a
 * view that issues both must track which one it is waiting for. No state is held here, and
 * failures are left to ProgressObserver.
 */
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

public class MemberPresenter extends IMemberContract.Presenter {

    private static final String TAG = "MemberPresenter";

    @Override
    public void requestMemberType() {
        // The explicit type witness pins the transformer to the list type, while the other methods
        // leave that to inference.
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

        // Latitude and longitude are narrowed to float, which keeps about seven significant
        // digits. Near 31 degrees the step between floats is about 0.000002, so a value like
        // 31.2304167 is rounded before it is sent.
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

    /**
     * Passes page and limit as ints together with the token, unlike requestMemberPuList.
     */
    @Override
    public void requestMemberZhuList(String token, String sort, String order, int page, int limit, String filter, String op) {
        MemberModule.createrRetrofit()
                .requestMemberZhuList(token, sort, order, page, limit, filter, op)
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
    public void requestMemberPuList(String sort, String order, int page, int limit, String filter,
                                    String op, int rangeTimeState, String start, String end) {
        // This endpoint takes page and limit as strings, so page 2 with limit 10 is sent as "2"
        // and "10". rangeTimeState stays an int, and start and end are passed as given.
        MemberModule.createrRetrofit()
                .requestMemberPuList(sort, order, String.valueOf(page), String.valueOf(limit),
                        filter, op, rangeTimeState, start, end)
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
    public void requestBanner() {
        // The banner key is a fixed literal passed as-is.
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
