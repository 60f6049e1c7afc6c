/*
 * Shows one of two fixed texts from string resources, chosen by the xie_yi_type intent extra; it
 * uses no presenter and loads nothing.
 */
package com.valmetec.module_my.view.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.valmetec.module_my.R;
import com.valmetec.module_my.base.BaseMyInfoActivity;
import com.welberix.android.libBaseCommon.base.BasePresenter;
import com.welberix.android.libBaseCommon.base.IBaseView;

/**
 * The user agreement (xie_yi_type 1) or the privacy policy (2).
 */
public class AgreementActivity extends BaseMyInfoActivity<IBaseView, BasePresenter<IBaseView>> {
    @Override
    public int setLayoutId() {
        return R.layout.activity_my_text;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // A missing extra defaults to 1, the user agreement; any other value picks the privacy
        // policy, so 2 and 5 both show the privacy texts.
        boolean user = getIntent().getIntExtra("xie_yi_type", 1) == 1;
        setTitle(user ? R.string.my_agreement_user : R.string.my_agreement_privacy);
        ((TextView) findViewById(R.id.tv_my_text)).setText(user ? R.string.my_agreement_user_text : R.string.my_agreement_privacy_text);
    }

    /**
     * Nothing to load; both texts are local resources.
     */
    @Override
    protected void initData() {
    }
}
