/*
 * Loads teacher list pages and routes each result by page number, so the view can tell a fresh
 * first page from a further one.
 */
package com.valmetec.module_home.presenter;

import com.welberix.android.libBaseCommon.https.observers.ProgressObserver;
import com.welberix.android.libBaseCommon.https.scheduler.RxSchedulers;
import com.orhanobut.logger.Logger;
import com.valmetec.module_home.contract.IHomeContract;
import com.valmetec.module_home.module.HomeModule;
import com.valmetec.module_home.module.bean.TeacherListBean;

public class TeacherListPresenter extends IHomeContract.TeacherListPresenter {
    private static final String TAG = "TeacherListPresenter";

    @Override
    public void requestTeacherData(int page, int size) {
        HomeModule.createrRetrofit().homeTeacherList(page, size)
                .compose(RxSchedulers.<TeacherListBean.DataBean>observableIO2Main(getView()))
                .subscribe(new ProgressObserver<TeacherListBean.DataBean>(this) {
                    @Override
                    public void onSuccess(TeacherListBean.DataBean dataBeanList) {
                        Logger.e(TAG,dataBeanList);
                        // page is the enclosing method's parameter, captured by the observer. Page
                        // 1 goes to refreshTeacherList; any other value, 2 or also 0, goes to
                        // refreshTeacherListMore.
                        if(page==1)
                        getView().refreshTeacherList(dataBeanList);
                        else
                            getView().refreshTeacherListMore(dataBeanList);
                    }
                });

    }
}
