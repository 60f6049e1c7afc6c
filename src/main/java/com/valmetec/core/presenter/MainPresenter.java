/*
 * Loads the home screen data and the KeFu data from the server and passes each result to its own
 * view method on the main thread. Both calls use the same steps: build the Retrofit service, apply
 * the IO-to-main transformer bound to the view, and subscribe with a ProgressObserver. Each
 * observer overrides only onSuccess, so errors get its default handling.
 */
package com.valmetec.core.presenter;

import com.welberix.android.libBaseCommon.https.observers.ProgressObserver;
import com.welberix.android.libBaseCommon.https.scheduler.RxSchedulers;
import com.valmetec.core.contract.IMainContract;
import com.valmetec.core.module.MainModule;
import com.valmetec.core.module.bean.HomeDataBean;
import com.valmetec.core.module.bean.KeFuBean;

public class MainPresenter extends IMainContract.Presenter {
    private static final String TAG = "MainPresenter";
    @Override
    public void requestHomeData(int sex) {
        // sex is passed on unchanged as the request argument, with no range check here.
        MainModule.createRetrofit().getHomeData(sex)
                .compose(RxSchedulers.<HomeDataBean.DataBean>observableIO2Main(getView()))
                .subscribe(new ProgressObserver<HomeDataBean.DataBean>(this) {
                    @Override
                    public void onSuccess(HomeDataBean.DataBean data) {

                        // Only a successful response reaches updateData.
                        getView().updateData(data);

                    }
                });
    }

    @Override
    public void initKeFu() {
        // Result is handed to the view's keFuApi; errors fall through to ProgressObserver's
        // default handling.
        MainModule.createRetrofit().getKeFuApi().compose(RxSchedulers.<KeFuBean.DataBean>observableIO2Main(getView())).subscribe(new ProgressObserver<KeFuBean.DataBean>(this) {
            @Override
            public void onSuccess(KeFuBean.DataBean data) {
                getView().keFuApi(data);
            }
        });
    }
}
