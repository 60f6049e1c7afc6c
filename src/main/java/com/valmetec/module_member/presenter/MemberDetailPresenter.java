/*
 * Loads one conference's details in either of two ways and sends an apply request for it, each
 * through MemberModule's Retrofit service. Each successful result is logged and passed to a view
 * callback. requestMemberZhuDetail sends a token with the id, while requestMemberDetail sends only
 * the id to a different endpoint. Both deliver to the same memberDetail callback, so the view
 * cannot tell which call produced a result. Only onSuccess is handled here.
 */
package com.valmetec.module_member.presenter;

import com.welberix.android.baseUtils.utils.SPKey;
import com.welberix.android.baseUtils.utils.SPUtil;
import com.welberix.android.libBaseCommon.https.observers.ProgressObserver;
import com.welberix.android.libBaseCommon.https.scheduler.RxSchedulers;
import com.orhanobut.logger.Logger;
import com.valmetec.module_member.base.MemberModule;
import com.valmetec.module_member.contract.IMemberContract;
import com.valmetec.module_member.module.MemberApplyBean;
import com.valmetec.module_member.module.MemberDetailBean;

public class MemberDetailPresenter extends IMemberContract.memberDetailPresenter {

    private static final String TAG = "MemberDetailPresenter";

    @Override
    public void requestMemberZhuDetail(String token, int conference_id) {
        // Token and conference id go to the service unchanged.
        MemberModule.createrRetrofit()
                .requestMemberZhuDetail(token,conference_id )
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<MemberDetailBean.DataBean>(this) {

                    @Override
                    public void onSuccess(MemberDetailBean.DataBean dataBeans) {
                        Logger.e(TAG, dataBeans);
                        getView().memberDetail(dataBeans);
                    }
                });
    }


    @Override
    public void requestMemberDetail(int id) {
        // Calls requestMemberPuDetail, the endpoint that takes no token.
        MemberModule.createrRetrofit()
                .requestMemberPuDetail(id)
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<MemberDetailBean.DataBean>(this) {

                    @Override
                    public void onSuccess(MemberDetailBean.DataBean dataBeans) {
                        Logger.e(TAG, dataBeans);
                        getView().memberDetail(dataBeans);
                    }
                });
    }

    @Override
    public void requestMemberApply(int conference_id) {
        // Reads the stored device id using the view's getThis() as context, so the view must be
        // attached before this call. When nothing is stored, the given default is sent in its
        // place.
        String deviceId = (String) SPUtil.get(getView().getThis(), SPKey.SP_DEVICES_ID, "");
        MemberModule.createrRetrofit()
                .requestMemberApply(deviceId, conference_id)
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<MemberApplyBean.DataBean>(this) {

                    @Override
                    public void onSuccess(MemberApplyBean.DataBean dataBeans) {
                        Logger.e(TAG, dataBeans);
                        getView().memberApplyData(dataBeans);
                    }
                });
    }
}
