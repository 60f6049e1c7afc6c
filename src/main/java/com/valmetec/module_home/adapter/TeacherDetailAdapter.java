/*
 * Lists a teacher's courses, one row per course bean. Each row shows the name, cover image and
 * open level text, plus three counts joined to fixed Chinese text for learners, total lessons and
 * good comments.
 */
package com.valmetec.module_home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sunfusheng.GlideImageView;
import com.valmetec.module_home.R;
import com.valmetec.module_home.module.bean.TeacherDetailBean;

import java.util.List;

/**
 * 老师课程列表
 */
public class TeacherDetailAdapter extends BaseQuickAdapter<TeacherDetailBean.DataBean.CourseBean, BaseViewHolder> {

    public TeacherDetailAdapter(List<TeacherDetailBean.DataBean.CourseBean> data) {
        super(R.layout.item_course_detail, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, TeacherDetailBean.DataBean.CourseBean item) {
        helper.setText(R.id.tv_course_name, item.getCourse_name());
        GlideImageView imgView = helper.getView(R.id.glideImageView);
        // The default background colour is the placeholder until the course cover loads.
        imgView.load(item.getCourse_img(), R.color.color_bg_default, 5);
        helper.setText(R.id.tv_course_level, item.getOpen_level());
        helper.setText(R.id.tv_course_kan, item.getLook_num() + "人已学习");
        // The lesson total is wrapped in a prefix and a suffix; for example, 12 becomes 共12节.
        helper.setText(R.id.tv_course_num, "共" + item.getTotal_lesson() + "节");
        helper.setText(R.id.tv_course_ping, item.getGood_comments() + "好评");
    }
}
