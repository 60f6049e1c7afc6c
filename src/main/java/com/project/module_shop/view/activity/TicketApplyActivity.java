package com.project.module_shop.view.activity;

import android.os.Bundle;

import com.project.module_shop.R;
import com.project.module_shop.base.BaseShopActivity;
import com.project.module_shop.contract.ShopContract;
import com.welberix.android.baseUtils.utils.ToastUtils;
import com.welberix.android.baseUtils.widget.TitleBar;

/**
 * Applies for ticket agency rights: name, ID number and phone. The app's server has no endpoint for it yet, so submitting only says so.
 */
public class TicketApplyActivity extends BaseShopActivity<ShopContract.TicketApplyView, ShopContract.TicketApplyPresenter> implements ShopContract.TicketApplyView {
    @Override
    public int setLayoutId() {
        return R.layout.activity_shop_form;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        TitleBar titleBar = findViewById(R.id.myTitleBar);
        titleBar.setTitle(getString(R.string.shop_ticket_apply));
        titleBar.setLeftClickListener(v -> finish());
        findViewById(R.id.tv_submit_form).setOnClickListener(v -> ToastUtils.showShort(getString(R.string.shop_not_open)));
    }

    @Override
    protected void initData() {
    }

    @Override
    public TicketApplyActivity getThis() {
        return this;
    }
}
