/*
 * RxJava observer for presenter requests. onSubscribe shows the progress HUD on the view's
 * context, and onNext forwards data to onSuccess only while the presenter still has a view.
 * onError and onComplete both dismiss the HUD, and onError also maps the throwable to an
 * ApiException and toasts its message.
 */
package com.welberix.android.libBaseCommon.https.observers;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonParseException;
import com.welberix.android.baseUtils.utils.KProgressUtil;
import com.welberix.android.baseUtils.utils.ToastUtils;
import com.welberix.android.libBaseCommon.base.BasePresenter;
import com.welberix.android.libBaseCommon.https.ApiException;

import org.json.JSONException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import retrofit2.HttpException;

/**
 * Shows the loading HUD while a presenter's request runs, hands its data to onSuccess while the
 * view is still there, and shows an error as a toast.
 */
public abstract class ProgressObserver<T> implements Observer<T> {
    private final BasePresenter presenter;

    public ProgressObserver(BasePresenter presenter) {
        this.presenter = presenter;
    }

    public abstract void onSuccess(T t);

    @Override
    public void onSubscribe(Disposable d) {
        Object view = presenter.getView();
        // A fragment view lends its activity and an activity view is itself the context; any other
        // view, or a detached presenter, shows no HUD.
        Context context = view instanceof Fragment ? ((Fragment) view).getActivity() : view instanceof Context ? (Context) view : null;
        if (context != null) {
            KProgressUtil.getInstance().showProgress(context);
        }
    }

    @Override
    public void onNext(T t) {
        // After detachView the view is null, so results arriving after the screen closed are
        // dropped.
        if (presenter.getView() != null) {
            onSuccess(t);
        }
    }

    @Override
    public void onError(Throwable e) {
        KProgressUtil.getInstance().dismissProgress();
        ToastUtils.showShort(toApiException(e).getMessage());
    }

    @Override
    public void onComplete() {
        KProgressUtil.getInstance().dismissProgress();
    }

    private static ApiException toApiException(Throwable e) {
        if (e instanceof ApiException) {
            return (ApiException) e;
        } else if (e instanceof SocketTimeoutException) {
            return new ApiException(e, ApiException.SocketTimeoutError);
        } else if (e instanceof ConnectException) {
            return new ApiException(e, ApiException.ConnectExceptionError);
        } else if (e instanceof HttpException) {
            return new ApiException(e, ApiException.HttpException);
        } else if (e instanceof JsonParseException || e instanceof JSONException) {
            return new ApiException(e, ApiException.PARSE_ERROR);
        }
        // Other throwables are wrapped by their message with the OTHER code.
        return new ApiException(e.getMessage(), ApiException.OTHER);
    }
}
