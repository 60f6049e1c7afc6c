/*
 * Shows the work-order page from the work_url extra in a WebView, with the list of work-order
 * types beside it. initView loads the page. initData asks the presenter for the types, and
 * workOrderType joins their names into one line of text.
 */
package com.valmetec.module_my.view.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.valmetec.module_my.R;
import com.valmetec.module_my.base.BaseMyInfoActivity;
import com.valmetec.module_my.contract.MyInfoContract;
import com.valmetec.module_my.module.WorkOrderBean;
import com.valmetec.module_my.presenter.MyRepairOrderPresenter;
import com.welberix.android.libBaseCommon.seniorMvp.annotations.CreatePresenterAnnotation;

import java.util.ArrayList;
import java.util.List;

/**
 * Work orders: the work-order page (extra work_url) in a web view, under the work-order types.
 */
@CreatePresenterAnnotation(MyRepairOrderPresenter.class)
public class MyRepairOrderActivity extends BaseMyInfoActivity<MyInfoContract.MyRepairOrderView, MyRepairOrderPresenter> implements MyInfoContract.MyRepairOrderView {
    @Override
    public int setLayoutId() {
        return R.layout.activity_my_repair_order;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        WebView webView = findViewById(R.id.wv_work_order);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps links opened from the page inside this view rather than
        // passing them to another app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("work_url"));
    }

    @Override
    protected void initData() {
        getMvpPresenter().toolOrderType();
    }

    @Override
    public void workOrderType(List<WorkOrderBean.DataBean> toolOrderTypeBean) {
        // Names keep the server's order and are joined with the ideographic comma, so types A and
        // B give "A、B". An empty list leaves an empty name in the string.
        List<String> names = new ArrayList<>();
        for (WorkOrderBean.DataBean type : toolOrderTypeBean) {
            names.add(type.getName());
        }
        ((TextView) findViewById(R.id.tv_work_types)).setText(getString(R.string.my_work_types, TextUtils.join("、", names)));
    }

    @Override
    public MyRepairOrderActivity getThis() {
        return this;
    }
}
