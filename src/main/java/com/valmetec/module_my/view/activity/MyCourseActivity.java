package com.valmetec.module_my.view.activity;

import android.os.Bundle;

import com.valmetec.module_my.R;
import com.valmetec.module_my.base.BaseMyInfoActivity;
import com.valmetec.module_my.contract.MyInfoContract;
import com.valmetec.module_my.module.MyCourseBean;
import com.welberix.android.libBaseCommon.base.BasePresenter;

import java.util.List;

/**
 * The user's courses.
 */
public class MyCourseActivity extends BaseMyInfoActivity<MyInfoContract.MyCourseView, BasePresenter<MyInfoContract.MyCourseView>> implements MyInfoContract.MyCourseView {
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
    public void getMyCourseData(List<MyCourseBean.DataBean> myCourseBean) {
    }

    @Override
    public MyCourseActivity getThis() {
        return this;
    }
}
