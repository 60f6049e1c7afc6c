package com.valmetec.module_my.base;

import android.os.Bundle;

import com.valmetec.module_my.R;
import com.welberix.android.baseUtils.utils.StatusBar;
import com.welberix.android.baseUtils.widget.TitleBar;
import com.welberix.android.libBaseCommon.base.BaseMvpActivity;
import com.welberix.android.libBaseCommon.base.BasePresenter;
import com.welberix.android.libBaseCommon.base.IBaseView;

/**
 * Base for the "my" screens: no title bar and a transparent status bar; a layout's own TitleBar
 * (myTitleBar) shows the screen's label (or the title set in initView) and goes back.
 */
public abstract class BaseMyInfoActivity<V extends IBaseView,P extends BasePresenter<V>> extends BaseMvpActivity<V,P> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // This must run before super.onCreate, because the base class reads the title flag while
        // it builds the layout.
        setHaveTitle(false);
        super.onCreate(savedInstanceState);
        // Applied after super.onCreate, once the window content exists.
        StatusBar.setTransparent(this);
        TitleBar titleBar = findViewById(R.id.myTitleBar);
        if (titleBar != null) {
            titleBar.setTitle(getTitle());
            titleBar.setLeftClickListener(v -> finish());
        }
    }
}
