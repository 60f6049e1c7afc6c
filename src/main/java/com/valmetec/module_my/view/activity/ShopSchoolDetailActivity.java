package com.valmetec.module_my.view.activity;

import android.os.Bundle;
import android.webkit.WebView;

import com.valmetec.module_my.R;
import com.valmetec.module_my.base.BaseModule;
import com.valmetec.module_my.base.BaseMyInfoActivity;
import com.welberix.android.baseUtils.utils.ToastUtils;
import com.welberix.android.baseUtils.widget.TitleBar;
import com.welberix.android.libBaseCommon.base.BasePresenter;
import com.welberix.android.libBaseCommon.base.IBaseView;
import com.welberix.android.libBaseCommon.https.scheduler.RxSchedulers;
import com.welberix.android.libBaseCommon.utils.webutils;

/**
 * A business-school article (content_id; channel_id, or -1 from a banner): its title, and its HTML.
 */
public class ShopSchoolDetailActivity extends BaseMyInfoActivity<IBaseView, BasePresenter<IBaseView>> implements IBaseView {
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
        webutils.getInstance().setWebView(webView);
        BaseModule.createrRetrofit().getSchoolDetail(getIntent().getIntExtra("channel_id", -1), getIntent().getIntExtra("content_id", -1))
                .compose(RxSchedulers.observableIO2Main(this))
                .subscribe(data -> {
                    ((TitleBar) findViewById(R.id.myTitleBar)).setTitle(data.getTitle());
                    webutils.getInstance().loadData(webView, data.getContent());
                }, e -> ToastUtils.showShort(e.getMessage()));
    }
}
