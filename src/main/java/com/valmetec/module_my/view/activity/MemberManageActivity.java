package com.valmetec.module_my.view.activity;

import android.os.Bundle;

import com.valmetec.module_my.R;
import com.valmetec.module_my.base.BaseMyInfoActivity;
import com.valmetec.module_my.contract.MyInfoContract;
import com.valmetec.module_my.module.MemberZhuListBean;
import com.welberix.android.libBaseCommon.base.BasePresenter;

/**
 * The sponsor's conferences.
 */
public class MemberManageActivity extends BaseMyInfoActivity<MyInfoContract.MemberManageView, BasePresenter<MyInfoContract.MemberManageView>> implements MyInfoContract.MemberManageView {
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
    public MemberManageActivity getThis() {
        return this;
    }

    @Override
    public void memberZhuList(MemberZhuListBean.DataBean memberzhulistBean) {
    }
}
