/*
 * Shows one business-school article by preparing the web view, requesting the article by the
 * channel and content ids from the intent, and putting the reply's title in the title bar and its
 * content in the page.
 */
package com.valmetec.module_my.view.activity;

import android.os.Bundle;
import android.webkit.WebView;

import com.valmetec.module_my.R;
import com.valmetec.module_my.base.BaseModule;
import com.valmetec.module_my.base.BaseMyInfoActivity;
import com.valmetec.module_my.presenter.MyRequestPresenter;
import com.welberix.android.baseUtils.widget.TitleBar;
import com.welberix.android.libBaseCommon.base.IBaseView;
import com.welberix.android.libBaseCommon.seniorMvp.annotations.CreatePresenterAnnotation;
import com.welberix.android.libBaseCommon.utils.webutils;

/**
 * A business-school article (content_id; channel_id, or -1 from a banner): its title, and its HTML.
 */
@CreatePresenterAnnotation(MyRequestPresenter.class)
public class ShopSchoolDetailActivity extends BaseMyInfoActivity<IBaseView, MyRequestPresenter> implements IBaseView {
    @Override
    public int setLayoutId() {
        return R.layout.activity_home_notice_detail;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
    }

    @Override
    protected void initData() {
        WebView webView = findViewById(R.id.webView);
        // The web view is set up through webutils before any content is loaded into it.
        webutils.getInstance().setWebView(webView);
        // Channel id comes first, then content id; either extra, when absent, is sent as -1.
        getMvpPresenter().request(BaseModule.createrRetrofit().getSchoolDetail(getIntent().getIntExtra("channel_id", -1), getIntent().getIntExtra("content_id", -1)), data -> {
            ((TitleBar) findViewById(R.id.myTitleBar)).setTitle(data.getTitle());
            // The article's content is loaded into the same web view that was prepared above.
            webutils.getInstance().loadData(webView, data.getContent());
        });
    }
}
