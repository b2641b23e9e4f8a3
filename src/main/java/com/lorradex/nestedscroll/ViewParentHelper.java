/*
 * Adapts the typed nested-scroll calls to a plain ViewParent by checking the type before
 * delegating, so a parent that implements only the untyped framework methods still receives touch
 * scrolling. Every method is static and stateless, and nothing is kept between a start and its
 * stop.
 */
package com.lorradex.nestedscroll;

import android.view.View;
import android.view.ViewParent;

/**
 * Hands nested-scrolling calls to the framework's own {@link ViewParent} methods. The framework
 * knows only touch scrolling, type 0; any other type is refused: a start is not accepted (false)
 * and the other calls do nothing. Flings are touch scrolling and carry no type.
 */
public final class ViewParentHelper {

    /**
     * This is the only type that is forwarded; any other value, e.g. 1, makes every typed method
     * below refuse or drop the call.
     */
    private static final int TYPE_TOUCH = 0;

    private ViewParentHelper() {
    }

    public static boolean onStartNestedScroll(ViewParent parent, View child, View target, int axes, int type) {
        // Short-circuits, so for a non-touch type the parent is never asked and cannot accept a
        // scroll whose stop would later be dropped.
        return type == TYPE_TOUCH && parent.onStartNestedScroll(child, target, axes);
    }

    public static void onNestedScrollAccepted(ViewParent parent, View child, View target, int axes, int type) {
        if (type == TYPE_TOUCH) {
            parent.onNestedScrollAccepted(child, target, axes);
        }
    }

    public static void onStopNestedScroll(ViewParent parent, View target, int type) {
        if (type == TYPE_TOUCH) {
            parent.onStopNestedScroll(target);
        }
    }

    public static void onNestedScroll(ViewParent parent, View target, int dxConsumed, int dyConsumed,
            int dxUnconsumed, int dyUnconsumed, int type) {
        if (type == TYPE_TOUCH) {
            parent.onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed);
        }
    }

    public static void onNestedPreScroll(ViewParent parent, View target, int dx, int dy, int[] consumed, int type) {
        if (type == TYPE_TOUCH) {
            // For a non-touch type, consumed is left exactly as the caller passed it.
            parent.onNestedPreScroll(target, dx, dy, consumed);
        }
    }

    public static boolean onNestedFling(ViewParent parent, View target, float velocityX, float velocityY, boolean consumed) {
        // Both fling methods pass straight through with no type check.
        return parent.onNestedFling(target, velocityX, velocityY, consumed);
    }

    public static boolean onNestedPreFling(ViewParent parent, View target, float velocityX, float velocityY) {
        return parent.onNestedPreFling(target, velocityX, velocityY);
    }
}
