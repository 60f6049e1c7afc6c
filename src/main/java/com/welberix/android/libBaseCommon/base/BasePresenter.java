package com.welberix.android.libBaseCommon.base;

/**
 * A presenter works for one view from attachView until detachView; getView() is null after.
 */
public abstract class BasePresenter<V extends IBaseView> {
    private V view;

    /**
     * Holds the view until detachView, which the MVP bases call on destroy.
     */
    public void attachView(V view) {
        this.view = view;
    }

    public void detachView() {
        this.view = null;
    }

    public V getView() {
        return view;
    }
}
