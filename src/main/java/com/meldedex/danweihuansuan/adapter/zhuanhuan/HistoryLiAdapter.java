/*
 * Presents HistoryLi records as list rows through ArrayAdapter. The constructor gives the list to
 * ArrayAdapter and keeps the layout id. getView inflates that layout for one position, tags it
 * with the record id and fills TextViews with a labelled id, a timestamp from formatTime and the
 * record's getter values, all at textSize.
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
import com.meldedex.danweihuansuan.model.zhuanhuan.HistoryLi;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class HistoryLiAdapter extends ArrayAdapter<HistoryLi> {

    /**
     * Inflated by getView. It must hold every textView_li_* id read there, since a missing id
     * yields null and the next call throws.
     */
    private int layoutRes;
    private float textSize = 12f;

    public HistoryLiAdapter(@NonNull Context context, int resource, @NonNull List<HistoryLi> objects) {
        super(context, resource, objects);
        this.layoutRes = resource;
    }

    /**
     * Converts epoch milliseconds to yyyy-MM-dd HH:mm:ss in the default zone. It builds a new
     * formatter per call and throws if time is null.
     */
    public String formatTime(Long time){
        Date date=new Date(time);
        SimpleDateFormat formatter=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return formatter.format(date);
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        HistoryLi historyLi =getItem(position);
        // With attachToRoot false, the parent only supplies layout params and the AdapterView
        // attaches the row.
        View view= LayoutInflater.from(getContext()).inflate(layoutRes,parent,false);
        view.setId(historyLi.getId());

        TextView textView_li_id=(TextView)view.findViewById(R.id.textView_li_id);
        // Id 5 appears as 编号：5.
        textView_li_id.setText("编号："+historyLi.getId());
        textView_li_id.setTextSize(textSize);

        TextView li_time=(TextView)view.findViewById(R.id.textView_li_time);
        li_time.setText(formatTime(historyLi.getTime()));
        li_time.setTextSize(textSize);

        // These and the following cells show the getter values unchanged.
        TextView textView_li_qianniu=(TextView) view.findViewById(R.id.textView_li_qianniu);
        textView_li_qianniu.setText(historyLi.getQianniu());
        textView_li_qianniu.setTextSize(textSize);

        TextView textView_li_niu=(TextView) view.findViewById(R.id.textView_li_niu);
        textView_li_niu.setText(historyLi.getNiu());
        textView_li_niu.setTextSize(textSize);

        TextView textView_li_qiankeli=(TextView) view.findViewById(R.id.textView_li_qiankeli);
        textView_li_qiankeli.setText(historyLi.getQiankeli());
        textView_li_qiankeli.setTextSize(textSize);

        TextView textView_li_keli=(TextView) view.findViewById(R.id.textView_li_keli);
        textView_li_keli.setText(historyLi.getKeli());
        textView_li_keli.setTextSize(textSize);

        TextView textView_li_gongdunli=(TextView) view.findViewById(R.id.textView_li_gongdunli);
        textView_li_gongdunli.setText(historyLi.getGongdunli());
        textView_li_gongdunli.setTextSize(textSize);

        TextView textView_li_qianbangli=(TextView) view.findViewById(R.id.textView_li_qianbangli);
        textView_li_qianbangli.setText(historyLi.getQianbangli());
        textView_li_qianbangli.setTextSize(textSize);

        TextView textView_li_bangli=(TextView) view.findViewById(R.id.textView_li_bangli);
        textView_li_bangli.setText(historyLi.getBangli());
        textView_li_bangli.setTextSize(textSize);

        TextView textView_li_dayin=(TextView) view.findViewById(R.id.textView_li_dayin);
        textView_li_dayin.setText(historyLi.getDayin());
        textView_li_dayin.setTextSize(textSize);

        // Each call returns a new row rather than an updated one, so the row reflects the record
        // as it is at this call.
        return view;
    }
}
