package com.valmetec.module_my.presenter;

import com.welberix.android.libBaseCommon.https.observers.ProgressObserver;
import com.welberix.android.libBaseCommon.https.scheduler.RxSchedulers;
import com.valmetec.common.bean.BaseBean;
import com.valmetec.module_my.base.BaseModule;

/**
 * Presenter of the profile screen: it loads the profile (as the my tab's presenter does) and saves
 * the edited one.
 */
public class MyInfoDataPresenter extends MyInfoPresenter {

    /**
     * Saves what the screen edits (the WeChat QR picture and the region go empty: kept as they are),
     * then loads the profile again.
     */
    public void requestUpdateInfo(String nickname, String truename, String mobile, String wechat, String birthday, String avatar) {
        BaseModule.createrRetrofit().requestUpdateInfo(nickname, truename, mobile, wechat, birthday, avatar, "", "", "", "")
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<BaseBean.DataBean>(this) {
                    @Override
                    public void onSuccess(BaseBean.DataBean baseBean) {
                        getUserInfo();
                    }
                });
    }
}
