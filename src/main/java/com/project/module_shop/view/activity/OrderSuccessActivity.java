/*
 * Shows a fixed confirmation page after payment: it loads no data, and both the title bar's left
 * button and the back text only finish this activity.
 */
package com.project.module_shop.view.activity;

import android.os.Bundle;

import com.project.module_shop.R;
import com.project.module_shop.base.BaseShopActivity;
import com.welberix.android.baseUtils.widget.TitleBar;
import com.welberix.android.libBaseCommon.base.BasePresenter;
import com.welberix.android.libBaseCommon.base.IBaseView;

/**
 * The page shown once an order is paid.
 */
public class OrderSuccessActivity extends BaseShopActivity<IBaseView, BasePresenter<IBaseView>> {
    @Override
    public int setLayoutId() {
        return R.layout.activity_order_success;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        TitleBar titleBar = findViewById(R.id.myTitleBar);
        titleBar.setTitle(getString(R.string.shop_pay_success));
        titleBar.setLeftClickListener(v -> finish());
        // Closes only this page and passes no result back to the activity beneath it.
        findViewById(R.id.tv_back).setOnClickListener(v -> finish());
    }

    /**
     * Nothing to fetch, since the page is built from its layout and string resources alone.
     */
    @Override
    protected void initData() {
    }
}
