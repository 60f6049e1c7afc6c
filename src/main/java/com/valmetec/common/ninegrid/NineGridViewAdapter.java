package com.valmetec.common.ninegrid;

import android.content.Context;

import java.util.List;

/**
 * The pictures of a NineGridView and what a tap on one of them does.
 */
public abstract class NineGridViewAdapter {
    protected final Context context;
    /**
     * The list is kept as given, not copied. NineGridView reads it in setAdapter and again on
     * every tap.
     */
    private final List<ImageInfo> imageInfo;

    public NineGridViewAdapter(Context context, List<ImageInfo> imageInfo) {
        this.context = context;
        this.imageInfo = imageInfo;
    }

    public List<ImageInfo> getImageInfo() {
        return imageInfo;
    }

    protected abstract void onImageItemClick(Context context, NineGridView nineGridView, int index, List<ImageInfo> imageInfo);
}
