package com.valmetec.module_my.view.activity;

import android.os.Bundle;

import com.valmetec.module_my.R;
import com.valmetec.module_my.base.BaseMyInfoActivity;
import com.welberix.android.libBaseCommon.base.BasePresenter;
import com.welberix.android.libBaseCommon.base.IBaseView;

/**
 * The sponsor's check-in places.
 */
public class CheckAddressActivity extends BaseMyInfoActivity<IBaseView, BasePresenter<IBaseView>> {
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
}
