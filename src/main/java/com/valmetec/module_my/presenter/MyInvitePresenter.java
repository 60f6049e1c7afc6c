/*
 * Fetches the invite data and hands it to the view's getData once the request succeeds.
 */
package com.valmetec.module_my.presenter;

import com.valmetec.module_my.base.BaseModule;
import com.valmetec.module_my.contract.MyInfoContract;
import com.valmetec.module_my.module.AddNewPeopleBean;
import com.welberix.android.libBaseCommon.base.BasePresenter;
import com.welberix.android.libBaseCommon.https.observers.ProgressObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Presenter of the invite screen; the poster's answer is not wrapped, so nothing unwraps it.
 */
public class MyInvitePresenter extends BasePresenter<MyInfoContract.AddNewPeople> {
    public void getaddNewPeople() {
        // Subscribes on Schedulers.io() and observes on the Android main thread, so the request
        // runs off the UI thread and the view is touched only on it.
        BaseModule.createrRetrofit().getaddNewPeople()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressObserver<AddNewPeopleBean.DataBean>(this) {
                    // Only success is overridden; a failure goes to ProgressObserver's own
                    // handling, and the view is never called.
                    @Override
                    public void onSuccess(AddNewPeopleBean.DataBean dataBean) {
                        getView().getData(dataBean);
                    }
                });
    }
}
