/*
 * Fetches city data in one request through MemberModule's Retrofit service, logs the single
 * DataBean result and hands it to the view's memberCityData callback. Errors are left to
 * ProgressObserver, since only onSuccess is overridden.
 */
package com.valmetec.module_member.presenter;

import com.welberix.android.libBaseCommon.https.observers.ProgressObserver;
import com.welberix.android.libBaseCommon.https.scheduler.RxSchedulers;
import com.orhanobut.logger.Logger;
import com.valmetec.module_member.base.MemberModule;
import com.valmetec.module_member.contract.IMemberContract;
import com.valmetec.module_member.module.MemberCityBean;

public class MemberCityPresenter extends IMemberContract.memberCityPresenter {

    private static final String TAG = "MemberCityPresenter";

    @Override
    public void requestCityData() {
        // The observer expects one DataBean rather than a list, matching what memberCityData
        // receives.
        MemberModule.createrRetrofit()
                .requestCityData()
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<MemberCityBean.DataBean>(this) {

                    @Override
                    public void onSuccess(MemberCityBean.DataBean dataBeans) {
                        Logger.e(TAG, dataBeans);
                        getView().memberCityData(dataBeans);
                    }
                });
    }
}
