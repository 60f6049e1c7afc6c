package com.valmetec.core.presenter;

import com.welberix.android.libBaseCommon.https.observers.ProgressObserver;
import com.welberix.android.libBaseCommon.https.scheduler.RxSchedulers;
import com.valmetec.core.contract.IMainContract;
import com.valmetec.core.module.MainModule;
import com.valmetec.core.module.bean.Dadabean;
import com.valmetec.core.module.bean.ServerBaan;

public class MainPresenter extends IMainContract.Presenter {
    private static final String TAG = "MainPresenter";
    @Override
    public void httpTest(int sex) {
        // sex is passed straight to the home-data request without validation.
        MainModule.createRetrofit().getHomeData(sex)
                .compose(RxSchedulers.<Dadabean.DataBean>observableIO2Main(getView()))
                .subscribe(new ProgressObserver<Dadabean.DataBean>(this) {
                    @Override
                    public void onSuccess(Dadabean.DataBean data) {

                        getView().updateData(data);

                    }
                });
    }

    @Override
    public void initKuFu() {
        // Result is handed to the view's kufuApi; errors fall through to ProgressObserver's
        // default handling.
        MainModule.createRetrofit().getKeFuApi().compose(RxSchedulers.<ServerBaan.DataBean>observableIO2Main(getView())).subscribe(new ProgressObserver<ServerBaan.DataBean>(this) {
            @Override
            public void onSuccess(ServerBaan.DataBean data) {
                getView().kufuApi(data);
            }
        });
    }
}
