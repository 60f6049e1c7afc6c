/*
 * Displays shipment tracking steps in item_goods_transport rows. Each row has a marker icon, the
 * area name in 【】 before the step text, and the step time.
 */
package com.valmetec.module_my.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valmetec.common.bean.PayTransportBean;
import com.valmetec.module_my.R;

import java.util.List;

public class GoodsTransportAdapter extends BaseQuickAdapter<PayTransportBean.DataBeanX.DataBean,BaseViewHolder> {
    /**
     * Rewritten at the start of every convert call, so it carries nothing from one row to the
     * next.
     */
    private String areaName;
    public GoodsTransportAdapter(List<PayTransportBean.DataBeanX.DataBean> data) {
        super(R.layout.item_goods_transport, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PayTransportBean.DataBeanX.DataBean item) {
        // A null area name is replaced with the 暂无 label, so the brackets never enclose "null".
        if (item.getAreaName() != null){
            areaName = item.getAreaName();
        }else {
            areaName = "暂无";
        }
        // Highlighting follows the layout position, not the item. With three steps, only position
        // 0 gets wu_select and #FF6040; the other two get wu_select_no and #333333.
        if (helper.getLayoutPosition() == 0){
            helper.setImageDrawable(R.id.imageView,mContext.getResources().getDrawable(R.drawable.wu_select));
            helper.setText(R.id.transport_content,"【" + areaName + "】" + item.getContext())
                    .setTextColor(R.id.transport_content, Color.parseColor("#FF6040"));
        }else {
            helper.setImageDrawable(R.id.imageView,mContext.getResources().getDrawable(R.drawable.wu_select_no));
            helper.setText(R.id.transport_content,"【" + areaName + "】" + item.getContext())
                    .setTextColor(R.id.transport_content, Color.parseColor("#333333"));
        }
        helper.setText(R.id.transport_time,item.getTime());
    }
}
