/*
 * Fragment base with the same initView/initData sequence as BaseActivity. onCreateView creates the
 * annotated presenter once, inflates the layout, binds ButterKnife to it and runs the two hooks.
 * The views are unbound in onDestroyView, while the presenter survives view re-creation and is
 * detached only in onDestroy.
 */
package com.welberix.android.libBaseCommon.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * A fragment with the presenter named by its @CreatePresenterAnnotation: it inflates
 * getFragmentLayout(), binds the ButterKnife views, then runs initView and initData.
 */
public abstract class BaseMvpFragment<V extends IBaseView, P extends BasePresenter<V>> extends Fragment {
    private P presenter;
    private Activity holdingActivity;
    private Unbinder unbinder;

    public abstract int getFragmentLayout();

    protected abstract void initView(View rootView);

    protected abstract void initData();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires the fragment to be attached to an Activity; any other Context throws
        // ClassCastException.
        holdingActivity = (Activity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only the first view creation makes a presenter, so a view rebuilt from the back stack
        // keeps the same presenter.
        if (presenter == null) {
            presenter = Presenters.create(this);
        }
        View root = inflater.inflate(getFragmentLayout(), container, false);
        unbinder = ButterKnife.bind(this, root);
        initView(root);
        initData();
        return root;
    }

    public Activity getHoldingActivity() {
        return holdingActivity;
    }

    public P getMvpPresenter() {
        return presenter;
    }

    @Override
    public void onDestroyView() {
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroy();
    }
}
