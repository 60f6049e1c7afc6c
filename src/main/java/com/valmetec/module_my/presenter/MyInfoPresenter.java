/*
 * Loads the signed-in user's profile and signs the user out, each through one request whose reply
 * goes to its own view callback. MyInfoDataPresenter also calls getUserInfo after a successful
 * profile save, so this method serves as that screen's refresh.
 */
package com.valmetec.module_my.presenter;

import com.welberix.android.libBaseCommon.https.observers.ProgressObserver;
import com.welberix.android.libBaseCommon.https.scheduler.RxSchedulers;
import com.orhanobut.logger.Logger;
import com.valmetec.common.bean.BaseBean;
import com.valmetec.common.bean.UserInfoBean;
import com.valmetec.module_my.base.BaseModule;
import com.valmetec.module_my.contract.MyInfoContract;

/**
 * Presenter for the my tab; it loads the user info and signs the user out.
 */
public class MyInfoPresenter extends MyInfoContract.Presenter {
    private static final String TAG = "MyInfoPresenter";
    /**
     * No arguments are sent, so the service decides which user is returned. The result reaches the
     * view through getUserInfoData, after a profile save as well.
     */
    @Override
    public void getUserInfo() {
        BaseModule.createrRetrofit().requestUserInfo()
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<UserInfoBean.DataBean>(this) {
                    @Override
                    public void onSuccess(UserInfoBean.DataBean userInfo) {
                        Logger.e(TAG,userInfo);
                        getView().getUserInfoData(userInfo);
                    }
                });

    }

    /**
     * The logout reply is passed to getUserILogoutState, and nothing local is cleared in this
     * presenter.
     */
    @Override
    public void getUserLogout() {

        BaseModule.createrRetrofit().goUserOut()
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<BaseBean.DataBean>(this) {
                    @Override
                    public void onSuccess(BaseBean.DataBean baseBean) {
                        Logger.e(TAG, baseBean);
                        getView().getUserILogoutState(baseBean);

                    }
                });

    }
}
