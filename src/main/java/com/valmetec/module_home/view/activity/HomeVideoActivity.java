/*
 * Shows the page at the "home_video_url" extra in a WebView created in code, under an immersive
 * title bar whose back button finishes the screen. webutils sets up the WebView before initData
 * loads the URL. In onDestroy the WebView is detached from its parent and then destroyed.
 */
package com.valmetec.module_home.view.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.valmetec.module_home.R;
import com.valmetec.module_home.R2;
import com.welberix.android.baseUtils.utils.StatusBar;
import com.welberix.android.baseUtils.widget.TitleBar;
import com.welberix.android.libBaseCommon.base.BaseActivity;
import com.welberix.android.libBaseCommon.utils.webutils;

/**
 * Shows the page at the "home_video_url" extra (a video page) in a web view; the web view is
 * destroyed with the screen, so playback stops on leaving.
 */
public class HomeVideoActivity extends BaseActivity {
    @BindView(R2.id.ll_web)
    LinearLayout llWebView;
    @BindView(R2.id.myTitleBar)
    TitleBar myTitleBar;

    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so it is already in place while the base class's onCreate
        // runs.
        setHaveTitle(false);
        super.onCreate(savedInstanceState);
        StatusBar.setTransparent(this);
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_home_video;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        myTitleBar.setTitle("视频");
        myTitleBar.setImmersive(true);
        myTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Built here with the activity as context, so this class alone adds, removes and destroys
        // it.
        webView = new WebView(this);
        llWebView.addView(webView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        webutils.getInstance().setWebView(webView);
    }

    @Override
    protected void initData() {
        webView.loadUrl(getIntent().getStringExtra("home_video_url"));
    }

    @Override
    protected void onDestroy() {
        // Detaching from the view hierarchy first keeps a WebView that is still attached from
        // being destroyed.
        llWebView.removeView(webView);
        webView.destroy();
        super.onDestroy();
    }
}
