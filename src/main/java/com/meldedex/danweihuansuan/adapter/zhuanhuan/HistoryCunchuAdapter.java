/*
 * Binds HistoryCunchu records to list rows through ArrayAdapter. getView fetches the record at a
 * position, inflates the layout saved by the constructor and sets the row's view id to the record
 * id. It then fills TextViews with a labelled id, a timestamp from formatTime and the record's
 * other getter values, each at textSize. The layout id and text size are the only state shared
 * between calls.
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
import com.meldedex.danweihuansuan.model.zhuanhuan.HistoryCunchu;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class HistoryCunchuAdapter extends ArrayAdapter<HistoryCunchu> {

    /**
     * Must name a layout holding every textView_cunchu_* id used in getView. If one is missing,
     * findViewById returns null and the following setText throws.
     */
    private int layoutRes;
    private float textSize = 12f;

    public HistoryCunchuAdapter(@NonNull Context context, int resource, @NonNull List<HistoryCunchu> objects) {
        super(context, resource, objects);
        this.layoutRes = resource;
    }

    /**
     * Reads time as epoch milliseconds and formats it in the default zone as yyyy-MM-dd HH:mm:ss.
     * A null value throws on unboxing.
     */
    public String formatTime(Long time){
        Date date=new Date(time);
        SimpleDateFormat formatter=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return formatter.format(date);
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        HistoryCunchu historyCunchu =getItem(position);
        // Passing parent with attachToRoot false gives the row the list's layout params without
        // adding it to the list here.
        View view= LayoutInflater.from(getContext()).inflate(layoutRes,parent,false);
        view.setId(historyCunchu.getId());

        TextView textView_cunchu_id=(TextView)view.findViewById(R.id.textView_cunchu_id);
        // With getId() of 12 this reads 编号：12.
        textView_cunchu_id.setText("编号："+historyCunchu.getId());
        textView_cunchu_id.setTextSize(textSize);

        TextView cunchu_time=(TextView)view.findViewById(R.id.textView_cunchu_time);
        cunchu_time.setText(formatTime(historyCunchu.getTime()));
        cunchu_time.setTextSize(textSize);

        TextView textView_cunchu_aizijie=(TextView) view.findViewById(R.id.textView_cunchu_aizijie);
        // This and the following fields are shown as stored, with no formatting or conversion in
        // this class.
        textView_cunchu_aizijie.setText(historyCunchu.getAizijie());
        textView_cunchu_aizijie.setTextSize(textSize);

        TextView textView_cunchu_paizijie=(TextView)view.findViewById(R.id.textView_cunchu_paizijie);
        textView_cunchu_paizijie.setText(historyCunchu.getPaizijie());
        textView_cunchu_paizijie.setTextSize(textSize);

        TextView textView_cunchu_taizijie=(TextView) view.findViewById(R.id.textView_cunchu_taizijie);
        textView_cunchu_taizijie.setText(historyCunchu.getTaizijie());
        textView_cunchu_taizijie.setTextSize(textSize);

        TextView textView_cunchu_qianzhaozijie=(TextView) view.findViewById(R.id.textView_cunchu_qianzhaozijie);
        textView_cunchu_qianzhaozijie.setText(historyCunchu.getQianzhaozijie());
        textView_cunchu_qianzhaozijie.setTextSize(textSize);

        TextView textView_cunchu_zhaozijie=(TextView) view.findViewById(R.id.textView_cunchu_zhaozijie);
        textView_cunchu_zhaozijie.setText(historyCunchu.getZhaozijie());
        textView_cunchu_zhaozijie.setTextSize(textSize);

        TextView textView_cunchu_qianzijie=(TextView) view.findViewById(R.id.textView_cunchu_qianzijie);
        textView_cunchu_qianzijie.setText(historyCunchu.getQianzijie());
        textView_cunchu_qianzijie.setTextSize(textSize);

        TextView textView_cunchu_zijie=(TextView) view.findViewById(R.id.textView_cunchu_zijie);
        textView_cunchu_zijie.setText(historyCunchu.getZijie());
        textView_cunchu_zijie.setTextSize(textSize);

        TextView textView_cunchu_bite=(TextView) view.findViewById(R.id.textView_cunchu_bite);
        textView_cunchu_bite.setText(historyCunchu.getBite());
        textView_cunchu_bite.setTextSize(textSize);

        // A freshly inflated row is returned each time. Changes made to a row outside the adapter
        // are lost when the list asks for that position again.
        return view;
    }
}
