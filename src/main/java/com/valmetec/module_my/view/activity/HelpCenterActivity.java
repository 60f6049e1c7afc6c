/*
 * Shows a fixed help text from string resources in the single-text layout that
 * MyCertificateActivity also uses; nothing is requested and initData is empty.
 */
package com.valmetec.module_my.view.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.valmetec.module_my.R;
import com.valmetec.module_my.base.BaseMyInfoActivity;
import com.welberix.android.libBaseCommon.base.BasePresenter;
import com.welberix.android.libBaseCommon.base.IBaseView;

/**
 * The help centre.
 */
public class HelpCenterActivity extends BaseMyInfoActivity<IBaseView, BasePresenter<IBaseView>> {
    @Override
    public int setLayoutId() {
        return R.layout.activity_my_text;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_my_text)).setText(R.string.my_help_text);
    }

    @Override
    protected void initData() {
    }
}
