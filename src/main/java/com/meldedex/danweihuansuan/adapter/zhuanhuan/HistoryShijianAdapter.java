/*
 * Produces a list row for each HistoryShijian record. getView inflates the stored layout, uses the
 * record id as the view id, shows that id after a label, shows the time through formatTime, and
 * copies each textView_shijian_* value from the getter with the matching suffix. The text size is
 * fixed at 12 for every field.
 */
package com.meldedex.danweihuansuan.adapter.zhuanhuan;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.meldedex.danweihuansuan.R;
import com.meldedex.danweihuansuan.model.zhuanhuan.HistoryShijian;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class HistoryShijianAdapter extends ArrayAdapter<HistoryShijian> {

    private int layoutResId;

    private float textSize = 12;

    public HistoryShijianAdapter(@NonNull Context context, int resource, @NonNull List<HistoryShijian> objects) {
        super(context, resource, objects);
        this.layoutResId = resource;
    }

    /**
     * Each call builds its own SimpleDateFormat, so concurrent calls never share one formatter
     * instance. The device's default zone decides the hour shown, and a null time throws on
     * unboxing.
     */
    public String formatTime(Long time){
        Date date = new Date(time);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sdf.format(date);
    }

    /**
     * The row is built from scratch on each call, with convertView unused. Every id looked up
     * below must exist in the layout, or setText runs on null and throws.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        HistoryShijian historyShijian = getItem(position);
        View view = LayoutInflater.from(getContext()).inflate(layoutResId,parent,false);
        // The record id is stored on the view so that code handling the row can read it back with
        // getId.
        view.setId(historyShijian.getId());
        TextView textView_shijian_id = view.findViewById(R.id.textView_shijian_id);
        textView_shijian_id.setText("编号：" + historyShijian.getId());
        textView_shijian_id.setTextSize(textSize);

        TextView textView_shijian_time = view.findViewById(R.id.textView_shijian_time);
        textView_shijian_time.setText(formatTime(historyShijian.getTime()));
        textView_shijian_time.setTextSize(textSize);

        // Field values are shown as the record returns them, with no formatting or unit text added
        // here.
        TextView textView_shijian_nian = view.findViewById(R.id.textView_shijian_nian);
        textView_shijian_nian.setText(historyShijian.getNian());
        textView_shijian_nian.setTextSize(textSize);

        TextView textView_shijian_zhou = view.findViewById(R.id.textView_shijian_zhou);
        textView_shijian_zhou.setText(historyShijian.getZhou());
        textView_shijian_zhou.setTextSize(textSize);

        TextView textView_shijian_tian = view.findViewById(R.id.textView_shijian_tian);
        textView_shijian_tian.setText(historyShijian.getTian());
        textView_shijian_tian.setTextSize(textSize);

        TextView textView_shijian_shi = view.findViewById(R.id.textView_shijian_shi);
        textView_shijian_shi.setText(historyShijian.getShi());
        textView_shijian_shi.setTextSize(textSize);

        TextView textView_shijian_fen = view.findViewById(R.id.textView_shijian_fen);
        textView_shijian_fen.setText(historyShijian.getFen());
        textView_shijian_fen.setTextSize(textSize);

        TextView textView_shijian_miao = view.findViewById(R.id.textView_shijian_miao);
        textView_shijian_miao.setText(historyShijian.getMiao());
        textView_shijian_miao.setTextSize(textSize);

        TextView textView_shijian_haomiao = view.findViewById(R.id.textView_shijian_haomiao);
        textView_shijian_haomiao.setText(historyShijian.getHaomiao());
        textView_shijian_haomiao.setTextSize(textSize);

        TextView textView_shijian_weimiao = view.findViewById(R.id.textView_shijian_weimiao);
        textView_shijian_weimiao.setText(historyShijian.getWeimiao());
        textView_shijian_weimiao.setTextSize(textSize);

        TextView textView_shijian_namiao = view.findViewById(R.id.textView_shijian_namiao);
        textView_shijian_namiao.setText(historyShijian.getNamiao());
        textView_shijian_namiao.setTextSize(textSize);


        // The row is not attached to parent here; the AdapterView that called getView adds it.
        return view;
    }
}
