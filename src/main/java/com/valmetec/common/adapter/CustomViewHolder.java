/*
 * Builds banner pages as rounded images. Each call makes a RoundImageView that fills its parent
 * and gives all four corners the same radius, and Glide loads the banner's data object into it.
 */
package com.valmetec.common.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.welberix.android.baseUtils.widget.RoundImageView;
import com.ms.banner.holder.BannerViewHolder;

public class CustomViewHolder implements BannerViewHolder {

    @Override
    public View createView(Context context, int position, Object data) {

        // A new view is created on every call, and the position argument plays no part in it.
        RoundImageView roundImageView = new RoundImageView(context);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        // The radius of 12 on each corner is passed as it stands; its units come from
        // RoundImageView.
        roundImageView.setType(RoundImageView.TYPE_ROUND);
        roundImageView.setLeftTopCornerRadius(12);
        roundImageView.setRightTopCornerRadius(12);
        roundImageView.setRightBottomCornerRadius(12);
        roundImageView.setLeftBottomCornerRadius(12);
        roundImageView.setLayoutParams(params);

        //显示图片逻辑
        Glide.with(context).load(data).into(roundImageView);

        return roundImageView;
    }
}
