/*
 * Fills each teacher card from a home data bean with its image, name and description. Unlike the
 * home list, which renders the same layout's description as HTML, this adapter sets desc as plain
 * text.
 */
package com.valmetec.module_home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sunfusheng.GlideImageView;
import com.valmetec.module_home.R;
import com.valmetec.module_home.module.bean.HomeBean;

import java.util.List;

/**
 * 老师类别展示
 */
public class HomeTeacherAdapter extends BaseQuickAdapter<HomeBean.DataBeanX.DataBean, BaseViewHolder> {

    public HomeTeacherAdapter(List<HomeBean.DataBeanX.DataBean> data) {
        super(R.layout.layout_home_teacher, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, HomeBean.DataBeanX.DataBean item) {
        GlideImageView img_icon = helper.getView(R.id.iv_teacher_img);
        img_icon.load(item.getImage(), R.color.color_bg_default, 6);
        helper.setText(R.id.iv_teacher_name, item.getName());
        helper.setText(R.id.iv_teacher_desc, item.getDesc());
    }

}
