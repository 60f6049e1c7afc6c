package com.valmetec.module_my.presenter;

import android.app.Activity;

import com.valmetec.module_my.base.BaseModule;
import com.valmetec.module_my.module.MyEvaluationBean;
import com.welberix.android.libBaseCommon.base.BasePresenter;
import com.welberix.android.libBaseCommon.base.IBaseView;
import com.welberix.android.libBaseCommon.https.observers.ProgressObserver;
import com.welberix.android.libBaseCommon.https.scheduler.RxSchedulers;

/**
 * Presenter for an order's review (stars and text); the screen closes once it is kept.
 */
public class GoodsEvaluatePresenter extends BasePresenter<IBaseView> {

    public void requestGoodsComment(int orderId, int userId, String content, String star1, String star2, String star3, String star4) {
        BaseModule.createrRetrofit().requestGoodsComment(orderId, userId, content, star1, star2, star3, star4)
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<MyEvaluationBean.DataBean>(this) {
                    @Override
                    public void onSuccess(MyEvaluationBean.DataBean dataBean) {
                        ((Activity) getView()).finish();
                    }
                });
    }
}
