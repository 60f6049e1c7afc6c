/*
 * Fills each package row with its name and icon, and registers the share button as a child click.
 */
package com.valmetec.module_home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sunfusheng.GlideImageView;
import com.valmetec.module_home.R;
import com.valmetec.module_home.module.bean.UpdateBagBean;

import java.util.List;

public class UpdateBagListAdapter extends BaseQuickAdapter<UpdateBagBean.DataBean.RowsBean, BaseViewHolder> {

    public UpdateBagListAdapter(List<UpdateBagBean.DataBean.RowsBean> data) {
        super(R.layout.item_update_bag, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UpdateBagBean.DataBean.RowsBean item) {
        helper.setText(R.id.tv_bag_name, item.getName());
        GlideImageView view = helper.getView(R.id.glideImageView);
        view.load(item.getIcon(),R.color.color_bg_default, 5);
        // Share taps reach the owning screen through the adapter's item-child-click listener, not
        // through code here.
        helper.addOnClickListener(R.id.tv_bag_share);
    }
}
