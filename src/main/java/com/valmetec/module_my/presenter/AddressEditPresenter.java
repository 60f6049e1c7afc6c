package com.valmetec.module_my.presenter;

import com.valmetec.common.bean.BaseBean;
import com.valmetec.module_my.base.BaseModule;
import com.welberix.android.libBaseCommon.base.BaseResponse;
import com.welberix.android.libBaseCommon.https.observers.ProgressObserver;
import com.welberix.android.libBaseCommon.https.scheduler.RxSchedulers;

import io.reactivex.Observable;

/**
 * Presenter of the address edit screen: saves the changed address or deletes it, then tells the
 * view as adding does.
 */
public class AddressEditPresenter extends AddressAddPresenter {

    public void addressEdit(int id, String name, String phone, int province, int city, int area, String detail, String tag) {
        send(BaseModule.createrRetrofit().requestAddressEdit(id, name, phone, province, city, area, tag, detail));
    }

    public void addressDel(int id) {
        send(BaseModule.createrRetrofit().requestAddressDel(id));
    }

    private void send(Observable<BaseResponse<BaseBean.DataBean>> request) {
        request.compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<BaseBean.DataBean>(this) {
                    @Override
                    public void onSuccess(BaseBean.DataBean baseBean) {
                        getView().AddressAdd(baseBean);
                    }
                });
    }
}
