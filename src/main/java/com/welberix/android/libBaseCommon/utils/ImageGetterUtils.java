/*
 * Gives Html.fromHtml an image getter that returns an empty LevelListDrawable at once and fills it
 * in when Glide has loaded the image. The image is scaled down to fit the TextView's text width.
 * Setting the TextView's text again then makes it lay out and draw the arrived image.
 */
package com.welberix.android.libBaseCommon.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.text.Html;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Image getters for Html.fromHtml.
 */
public class ImageGetterUtils {

    /**
     * Loads each img with Glide, at most as wide as the TextView, and redraws the TextView's text
     * once it has arrived.
     */
    public static class MyImageGetter implements Html.ImageGetter {
        private final Context context;
        private final TextView textView;

        public MyImageGetter(Context context, TextView textView) {
            this.context = context;
            this.textView = textView;
        }

        @Override
        public Drawable getDrawable(String source) {
            // The holder is returned before the image exists, so at first it has no level drawable
            // and no bounds. It takes no room until onResourceReady adds level 1 and sizes it.
            LevelListDrawable holder = new LevelListDrawable();
            Glide.with(context).load(source).into(new CustomTarget<Drawable>() {
                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    int width = resource.getIntrinsicWidth();
                    int height = resource.getIntrinsicHeight();
                    // This is the width left for text. For a 1200x800 image with room 600, height
                    // becomes 800*600/1200 = 400 and width 600. Multiplying before dividing keeps
                    // integer precision. If room is 0 or less, as before the view is laid out, the
                    // intrinsic size is kept.
                    int room = textView.getWidth() - textView.getTotalPaddingLeft() - textView.getTotalPaddingRight();
                    if (room > 0 && width > room) {
                        height = height * room / width;
                        width = room;
                    }
                    holder.addLevel(1, 1, resource);
                    holder.setBounds(0, 0, width, height);
                    holder.setLevel(1);
                    // Setting the same text again makes the TextView lay out anew, so the holder's
                    // new bounds take effect.
                    textView.setText(textView.getText());
                }

                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {
                }
            });
            return holder;
        }
    }
}
