/*
 * Reuses the order list for commission orders. It keeps the parent's rows, paging, refresh and
 * row-button handling, but hides the status tabs and drops the tap-to-detail listener. It builds
 * an OrderInfoAdapter and loads through getMyOrderInfo, which takes no status.
 */
package com.valmetec.module_my.view.activity;

import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valmetec.module_my.R;
import com.valmetec.module_my.adapter.OrderInfoAdapter;
import com.valmetec.module_my.module.MyOrderBean;
import com.valmetec.module_my.presenter.MyGoodsOrderPresenter;
import com.welberix.android.libBaseCommon.seniorMvp.annotations.CreatePresenterAnnotation;

import java.util.List;

/**
 * The user's commission orders (unsettled, settled, refunded), page by page: the order list with
 * its settlement filter, without tabs or actions.
 */
@CreatePresenterAnnotation(MyGoodsOrderPresenter.class)
public class MyOrderInfoActivity extends MyOrderDataActivity {

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The parent must run first: it creates adapter through the overridden method, and only
        // after that can the click listener be cleared.
        super.initView(savedInstanceState);
        findViewById(R.id.ll_my_tabs).setVisibility(View.GONE);
        adapter.setOnItemClickListener(null);
    }

    @Override
    protected BaseQuickAdapter<MyOrderBean.DataBean.ListBean, BaseViewHolder> adapter(List<MyOrderBean.DataBean.ListBean> rows) {
        return new OrderInfoAdapter(rows);
    }

    @Override
    protected void load() {
        // Uses the inherited page field, so load-more and reloads page the same way as in the
        // parent.
        getMvpPresenter().getMyOrderInfo(page, 10);
    }
}
