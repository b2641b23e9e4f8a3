/*
 * A small stand-in for XUtil's DensityUtils, written from this app's callers.
 */
package com.xuexiang.xutil.display;

import android.content.Context;

/**
 * Converts density-independent sizes to pixels.
 */
public final class DensityUtils {

    private DensityUtils() {
    }

    /**
     * Turns dpValue into pixels with the display density of context, rounded to the nearest
     * whole pixel.
     */
    public static int dp2px(Context context, float dpValue) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * density + 0.5f);
    }
}
