/*
 * Loads the invite poster. initData asks the presenter for the invite data, and getData shows its
 * image in the poster view and puts the invite code into the formatted my_invite_code string.
 */
package com.valmetec.module_my.view.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.sunfusheng.GlideImageView;
import com.valmetec.module_my.R;
import com.valmetec.module_my.base.BaseMyInfoActivity;
import com.valmetec.module_my.contract.MyInfoContract;
import com.valmetec.module_my.module.AddNewPeopleBean;
import com.valmetec.module_my.presenter.MyInvitePresenter;
import com.welberix.android.libBaseCommon.seniorMvp.annotations.CreatePresenterAnnotation;

/**
 * The invite poster with the user's invite code.
 */
@CreatePresenterAnnotation(MyInvitePresenter.class)
public class MyInvitePeopleActivity extends BaseMyInfoActivity<MyInfoContract.AddNewPeople, MyInvitePresenter> implements MyInfoContract.AddNewPeople {
    @Override
    public int setLayoutId() {
        return R.layout.activity_my_invite;
    }

    /**
     * Empty because both views are filled only once the reply reaches getData.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
    }

    @Override
    protected void initData() {
        getMvpPresenter().getaddNewPeople();
    }

    /**
     * The image and the code sit one level further in, under dataBean.getData(), not on dataBean
     * itself.
     */
    @Override
    public void getData(AddNewPeopleBean.DataBean dataBean) {
        ((GlideImageView) findViewById(R.id.iv_invite_poster)).load(dataBean.getData().getImage());
        ((TextView) findViewById(R.id.tv_invite_code)).setText(getString(R.string.my_invite_code, dataBean.getData().getInvite_code()));
    }
}
