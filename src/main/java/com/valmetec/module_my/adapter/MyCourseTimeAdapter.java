/*
 * Shows the user's conference sessions in item_course_time rows, with the first cover image, the
 * conference name, the address and a start–end time range. convert is called by the base adapter
 * for each bound row and reads only the item passed in, keeping no state of its own.
 */
package com.valmetec.module_my.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sunfusheng.GlideImageView;
import com.valmetec.module_my.R;
import com.valmetec.module_my.module.MycourseTimeBean;

import java.util.List;

public class MyCourseTimeAdapter extends BaseQuickAdapter<MycourseTimeBean.DataBean.ListBean, BaseViewHolder> {
    public MyCourseTimeAdapter(List<MycourseTimeBean.DataBean.ListBean> mList) {
        super(R.layout.item_course_time, mList);
    }

    @Override
    protected void convert(BaseViewHolder helper, MycourseTimeBean.DataBean.ListBean item) {
        GlideImageView glideImageView = helper.getView(R.id.glideImageView);
        // Without a cover the placeholder is shown, so a recycled row shows no previous image.
        if (item.getConference_cover_arr() != null && item.getConference_cover_arr().size() > 0) {
            glideImageView.load(item.getConference_cover_arr().get(0), R.drawable.my_info_bg, 5);
        } else {
            glideImageView.load(null, R.drawable.my_info_bg, 5);
        }
        helper.setText(R.id.my_course_name, item.getConference_name());
        helper.setText(R.id.tv_course_address, item.getAddressInfo());
        // The start and end strings are shown unparsed with " - " between them. A null value
        // appears as the text "null" through string concatenation.
        helper.setText(R.id.tv_course_time, item.getStart_time() + " - " + item.getEnd_time());
    }

}
