package com.sunfusheng;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

/**
 * Stand-in for GlideImageView (not served for androidx by any registry): an ImageView that loads
 * a URL with Glide, with a placeholder that is also the error image, rounded corners (in dp) or a
 * circle crop.
 */
public class GlideImageView extends AppCompatImageView {

    public GlideImageView(Context context) {
        super(context);
    }

    public GlideImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GlideImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void load(String url) {
        load(url, new RequestOptions());
    }

    public void load(String url, int placeholder) {
        load(url, new RequestOptions().placeholder(placeholder).error(placeholder));
    }

    public void load(String url, int placeholder, int radiusDp) {
        int radius = Math.max(1, Math.round(radiusDp * getResources().getDisplayMetrics().density));
        load(url, new RequestOptions().placeholder(placeholder).error(placeholder).transform(new RoundedCorners(radius)));
    }

    public void loadCircle(String url) {
        load(url, new RequestOptions().transform(new CircleCrop()));
    }

    public void loadCircle(String url, int placeholder) {
        load(url, new RequestOptions().placeholder(placeholder).error(placeholder).transform(new CircleCrop()));
    }

    private void load(String url, RequestOptions options) {
        Glide.with(getContext()).load(url).apply(options).into(this);
    }
}
