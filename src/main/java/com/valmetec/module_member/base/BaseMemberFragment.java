/*
 * Base for this module's MVP fragments, parameterised by view and presenter like the activity
 * base, and adding no behaviour of its own.
 */
package com.valmetec.module_member.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welberix.android.libBaseCommon.base.BaseMvpFragment;
import com.welberix.android.libBaseCommon.base.BasePresenter;
import com.welberix.android.libBaseCommon.base.IBaseView;

public abstract class BaseMemberFragment<V extends IBaseView, P extends BasePresenter<V>> extends BaseMvpFragment<V, P> {

    /**
     * Delegates straight to the base fragment, so the created view is exactly the parent's.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

}
