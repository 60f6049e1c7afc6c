/*
 * Converts dp to whole pixels rounding half up, so 10dp at density 2.625 gives 26.25 + 0.5, which
 * truncates to 26.
 */
package com.welberix.android.baseUtils.utils;

import android.content.Context;

/**
 * Unit conversion.
 */
public class DensityUtils {

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
