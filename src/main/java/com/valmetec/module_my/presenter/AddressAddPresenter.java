/*
 * Sends a new delivery address to the server through the module's Retrofit service and hands the
 * reply's data bean to the view's AddressAdd callback. The request goes through the view-bound
 * RxSchedulers transformer and is observed by a ProgressObserver tied to this presenter.
 */
package com.valmetec.module_my.presenter;

import com.welberix.android.libBaseCommon.https.observers.ProgressObserver;
import com.welberix.android.libBaseCommon.https.scheduler.RxSchedulers;
import com.orhanobut.logger.Logger;
import com.valmetec.common.bean.BaseBean;
import com.valmetec.module_my.base.BaseModule;
import com.valmetec.module_my.contract.MyInfoContract;

public class AddressAddPresenter extends MyInfoContract.addressAddPresenter {

    private static final String TAG = "AddressAddPresenter";
    @Override
    public void addressAdd(String name, String phone, int province, int city, int area, String detail, String tag) {
        // The service call takes tag before detail, which is the reverse of this method's
        // parameter order, so keep the positions matched to requestAddressAdd if either signature
        // changes.
        BaseModule.createrRetrofit().requestAddressAdd(name, phone, province, city, area, tag, detail)
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<BaseBean.DataBean>(this) {
                    @Override
                    public void onSuccess(BaseBean.DataBean baseBean) {
                        Logger.e(TAG, baseBean);
                        getView().AddressAdd(baseBean);

                    }
                });
    }
}
