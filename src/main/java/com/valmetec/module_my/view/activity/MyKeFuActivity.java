/*
 * Shows the customer-service contact through the main screen's presenter and view contract.
 * initData calls initKeFu, and the reply in keFuApi fills the single text view through
 * my_kefu_text with the mobile, the wechat value and the working hours, in that order.
 */
package com.valmetec.module_my.view.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.valmetec.core.contract.IMainContract;
import com.valmetec.core.module.bean.HomeDataBean;
import com.valmetec.core.module.bean.KeFuBean;
import com.valmetec.core.presenter.MainPresenter;
import com.valmetec.module_my.R;
import com.valmetec.module_my.base.BaseMyInfoActivity;
import com.welberix.android.libBaseCommon.seniorMvp.annotations.CreatePresenterAnnotation;

/**
 * Customer service (KFTYPE 1, from the goods detail): the contact the main screen's presenter loads.
 */
@CreatePresenterAnnotation(MainPresenter.class)
public class MyKeFuActivity extends BaseMyInfoActivity<IMainContract.View, MainPresenter> implements IMainContract.View {
    @Override
    public int setLayoutId() {
        return R.layout.activity_my_text;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
    }

    @Override
    protected void initData() {
        getMvpPresenter().initKeFu();
    }

    /**
     * Required by the shared contract. This screen only shows the contact, so home data is
     * ignored.
     */
    @Override
    public void updateData(HomeDataBean.DataBean data) {
    }

    @Override
    public void keFuApi(KeFuBean.DataBean data) {
        ((TextView) findViewById(R.id.tv_my_text)).setText(getString(R.string.my_kefu_text, data.getMobile(), data.getWechat(), data.getWork_time()));
    }
}
