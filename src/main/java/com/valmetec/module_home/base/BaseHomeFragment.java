/*
 * Base fragment for this module's MVP screens, adding no behaviour of its own on top of
 * BaseMvpFragment.
 */
package com.valmetec.module_home.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welberix.android.libBaseCommon.base.BaseMvpFragment;
import com.welberix.android.libBaseCommon.base.BasePresenter;
import com.welberix.android.libBaseCommon.base.IBaseView;

public abstract class BaseHomeFragment<V extends IBaseView, P extends BasePresenter<V>> extends BaseMvpFragment<V, P> {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Returns the parent's view unchanged, so subclasses get exactly the layout handling of
        // BaseMvpFragment.
        return super.onCreateView(inflater, container, savedInstanceState);
    }
}
