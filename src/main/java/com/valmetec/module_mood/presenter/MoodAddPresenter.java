/*
 * Sends a new post's text, its comma-joined image string and a goods id through the module's
 * Retrofit service, and passes the reply to the view. The request is composed with
 * RxSchedulers.observableIO2Main for the view and observed by a ProgressObserver built on this
 * presenter. Only onSuccess calls refreshMoodAdd, so a failed request never reaches the view.
 */
package com.valmetec.module_mood.presenter;

import com.welberix.android.libBaseCommon.https.observers.ProgressObserver;
import com.welberix.android.libBaseCommon.https.scheduler.RxSchedulers;
import com.valmetec.module_mood.contract.MoodContract;
import com.valmetec.module_mood.module.MoodModule;
import com.valmetec.module_mood.module.bean.MoodAddBean;

public class MoodAddPresenter extends MoodContract.MoodAddPresenter {

    @Override
    public void requestMoodAdd(String content, String images, int goodsId) {
        MoodModule.createrRetrofit().getMoodAdd(content, images, goodsId)
                .compose(RxSchedulers.<MoodAddBean>observableIO2Main(getView()))
                .subscribe(new ProgressObserver<MoodAddBean>(this) {
                    @Override
                    public void onSuccess(MoodAddBean moodAddBean) {
                        getView().refreshMoodAdd(moodAddBean);
                    }
                });
    }

}
