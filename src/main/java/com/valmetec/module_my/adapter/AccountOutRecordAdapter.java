/*
 * Renders withdrawal records into item_record_out rows, one per list entry, with the application
 * time, the withdrawn amount and the status text the server supplies. convert is called by the
 * base adapter for each bound row and tints the status label according to the raw status code.
 */
package com.valmetec.module_my.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valmetec.module_my.R;
import com.valmetec.module_my.module.OutRecordBean;

import java.util.List;

public class AccountOutRecordAdapter extends BaseQuickAdapter<OutRecordBean.DataBean.RowsBean, BaseViewHolder> {


    public AccountOutRecordAdapter(List<OutRecordBean.DataBean.RowsBean> mList) {
        super(R.layout.item_record_out, mList);
    }

    @Override
    protected void convert(BaseViewHolder helper, OutRecordBean.DataBean.RowsBean item) {
        helper.setText(R.id.tv_apply_time, "申请时间：" + item.getCreatetime());
        helper.setText(R.id.tv_out_money, "提现金额：¥" + item.getMoney());
        helper.setText(R.id.record_state, item.getStatus_text());
        // Only the codes created, successed and rejected set a color. For any other code the label
        // keeps whatever text color the view already had.
        if (item.getStatus().equals("created")) {
            helper.setTextColor(R.id.record_state, Color.parseColor("#FF6040"));
        } else if (item.getStatus().equals("successed")) {
            helper.setTextColor(R.id.record_state, Color.parseColor("#FF6073"));
        } else if (item.getStatus().equals("rejected")) {
            helper.setTextColor(R.id.record_state, Color.parseColor("#4DB3F6"));
        }
    }
}
