package com.welberix.android.libBaseCommon.base;

import android.os.Bundle;

/**
 * An activity with the presenter named by its @CreatePresenterAnnotation, attached before
 * initView and initData run and detached when the activity is destroyed.
 */
public abstract class BaseMvpActivity<V extends IBaseView, P extends BasePresenter<V>> extends BaseActivity {
    private P presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Created before super.onCreate, which runs initView and initData, so both can use it.
        // Null when the class has no annotation.
        presenter = Presenters.create(this);
        super.onCreate(savedInstanceState);
    }

    public P getMvpPresenter() {
        return presenter;
    }

    @Override
    protected void onDestroy() {
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroy();
    }
}
