/*
 * Debug logging under a fixed or a given tag.
 */
package com.sz.sarc.util;

import android.util.Log;

/**
 * 调试日志.
 */
public class DebugUtil {

    private static final String TAG = "sarc";

    public static void debug(String msg) {
        // String.valueOf logs a null message as the text "null".
        Log.d(TAG, String.valueOf(msg));
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }
}
