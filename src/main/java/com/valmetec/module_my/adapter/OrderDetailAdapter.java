/*
 * Shows each goods line of one order: first image, name, quantity and price. The price shown
 * depends on an order type and total that the host passes in through setOrderType. That call must
 * come before any row binds, because convert calls equals on orderType and a null value throws.
 */
package com.valmetec.module_my.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sunfusheng.GlideImageView;
import com.valmetec.common.bean.GoodsOrderDetailBean;
import com.valmetec.module_my.R;

import java.util.List;

/**
 * @描述 订单详情适配器
 */
public class OrderDetailAdapter extends BaseQuickAdapter<GoodsOrderDetailBean.DataBean.GoodsListBean, BaseViewHolder> {
    /**
     * Both fields are set only by setOrderType and are read on every bind.
     */
    private String orderType;
    private String totalPrice;


    public OrderDetailAdapter(List<GoodsOrderDetailBean.DataBean.GoodsListBean> data) {
        super(R.layout.item_order_detail, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsOrderDetailBean.DataBean.GoodsListBean item) {
        GlideImageView imageView = helper.getView(R.id.glideImageView);
        if (!item.getImages().isEmpty()) {
            imageView.load(item.getImages().split(",")[0], R.drawable.my_info_bg, 5);
        }

        helper.setText(R.id.tv_order_goods_name, item.getGoods_name());
        helper.setText(R.id.order_detail_num, "共" + item.getTotal_num() + "件");
        // For order type "2", every row shows the same order-level total instead of its own line
        // price.
        if (orderType.equals("2")) {
            helper.setText(R.id.order_detail_price, "¥：" + totalPrice);
        } else {
            helper.setText(R.id.order_detail_price, "¥：" + item.getTotal_price());
        }
    }

    /**
     * If this is called after rows are already shown, they keep their old price until they are
     * bound again.
     */
    public void setOrderType(String orderType, String totalPrice) {
        this.orderType = orderType;
        this.totalPrice = totalPrice;
    }
}
