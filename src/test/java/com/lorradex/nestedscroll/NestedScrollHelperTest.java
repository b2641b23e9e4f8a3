/*
 * Checks that a NestedScrollHelper on a plain view finds the nearest ancestor that accepts a
 * nested scroll, and then sends every later event to that ancestor. The view sits under a
 * FrameLayout inside two Recorder layouts, so the inner Recorder must win and the outer one must
 * hear nothing. Each Recorder moves its own child by what it takes, and the helper must report
 * that shift as the view's change in window offset. The calls run in their required order: start,
 * pre-scroll, scroll, pre-fling, fling, stop.
 */
package com.lorradex.nestedscroll;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NestedScrollHelperTest {

    /** Accepts nested scrolls, records what reaches it, and moves its child by what it uses. */
    static class Recorder extends FrameLayout {
        /**
         * Set only by onNestedScrollAccepted: child is this layout's direct child on the path down
         * to target, not target itself.
         */
        View child, target;
        int axes;
        int[] scrolled;
        float flingY, preFlingY;
        boolean stopped;

        Recorder(Context context) { super(context); }

        @Override public boolean onStartNestedScroll(View child, View target, int axes) { return true; }
        @Override public void onNestedScrollAccepted(View child, View target, int axes) {
            this.child = child; this.target = target; this.axes = axes;
        }
        @Override public void onNestedPreScroll(View target, int dx, int dy, int[] consumed) {
            // Takes half the vertical delta by integer division, so dy 30 gives 15 and dy 31 also
            // gives 15; nothing horizontal is taken.
            consumed[1] = dy / 2;
            // Moving the first child up by the amount taken shifts every view below it in the
            // window, and that shift is the offset the helper reports; this needs the layout to
            // hold a child.
            getChildAt(0).offsetTopAndBottom(-consumed[1]);
        }
        @Override public void onNestedScroll(View target, int dxC, int dyC, int dxU, int dyU) {
            scrolled = new int[]{dxC, dyC, dxU, dyU};
            // Moves the child only by the unconsumed part, so dyU 20 lifts it by 20.
            getChildAt(0).offsetTopAndBottom(-dyU);
        }
        @Override public boolean onNestedPreFling(View target, float vx, float vy) { preFlingY = vy; return true; }
        @Override public boolean onNestedFling(View target, float vx, float vy, boolean consumed) { flingY = vy; return true; }
        @Override public void onStopNestedScroll(View target) { stopped = true; }
    }

    @Test
    public void nestedScrollReachesTheFirstAcceptingAncestor() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Recorder top = new Recorder(activity);
        Recorder near = new Recorder(activity);
        FrameLayout plain = new FrameLayout(activity);
        View view = new View(activity);
        top.addView(near);
        near.addView(plain);
        plain.addView(view);
        activity.setContentView(top);
        view.offsetTopAndBottom(400); // so a location in the window is not itself an offset

        NestedScrollHelper helper = new NestedScrollHelper(view);
        helper.setNestedScrollingEnabled(true);
        // A start of type 1 is expected to be refused, while the call below, which passes no type,
        // is accepted.
        assertFalse(helper.startNestedScroll(View.SCROLL_AXIS_VERTICAL, 1));
        assertTrue(helper.startNestedScroll(View.SCROLL_AXIS_VERTICAL));
        // near, the closest ancestor that accepts, is the one notified, and it sees plain, its own
        // child, as child and view as target.
        assertSame(plain, near.child);
        assertSame(view, near.target);
        assertEquals(View.SCROLL_AXIS_VERTICAL, near.axes);
        assertNull(top.target);

        int[] consumed = new int[2];
        int[] offset = new int[2];
        // near takes 30 / 2 = 15 and lifts plain by 15, so view rises 15 in the window and the
        // offset is {0, -15}.
        assertTrue(helper.dispatchNestedPreScroll(0, 30, consumed, offset));
        assertArrayEquals(new int[]{0, 15}, consumed);
        assertArrayEquals(new int[]{0, -15}, offset);

        assertTrue(helper.dispatchNestedScroll(0, 10, 0, 20, offset));
        assertArrayEquals(new int[]{0, 10, 0, 20}, near.scrolled);
        // The offset covers only this call: near shifts plain by the 20 unused pixels, which gives
        // -20 and not -35.
        assertArrayEquals(new int[]{0, -20}, offset);

        assertTrue(helper.dispatchNestedPreFling(0, 500));
        assertTrue(helper.dispatchNestedFling(0, 700, false));
        assertEquals(500, near.preFlingY, 0);
        assertEquals(700, near.flingY, 0);

        helper.stopNestedScroll();
        assertTrue(near.stopped);
        // Once stopped, no parent is held, so the next pre-scroll is not delivered and returns
        // false.
        assertFalse(helper.hasNestedScrollingParent());
        assertFalse(helper.dispatchNestedPreScroll(0, 30, consumed, offset));
    }
}
