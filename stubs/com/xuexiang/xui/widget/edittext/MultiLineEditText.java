/*
 * A small stand-in for XUI's MultiLineEditText, written from this app's callers.
 */
package com.xuexiang.xui.widget.edittext;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * The feedback page's text field; a plain appcompat EditText.
 */
public class MultiLineEditText extends AppCompatEditText {

    /**
     * This stub shows no character counter, unlike XUI's MultiLineEditText, which counts the typed
     * characters.
     */
    public MultiLineEditText(Context context) {
        super(context);
    }

    public MultiLineEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
