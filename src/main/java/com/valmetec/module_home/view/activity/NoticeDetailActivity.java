/*
 * Shows one notice's content in a WebView. It reads a notice id from the launching intent and asks
 * its presenter for the detail. When the presenter calls refreshNoticeDetail, the content string
 * is handed to a webutils helper to render. The title bar's back button finishes the activity.
 */
package com.valmetec.module_home.view.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import butterknife.BindView;

import com.welberix.android.baseUtils.widget.TitleBar;
import com.welberix.android.libBaseCommon.seniorMvp.annotations.CreatePresenterAnnotation;
import com.welberix.android.libBaseCommon.utils.webutils;
import com.valmetec.module_home.R;
import com.valmetec.module_home.R2;
import com.valmetec.module_home.base.BaseHomeActivity;
import com.valmetec.module_home.contract.IHomeContract;
import com.valmetec.module_home.module.bean.NoticeDetailBean;
import com.valmetec.module_home.presenter.NoticeDetailPresenter;

/**
 * Names the presenter class this activity is paired with. The base activity's machinery is
 * expected to create it and make it available through getMvpPresenter.
 */
@CreatePresenterAnnotation(NoticeDetailPresenter.class)
public class NoticeDetailActivity extends BaseHomeActivity<IHomeContract.NoticeDetailView, NoticeDetailPresenter> implements IHomeContract.NoticeDetailView {
    @BindView(R2.id.myTitleBar)
    TitleBar myTitleBar;
    @BindView(R2.id.webView)
    WebView webView;

    /**
     * Helper that renders content into webView. It is set up in initView and used in
     * refreshNoticeDetail, so that method relies on initView having already run.
     */
    private webutils web;

    @Override
    public int setLayoutId() {
        return R.layout.activity_home_notice_detail;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Sets the title bar to immersive mode, fixes the title, and makes the left button close
        // the screen.
        myTitleBar.setImmersive(true);
        myTitleBar.setTitle("详情");
        myTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Attaches the WebView to the helper before any content arrives.
        web = webutils.getInstance();
        web.setWebView(webView);
    }

    @Override
    protected void initData() {
        // Falls back to -1 when the intent has no "notice_id" extra. That -1 is still passed to
        // the presenter unchanged.
        int id = getIntent().getIntExtra("notice_id", -1);
        getMvpPresenter().requestNoticeDetail(id);
    }

    @Override
    public void refreshNoticeDetail(NoticeDetailBean.DataBean dataBean) {
        // A null result from the presenter leaves the WebView as it is.
        if (dataBean == null) {
            return;
        }
        // Renders the notice's content string in the WebView through the helper.
        web.loadData(webView, dataBean.getContent());
    }

    @Override
    public NoticeDetailActivity getThis() {
        return this;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
