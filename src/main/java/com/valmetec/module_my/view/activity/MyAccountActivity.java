/*
 * Wallet screen with one RecyclerView whose adapter is swapped between income rows and withdrawal
 * records according to the tab. initData fetches the money types. getReportTab turns them into
 * tabs plus a final withdrawal-records tab, and tapping a tab swaps the adapter and requests that
 * tab's data. Each adapter wraps one of the final lists, so getAccountData and getGetMoneyData
 * refill those lists in place and notify. The attached adapter is also the state onResume checks
 * to reload withdrawals on returning to the screen.
 */
package com.valmetec.module_my.view.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valmetec.module_my.R;
import com.valmetec.module_my.adapter.AccountIntoRecordAdapter;
import com.valmetec.module_my.adapter.AccountOutRecordAdapter;
import com.valmetec.module_my.base.BaseMyInfoActivity;
import com.valmetec.module_my.base.MyPages;
import com.valmetec.module_my.contract.MyInfoContract;
import com.valmetec.module_my.module.AccountBean;
import com.valmetec.module_my.module.OutRecordBean;
import com.valmetec.module_my.module.ReportTabBean;
import com.valmetec.module_my.presenter.MyAccountPresenter;
import com.welberix.android.libBaseCommon.seniorMvp.annotations.CreatePresenterAnnotation;

import java.util.ArrayList;
import java.util.List;

/**
 * The wallet: a tab a money type with its income, a last tab with the withdrawal records, and
 * buttons to withdraw and to bind the payout card.
 */
@CreatePresenterAnnotation(MyAccountPresenter.class)
public class MyAccountActivity extends BaseMyInfoActivity<MyInfoContract.AccountView, MyAccountPresenter> implements MyInfoContract.AccountView {
    /**
     * Refilled whole by each money-type response, so switching type replaces its rows instead of
     * mixing them.
     */
    private final List<AccountBean.DataBean.ResultBean.RowsBean> income = new ArrayList<>();
    private final List<OutRecordBean.DataBean.RowsBean> withdrawals = new ArrayList<>();
    /**
     * Both adapters are built at field initialisation around the final lists, so clearing and
     * refilling those lists is enough to update them.
     */
    private final AccountIntoRecordAdapter incomeAdapter = new AccountIntoRecordAdapter(income);
    private final AccountOutRecordAdapter withdrawalAdapter = new AccountOutRecordAdapter(withdrawals);
    private RecyclerView list;

    @Override
    public int setLayoutId() {
        return R.layout.activity_my_tab_list;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        list = findViewById(R.id.recyclerView);
        list.setLayoutManager(new LinearLayoutManager(this));
        ((SmartRefreshLayout) findViewById(R.id.smartRefreshLayout)).setEnableRefresh(false);
        findViewById(R.id.ll_my_buttons).setVisibility(View.VISIBLE);
        findViewById(R.id.tv_draw_money).setOnClickListener(v -> MyPages.my().goMyDrawMoneyActivity(this));
        findViewById(R.id.tv_bind_card).setOnClickListener(v -> MyPages.my().goToMyBindCardActivity(this));
    }

    @Override
    protected void initData() {
        getMvpPresenter().requestReportTabData();
    }

    /** Back from a withdrawal while its records show. */
    @Override
    protected void onResume() {
        super.onResume();
        // Comparing the attached adapter tells whether the records tab is showing; the income list
        // is not reloaded here. Before any tab is tapped, no adapter is attached and nothing is
        // requested.
        if (list.getAdapter() == withdrawalAdapter) {
            // First page of 20 records, the same call a tap on the records tab makes.
            getMvpPresenter().requestMoneyUserOut(1, 20, "");
        }
    }

    @Override
    public MyAccountActivity getThis() {
        return this;
    }

    @Override
    public void getReportTab(ReportTabBean.DataBean reportTabBean) {
        List<String> names = MyPages.names(reportTabBean.getRows(), ReportTabBean.DataBean.RowsBean::getName);
        // Appended after all money types, so this tab's index equals rows.size().
        names.add(getString(R.string.my_wallet_out_records));
        MyPages.tabs(findViewById(R.id.ll_my_tabs), names, index -> {
            // With three money types, for example, indexes 0 to 2 show income and index 3 shows
            // the records.
            boolean records = index == reportTabBean.getRows().size();
            list.setAdapter(records ? withdrawalAdapter : incomeAdapter);
            if (records) {
                getMvpPresenter().requestMoneyUserOut(1, 20, "");
            } else {
                // The row's label, not its display name, selects the money type.
                getMvpPresenter().requestMoneyList(reportTabBean.getRows().get(index).getLabel());
            }
        });
    }

    @Override
    public void getAccountData(AccountBean.DataBean accountBean) {
        income.clear();
        income.addAll(accountBean.getResult().getRows());
        incomeAdapter.notifyDataSetChanged();
    }

    @Override
    public void getGetMoneyData(OutRecordBean.DataBean outrecordBean) {
        withdrawals.clear();
        withdrawals.addAll(outrecordBean.getRows());
        withdrawalAdapter.notifyDataSetChanged();
    }
}
