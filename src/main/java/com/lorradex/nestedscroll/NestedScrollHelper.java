/*
 * Handles nested scrolling for one child view, keeping a separate accepting ancestor for the touch
 * stream (type 0) and the non-touch stream (type 1). startNestedScroll walks up the parent chain
 * and records the first ancestor that accepts. The dispatch methods forward scroll deltas and
 * flings to that recorded ancestor through ViewParentHelper and report how far the view moved in
 * the window. stopNestedScroll notifies the ancestor and clears the record. Calls are expected in
 * the order start, dispatch, stop, and dispatches with no recorded ancestor return false.
 */
package com.lorradex.nestedscroll;

import android.view.View;
import android.view.ViewParent;

import com.lorradex.annotation.VersionInfo;

@VersionInfo(version = {0, 1, 1576, 15})
public class NestedScrollHelper {

    public final View view;
    // Set by startNestedScroll and cleared by stopNestedScroll; a non-null value means the stream
    // of that type is in progress.
    public ViewParent touchParent;
    public ViewParent nonTouchParent;
    public boolean nestedScrollingEnabled;
    // Scratch array, allocated once and reused, that dispatchNestedPreScroll uses when the caller
    // passes no consumed array.
    public int[] nestedOffsets;

    public NestedScrollHelper(View view) {
        this.view = view;
    }

    /**
     * Sets whether this view can use nested scroll functionality.
     *
     * @param enabled Whether the nested scroll is enabled or not.
     */
    public void setNestedScrollingEnabled(boolean enabled) {
        // While currently enabled, the view's nested scroll is stopped before the flag changes,
        // even when enabled stays true.
        if (nestedScrollingEnabled) {
            ViewHelper.stopNestedScroll(view);
        }
        nestedScrollingEnabled = enabled;
    }

    // The overloads without a type argument all work on type 0, the touch stream.
    public boolean hasNestedScrollingParent() {
        return hasNestedScrollingParent(0);
    }

    public void stopNestedScroll() {
        stopNestedScroll(0);
    }

    public boolean startNestedScroll(int axes) {
        return startNestedScroll(axes, 0);
    }
    public void stopNestedScroll(int type) {
        final ViewParent parent = getParentForType(type);
        // With no recorded ancestor nothing happens; otherwise the ancestor is notified before its
        // record is cleared.
        if (parent != null) {
            ViewParentHelper.onStopNestedScroll(parent, view, type);
            setNestedParent(type, null);
        }
    }

    /**
     * Returns whether this view can use the nested scrolling functionality.
     *
     * @return Whether it can use nested scroll or not.
     */
    public boolean isNestedScrollingEnabled() {
        return nestedScrollingEnabled;
    }

    public boolean hasNestedScrollingParent(int type) {
        return getParentForType(type) != null;
    }

    public boolean startNestedScroll(int axes, int type) {
        // A stream that is already active returns true at once, so repeated starts do not notify
        // the ancestors again.
        if (hasNestedScrollingParent(type)) {
            return true;
        }
        if (isNestedScrollingEnabled()) {
            ViewParent parent = view.getParent();
            // child tracks the direct child of the current parent on the path, while view stays
            // the scroll target passed to every callback.
            View child = view;
            while (parent != null) {
                // The first ancestor that accepts wins; it is recorded first and then told through
                // onNestedScrollAccepted.
                if (ViewParentHelper.onStartNestedScroll(parent, child, view, axes, type)) {
                    setNestedParent(type, parent);
                    ViewParentHelper.onNestedScrollAccepted(parent, child, view, axes, type);
                    return true;
                }
                // A parent that is not a View leaves child unchanged, and the walk ends when
                // getParent returns null.
                if (parent instanceof View) {
                    child = (View) parent;
                }
                parent = parent.getParent();
            }
        }
        return false;
    }

    public boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int[] offsetInWindow) {
        return dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow, 0);
    }

    public boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int[] offsetInWindow, int type) {
        if (isNestedScrollingEnabled()) {
            final ViewParent parent = getParentForType(type);
            if (parent == null) {
                return false;
            }
            // All-zero deltas do not notify the parent; the method then only zeroes the offset and
            // returns false.
            if (dxConsumed != 0 || dyConsumed != 0 || dxUnconsumed != 0 || dyUnconsumed != 0) {
                int startX = 0;
                int startY = 0;
                if (offsetInWindow != null) {
                    // The offset is the window location after the parent call minus the location
                    // before it; for example, y 200 before and 180 after gives offsetInWindow[1] =
                    // -20.
                    view.getLocationInWindow(offsetInWindow);
                    startX = offsetInWindow[0];
                    startY = offsetInWindow[1];
                }
                ViewParentHelper.onNestedScroll(parent, view, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type);
                if (offsetInWindow != null) {
                    view.getLocationInWindow(offsetInWindow);
                    offsetInWindow[0] -= startX;
                    offsetInWindow[1] -= startY;
                }
                // Returns true whenever the parent was notified, whatever the parent did with the
                // deltas.
                return true;
            } else if (offsetInWindow != null) {
                offsetInWindow[0] = 0;
                offsetInWindow[1] = 0;
            }
        }
        return false;
    }

    public boolean dispatchNestedPreScroll(int dx, int dy, int[] consumed, int[] offsetInWindow) {
        return dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow, 0);
    }

    public boolean dispatchNestedPreScroll(int dx, int dy, int[] consumed, int[] offsetInWindow, int type) {
        if (isNestedScrollingEnabled()) {
            final ViewParent parent = getParentForType(type);
            if (parent == null) {
                return false;
            }
            if (dx != 0 || dy != 0) {
                int startX = 0;
                int startY = 0;
                if (offsetInWindow != null) {
                    view.getLocationInWindow(offsetInWindow);
                    startX = offsetInWindow[0];
                    startY = offsetInWindow[1];
                }

                if (consumed == null) {
                    if (nestedOffsets == null) {
                        nestedOffsets = new int[2];
                    }
                    consumed = nestedOffsets;
                }
                // Zeroed before the call so the result reflects only this parent's consumption;
                // for example, with dy 30, a parent that consumes 10 leaves {0, 10} and the method
                // returns true.
                consumed[0] = 0;
                consumed[1] = 0;
                ViewParentHelper.onNestedPreScroll(parent, view, dx, dy, consumed, type);

                if (offsetInWindow != null) {
                    view.getLocationInWindow(offsetInWindow);
                    offsetInWindow[0] -= startX;
                    offsetInWindow[1] -= startY;
                }
                return consumed[0] != 0 || consumed[1] != 0;
            } else if (offsetInWindow != null) {
                offsetInWindow[0] = 0;
                offsetInWindow[1] = 0;
            }
        }
        return false;
    }

    public boolean dispatchNestedFling(float velocityX, float velocityY, boolean consumed) {
        if (isNestedScrollingEnabled()) {
            // Fling dispatch always uses the touch-stream ancestor and returns that ancestor's own
            // answer.
            final ViewParent parent = getParentForType(0);
            if (parent != null) {
                return ViewParentHelper.onNestedFling(parent, view, velocityX, velocityY, consumed);
            }
        }
        return false;
    }

    public boolean dispatchNestedPreFling(float velocityX, float velocityY) {
        if (isNestedScrollingEnabled()) {
            final ViewParent parent = getParentForType(0);
            if (parent != null) {
                return ViewParentHelper.onNestedPreFling(parent, view, velocityX, velocityY);
            }
        }
        return false;
    }


    // Type 0 is touch scrolling, type 1 is non-touch scrolling.
    private ViewParent getParentForType(int type) {
        // Any type other than 0 or 1 gives null, so hasNestedScrollingParent is false and
        // dispatches for it return false.
        switch (type) {
            case 0:
                return touchParent;
            case 1:
                return nonTouchParent;
        }
        return null;
    }
    private void setNestedParent(int type, ViewParent parent) {
        // Other types are ignored, so nothing is recorded for them.
        switch (type) {
            case 0:
                touchParent = parent;
                break;
            case 1:
                nonTouchParent = parent;
                break;
        }
    }

}
