/*
 * A small stand-in for XUI's XUISimpleAdapter, written from this app's callers.
 */
package com.xuexiang.xui.adapter.simple;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.xuexiang.xutil.display.DensityUtils;

import java.util.List;

/**
 * Shows each AdapterItem as one line of text, in list order.
 */
public class XUISimpleAdapter extends BaseAdapter {
    private final Context context;
    private final List<AdapterItem> items;

    public XUISimpleAdapter(Context context, List<AdapterItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public AdapterItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // This stub builds a bare text row in code and shows no icon, whereas XUI's
        // XUISimpleAdapter inflates its own row layout with an icon beside the title.
        TextView textView;
        if (convertView instanceof TextView) {
            textView = (TextView) convertView;
        } else {
            textView = new TextView(context);
            textView.setLayoutParams(new AbsListView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            textView.setTextColor(Color.DKGRAY);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            textView.setGravity(Gravity.CENTER_VERTICAL);
            int horizontal = DensityUtils.dp2px(context, 16);
            int vertical = DensityUtils.dp2px(context, 12);
            textView.setPadding(horizontal, vertical, horizontal, vertical);
        }
        textView.setText(getItem(position).getTitle());
        return textView;
    }
}
