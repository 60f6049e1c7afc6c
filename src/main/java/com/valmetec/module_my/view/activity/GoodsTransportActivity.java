package com.valmetec.module_my.view.activity;

import android.os.Bundle;

import com.valmetec.module_my.R;
import com.valmetec.module_my.base.BaseMyInfoActivity;
import com.valmetec.module_my.contract.MyInfoContract;
import com.welberix.android.libBaseCommon.base.BasePresenter;

/**
 * An order's shipment.
 */
public class GoodsTransportActivity extends BaseMyInfoActivity<MyInfoContract.GoodsTransportView, BasePresenter<MyInfoContract.GoodsTransportView>> implements MyInfoContract.GoodsTransportView {
    @Override
    public int setLayoutId() {
        return R.layout.activity_my_page;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
    }

    @Override
    protected void initData() {
    }

    @Override
    public GoodsTransportActivity getThis() {
        return this;
    }
}
