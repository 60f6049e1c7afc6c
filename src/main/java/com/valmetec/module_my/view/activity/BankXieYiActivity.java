/*
 * Shows the bank card agreement, a string resource, in a WebView that is set up and loaded through
 * the webutils singleton.
 */
package com.valmetec.module_my.view.activity;

import android.os.Bundle;
import android.webkit.WebView;

import com.valmetec.module_my.R;
import com.valmetec.module_my.base.BaseMyInfoActivity;
import com.welberix.android.libBaseCommon.base.BasePresenter;
import com.welberix.android.libBaseCommon.base.IBaseView;
import com.welberix.android.libBaseCommon.utils.webutils;

/**
 * The bank card agreement.
 */
public class BankXieYiActivity extends BaseMyInfoActivity<IBaseView, BasePresenter<IBaseView>> {
    @Override
    public int setLayoutId() {
        return R.layout.activity_home_notice_detail;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        WebView webView = findViewById(R.id.webView);
        // The view is set up through the helper before any content is loaded into it.
        webutils.getInstance().setWebView(webView);
        webutils.getInstance().loadData(webView, getString(R.string.my_wallet_bank_xie_yi));
    }

    /**
     * Nothing to load; the agreement text comes from resources.
     */
    @Override
    protected void initData() {
    }
}
