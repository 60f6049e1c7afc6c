package com.welberix.android.libBaseCommon.https.scheduler;

import com.welberix.android.libBaseCommon.base.BaseResponse;
import com.welberix.android.libBaseCommon.base.IBaseView;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Runs a request off the main thread and hands its data to the view on the main thread.
 */
public class RxSchedulers {

    public static <T> ObservableTransformer<BaseResponse<T>, T> observableIO2Main(IBaseView view) {
        // Unwraps data on the io thread. RxJava 2 allows no null items, so a response without data
        // ends in onError.
        return upstream -> upstream.subscribeOn(Schedulers.io())
                .map(BaseResponse::getData)
                .observeOn(AndroidSchedulers.mainThread());
    }
}
