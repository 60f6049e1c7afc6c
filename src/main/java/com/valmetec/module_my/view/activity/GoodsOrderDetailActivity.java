/*
 * Shows one order's detail. initData asks the presenter for the order given by the objId extra,
 * and getGoodsOrderDetailData fills a header text and the goods lines. It implements the shared
 * order view contract, so the callbacks for list, cancel, delete and accept are empty here.
 */
package com.valmetec.module_my.view.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valmetec.common.bean.BaseBean;
import com.valmetec.common.bean.GoodsOrderDetailBean;
import com.valmetec.module_my.R;
import com.valmetec.module_my.adapter.OrderDetailAdapter;
import com.valmetec.module_my.base.BaseMyInfoActivity;
import com.valmetec.module_my.contract.MyInfoContract;
import com.valmetec.module_my.module.GoodsOrderCancelBean;
import com.valmetec.module_my.module.MyOrderBean;
import com.valmetec.module_my.presenter.MyGoodsOrderPresenter;
import com.welberix.android.libBaseCommon.seniorMvp.annotations.CreatePresenterAnnotation;

import java.util.ArrayList;
import java.util.List;

/**
 * An order's lines and totals (extra "objId", the order id).
 */
@CreatePresenterAnnotation(MyGoodsOrderPresenter.class)
public class GoodsOrderDetailActivity extends BaseMyInfoActivity<MyInfoContract.MyGoodsOrderView, MyGoodsOrderPresenter> implements MyInfoContract.MyGoodsOrderView {
    /**
     * Shared with the adapter and filled by the detail reply.
     */
    private final List<GoodsOrderDetailBean.DataBean.GoodsListBean> lines = new ArrayList<>();
    private OrderDetailAdapter adapter;
    private TextView info;

    @Override
    public int setLayoutId() {
        return R.layout.activity_shop_list;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        adapter = new OrderDetailAdapter(lines);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // A plain TextView added as the list header; it holds the order number, freight and
        // amount.
        info = new TextView(this);
        // Padding is in pixels, 30 on every side.
        info.setPadding(30, 30, 30, 30);
        adapter.addHeaderView(info);
    }

    @Override
    protected void initData() {
        // A missing objId extra sends order id 0.
        getMvpPresenter().getMyOrderDetail(getIntent().getIntExtra("objId", 0), 0);
    }

    @Override
    public void getGoodsOrderDetailData(GoodsOrderDetailBean.DataBean data) {
        // The amount is formatted to two decimals, so 12.5 shows as 12.50; String.format uses the
        // default locale, so the decimal sign follows it.
        info.setText(getString(R.string.my_order_detail_info, data.getOrder_no(), data.getExpress_price(), String.format("%.2f", data.getAmount())));
        // The order type and total go to the adapter before the lines are added and shown.
        adapter.setOrderType(data.getOrder_type(), data.getTotal_price());
        // Lines are appended without clearing, so each reply adds to what is already there.
        lines.addAll(data.getGoods_list());
        adapter.notifyDataSetChanged();
    }

    /**
     * Part of the shared contract; this screen has nothing to do here.
     */
    @Override
    public void getMyOrderData(MyOrderBean.DataBean orderBean) {
    }

    @Override
    public void getGoodsOrderCancelData(GoodsOrderCancelBean.DataBean viewOrderCancelBean) {
    }

    @Override
    public void getGoodsOrderDeleteData(BaseBean.DataBean deleteBean, int position) {
    }

    @Override
    public void getGoodsOrderAcceptData(GoodsOrderCancelBean.DataBean viewOrderCancelBean) {
    }

    /** The contract's view is the order list's; this screen is not it. */
    @Override
    public MyOrderDataActivity getThis() {
        return null;
    }
}
