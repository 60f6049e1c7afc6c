package com.welberix.android.baseUtils.utils;

import android.content.Context;

/**
 * Screen measures.
 */
public class ScreenUtil {

    /** The width of the screen in pixels. */
    public static int getScreenWidth(Context context) {
        // Read from the resources' display metrics, so it follows the current orientation.
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
