/*
 * A small stand-in for XUI's TitleUtils, written from this app's callers.
 */
package com.xuexiang.xui.widget.actionbar;

import android.view.View;
import android.view.ViewGroup;

/**
 * Puts a title bar on top of a page.
 */
public final class TitleUtils {

    private TitleUtils() {
    }

    /**
     * Makes a TitleBar showing title whose back word runs back, adds it as the first child of
     * root, full width, and returns it.
     */
    public static TitleBar addTitleBarDynamic(ViewGroup root, String title, View.OnClickListener back) {
        TitleBar titleBar = new TitleBar(root.getContext());
        titleBar.setTitle(title);
        titleBar.setLeftClickListener(back);
        root.addView(titleBar, 0, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return titleBar;
    }
}
