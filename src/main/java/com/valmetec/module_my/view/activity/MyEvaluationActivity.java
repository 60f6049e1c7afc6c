package com.valmetec.module_my.view.activity;

import android.os.Bundle;

import com.valmetec.module_my.R;
import com.valmetec.module_my.base.BaseMyInfoActivity;
import com.valmetec.module_my.contract.MyInfoContract;
import com.welberix.android.libBaseCommon.base.BasePresenter;

/**
 * Reviews a course.
 */
public class MyEvaluationActivity extends BaseMyInfoActivity<MyInfoContract.MyEvaluationView, BasePresenter<MyInfoContract.MyEvaluationView>> implements MyInfoContract.MyEvaluationView {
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
    public MyEvaluationActivity getThis() {
        return this;
    }
}
