/*
 * Fills each course row from a course bean with its cover image, name, good-comment count and
 * learner count. Both counts are joined to fixed Chinese suffixes.
 */
package com.valmetec.module_home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sunfusheng.GlideImageView;
import com.valmetec.module_home.R;
import com.valmetec.module_home.module.bean.CourseListBean;

import java.util.List;

/**
 * 课程列表
 */
public class CourseListAdapter extends BaseQuickAdapter<CourseListBean.DataBean.ListBean, BaseViewHolder> {

    public CourseListAdapter(List<CourseListBean.DataBean.ListBean> data) {
        super(R.layout.item_course_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseListBean.DataBean.ListBean data) {
        GlideImageView glideView = helper.getView(R.id.glideImageView);
        // The default background colour shows as a placeholder until the cover loads.
        glideView.load(data.getCourse_img(), R.color.color_bg_default, 5);
        helper.setText(R.id.tv_course_name, data.getCourse_name());
        helper.setText(R.id.tv_course_ping, data.getGood_comments() + "好评");
        // The learner count is shown as a number followed by its suffix text.
        helper.setText(R.id.tv_course_kan, data.getLook_num() + "人已学习");
    }
}
