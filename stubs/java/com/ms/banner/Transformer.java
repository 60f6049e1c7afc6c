package com.ms.banner;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Stand-in for the banner library (not served by any registry): the page animations callers pick.
 */
public class Transformer {
    public static final Class<? extends ViewPager.PageTransformer> Scale = ScaleTransformer.class;

    /** Pages shrink to 85% as they move away from the centre. */
    public static class ScaleTransformer implements ViewPager.PageTransformer {
        @Override
        public void transformPage(View page, float position) {
            float scale = 1 - 0.15f * Math.min(1f, Math.abs(position));
            page.setScaleX(scale);
            page.setScaleY(scale);
        }
    }
}
