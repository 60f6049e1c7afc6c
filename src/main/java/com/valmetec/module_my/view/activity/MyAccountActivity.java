package com.valmetec.module_my.view.activity;

import android.os.Bundle;

import com.valmetec.module_my.R;
import com.valmetec.module_my.base.BaseMyInfoActivity;
import com.valmetec.module_my.contract.MyInfoContract;
import com.valmetec.module_my.module.AccountBean;
import com.valmetec.module_my.module.OutRecordBean;
import com.valmetec.module_my.module.ReportTabBean;
import com.welberix.android.libBaseCommon.base.BasePresenter;

/**
 * The wallet: income and withdrawals.
 */
public class MyAccountActivity extends BaseMyInfoActivity<MyInfoContract.AccountView, BasePresenter<MyInfoContract.AccountView>> implements MyInfoContract.AccountView {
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
    public MyAccountActivity getThis() {
        return this;
    }

    @Override
    public void getAccountData(AccountBean.DataBean accountBean) {
    }

    @Override
    public void getGetMoneyData(OutRecordBean.DataBean outrecordBean) {
    }

    @Override
    public void getReportTab(ReportTabBean.DataBean reportTabBean) {
    }
}
