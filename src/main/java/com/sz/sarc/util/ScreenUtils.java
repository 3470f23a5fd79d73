/*
 * Reads screen dimensions from the display metrics.
 */
package com.sz.sarc.util;

import android.content.Context;

/**
 * 屏幕尺寸.
 */
public class ScreenUtils {

    /**
     * Screen width in pixels.
     */
    public static int widthPixels(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
