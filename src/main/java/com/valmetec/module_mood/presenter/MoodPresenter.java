/*
 * Requests one page of posts for a goods id through the module's Retrofit service and passes the
 * returned DataBean to the view. The view appends what it gets, so the caller decides which page
 * number comes next.
 */
package com.valmetec.module_mood.presenter;

import com.welberix.android.libBaseCommon.https.observers.ProgressObserver;
import com.welberix.android.libBaseCommon.https.scheduler.RxSchedulers;
import com.orhanobut.logger.Logger;
import com.valmetec.common.bean.MoodListBean;
import com.valmetec.module_mood.contract.MoodContract;
import com.valmetec.module_mood.module.MoodModule;

public class MoodPresenter extends MoodContract.Presenter {
    private static String TAG = "MoodPresenter";
    @Override
    public void requestMoodList(int page, int goodsId) {
        // The page size is fixed at 10 here; the fragment only advances the page number and never
        // sends a size of its own.
        MoodModule.createrRetrofit().getMoodList("","", page,10, goodsId)
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<MoodListBean.DataBean>(this) {
                    @Override
                    public void onSuccess(MoodListBean.DataBean dataBean) {
                        // Logs the whole page at error level before it is shown.
                        Logger.e(TAG,dataBean);
                        getView().refreshMoodList(dataBean);
                    }
                });
    }
}
