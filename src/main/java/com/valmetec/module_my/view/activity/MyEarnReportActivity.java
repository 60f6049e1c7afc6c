/*
 * Earnings report for one money type and one month. month holds the shown month and label holds
 * the selected type's label. turn moves the month and rewrites the month text, and load requests
 * the report for label and the displayed month. Until a tab is picked label is null, so the first
 * turn(0) and month taps only update the text; picking a tab sets label and loads. getReportData
 * fills one formatted text with the totals and the goods and gift-bag breakdowns.
 */
package com.valmetec.module_my.view.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.valmetec.module_my.R;
import com.valmetec.module_my.base.BaseMyInfoActivity;
import com.valmetec.module_my.base.MyPages;
import com.valmetec.module_my.contract.MyInfoContract;
import com.valmetec.module_my.module.ReportBean;
import com.valmetec.module_my.module.ReportTabBean;
import com.valmetec.module_my.presenter.MyReportPresenter;
import com.welberix.android.libBaseCommon.seniorMvp.annotations.CreatePresenterAnnotation;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * The earnings report of one money type (a tab) in one month (this month, turned back and forth).
 */
@CreatePresenterAnnotation(MyReportPresenter.class)
public class MyEarnReportActivity extends BaseMyInfoActivity<MyInfoContract.ReportView, MyReportPresenter> implements MyInfoContract.ReportView {
    /**
     * Starts at the current month and is shifted in place by turn.
     */
    private final Calendar month = Calendar.getInstance();
    private String label;

    @Override
    public int setLayoutId() {
        return R.layout.activity_my_earn_report;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        findViewById(R.id.tv_month_prev).setOnClickListener(v -> turn(-1));
        findViewById(R.id.tv_month_next).setOnClickListener(v -> turn(1));
        // Writes the starting month; label is still null here, so nothing is loaded.
        turn(0);
    }

    @Override
    protected void initData() {
        getMvpPresenter().requestReportTabData();
    }

    private void turn(int months) {
        month.add(Calendar.MONTH, months);
        ((TextView) findViewById(R.id.tv_report_month)).setText(new SimpleDateFormat("yyyy-MM", Locale.CHINA).format(month.getTime()));
        if (label != null) {
            load();
        }
    }

    private void load() {
        // The month is read back from the displayed text, so the request always matches what the
        // user sees.
        getMvpPresenter().requestReportData(label, ((TextView) findViewById(R.id.tv_report_month)).getText().toString());
    }

    @Override
    public void getReportTab(ReportTabBean.DataBean reportTabBean) {
        List<String> names = MyPages.names(reportTabBean.getRows(), ReportTabBean.DataBean.RowsBean::getName);
        MyPages.tabs(findViewById(R.id.ll_my_tabs), names, index -> {
            // Tab index maps to the same row index, and that row's label selects the money type
            // for later month turns too.
            label = reportTabBean.getRows().get(index).getLabel();
            load();
        });
    }

    @Override
    public void getReportData(ReportBean.DataBean reportBean) {
        ReportBean.DataBean.GoodsMinuteBean goods = reportBean.getGoods_minute();
        ReportBean.DataBean.GiftBagMinuteBean gift = reportBean.getGift_bag_minute();
        ((TextView) findViewById(R.id.tv_report)).setText(getString(R.string.my_wallet_report, reportBean.getTotal_money(),
                reportBean.getGoods_minute_total_money(), goods.getDirect_orders(), goods.getIndirect_orders(),
                goods.getDirect_est_benifit(), goods.getIndirect_est_benifit(), goods.getDirect_benifit(), goods.getIndirect_benifit(),
                reportBean.getGift_bag_minute_total_money(), gift.getDirect_invite(), gift.getIndirect_invite(),
                gift.getDirect_benifit(), gift.getIndirect_benifit(), gift.getTotal_deep_money()));
    }

    @Override
    public MyEarnReportActivity getThis() {
        return this;
    }
}
