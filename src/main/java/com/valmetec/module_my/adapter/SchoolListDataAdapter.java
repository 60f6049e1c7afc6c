/*
 * Binds each school-list row to the item_shool_list layout, putting the row's image URL into the
 * image view and its title and publish time into two text views.
 */
package com.valmetec.module_my.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sunfusheng.GlideImageView;
import com.valmetec.module_my.R;
import com.valmetec.module_my.module.SchoolListBean;

import java.util.List;

public class SchoolListDataAdapter extends BaseQuickAdapter<SchoolListBean.DataBean.RowsBean, BaseViewHolder> {
    public SchoolListDataAdapter( List<SchoolListBean.DataBean.RowsBean> data) {
        // The layout has to contain glideImageView, school_name and school_time, because convert
        // looks up all three for every row it binds.
        super(R.layout.item_shool_list, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, SchoolListBean.DataBean.RowsBean rowsBean) {
        GlideImageView glideImageView = helper.getView(R.id.glideImageView);
        glideImageView.load(rowsBean.getImage(),R.drawable.my_info_bg,5);
        helper.setText(R.id.school_name,rowsBean.getTitle());
        helper.setText(R.id.school_time,rowsBean.getPublishtime());
    }
}
