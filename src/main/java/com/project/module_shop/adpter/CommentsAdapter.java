/*
 * Binds each comment entry of a goods-detail response to one item_goods_evaluation row: a circular
 * avatar, the comment text and the commenter's nickname.
 */
package com.project.module_shop.adpter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.project.module_shop.R;
import com.project.module_shop.bean.GoodDetailBean;
import com.sunfusheng.GlideImageView;

import java.util.List;

public class CommentsAdapter extends BaseQuickAdapter<GoodDetailBean.DataBean.CommentsBean.ListBean, BaseViewHolder> {

    public CommentsAdapter(List<GoodDetailBean.DataBean.CommentsBean.ListBean> data) {
        super(R.layout.item_goods_evaluation, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodDetailBean.DataBean.CommentsBean.ListBean item) {
        GlideImageView imageView = helper.getView(R.id.comments_user_head1);
        // loadCircle crops the avatar to a circle, and shop_main_bg is passed as the drawable to
        // use alongside the URL.
        imageView.loadCircle(item.getAvatar(), R.drawable.shop_main_bg);
        // setText returns the holder, so the content and nickname calls chain on one statement.
        helper.setText(R.id.comments_user_text1, item.getContent())
        .setText(R.id.comments_user_name1, item.getNickname());
    }
}
