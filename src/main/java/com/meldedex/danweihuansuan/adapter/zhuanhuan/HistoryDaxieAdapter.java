/*
 * Shows HistoryDaxie records in a list. getView inflates the layout stored by the constructor and
 * sets the row id to the record id. It writes the labelled id, the time from formatTime and the
 * daxie and xiaoxie getter values into TextViews at textSize. formatTime turns the stored
 * millisecond timestamp into local yyyy-MM-dd HH:mm:ss text.
 */
package com.meldedex.danweihuansuan.adapter.zhuanhuan;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meldedex.danweihuansuan.R;
import com.meldedex.danweihuansuan.model.zhuanhuan.HistoryDaxie;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class HistoryDaxieAdapter extends ArrayAdapter<HistoryDaxie> {

    private int layoutRes;
    private float textSize = 12f;

    public HistoryDaxieAdapter(@NonNull Context context, int resource, @NonNull List<HistoryDaxie> objects) {
        super(context, resource, objects);
        this.layoutRes = resource;
    }

    public String formatTime(Long time){
        Date date=new Date(time);
        SimpleDateFormat formatter=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return formatter.format(date);
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        HistoryDaxie historyDaxie =getItem(position);
        View view= LayoutInflater.from(getContext()).inflate(layoutRes,parent,false);
        // Whoever holds the row view can recover the record id through getId.
        view.setId(historyDaxie.getId());

        // These ids have no textView_ prefix, unlike the other adapters here, so the layout must
        // define daxiezhuanhuan_id and its siblings.
        TextView textView_daxie_id=(TextView)view.findViewById(R.id.daxiezhuanhuan_id);
        textView_daxie_id.setText("编号："+historyDaxie.getId());
        textView_daxie_id.setTextSize(textSize);

        TextView textView_daxie_time=(TextView)view.findViewById(R.id.daxiezhuanhuan_time);
        textView_daxie_time.setText(formatTime(historyDaxie.getTime()));
        textView_daxie_time.setTextSize(textSize);

        TextView textView_daxie_daxie=(TextView) view.findViewById(R.id.daxiezhuanhuan_daxie);
        // Both strings are shown exactly as stored; the adapter converts nothing.
        textView_daxie_daxie.setText(historyDaxie.getDaxie());
        textView_daxie_daxie.setTextSize(textSize);

        TextView textView_daxie_xiaoxie=(TextView)view.findViewById(R.id.daxiezhuanhuan_xiaoxie);
        textView_daxie_xiaoxie.setText(historyDaxie.getXiaoxie());
        textView_daxie_xiaoxie.setTextSize(textSize);

        return view;
    }
}
