/*
 * Handles a tap in a NineGridView by opening a full-screen dialog holding one image of the tapped
 * picture's big URL; tapping that image dismisses the dialog.
 */
package com.valmetec.common.ninegrid.preview;

import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;

import com.sunfusheng.GlideImageView;
import com.valmetec.common.ninegrid.ImageInfo;
import com.valmetec.common.ninegrid.NineGridView;
import com.valmetec.common.ninegrid.NineGridViewAdapter;

import java.util.List;

/**
 * A nine-grid whose tapped picture opens full screen; a tap on it closes it.
 */
public class NineGridViewClickAdapter extends NineGridViewAdapter {

    public NineGridViewClickAdapter(Context context, List<ImageInfo> imageInfo) {
        super(context, imageInfo);
    }

    @Override
    protected void onImageItemClick(Context context, NineGridView nineGridView, int index, List<ImageInfo> imageInfo) {
        Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        GlideImageView image = new GlideImageView(context);
        // index comes from the grid's click listener and is below the shown count, which is at
        // most the list's size, so get stays in range.
        image.load(imageInfo.get(index).getBigImageUrl());
        image.setOnClickListener(v -> dialog.dismiss());
        // The image fills the dialog in both directions.
        dialog.setContentView(image, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        dialog.show();
    }
}
