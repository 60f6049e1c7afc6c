package com.valmetec.module_my.view.activity;

import android.os.Bundle;

import com.valmetec.module_my.R;
import com.valmetec.module_my.base.BaseMyInfoActivity;
import com.valmetec.module_my.contract.MyInfoContract;
import com.valmetec.module_my.module.MycourseTimeBean;
import com.welberix.android.libBaseCommon.base.BasePresenter;

/**
 * The lecturer's schedule.
 */
public class MyCourseTimeActivity extends BaseMyInfoActivity<MyInfoContract.MyCourseTimeView, BasePresenter<MyInfoContract.MyCourseTimeView>> implements MyInfoContract.MyCourseTimeView {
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
    public void getMyCourseTimeData(MycourseTimeBean.DataBean myCourseBean) {
    }

    @Override
    public MyCourseTimeActivity getThis() {
        return this;
    }
}
