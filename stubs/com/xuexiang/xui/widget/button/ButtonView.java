/*
 * A small stand-in for XUI's ButtonView, written from this app's callers.
 */
package com.xuexiang.xui.widget.button;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/**
 * A clickable button that shows its text; a plain appcompat Button.
 */
public class ButtonView extends AppCompatButton {

    public ButtonView(Context context) {
        super(context);
    }

    public ButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
