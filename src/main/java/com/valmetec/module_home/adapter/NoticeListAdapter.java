/*
 * Fills each notice row with the publish-time text, a cover image, the title and the description,
 * each taken as it comes from the row bean.
 */
package com.valmetec.module_home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sunfusheng.GlideImageView;
import com.valmetec.module_home.R;
import com.valmetec.module_home.module.bean.NoticeListBean;

import java.util.List;

/**
 * 公告列表
 */
public class NoticeListAdapter extends BaseQuickAdapter<NoticeListBean.DataBean.RowsBean, BaseViewHolder> {

    public NoticeListAdapter(List<NoticeListBean.DataBean.RowsBean> data) {
        super(R.layout.item_notice_list, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, NoticeListBean.DataBean.RowsBean item) {
        helper.setText(R.id.rtv_notice_time, item.getPublishtime_text());
        GlideImageView imgView = helper.getView(R.id.glide_img_notice);
        // The default background colour shows as a placeholder until the cover loads.
        imgView.load(item.getImage(), R.color.color_bg_default, 4);

        helper.setText(R.id.tv_notice_title, item.getTitle());
        // Description text is set as plain text, not parsed as HTML.
        helper.setText(R.id.tv_notice_desc, item.getDescription());
    }
}
