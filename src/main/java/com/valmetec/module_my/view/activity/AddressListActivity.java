package com.valmetec.module_my.view.activity;

import android.os.Bundle;

import com.valmetec.common.bean.AddressListBean;
import com.valmetec.module_my.R;
import com.valmetec.module_my.base.BaseMyInfoActivity;
import com.valmetec.module_my.contract.MyInfoContract;
import com.welberix.android.libBaseCommon.base.BasePresenter;

/**
 * The shipping addresses.
 */
public class AddressListActivity extends BaseMyInfoActivity<MyInfoContract.AddressListView, BasePresenter<MyInfoContract.AddressListView>> implements MyInfoContract.AddressListView {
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
    public void AddressList(AddressListBean.DataBean addressListBean) {
    }

    @Override
    public AddressListActivity getThis() {
        return this;
    }
}
