package com.welberix.android.baseUtils.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date formatting.
 */
public class DateUtil {

    /** The current time in the given SimpleDateFormat pattern. */
    public static String getTodayDate(String pattern) {
        // A new formatter on each call, since SimpleDateFormat is not thread-safe. Digits follow
        // the default locale.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date());
    }
}
