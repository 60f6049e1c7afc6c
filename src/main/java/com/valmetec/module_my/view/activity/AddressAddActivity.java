package com.valmetec.module_my.view.activity;

import android.os.Bundle;

import com.valmetec.common.bean.BaseBean;
import com.valmetec.module_my.R;
import com.valmetec.module_my.base.BaseMyInfoActivity;
import com.valmetec.module_my.contract.MyInfoContract;
import com.welberix.android.libBaseCommon.base.BasePresenter;

/**
 * Adds a shipping address.
 */
public class AddressAddActivity extends BaseMyInfoActivity<MyInfoContract.AddressAddView, BasePresenter<MyInfoContract.AddressAddView>> implements MyInfoContract.AddressAddView {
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
    public void AddressAdd(BaseBean.DataBean addressAddBean) {
    }

    @Override
    public AddressAddActivity getThis() {
        return this;
    }
}
