/*
 * A small stand-in for XUI's ValidatorEditText, written from this app's callers.
 */
package com.xuexiang.xui.widget.edittext;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * An input field of a conversion page; a plain appcompat EditText.
 */
public class ValidatorEditText extends AppCompatEditText {

    /**
     * Nothing is validated in this stub, unlike XUI, which checks the input and shows an error
     * message.
     */
    public ValidatorEditText(Context context) {
        super(context);
    }

    public ValidatorEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
