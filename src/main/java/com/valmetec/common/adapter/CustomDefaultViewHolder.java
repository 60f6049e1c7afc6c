/*
 * Builds banner pages as plain images. Each call creates an ImageView that fills its parent and
 * stretches the picture to both dimensions without keeping its aspect ratio. Glide then loads the
 * banner's data object into it.
 */
package com.valmetec.common.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.ms.banner.holder.BannerViewHolder;

public class CustomDefaultViewHolder implements BannerViewHolder {


    @Override
    public View createView(Context context, int position, Object data) {

        ImageView imageView = new ImageView(context);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        Glide.with(context).load(data).into(imageView);

        return imageView;
    }
}
