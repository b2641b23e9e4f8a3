/*
 * A small stand-in for XUI's AdapterItem, written from this app's callers.
 */
package com.xuexiang.xui.adapter.simple;

/**
 * One row of a simple list: its title.
 */
public class AdapterItem {
    private final CharSequence title;

    public AdapterItem(CharSequence title) {
        this.title = title;
    }

    public CharSequence getTitle() {
        return title;
    }
}
