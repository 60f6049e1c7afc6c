package com.valmetec.module_my.view.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.valmetec.common.bean.BaseBean;
import com.valmetec.common.bean.GoodsOrderDetailBean;
import com.valmetec.module_my.R;
import com.valmetec.module_my.adapter.OrderInfoAdapter;
import com.valmetec.module_my.base.BaseMyInfoActivity;
import com.valmetec.module_my.contract.MyInfoContract;
import com.valmetec.module_my.module.GoodsOrderCancelBean;
import com.valmetec.module_my.module.MyOrderBean;
import com.valmetec.module_my.presenter.MyGoodsOrderPresenter;
import com.welberix.android.libBaseCommon.seniorMvp.annotations.CreatePresenterAnnotation;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's commission orders (unsettled, settled, refunded), page by page.
 */
@CreatePresenterAnnotation(MyGoodsOrderPresenter.class)
public class MyOrderInfoActivity extends BaseMyInfoActivity<MyInfoContract.MyGoodsOrderView, MyGoodsOrderPresenter> implements MyInfoContract.MyGoodsOrderView {
    private final List<MyOrderBean.DataBean.ListBean> rows = new ArrayList<>();
    private OrderInfoAdapter adapter;
    private int page = 1;

    @Override
    public int setLayoutId() {
        return R.layout.activity_shop_list;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        adapter = new OrderInfoAdapter(rows);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        SmartRefreshLayout refresh = findViewById(R.id.smartRefreshLayout);
        refresh.setRefreshHeader(new ClassicsHeader(this));
        refresh.setRefreshFooter(new ClassicsFooter(this));
        refresh.setOnRefreshListener((OnRefreshListener) layout -> {
            initData();
            layout.finishRefresh(500);
        });
        refresh.setOnLoadMoreListener((OnLoadMoreListener) layout -> {
            getMvpPresenter().getMyOrderInfo(++page, 10);
            layout.finishLoadMore(500);
        });
    }

    @Override
    protected void initData() {
        page = 1;
        getMvpPresenter().getMyOrderInfo(page, 10);
    }

    @Override
    public void getMyOrderData(MyOrderBean.DataBean orderBean) {
        if (page == 1) {
            rows.clear();
        }
        rows.addAll(orderBean.getList());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void getGoodsOrderDetailData(GoodsOrderDetailBean.DataBean goodsOrderDetailBean) {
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
