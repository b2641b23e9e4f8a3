/*
 * Fills one list row per HistorySudu record. getView inflates the constructor's layout and uses
 * the record id for the view id. It then sets the labelled id, the formatted time and every
 * textView_sudu_* field from its matching getter, all at the shared 12sp size.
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
import com.meldedex.danweihuansuan.model.zhuanhuan.HistorySudu;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class HistorySuduAdapter extends ArrayAdapter<HistorySudu> {

    private int layoutResId;

    private float textSize = 12;

    public HistorySuduAdapter(@NonNull Context context, int resource, @NonNull List<HistorySudu> objects) {
        super(context, resource, objects);
        this.layoutResId = resource;
    }

    /**
     * Fails with NullPointerException when time is null. Otherwise the result follows yyyy-MM-dd
     * HH:mm:ss in the device's default zone.
     */
    public String formatTime(Long time){
        Date date = new Date(time);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sdf.format(date);
    }

    /**
     * Inflates a new row each time, using parent only for layout params, and ignores convertView.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        HistorySudu historySudu = getItem(position);
        View view = LayoutInflater.from(getContext()).inflate(layoutResId,parent,false);
        // The record id is reused as the view id so that code holding the row can tell which
        // record it displays.
        view.setId(historySudu.getId());
        TextView textView_sudu_id = view.findViewById(R.id.textView_sudu_id);
        textView_sudu_id.setText("编号：" + historySudu.getId());
        textView_sudu_id.setTextSize(textSize);

        TextView textView_sudu_time = view.findViewById(R.id.textView_sudu_time);
        textView_sudu_time.setText(formatTime(historySudu.getTime()));
        textView_sudu_time.setTextSize(textSize);

        // A _c_ in the id becomes a camel-case join in the getter: textView_sudu_mi_c_miao is read
        // from getMiMiao and textView_sudu_yincun_c_miao from getYincunMiao.
        TextView textView_sudu_mi_c_miao = view.findViewById(R.id.textView_sudu_mi_c_miao);
        textView_sudu_mi_c_miao.setText(historySudu.getMiMiao());
        textView_sudu_mi_c_miao.setTextSize(textSize);

        TextView textView_sudu_qianmi_c_miao = view.findViewById(R.id.textView_sudu_qianmi_c_miao);
        textView_sudu_qianmi_c_miao.setText(historySudu.getQianmiMiao());
        textView_sudu_qianmi_c_miao.setTextSize(textSize);

        TextView textView_sudu_qianmi_c_shi = view.findViewById(R.id.textView_sudu_qianmi_c_shi);
        textView_sudu_qianmi_c_shi.setText(historySudu.getQianmiShi());
        textView_sudu_qianmi_c_shi.setTextSize(textSize);

        TextView textView_sudu_guangsu = view.findViewById(R.id.textView_sudu_guangsu);
        textView_sudu_guangsu.setText(historySudu.getGuangsu());
        textView_sudu_guangsu.setTextSize(textSize);

        TextView textView_sudu_mahe = view.findViewById(R.id.textView_sudu_mahe);
        textView_sudu_mahe.setText(historySudu.getMahe());
        textView_sudu_mahe.setTextSize(textSize);

        TextView textView_sudu_yinli_c_shi = view.findViewById(R.id.textView_sudu_yinli_c_shi);
        textView_sudu_yinli_c_shi.setText(historySudu.getYinliShi());
        textView_sudu_yinli_c_shi.setTextSize(textSize);

        TextView textView_sudu_yincun_c_miao = view.findViewById(R.id.textView_sudu_yincun_c_miao);
        textView_sudu_yincun_c_miao.setText(historySudu.getYincunMiao());
        textView_sudu_yincun_c_miao.setTextSize(textSize);

        // The view goes back to the caller unattached, since inflate was given attachToRoot false.
        return view;
    }
}
