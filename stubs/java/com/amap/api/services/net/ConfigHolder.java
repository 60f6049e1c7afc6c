package com.amap.api.services.net;

import android.content.Context;

/**
 * Stand-in for an internal of the AMap search SDK (no registry serves it): what
 * NetManager and ExecuteTask (in src/main) use: the context the SDK works in.
 */
public class ConfigHolder {
    private static Context context;

    public static Context get() {
        return context;
    }

    public static void set(Context value) {
        context = value;
    }
}
