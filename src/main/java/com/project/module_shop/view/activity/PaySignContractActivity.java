/*
 * Loads the URL from the sign_url extra into a web view with JavaScript turned on, so the contract
 * is signed inside the app; the title bar's left button finishes the page.
 */
package com.project.module_shop.view.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.project.module_shop.R;
import com.project.module_shop.base.BaseShopActivity;
import com.welberix.android.baseUtils.widget.TitleBar;
import com.welberix.android.libBaseCommon.base.BasePresenter;
import com.welberix.android.libBaseCommon.base.IBaseView;

/**
 * The payment contract's signing page (extra sign_url) in a web view.
 */
public class PaySignContractActivity extends BaseShopActivity<IBaseView, BasePresenter<IBaseView>> {
    @Override
    public int setLayoutId() {
        return R.layout.activity_pay_sign;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        TitleBar titleBar = findViewById(R.id.myTitleBar);
        titleBar.setTitle(getString(R.string.shop_pay_sign));
        titleBar.setLeftClickListener(v -> finish());
        WebView webView = findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this web view instead of handing it
        // to an external browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("sign_url"));
    }

    /**
     * Nothing to fetch, since the whole page comes from the URL.
     */
    @Override
    protected void initData() {
    }
}
