/*
 * A small stand-in for XUI's SuperTextView, written from this app's callers.
 */
package com.xuexiang.xui.widget.textview.supertextview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A row of the settings page that shows its text; a plain appcompat TextView.
 */
public class SuperTextView extends AppCompatTextView {

    /**
     * This stub is one TextView, unlike XUI's SuperTextView, a layout with left, center and right
     * text areas.
     */
    public SuperTextView(Context context) {
        super(context);
    }

    public SuperTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
