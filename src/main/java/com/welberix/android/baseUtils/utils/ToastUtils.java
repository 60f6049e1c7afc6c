package com.welberix.android.baseUtils.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Short toasts from anywhere, on the application context given at start-up.
 */
public class ToastUtils {
    private static Context context;

    public static void init(Context appContext) {
        // Only the application context is kept, so no activity is held.
        context = appContext.getApplicationContext();
    }

    /**
     * init must have run first.
     */
    public static void showShort(String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
