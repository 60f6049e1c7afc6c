package com.amap.api.services.net;

import android.util.Log;

/**
 * Stand-in for an internal of the AMap search SDK (no registry serves it): what
 * NetManager and ExecuteTask (in src/main) use: logs a failure with where it happened.
 */
public class ErrorReporter {
    private static final ErrorReporter instance = new ErrorReporter();

    public static ErrorReporter getInstance() {
        return instance;
    }

    public static void report(Throwable error, String className, String method) {
        instance.log(error, className, method);
    }

    public void log(Throwable error, String className, String method) {
        Log.e("AMapNet", className + "." + method, error);
    }
}
