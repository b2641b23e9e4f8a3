/*
 * Turns HistoryJiaodu records into list rows through ArrayAdapter. The constructor hands the list
 * to ArrayAdapter and stores the layout id. getView reads the record at a position, inflates a new
 * row and sets its view id to the record id. It then fills TextViews with a labelled id, a
 * timestamp from formatTime and the record's getter values, all at textSize.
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
import com.meldedex.danweihuansuan.model.zhuanhuan.HistoryJiaodu;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class HistoryJiaoduApapter extends ArrayAdapter<HistoryJiaodu> {

    /**
     * Interpreted by setTextSize(float) as sp, so the rows scale with the system font size.
     */
    private float textSize = 12f;
    /**
     * Must point to a layout containing every textView_jiaodu_* id, because each lookup's result
     * is used without a null check.
     */
    private int layoutRes;

    public HistoryJiaoduApapter(@NonNull Context context, int resource, @NonNull List<HistoryJiaodu> objects) {
        super(context, resource, objects);
        this.layoutRes = resource;
    }

    /**
     * Expects milliseconds since the epoch and gives local yyyy-MM-dd HH:mm:ss text. new Date
     * throws if time is null.
     */
    public String formatTime(Long time){
        Date date=new Date(time);
        SimpleDateFormat formatter=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return formatter.format(date);
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {

        HistoryJiaodu historyJiaodu =getItem(position);
        // attachToRoot is false because the AdapterView adds the returned row itself.
        View view= LayoutInflater.from(getContext()).inflate(layoutRes,parent,false);
        view.setId(historyJiaodu.getId());

        TextView textView_jiaodu_id=(TextView)view.findViewById(R.id.textView_jiaodu_id);
        // For id 9 this shows 编号：9.
        textView_jiaodu_id.setText("编号："+historyJiaodu.getId());
        textView_jiaodu_id.setTextSize(textSize);

        TextView textView_jiaodu_time=(TextView)view.findViewById(R.id.textView_jiaodu_time);
        textView_jiaodu_time.setText(formatTime(historyJiaodu.getTime()));
        textView_jiaodu_time.setTextSize(textSize);

        TextView textView_jiaodu_yuanzhou=(TextView)view.findViewById(R.id.textView_jiaodu_yuanzhou);
        // From here the record's values are shown as stored; no rounding or conversion happens
        // here.
        textView_jiaodu_yuanzhou.setText(historyJiaodu.getYuanzhou());
        textView_jiaodu_yuanzhou.setTextSize(textSize);

        TextView textView_jiaodu_zhijiao=(TextView) view.findViewById(R.id.textView_jiaodu_zhijiao);
        textView_jiaodu_zhijiao.setText(historyJiaodu.getZhijiao());
        textView_jiaodu_zhijiao.setTextSize(textSize);

        TextView textView_jiaodu_baifendu=(TextView) view.findViewById(R.id.textView_jiaodu_baifendu);
        textView_jiaodu_baifendu.setText(historyJiaodu.getBaifendu());
        textView_jiaodu_baifendu.setTextSize(textSize);

        TextView textView_jiaodu_du=(TextView) view.findViewById(R.id.textView_jiaodu_du);
        textView_jiaodu_du.setText(historyJiaodu.getDu());
        textView_jiaodu_du.setTextSize(textSize);

        TextView textView_jiaodu_fen=(TextView) view.findViewById(R.id.textView_jiaodu_fen);
        textView_jiaodu_fen.setText(historyJiaodu.getFen());
        textView_jiaodu_fen.setTextSize(textSize);

        TextView textView_jiaodu_miao=(TextView) view.findViewById(R.id.textView_jiaodu_miao);
        textView_jiaodu_miao.setText(historyJiaodu.getMiao());
        textView_jiaodu_miao.setTextSize(textSize);

        TextView textView_jiaodu_hudu=(TextView) view.findViewById(R.id.textView_jiaodu_hudu);
        textView_jiaodu_hudu.setText(historyJiaodu.getHudu());
        textView_jiaodu_hudu.setTextSize(textSize);

        TextView textView_jiaodu_haohudu=(TextView) view.findViewById(R.id.textView_jiaodu_haohudu);
        textView_jiaodu_haohudu.setText(historyJiaodu.getHaohudu());
        textView_jiaodu_haohudu.setTextSize(textSize);

        // Returned fresh each time, so a record edited in the list appears on the next getView for
        // its position.
        return view;
    }
}
