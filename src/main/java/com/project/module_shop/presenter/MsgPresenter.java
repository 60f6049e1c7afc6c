/*
 * Requests one page of messages from the shop service, all of them or one type, and hands the page
 * to the view; MsgMainActivity and its transport subclass hold the page number and decide whether
 * the page replaces or extends their list.
 */
package com.project.module_shop.presenter;

import com.project.module_shop.base.ShopModule;
import com.project.module_shop.bean.MsgListBean;
import com.welberix.android.libBaseCommon.base.BasePresenter;
import com.welberix.android.libBaseCommon.base.IBaseView;
import com.welberix.android.libBaseCommon.https.observers.ProgressObserver;
import com.welberix.android.libBaseCommon.https.scheduler.RxSchedulers;

/**
 * Loads a page of the user's messages (all, or one type) for the message screens.
 */
public class MsgPresenter extends BasePresenter<MsgPresenter.MsgView> {

    public interface MsgView extends IBaseView {
        void refreshMsgList(MsgListBean.DataBean data);
    }

    /**
     * type is passed through unchanged: "" for all messages, "transport" from
     * MsgTransportActivity; page starts at 1.
     */
    public void requestMsgList(String type, int page) {
        ShopModule.createrRetrofit()
                .getMsgList(type, page)
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<MsgListBean.DataBean>(this) {
                    @Override
                    public void onSuccess(MsgListBean.DataBean data) {
                        getView().refreshMsgList(data);
                    }
                });
    }
}
