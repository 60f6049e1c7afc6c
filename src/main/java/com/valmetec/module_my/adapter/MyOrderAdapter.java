/*
 * Binds one shop order per row: the cover taken from the goods image list, name, price, item count
 * and order number. Then a switch on the order status string sets the status label and decides
 * which of eight action buttons are visible. Every button id is registered for child clicks, so
 * the host handles all actions through the adapter's item child click listener. Each handled
 * status sets the visibility of all eight buttons explicitly.
 */
package com.valmetec.module_my.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welberix.android.baseUtils.widget.RoundTextView;
import com.sunfusheng.GlideImageView;
import com.valmetec.module_my.R;
import com.valmetec.module_my.module.MyOrderBean;

import java.util.List;

/**
 * @描述 我的订单适配器
 */
public class MyOrderAdapter extends BaseQuickAdapter<MyOrderBean.DataBean.ListBean, BaseViewHolder> {

    /**
     * Each row inflates item_my_order, and the given list is the adapter's data.
     */
    public MyOrderAdapter(List<MyOrderBean.DataBean.ListBean> data) {
        super(R.layout.item_my_order, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyOrderBean.DataBean.ListBean item) {
        GlideImageView contentImg = helper.getView(R.id.glideImageView);
        // The images field is a comma-separated string, and only its first entry is loaded as the
        // cover. For "a.jpg,b.jpg" that is "a.jpg". An empty string skips loading, and a null
        // goods or images value throws.
        if (!item.getGoods().getImages().isEmpty()) {
            String text = item.getGoods().getImages().split(",")[0];
            contentImg.load(text, R.drawable.my_info_bg, 5);
        }
        helper.setText(R.id.tv_order_name, item.getGoods().getGoods_name());
        // For order_type "1" the price shown is the goods total. Every other type shows the
        // order's own total price. A null order_type throws here.
        if (item.getOrder_type().equals("1")) {
            helper.setText(R.id.tv_order_price, "\u00A5" + item.getGoods().getTotal_price());

        } else {
            helper.setText(R.id.tv_order_price, "\u00A5" + item.getTotal_price());

        }

        helper.setText(R.id.tv_order_num, "共" + item.getGoods().getTotal_num() + "件");
        helper.setText(R.id.tv_order_no, "订单编号：" + item.getOrder_no());
        String order_status = item.getOrder_status();

        RoundTextView order_cancel = helper.getView(R.id.order_cancel);
        RoundTextView order_pay = helper.getView(R.id.order_pay);
        RoundTextView order_look_car = helper.getView(R.id.order_look_car);
        RoundTextView order_sure_shou = helper.getView(R.id.order_sure_shou);
        RoundTextView order_look_detail = helper.getView(R.id.order_look_detail);
        RoundTextView order_ping_jia = helper.getView(R.id.order_ping_jia);
        RoundTextView order_apply_tui = helper.getView(R.id.order_apply_tui);
        RoundTextView order_del = helper.getView(R.id.order_del);

        // The click handling lives outside this adapter. Registering the ids here routes taps on
        // any of these buttons to the item child click listener with this row's position.
        helper.addOnClickListener(R.id.order_cancel);
        helper.addOnClickListener(R.id.order_pay);
        helper.addOnClickListener(R.id.order_look_car);
        helper.addOnClickListener(R.id.order_sure_shou);
        helper.addOnClickListener(R.id.order_look_detail);
        helper.addOnClickListener(R.id.order_ping_jia);
        helper.addOnClickListener(R.id.order_apply_tui);
        helper.addOnClickListener(R.id.order_del);
        // A switch on a String throws on null, so order_status must be present. The case values
        // are compared as exact strings.
        switch (order_status) {
            case "10"://待付款
                helper.setText(R.id.tv_order_state, "待付款");
                order_pay.setVisibility(View.VISIBLE);
                order_cancel.setVisibility(View.VISIBLE);
                order_del.setVisibility(View.GONE);
                order_ping_jia.setVisibility(View.GONE);
                order_apply_tui.setVisibility(View.GONE);
                order_sure_shou.setVisibility(View.GONE);
                order_look_car.setVisibility(View.GONE);
                order_look_detail.setVisibility(View.GONE);
                break;
            case "40"://已付款
                helper.setText(R.id.tv_order_state, "已付款");
                // Order types "2" and "3" never show the refund request button. This same check is
                // repeated in the shipped and completed cases below.
                if (item.getOrder_type().equals("2") || item.getOrder_type().equals("3")) {
                    order_apply_tui.setVisibility(View.GONE);
                } else {
                    order_apply_tui.setVisibility(View.VISIBLE);
                }

                order_pay.setVisibility(View.GONE);
                order_cancel.setVisibility(View.GONE);
                order_del.setVisibility(View.GONE);
                order_ping_jia.setVisibility(View.GONE);
                order_sure_shou.setVisibility(View.GONE);
                order_look_car.setVisibility(View.GONE);
                order_look_detail.setVisibility(View.GONE);
                break;
            // A shipped order offers confirm receipt and view logistics, plus a refund request for
            // types other than 2 and 3.
            case "50"://已发货
                helper.setText(R.id.tv_order_state, "已发货");
                if (item.getOrder_type().equals("2") || item.getOrder_type().equals("3")) {
                    order_apply_tui.setVisibility(View.GONE);
                } else {
                    order_apply_tui.setVisibility(View.VISIBLE);
                }
                order_sure_shou.setVisibility(View.VISIBLE);
                order_look_car.setVisibility(View.VISIBLE);
                order_ping_jia.setVisibility(View.GONE);
                order_del.setVisibility(View.GONE);
                order_pay.setVisibility(View.GONE);
                order_cancel.setVisibility(View.GONE);
                order_look_detail.setVisibility(View.GONE);
                break;
            // A completed order shows the review button and, for types other than 2 and 3, the
            // refund request.
            case "30"://已完成
                helper.setText(R.id.tv_order_state, "已完成");
                if (item.getOrder_type().equals("2") || item.getOrder_type().equals("3")) {
                    order_apply_tui.setVisibility(View.GONE);
                } else {
                    order_apply_tui.setVisibility(View.VISIBLE);
                }
                order_ping_jia.setVisibility(View.VISIBLE);
                order_del.setVisibility(View.GONE);
                order_pay.setVisibility(View.GONE);
                order_cancel.setVisibility(View.GONE);
                order_sure_shou.setVisibility(View.GONE);
                order_look_car.setVisibility(View.GONE);
                order_look_detail.setVisibility(View.GONE);
                break;
            // A closed order can only be deleted. All seven other buttons are hidden.
            case "20"://交易关闭
                helper.setText(R.id.tv_order_state, "交易关闭");
                order_del.setVisibility(View.VISIBLE);
                order_pay.setVisibility(View.GONE);
                order_cancel.setVisibility(View.GONE);
                order_ping_jia.setVisibility(View.GONE);
                order_apply_tui.setVisibility(View.GONE);
                order_sure_shou.setVisibility(View.GONE);
                order_look_car.setVisibility(View.GONE);
                order_look_detail.setVisibility(View.GONE);
                break;
            // A refund or after-sales order only offers the detail view.
            case "60"://退款、售后
                helper.setText(R.id.tv_order_state, "退款/售后");
                order_look_detail.setVisibility(View.VISIBLE);
                order_sure_shou.setVisibility(View.GONE);
                order_look_car.setVisibility(View.GONE);
                order_apply_tui.setVisibility(View.GONE);
                order_ping_jia.setVisibility(View.GONE);
                order_del.setVisibility(View.GONE);
                order_pay.setVisibility(View.GONE);
                order_cancel.setVisibility(View.GONE);
                break;
        }


    }
}
