package com.valmetec.module_my.view.activity;

import android.os.Bundle;

import com.valmetec.module_my.R;
import com.valmetec.module_my.base.BaseMyInfoActivity;
import com.valmetec.module_my.contract.MyInfoContract;
import com.valmetec.module_my.module.ReportBean;
import com.welberix.android.libBaseCommon.base.BasePresenter;

/**
 * The earnings report.
 */
public class MyEarnReportActivity extends BaseMyInfoActivity<MyInfoContract.ReportView, BasePresenter<MyInfoContract.ReportView>> implements MyInfoContract.ReportView {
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
    public void getReportData(ReportBean.DataBean reportBean) {
    }

    @Override
    public MyEarnReportActivity getThis() {
        return this;
    }
}
