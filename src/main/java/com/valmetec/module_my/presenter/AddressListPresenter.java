/*
 * Fetches one page of the user's addresses in the caller's sort field and direction, and passes
 * the reply's data bean to the view's AddressList callback.
 */
package com.valmetec.module_my.presenter;

import com.welberix.android.libBaseCommon.https.observers.ProgressObserver;
import com.welberix.android.libBaseCommon.https.scheduler.RxSchedulers;
import com.orhanobut.logger.Logger;
import com.valmetec.common.bean.AddressListBean;
import com.valmetec.module_my.base.BaseModule;
import com.valmetec.module_my.contract.MyInfoContract;

public class AddressListPresenter extends MyInfoContract.addressListPresenter {

    private static final String TAG = "AddressListPresenter";

    /**
     * This presenter keeps no paging state: each call requests exactly the page and page size the
     * caller names.
     */
    @Override
    public void getAddressList(String sort, String order, int page, int pageSize) {
        // The sort field and order are passed through unchanged. Only a successful reply reaches
        // the view.
        BaseModule.createrRetrofit().requestAddressList(sort, order, page, pageSize)
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<AddressListBean.DataBean>(this) {
                    @Override
                    public void onSuccess(AddressListBean.DataBean dataBean) {
                        Logger.e(TAG, dataBean);
                        // The whole data bean goes to the view, which has to split it into rows
                        // itself.
                        getView().AddressList(dataBean);

                    }
                });

    }
}
