/*
 * Gives ViewPager pages a gallery effect: as a page moves away from the centre, it shrinks to at
 * least 85% size and turns about its Y axis.
 */
package com.project.module_shop.adpter;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class GallyPageTransformer implements ViewPager.PageTransformer {

    private static final float min_scale = 0.85f;
    @Override
    public void transformPage(View page, float position) {
        // The scale falls linearly with distance but is clamped, for example position 0.1 gives
        // 0.9 and position 0.5 gives max(0.85, 0.5) = 0.85.
        float scaleFactor = Math.max(min_scale, 1 - Math.abs(position));
        // The turn grows 20 degrees per page width, so position 0.5 turns 10 degrees.
        float rotate = 20 * Math.abs(position);
        // Pages further left than -1 are not touched, so they keep the scale and rotation they
        // last received.
        if (position < -1)
        {

        }else if (position <0)//z轴卷入
        {
            page.setScaleX(scaleFactor);
            page.setScaleY(scaleFactor);
            // Left-side pages get a positive rotation and right-side pages a negative one.
            page.setRotationY(rotate);
        }else if (position >=0 && position < 1)//z轴卷出
        {
            page.setScaleX(scaleFactor);
            page.setScaleY(scaleFactor);
            page.setRotationY(-rotate);
        }else if (position >= 1)
        {
            page.setScaleX(scaleFactor);
            page.setScaleY(scaleFactor);
            page.setRotationY(-rotate);
        }
    }
}
