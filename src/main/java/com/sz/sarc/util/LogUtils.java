/*
 * Error logging with the stack trace.
 */
package com.sz.sarc.util;

import android.util.Log;

/**
 * 错误日志.
 */
public class LogUtils {

    private static final String TAG = "sarc";

    public static void error(Throwable e) {
        // A throwable without a message is logged as "null".
        Log.e(TAG, String.valueOf(e.getMessage()), e);
    }
}
