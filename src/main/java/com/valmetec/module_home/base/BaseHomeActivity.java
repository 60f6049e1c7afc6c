/*
 * Base activity for this module's MVP screens: it hides the title and makes the status bar
 * transparent around the inherited onCreate.
 */
package com.valmetec.module_home.base;

import android.os.Bundle;

import com.welberix.android.baseUtils.utils.StatusBar;
import com.welberix.android.libBaseCommon.base.BaseMvpActivity;
import com.welberix.android.libBaseCommon.base.BasePresenter;
import com.welberix.android.libBaseCommon.base.IBaseView;

public abstract class BaseHomeActivity<V extends IBaseView, P extends BasePresenter<V>> extends BaseMvpActivity<V, P> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the flag is already in place when the inherited setup runs.
        setHaveTitle(false);
        super.onCreate(savedInstanceState);
        // Applied after super.onCreate, once the base activity has built its window content.
        StatusBar.setTransparent(this);
    }
}
