/*
 * A small stand-in for XUI's SimpleImageBanner, written from this app's callers.
 */
package com.xuexiang.xui.widget.banner.widget.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A box for banner images, the root of its own layout; a plain FrameLayout.
 */
public class SimpleImageBanner extends FrameLayout {

    /**
     * This stub shows no images and never pages, unlike XUI's banner, which scrolls through a set
     * of images.
     */
    public SimpleImageBanner(Context context) {
        super(context);
    }

    public SimpleImageBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
