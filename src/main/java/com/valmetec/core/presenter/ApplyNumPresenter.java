/*
 * Sends the invite code to the server and passes the returned list to the view's checkState on the
 * main thread. Failures go only to ProgressObserver's default handling.
 */
package com.valmetec.core.presenter;

import com.welberix.android.libBaseCommon.https.observers.ProgressObserver;
import com.welberix.android.libBaseCommon.https.parameters.RequestParam;
import com.welberix.android.libBaseCommon.https.scheduler.RxSchedulers;
import com.orhanobut.logger.Logger;
import com.valmetec.common.bean.BaseBean;
import com.valmetec.core.contract.IMainContract;
import com.valmetec.core.module.MainModule;

import java.util.List;

/**
 * 输入邀请码
 */
public class ApplyNumPresenter extends IMainContract.ApplyNumPresenter{

    private static final String TAG = "ApplyNumPresenter";


    @Override
    public void requestCheckInviteCode(RequestParam params) {
        // Expects the view to have stored a String under "code". A value of another type throws
        // ClassCastException here, and a missing key sends null.
        String code = (String) params.getParameter().get("code");
        MainModule.createRetrofit().requestCheckInviteCode(code)
                .compose(RxSchedulers.<List<BaseBean>>observableIO2Main(getView()))
                .subscribe(new ProgressObserver<List<BaseBean>>(this) {
                    @Override
                    public void onSuccess(List<BaseBean> data) {
                        Logger.e(TAG, data);
                        getView().checkState(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only the base handling runs on failure, so checkState is not called and
                        // the view does not move on to phone binding.
                        super.onError(e);

                    }
                });
    }


}
