package com.project.module_shop.view.activity;

import android.os.Bundle;

import com.project.module_shop.R;
import com.project.module_shop.base.BaseShopActivity;
import com.welberix.android.libBaseCommon.base.BasePresenter;
import com.welberix.android.libBaseCommon.base.IBaseView;
import com.welberix.android.baseUtils.utils.ToastUtils;
import com.welberix.android.baseUtils.widget.TitleBar;

/**
 * Binds a bank card for card payment: holder, card number and its phone. The app's server has no endpoint for it yet, so submitting only says so.
 */
public class PayBindBankActivity extends BaseShopActivity<IBaseView, BasePresenter<IBaseView>> {
    @Override
    public int setLayoutId() {
        // This layout is shared with the other form pages. Only the title and the submit action
        // differ.
        return R.layout.activity_shop_form;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        TitleBar titleBar = findViewById(R.id.myTitleBar);
        titleBar.setTitle(getString(R.string.shop_pay_bind_bank));
        titleBar.setLeftClickListener(v -> finish());
        // Submitting only toasts shop_not_open. The form's fields are never read or sent.
        findViewById(R.id.tv_submit_form).setOnClickListener(v -> ToastUtils.showShort(getString(R.string.shop_not_open)));
    }

    @Override
    protected void initData() {
    }
}
