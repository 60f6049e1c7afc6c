/*
 * Shows member type names as rounded labels with at most one marked selected. The chosen position
 * is stored in the adapter, and each bind compares it with the row's layout position.
 */
package com.valmetec.module_member.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welberix.android.baseUtils.widget.RoundTextView;
import com.valmetec.module_member.R;
import com.valmetec.module_member.module.MemberTypeBean;

import java.util.List;

public class MemberTypeAdapter extends BaseQuickAdapter<MemberTypeBean.DataBean, BaseViewHolder> {
    /**
     * -1 means nothing is selected, since no layout position equals it.
     */
    private int selectedIndex = -1;

    public MemberTypeAdapter(List<MemberTypeBean.DataBean> data) {
        super(R.layout.item_memeber_type, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MemberTypeBean.DataBean item) {
        RoundTextView member_type = helper.getView(R.id.member_type);
        member_type.setText(item.getName());
        // Both branches set the state because a recycled view keeps the selected flag of the row
        // it showed last.
        if (selectedIndex == helper.getLayoutPosition()) {
            member_type.setSelected(true);
        } else {
            member_type.setSelected(false);
        }
    }

    /**
     * A full refresh rebinds the previously selected row as well, so its highlight is cleared.
     */
    public void setSelectedIndex(int positon) {
        selectedIndex = positon;
        //更新数据集
        notifyDataSetChanged();
    }
}
