/*
 * Binds each mood entry to an item_goods_comments row. It shows the user's avatar, nickname,
 * content and creation time, and registers a tap on the share icon. It also fills a nine-image
 * grid whose entries open a preview.
 */
package com.project.module_shop.adpter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.project.module_shop.R;
import com.sunfusheng.GlideImageView;
import com.valmetec.common.bean.MoodListBean;
import com.valmetec.common.ninegrid.ImageInfo;
import com.valmetec.common.ninegrid.NineGridView;
import com.valmetec.common.ninegrid.preview.NineGridViewClickAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class GoodsCommentsAdapter extends BaseQuickAdapter<MoodListBean.DataBean.RowsBean, BaseViewHolder> {

    public GoodsCommentsAdapter(List<MoodListBean.DataBean.RowsBean> data) {
        super(R.layout.item_goods_comments, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MoodListBean.DataBean.RowsBean item) {
        GlideImageView imageView = helper.getView(R.id.iv_img_mood);
        // Both the avatar and the nickname below go through getUser(), so each row needs a user
        // object.
        imageView.load(item.getUser().getAvatar(), R.drawable.shop_main_bg, 26);

        helper.setText(R.id.tv_mood_name, item.getUser().getNickname());
        helper.setText(R.id.tv_mood_content, item.getContent());
        helper.setText(R.id.tv_mood_time, item.getCreatedate());

        // Registering the share icon routes its taps to the adapter's child-click listener, so the
        // hosting screen decides what a share does.
        helper.addOnClickListener(R.id.mood_share_icon);

        NineGridView gridView = helper.getView(R.id.nineImageView);
        // Images arrive as one comma-separated string; an empty string empties the grid.
        if(!item.getImages().isEmpty()){
            // For example, "a.jpg,b.jpg" gives two entries. A trailing comma adds no entry because
            // split drops trailing empty strings, but a leading comma yields an empty first URL.
            List<String> list = Arrays.asList(item.getImages().split(","));
            ArrayList<ImageInfo> imageInfos = new ArrayList<>();
            if (list != null) {
                ImageInfo imageInfo;
                for (String url : list) {
                    imageInfo = new ImageInfo();
                    // The same URL serves as both the grid thumbnail and the full-size preview
                    // image.
                    imageInfo.setThumbnailUrl(url);
                    imageInfo.setBigImageUrl(url);
                    imageInfos.add(imageInfo);
                }
            }
            NineGridViewClickAdapter adapter = new NineGridViewClickAdapter(mContext, imageInfos);
            gridView.setAdapter(adapter);
        } else {
            // Setting an empty adapter clears images left over from the row this holder showed
            // before.
            gridView.setAdapter(new NineGridViewClickAdapter(mContext, new ArrayList<>()));
        }

    }
}
