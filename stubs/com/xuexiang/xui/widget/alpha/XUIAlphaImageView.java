/*
 * A small stand-in for XUI's XUIAlphaImageView, written from this app's callers.
 */
package com.xuexiang.xui.widget.alpha;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An icon of the web toolbar; a plain appcompat ImageView.
 */
public class XUIAlphaImageView extends AppCompatImageView {

    /**
     * Alpha never changes in this stub, unlike XUI, which dims the icon while it is pressed or
     * disabled.
     */
    public XUIAlphaImageView(Context context) {
        super(context);
    }

    public XUIAlphaImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
