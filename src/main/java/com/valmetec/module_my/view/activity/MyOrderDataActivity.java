/*
 * Lists shop orders in pages of 10 under one of six status tabs, and routes each row's buttons to
 * the presenter or to other screens. The tab index is mapped through STATUS to the order_status
 * that load sends. Picking a tab, a pull to refresh, a return to the screen, a cancel and a
 * receipt all reload from page 1, while load-more raises page and calls load. Replies come back
 * through getMyOrderData and are merged into rows by MyPages.page. adapter and load can be
 * overridden, which the commission list uses to swap the row adapter and the request.
 */
package com.valmetec.module_my.view.activity;

import android.os.Bundle;
import android.widget.LinearLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.valmetec.common.bean.BaseBean;
import com.valmetec.common.bean.GoodsOrderDetailBean;
import com.valmetec.module_my.R;
import com.valmetec.module_my.adapter.MyOrderAdapter;
import com.valmetec.module_my.base.BaseMyInfoActivity;
import com.valmetec.module_my.base.MyPages;
import com.valmetec.module_my.contract.MyInfoContract;
import com.valmetec.module_my.module.GoodsOrderCancelBean;
import com.valmetec.module_my.module.MyOrderBean;
import com.valmetec.module_my.presenter.MyGoodsOrderPresenter;
import com.valmetec.router.RouterCore.IShopProvider;
import com.welberix.android.libBaseCommon.eventbus.EventBusUtil;
import com.welberix.android.libBaseCommon.eventbus.EventParameter;
import com.welberix.android.libBaseCommon.eventbus.MessageEvent;
import com.welberix.android.libBaseCommon.seniorMvp.annotations.CreatePresenterAnnotation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The user's shop orders under the tab of "order_type_point", page by page, with each row's
 * actions; a tap opens the order's detail.
 */
@CreatePresenterAnnotation(MyGoodsOrderPresenter.class)
public class MyOrderDataActivity extends BaseMyInfoActivity<MyInfoContract.MyGoodsOrderView, MyGoodsOrderPresenter> implements MyInfoContract.MyGoodsOrderView {
    /** The tabs' order_status: all, unpaid, paid, shipped, completed, refund. */
    private static final int[] STATUS = {0, 10, 40, 50, 30, 60};
    /**
     * Shared by the adapter and all handlers, which find the tapped order by the same position.
     */
    private final List<MyOrderBean.DataBean.ListBean> rows = new ArrayList<>();
    protected BaseQuickAdapter<MyOrderBean.DataBean.ListBean, BaseViewHolder> adapter;
    private int status;
    /**
     * Protected so a subclass's load sends the same page. It is read again when the reply arrives.
     */
    protected int page = 1;

    @Override
    public int setLayoutId() {
        return R.layout.activity_my_tab_list;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        LinearLayout tabs = findViewById(R.id.ll_my_tabs);
        // index is the tab's position in my_order_tabs and is mapped through STATUS, so the array
        // and the tab strings must keep the same order.
        MyPages.choices(tabs, Arrays.asList(getResources().getStringArray(R.array.my_order_tabs)), index -> {
            status = STATUS[index];
            initData();
        });
        // The extra picks the starting tab. For 2 the status is 40 and the third tab is shown
        // selected. A value outside 0 to 5 throws ArrayIndexOutOfBoundsException.
        int start = getIntent().getIntExtra("order_type_point", 0);
        status = STATUS[start];
        tabs.getChildAt(start).setSelected(true);
        // Built through the overridable adapter method, so a subclass's adapter is in place before
        // the listeners below are attached.
        adapter = adapter(rows);
        // page is raised before load, which reads the field.
        MyPages.list(this, adapter, this::initData, () -> {
            page++;
            load();
        });
        adapter.setOnItemClickListener((a, view, position) -> {
            Bundle extras = new Bundle();
            // The detail screen gets the id under objId, unlike the order_id key the row buttons
            // use.
            extras.putInt("objId", rows.get(position).getOrder_id());
            MyPages.my().goGoodsOrderDetailActivity(this, extras);
        });
        adapter.setOnItemChildClickListener((a, view, position) -> act(view.getId(), rows.get(position), position));
    }

    /** A row's button: cancel, receive, delete, pay, refund, refund detail, transport or review. */
    private void act(int id, MyOrderBean.DataBean.ListBean item, int position) {
        // order_id goes into the extras on every path, though only the routes that take a Bundle
        // pass them on.
        Bundle extras = new Bundle();
        extras.putInt("order_id", item.getOrder_id());
        // The order_type check must come first. An order whose type is the string "2" is cancelled
        // by order number through the gift-bag call, and any other order is cancelled by id.
        if (id == R.id.order_cancel && "2".equals(item.getOrder_type())) {
            getMvpPresenter().getMyOrderCancelGiftBag(item.getOrder_no());
        } else if (id == R.id.order_cancel) {
            getMvpPresenter().getMyOrderCancel(item.getOrder_id(), 0);
        } else if (id == R.id.order_sure_shou) {
            getMvpPresenter().getMyOrderAccept(item.getOrder_id(), 0);
        } else if (id == R.id.order_del) {
            // The position travels with the request, so getGoodsOrderDeleteData can remove that
            // same row.
            getMvpPresenter().getMyOrderDelete(item.getOrder_id(), 0, position);
        } else if (id == R.id.order_pay) {
            // The shop's checkout, which pays an order it is handed by its number instead of placing one.
            int num = Integer.parseInt(item.getGoods().getTotal_num());
            // Total_num must parse as an int, else NumberFormatException is thrown. Only the first
            // entry of the comma-separated images is sent: "a.jpg,b.jpg" gives "a.jpg".
            extras.putString("goods_img", item.getGoods().getImages().split(",")[0]);
            extras.putString("goods_name", item.getGoods().getGoods_name());
            // The unit price is the total divided by the quantity, with two decimals: a total of
            // 30.00 over 3 gives "10.00".
            extras.putString("goods_price", String.format("%.2f", Double.parseDouble(item.getGoods().getTotal_price()) / num));
            extras.putInt("goods_num", num);
            // Hand-built JSON: spec id 7 and quantity 3 give {"goods_spec_id":7,"amount":3}.
            extras.putString("goods_freight", "{\"goods_spec_id\":" + item.getGoods_spec_id() + ",\"amount\":" + num + "}");
            extras.putString("order_no", item.getOrder_no());
            // amount is the order's pay price as a double, kept apart from the per-unit
            // goods_price.
            extras.putDouble("amount", Double.parseDouble(item.getPay_price()));
            // The shop screen is reached through the router's provider, cast to IShopProvider.
            IShopProvider shop = (IShopProvider) ARouter.getInstance().build("/module_shop/view/activity").navigation();
            shop.goGoodsPayActivity(this, extras);
        } else if (id == R.id.order_apply_tui) {
            extras.putString("pay_price", item.getPay_price());
            MyPages.my().goOrderApplyRefundActivity(this, extras);
        } else if (id == R.id.order_look_detail) {
            MyPages.my().goOrderRefundDetailActivity(this, item.getOrder_id());
        } else if (id == R.id.order_look_car) {
            // The transport data is serialized by Gson and passed as a JSON string.
            extras.putString("transport", new Gson().toJson(item.getTransport()));
            MyPages.my().goGoodsTransportActivity(this, extras);
        } else if (id == R.id.order_ping_jia) {
            // The whole row goes to the review screen as a sticky event rather than in extras.
            EventBusUtil.sendStickyEvent(new MessageEvent<>(EventParameter.EXTRA_GOOD_ORDER_DETAIL, item));
            MyPages.my().goGoodsEvaluateActivity(this);
        }
    }


    /**
     * Called once, from initView; the commission list overrides it.
     */
    protected BaseQuickAdapter<MyOrderBean.DataBean.ListBean, BaseViewHolder> adapter(List<MyOrderBean.DataBean.ListBean> rows) {
        return new MyOrderAdapter(rows);
    }

    /**
     * The base request sends the current status, an empty string, the page field and a page size
     * of 10.
     */
    protected void load() {
        getMvpPresenter().getMyOrderData(status, "", page, 10);
    }

    @Override
    protected void initData() {
        // Every full reload passes through here, so the page the reply is merged under matches the
        // one requested.
        page = 1;
        load();
    }

    /** Back from pay, refund or review: the orders' states may have moved. */
    @Override
    protected void onRestart() {
        super.onRestart();
        initData();
    }

    @Override
    public void getMyOrderData(MyOrderBean.DataBean orderBean) {
        MyPages.page(rows, page, orderBean.getList(), adapter);
    }

    /**
     * Part of the contract; this list never requests one order's detail, so it does nothing.
     */
    @Override
    public void getGoodsOrderDetailData(GoodsOrderDetailBean.DataBean goodsOrderDetailBean) {
    }

    @Override
    public void getGoodsOrderCancelData(GoodsOrderCancelBean.DataBean viewOrderCancelBean) {
        initData();
    }

    @Override
    public void getGoodsOrderDeleteData(BaseBean.DataBean deleteBean, int position) {
        // Only the deleted row is removed locally, at the position sent with the request, with no
        // reload.
        rows.remove(position);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void getGoodsOrderAcceptData(GoodsOrderCancelBean.DataBean viewOrderCancelBean) {
        initData();
    }

    @Override
    public MyOrderDataActivity getThis() {
        return this;
    }
}
