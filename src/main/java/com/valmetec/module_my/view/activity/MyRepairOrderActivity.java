package com.valmetec.module_my.view.activity;

import android.os.Bundle;

import com.valmetec.module_my.R;
import com.valmetec.module_my.base.BaseMyInfoActivity;
import com.valmetec.module_my.contract.MyInfoContract;
import com.valmetec.module_my.module.WorkOrderBean;
import com.welberix.android.libBaseCommon.base.BasePresenter;

import java.util.List;

/**
 * Work orders.
 */
public class MyRepairOrderActivity extends BaseMyInfoActivity<MyInfoContract.MyRepairOrderView, BasePresenter<MyInfoContract.MyRepairOrderView>> implements MyInfoContract.MyRepairOrderView {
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
    public void workOrderType(List<WorkOrderBean.DataBean> toolOrderTypeBean) {
    }

    @Override
    public MyRepairOrderActivity getThis() {
        return this;
    }
}
