package com.valmetec.module_my.presenter;

import com.welberix.android.libBaseCommon.base.BasePresenter;
import com.welberix.android.libBaseCommon.base.BaseResponse;
import com.welberix.android.libBaseCommon.base.IBaseView;
import com.welberix.android.libBaseCommon.https.observers.ProgressObserver;
import com.welberix.android.libBaseCommon.https.scheduler.RxSchedulers;

import io.reactivex.Observable;

/**
 * Presenter of the "my" screens that have no presenter of their own: runs one MyInfoService request
 * and hands its data to the screen (an error is toasted).
 */
public class MyRequestPresenter extends BasePresenter<IBaseView> {

    /**
     * Runs the call against this presenter's own view.
     */
    public <T> void request(Observable<BaseResponse<T>> call, Answer<T> answer) {
        request(this, call, answer);
    }

    /** The same for another presenter's view. */
    public static <T> void request(BasePresenter<?> presenter, Observable<BaseResponse<T>> call, Answer<T> answer) {
        // getView() is read when the call is built, so the view must be attached at that moment.
        call.compose(RxSchedulers.observableIO2Main(presenter.getView()))
                .subscribe(new ProgressObserver<T>(presenter) {
                    @Override
                    public void onSuccess(T data) {
                        // answer runs only on success; on error the observer handles it and answer
                        // is not called.
                        answer.on(data);
                    }
                });
    }

    /**
     * One method, so a lambda or method reference fits, as with getView()::places.
     */
    public interface Answer<T> {
        void on(T data);
    }
}
