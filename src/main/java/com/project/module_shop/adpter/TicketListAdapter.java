/*
 * Binds each ticket-code application to an item_ticket_list row. The row shows the applicant's
 * avatar, apply time, name and phone. A status switch chooses between two action buttons, for a
 * pending application, and a coloured result label, for a decided one.
 */
package com.project.module_shop.adpter;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.project.module_shop.R;
import com.project.module_shop.bean.TicketListBean;
import com.sunfusheng.GlideImageView;

import java.util.List;

public class TicketListAdapter extends BaseQuickAdapter<TicketListBean.DataBean.ApplyBean.RowsBean, BaseViewHolder> {

    public TicketListAdapter(List<TicketListBean.DataBean.ApplyBean.RowsBean> data) {
        super(R.layout.item_ticket_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TicketListBean.DataBean.ApplyBean.RowsBean item) {
        GlideImageView imageView = helper.getView(R.id.glideImageView);
        // Only the avatar URL comes from the item, and backgroundColor is passed as the colour
        // resource alongside it.
        imageView.load(item.getApply_avatar(), R.color.backgroundColor, 5);

        // Each field is prefixed with its label, so createtime shows after "申请时间：".
        helper.setText(R.id.tv_apply_time, "申请时间：" + item.getCreatetime());
        helper.setText(R.id.tv_ticket_name, "姓名：" + item.getApply_name());
        helper.setText(R.id.tv_ticket_phone, "手机号：" + item.getApply_phone());

        // Both buttons are registered for child clicks on every row, even when hidden, so the
        // hosting screen receives refuse and check taps through the adapter's child-click
        // listener.
        helper.addOnClickListener(R.id.tv_btn_refuse);
        helper.addOnClickListener(R.id.tv_btn_check);

        // Three statuses are handled. "pending" shows both buttons and hides the label, while
        // "pass" and "refuse" hide the buttons and show a coloured label. Any other value changes
        // no visibility, so the row keeps whatever layout it last had.
        String state = item.getApply_status();
        if (state.equals("pending")) {
            helper.getView(R.id.tv_btn_check).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_btn_refuse).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_ticket_state).setVisibility(View.GONE);
        } else if (state.equals("pass")) {
            helper.getView(R.id.tv_btn_check).setVisibility(View.GONE);
            helper.getView(R.id.tv_btn_refuse).setVisibility(View.GONE);
            helper.getView(R.id.tv_ticket_state).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_ticket_state, "已通过");
            ((TextView) helper.getView(R.id.tv_ticket_state)).setTextColor(Color.parseColor("#4EB3F3"));

        } else if (state.equals("refuse")) {
            helper.getView(R.id.tv_btn_check).setVisibility(View.GONE);
            helper.getView(R.id.tv_btn_refuse).setVisibility(View.GONE);
            helper.getView(R.id.tv_ticket_state).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_ticket_state, "已拒绝");
            ((TextView) helper.getView(R.id.tv_ticket_state)).setTextColor(Color.parseColor("#ff6073"));
        }





    }
}
