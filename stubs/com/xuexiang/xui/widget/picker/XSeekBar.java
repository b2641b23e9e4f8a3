/*
 * A small stand-in for XUI's XSeekBar, written from this app's callers.
 */
package com.xuexiang.xui.widget.picker;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSeekBar;

/**
 * A slider; a plain appcompat SeekBar.
 */
public class XSeekBar extends AppCompatSeekBar {

    public XSeekBar(Context context) {
        super(context);
    }

    public XSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
