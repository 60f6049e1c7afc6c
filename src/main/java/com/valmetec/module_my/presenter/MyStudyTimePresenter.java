package com.valmetec.module_my.presenter;

import com.valmetec.module_my.base.BaseModule;
import com.valmetec.module_my.module.StudyTimeBean;
import com.welberix.android.libBaseCommon.base.BasePresenter;
import com.welberix.android.libBaseCommon.base.IBaseView;
import com.welberix.android.libBaseCommon.https.observers.ProgressObserver;
import com.welberix.android.libBaseCommon.https.scheduler.RxSchedulers;

/**
 * Presenter of the study-time screen: the user's study statistics.
 */
public class MyStudyTimePresenter extends BasePresenter<MyStudyTimePresenter.StudyTimeView> {

    public interface StudyTimeView extends IBaseView {
        void getStudyTimeData(StudyTimeBean.DataBean dataBean);
    }

    public void requestMyStudyTime(int userId) {
        BaseModule.createrRetrofit().requestMyStudyTime(userId)
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<StudyTimeBean.DataBean>(this) {
                    @Override
                    public void onSuccess(StudyTimeBean.DataBean dataBean) {
                        getView().getStudyTimeData(dataBean);
                    }
                });
    }
}
