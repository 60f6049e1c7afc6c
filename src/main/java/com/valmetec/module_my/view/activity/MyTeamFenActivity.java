package com.valmetec.module_my.view.activity;

import android.os.Bundle;

import com.valmetec.module_my.R;
import com.valmetec.module_my.base.BaseMyInfoActivity;
import com.valmetec.module_my.contract.MyInfoContract;
import com.valmetec.module_my.module.TeamFenBean;
import com.valmetec.module_my.module.TeamGroupBean;
import com.welberix.android.libBaseCommon.base.BasePresenter;

import java.util.List;

/**
 * The user's team.
 */
public class MyTeamFenActivity extends BaseMyInfoActivity<MyInfoContract.TeamFenView, BasePresenter<MyInfoContract.TeamFenView>> implements MyInfoContract.TeamFenView {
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
    public MyTeamFenActivity getThis() {
        return this;
    }

    @Override
    public void getTeamFenData(TeamFenBean.DataBeanX teamfenBean) {
    }

    @Override
    public void getTeamGroupData(List<TeamGroupBean.DataBean> teamgroupBean) {
    }
}
