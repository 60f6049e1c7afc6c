/*
 * Binds one order per row of the income list: first goods image, name, paid amount, order time and
 * number. A status code is translated into a settlement label. The layout differs from the shop
 * order list, but the same order bean type is used.
 */
package com.valmetec.module_my.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sunfusheng.GlideImageView;
import com.valmetec.module_my.R;
import com.valmetec.module_my.module.MyOrderBean;

import java.util.List;

/**
 * @描述 我的收入订单信息适配器
 */
public class OrderInfoAdapter extends BaseQuickAdapter<MyOrderBean.DataBean.ListBean, BaseViewHolder> {

    /**
     * Each row inflates item_my_order_info, and the given list is the adapter's data.
     */
    public OrderInfoAdapter(List<MyOrderBean.DataBean.ListBean> data) {
        super(R.layout.item_my_order_info, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyOrderBean.DataBean.ListBean item) {
        GlideImageView contentImg = helper.getView(R.id.glideImageView);
        String images = item.getGoods().getImages();
        // A null goods or images value throws here; an empty string shows the placeholder.
        if (!images.isEmpty()) {
            String text = images.split(",")[0];
            // Here the placeholder is iv_default, not the my_info_bg used by the other adapters in
            // this package.
            contentImg.load(text, R.drawable.iv_default, 4);
        } else {
            contentImg.load(null, R.drawable.iv_default, 4);
        }

        helper.setText(R.id.tv_order_name, item.getName());
        helper.setText(R.id.tv_order_pay, "支付金额：" + "¥" + item.getPay_price());
        // The estimated income line shows the same getPay_price value as the paid amount line
        // above it.
        helper.setText(R.id.tv_order_get, "预估收入：" + "¥" + item.getPay_price());
        helper.setText(R.id.tv_order_time, "订单时间：" + item.getCreatetime());
        helper.setText(R.id.tv_order_no, "订单编号：" + item.getOrder_no());
        String order_status = item.getOrder_status();

        // Maps 10 to unsettled, 40 to settled and 60 to refunded. Any other status clears the
        // state text, and a null status throws.
        switch (order_status) {

            case "10":
                helper.setText(R.id.tv_order_state, "未结算");
                break;
            case "40":
                helper.setText(R.id.tv_order_state, "已结算");
                break;
            case "60":
                helper.setText(R.id.tv_order_state, "已退款");
                break;
            default:
                helper.setText(R.id.tv_order_state, "");
                break;

        }

    }
}
