/*
 * Fills one item_mood_list row per post. convert sets the author's circular avatar, nickname, text
 * and date, marks the share icon as a child view whose taps go to the adapter's child-click
 * listener, and turns the post's comma-separated image URLs into the nine-grid.
 */
package com.valmetec.module_mood.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sunfusheng.GlideImageView;
import com.valmetec.common.bean.MoodListBean;
import com.valmetec.common.ninegrid.ImageInfo;
import com.valmetec.common.ninegrid.NineGridView;
import com.valmetec.common.ninegrid.preview.NineGridViewClickAdapter;
import com.valmetec.module_mood.R;

import java.util.ArrayList;
import java.util.List;

/**
 * One post per row: the author's avatar and name, the text, the time, the images in a nine-grid
 * and a share button.
 */
public class MoodListAdapter extends BaseQuickAdapter<MoodListBean.DataBean.RowsBean, BaseViewHolder> {

    public MoodListAdapter(List<MoodListBean.DataBean.RowsBean> data) {
        super(R.layout.item_mood_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MoodListBean.DataBean.RowsBean item) {
        GlideImageView avatar = helper.getView(R.id.iv_img_mood);
        // mood_avatar shows while the URL loads.
        avatar.loadCircle(item.getUser().getAvatar(), R.drawable.mood_avatar);
        helper.setText(R.id.tv_mood_name, item.getUser().getNickname())
                .setText(R.id.tv_mood_content, item.getContent())
                .setText(R.id.tv_mood_time, item.getCreatedate());
        // This only registers the icon. The action comes from whatever OnItemChildClickListener is
        // set on this adapter.
        helper.addOnClickListener(R.id.mood_share_icon);

        ArrayList<ImageInfo> imageInfos = new ArrayList<>();
        // A null or empty images string leaves imageInfos empty, so the grid is given an adapter
        // with no pictures.
        if (item.getImages() != null && !item.getImages().isEmpty()) {
            // For example, "a.jpg,b.jpg" gives two ImageInfos, and each uses the same URL as both
            // thumbnail and full image.
            for (String url : item.getImages().split(",")) {
                ImageInfo imageInfo = new ImageInfo();
                imageInfo.setThumbnailUrl(url);
                imageInfo.setBigImageUrl(url);
                imageInfos.add(imageInfo);
            }
        }
        NineGridView gridView = helper.getView(R.id.nineImageView);
        // Rows are recycled, so a fresh adapter replaces the previous post's images on every bind.
        gridView.setAdapter(new NineGridViewClickAdapter(mContext, imageInfos));
    }
}
