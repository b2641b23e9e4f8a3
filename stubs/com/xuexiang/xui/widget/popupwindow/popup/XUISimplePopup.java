/*
 * A small stand-in for XUI's XUISimplePopup, written from this app's callers.
 */
package com.xuexiang.xui.widget.popupwindow.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.xuexiang.xui.adapter.simple.AdapterItem;
import com.xuexiang.xui.adapter.simple.XUISimpleAdapter;
import com.xuexiang.xutil.display.DensityUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * A popup list of texts shown below an anchor view. Clicking a row tells the listener given to
 * create which row it was, then closes the popup. The popup's content view is the ListView.
 */
public class XUISimplePopup<T> {
    private final XUISimpleAdapter adapter;
    private final ListView listView;
    private final PopupWindow popupWindow;

    /**
     * The popup's width in pixels, or WRAP_CONTENT for the width of the widest row.
     */
    private int width = ViewGroup.LayoutParams.WRAP_CONTENT;

    /**
     * The popup grows with its rows up to this height, then scrolls. At first the screen height.
     */
    private int maxHeight;

    private OnPopupItemClickListener listener;

    /**
     * Makes a popup with one row per title, in the given order.
     */
    public XUISimplePopup(Context context, String[] titles) {
        List<AdapterItem> items = new ArrayList<>();
        for (String title : titles) {
            items.add(new AdapterItem(title));
        }
        adapter = new XUISimpleAdapter(context, items);
        maxHeight = context.getResources().getDisplayMetrics().heightPixels;

        listView = new ListView(context);
        listView.setAdapter(adapter);
        listView.setDivider(null);
        listView.setBackgroundColor(Color.WHITE);
        listView.setOnItemClickListener(this::onRowClick);

        popupWindow = new PopupWindow(context);
        popupWindow.setContentView(listView);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
    }

    /**
     * As wide as the widest row, at most maxHeight pixels high; clicks go to listener.
     */
    public XUISimplePopup<T> create(int maxHeight, OnPopupItemClickListener listener) {
        return create(ViewGroup.LayoutParams.WRAP_CONTENT, maxHeight, listener);
    }

    /**
     * width pixels wide, at most maxHeight pixels high; clicks go to listener.
     */
    public XUISimplePopup<T> create(int width, int maxHeight, OnPopupItemClickListener listener) {
        this.width = width;
        this.maxHeight = maxHeight;
        this.listener = listener;
        return this;
    }

    /**
     * Draws a thin line between rows when hasDivider is true, none otherwise.
     */
    public XUISimplePopup<T> setHasDivider(boolean hasDivider) {
        if (hasDivider) {
            listView.setDivider(new ColorDrawable(Color.LTGRAY));
            listView.setDividerHeight(Math.max(1, DensityUtils.dp2px(listView.getContext(), 0.5f)));
        } else {
            listView.setDivider(null);
        }
        return this;
    }

    /**
     * Shows the popup just below anchor, sized from its rows.
     */
    public void showDown(View anchor) {
        int popupWidth = width == ViewGroup.LayoutParams.WRAP_CONTENT ? measureWidestRow() : width;
        listView.measure(View.MeasureSpec.makeMeasureSpec(popupWidth, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(maxHeight, View.MeasureSpec.AT_MOST));
        popupWindow.setWidth(popupWidth);
        popupWindow.setHeight(listView.getMeasuredHeight());
        popupWindow.showAsDropDown(anchor);
    }

    private void onRowClick(AdapterView<?> parent, View view, int position, long id) {
        if (listener != null) {
            listener.onItemClick(adapter, adapter.getItem(position), position);
        }
        popupWindow.dismiss();
    }

    private int measureWidestRow() {
        int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int widest = 0;
        View row = null;
        for (int i = 0; i < adapter.getCount(); i++) {
            row = adapter.getView(i, row, listView);
            row.measure(unspecified, unspecified);
            widest = Math.max(widest, row.getMeasuredWidth());
        }
        return widest + listView.getPaddingLeft() + listView.getPaddingRight();
    }

    /**
     * Told which row of the popup was clicked.
     */
    public interface OnPopupItemClickListener {
        void onItemClick(XUISimpleAdapter adapter, AdapterItem item, int position);
    }
}
