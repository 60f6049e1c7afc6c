/*
 * Presenter for the add-conference form. Each method builds a call through MemberModule's Retrofit
 * service, composes it with the scheduler transformer made from the current view, and subscribes a
 * ProgressObserver tied to this presenter. Only onSuccess is overridden, so a result is logged and
 * passed to one view callback, and failures are left to ProgressObserver's own handling. No state
 * is kept between calls. The address list, the member types and the submit result each arrive
 * through their own callback, in whatever order the responses come back.
 */
package com.valmetec.module_member.presenter;

import com.welberix.android.libBaseCommon.https.observers.ProgressObserver;
import com.welberix.android.libBaseCommon.https.scheduler.RxSchedulers;
import com.orhanobut.logger.Logger;
import com.valmetec.common.bean.BaseBean;
import com.valmetec.module_member.base.MemberModule;
import com.valmetec.module_member.contract.IMemberContract;
import com.valmetec.module_member.module.MemberAddressBean;
import com.valmetec.module_member.module.MemberTypeBean;

import java.util.List;
import java.util.Map;

public class MemberAddPresenter extends IMemberContract.memberAddPresenter {

    private static final String TAG = "MemberAddPresenter";

    @Override
    public void requestAddressData() {
        MemberModule.createrRetrofit()
                .requestAddressData()
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<List<MemberAddressBean.DataBean>>(this) {

                    @Override
                    public void onSuccess(List<MemberAddressBean.DataBean> dataBeans) {
                        Logger.e(TAG, dataBeans);
                        getView().memberAddress(dataBeans);
                    }
                });

    }

    /**
     * Unpacks the form map by fixed keys and passes the values as separate arguments, in the order
     * the service method takes them. Each cast unboxes the stored value. A missing key throws
     * NullPointerException, and a value stored under another boxed type throws ClassCastException.
     * Callers must therefore put an Integer under every int key and a Double under price.
     */
    @Override
    public void requestMemberSubmit(Map map) {
        int conference_class_id = (int) map.get("conference_class_id");
        int conference_total_num = (int) map.get("conference_total_num");
        int sponsor_id = (int) map.get("sponsor_id");
        int province = (int) map.get("province");
        int city = (int) map.get("city");
        int area = (int) map.get("area");
        // Needs a Double: an Integer such as 100 stored under price fails this cast, so it must be
        // stored as 100.0.
        double price = (double) map.get("price");
        int device = (int) map.get("device");
        int is_offline = (int) map.get("is_offline");
        String token = (String) map.get("token");
        String conference_name = (String) map.get("conference_name");
        // Raw List passed through unchanged; its element type is not checked here.
        List conference_cover = (List) map.get("conference_cover");
        String lecturer = (String) map.get("lecturer");
        String address = (String) map.get("address");
        String start_time = (String) map.get("start_time");
        String end_time = (String) map.get("end_time");
        String describe = (String) map.get("describe");
        String detail = (String) map.get("detail");
        String live_streaming_url = (String) map.get("live_streaming_url");



        MemberModule.createrRetrofit()
                .requestMemberSubmit(token, conference_name, conference_class_id, conference_cover, conference_total_num, lecturer, sponsor_id, province, city, area
                , address, start_time, end_time, describe, price, detail, device, is_offline, live_streaming_url)
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<List<BaseBean.DataBean>>(this) {

                    @Override
                    public void onSuccess(List<BaseBean.DataBean> dataBeans) {
                        Logger.e(TAG, dataBeans);
                        getView().memberSubmitState(dataBeans);
                    }
                });

    }

    /**
     * Same request as MemberPresenter.requestMemberType, but delivered to this form's view.
     */
    @Override
    public void requestMemberType() {
        MemberModule.createrRetrofit()
                .memberType()
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<List<MemberTypeBean.DataBean>>(this) {

                    @Override
                    public void onSuccess(List<MemberTypeBean.DataBean> dataBeans) {
                        Logger.e(TAG, dataBeans);
                        getView().memberTypeData(dataBeans);
                    }
                });
    }
}
