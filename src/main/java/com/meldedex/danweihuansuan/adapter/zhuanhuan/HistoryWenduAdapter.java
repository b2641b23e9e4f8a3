/*
 * Builds a list row for each HistoryWendu record. getView inflates the stored layout, makes the
 * record id the view id, then fills the labelled id, the formatted time and each textView_wendu_*
 * value from its matching getter, all at 12sp.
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
import com.meldedex.danweihuansuan.model.zhuanhuan.HistoryWendu;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class HistoryWenduAdapter extends ArrayAdapter<HistoryWendu> {

    private int layoutResId;

    private float textSize = 12;

    public HistoryWenduAdapter(@NonNull Context context, int resource, @NonNull List<HistoryWendu> objects) {
        super(context, resource, objects);
        this.layoutResId = resource;
    }

    /**
     * A null time fails on unboxing. Otherwise a per-call SimpleDateFormat gives yyyy-MM-dd
     * HH:mm:ss in the device's default zone.
     */
    public String formatTime(Long time){
        Date date = new Date(time);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sdf.format(date);
    }

    /**
     * Every call inflates a new row and leaves convertView unused. The layout must contain each id
     * looked up, or setText throws on null.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        HistoryWendu historyWendu = getItem(position);
        View view = LayoutInflater.from(getContext()).inflate(layoutResId,parent,false);
        // The record id becomes the row's view id, so code holding the row can read the record id
        // back.
        view.setId(historyWendu.getId());
        TextView textView_wendu_id = view.findViewById(R.id.textView_wendu_id);
        textView_wendu_id.setText("编号：" + historyWendu.getId());
        textView_wendu_id.setTextSize(textSize);

        TextView textView_wendu_time = view.findViewById(R.id.textView_wendu_time);
        textView_wendu_time.setText(formatTime(historyWendu.getTime()));
        textView_wendu_time.setTextSize(textSize);

        // Each value below is copied from the getter whose name matches the id suffix, with no
        // conversion done in this adapter.
        TextView textView_wendu_sheshidu = view.findViewById(R.id.textView_wendu_sheshidu);
        textView_wendu_sheshidu.setText(historyWendu.getSheshidu());
        textView_wendu_sheshidu.setTextSize(textSize);

        TextView textView_wendu_huashidu = view.findViewById(R.id.textView_wendu_huashidu);
        textView_wendu_huashidu.setText(historyWendu.getHuashidu());
        textView_wendu_huashidu.setTextSize(textSize);

        TextView textView_wendu_kaishidu = view.findViewById(R.id.textView_wendu_kaishidu);
        textView_wendu_kaishidu.setText(historyWendu.getKaishidu());
        textView_wendu_kaishidu.setTextSize(textSize);

        TextView textView_wendu_lanshidu = view.findViewById(R.id.textView_wendu_lanshidu);
        textView_wendu_lanshidu.setText(historyWendu.getLanshidu());
        textView_wendu_lanshidu.setTextSize(textSize);

        TextView textView_wendu_lieshidu = view.findViewById(R.id.textView_wendu_lieshidu);
        textView_wendu_lieshidu.setText(historyWendu.getLieshidu());
        textView_wendu_lieshidu.setTextSize(textSize);
        // inflate did not attach the row, so the caller adds the returned view.
        return view;
    }
}
