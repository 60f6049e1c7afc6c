package com.valmetec.module_my.view.activity;

import android.os.Bundle;

import com.valmetec.common.bean.BaseBean;
import com.valmetec.common.bean.MyMemberBean;
import com.valmetec.module_my.R;
import com.valmetec.module_my.base.BaseMyInfoActivity;
import com.valmetec.module_my.contract.MyInfoContract;
import com.welberix.android.libBaseCommon.base.BasePresenter;

import java.util.List;

/**
 * The user's conference sign-ups.
 */
public class MyMemberActivity extends BaseMyInfoActivity<MyInfoContract.MyMemberView, BasePresenter<MyInfoContract.MyMemberView>> implements MyInfoContract.MyMemberView {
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
    public void getMyMemberList(MyMemberBean.DataBean memberBean) {
    }

    @Override
    public MyMemberActivity getThis() {
        return this;
    }

    @Override
    public void getMyMemberCancel(List<BaseBean> memberBean) {
    }
}
