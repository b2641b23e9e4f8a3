/*
 * The single method calls View.stopNestedScroll on the given view; a null view throws
 * NullPointerException.
 */
package com.lorradex.nestedscroll;

import android.view.View;

/**
 * Hands nested-scrolling calls on a view to the framework's own {@link View} methods.
 */
public final class ViewHelper {

    private ViewHelper() {
    }

    public static void stopNestedScroll(View view) {
        view.stopNestedScroll();
    }
}
