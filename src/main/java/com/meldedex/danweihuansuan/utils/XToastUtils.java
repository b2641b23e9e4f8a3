/*
 * Shows short toasts through one static application context, so pages can call toast, success,
 * error or info without passing a Context. init must have run before the first of these calls.
 */
package com.meldedex.danweihuansuan.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Short toasts for the pages. The methods take no Context, so the launcher activity hands the
 * application context over once with init before any page can call them.
 */
public final class XToastUtils {

    /**
     * The application context, not an activity, so holding it statically leaks no page.
     */
    private static Context appContext;

    private XToastUtils() {
    }

    /**
     * Called once at start with getApplicationContext(). A later call replaces the context.
     */
    public static void init(Context context) {
        appContext = context;
    }

    /**
     * A plain short toast, used for the clipboard messages.
     */
    public static void toast(String message) {
        show(message);
    }

    /**
     * Shown after a successful save.
     */
    public static void success(String message) {
        show(message);
    }

    /**
     * Shown when a save fails or an input is refused.
     */
    public static void error(String message) {
        show(message);
    }

    public static void info(String message) {
        show(message);
    }

    private static void show(String message) {
        // All four public methods end here, so they differ only in name and look the same on
        // screen. Each call makes a new Toast with LENGTH_SHORT.
        Toast.makeText(appContext, message, Toast.LENGTH_SHORT).show();
    }
}
