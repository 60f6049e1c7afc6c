/*
 * Lists the user's courses in item_my_course rows with a cover image, the name, the study progress
 * and an iv_btn_ping button. The button is registered as a child click target, so taps reach the
 * host's item-child click listener with the row position.
 */
package com.valmetec.module_my.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sunfusheng.GlideImageView;
import com.valmetec.module_my.R;
import com.valmetec.module_my.module.MyCourseBean;

import java.util.List;

public class MyCourseAdapter extends BaseQuickAdapter<MyCourseBean.DataBean, BaseViewHolder> {
    public MyCourseAdapter(List<MyCourseBean.DataBean> mList) {
        super(R.layout.item_my_course, mList);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyCourseBean.DataBean item) {
        GlideImageView glideImageView = helper.getView(R.id.glideImageView);
        glideImageView.load(item.getCourse_img(), R.drawable.my_info_bg, 5);
        helper.setText(R.id.my_course_name, item.getCourse_name());
        // A progress of exactly "0%" is replaced by the not-started label. Any other string, such
        // as "35%", is shown as it is.
        if (item.getStudy_progress().equals("0%")){
            helper.setText(R.id.tv_progress_max, "还没开始");
        }else {
            helper.setText(R.id.tv_progress_max, item.getStudy_progress());
        }
        helper.addOnClickListener(R.id.iv_btn_ping);
        ImageView view = helper.getView(R.id.iv_btn_ping);
        // The button is visible only when status is "0". Any other status hides it with GONE,
        // which also removes its space from the row.
        if (item.getStatus().equals("0")){
            view.setVisibility(View.VISIBLE);
        }else {
            view.setVisibility(View.GONE);
        }
    }
}
