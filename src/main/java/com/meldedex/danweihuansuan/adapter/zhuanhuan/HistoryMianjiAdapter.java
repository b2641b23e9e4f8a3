/*
 * Turns each HistoryMianji record in the adapter's list into a row view for a list widget. For a
 * position, getView fetches the record through ArrayAdapter, inflates the layout passed to the
 * constructor, and writes into that layout's TextViews: the record id with a label, the timestamp
 * run through formatTime, and one getter value per textView_mianji_* id. Every TextView gets the
 * same fixed text size. No state is shared between rows beyond the layout id and that size.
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
import com.meldedex.danweihuansuan.model.zhuanhuan.HistoryMianji;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * Rows come only from the getView override; ArrayAdapter supplies getItem, getCount and getContext
 * from the constructor arguments.
 */
public class HistoryMianjiAdapter extends ArrayAdapter<HistoryMianji> {

    /**
     * The same resource id is also handed to super, but getView inflates it directly, so the
     * layout must hold every textView_mianji_* id looked up there.
     */
    private int layoutResId;

    /**
     * setTextSize(float) reads this as scaled pixels, so each row TextView shows 12sp whatever
     * size the layout itself declares.
     */
    private float textSize = 12;

    public HistoryMianjiAdapter(@NonNull Context context, int resource, @NonNull List<HistoryMianji> objects) {
        super(context, resource, objects);
        this.layoutResId = resource;
    }

    /**
     * The Long is unboxed for new Date, so a null time throws NullPointerException. A new
     * SimpleDateFormat on each call uses the device's default zone, so 0 shows as 1970-01-01
     * 00:00:00 under UTC but 1970-01-01 08:00:00 under UTC+8.
     */
    public String formatTime(Long time){
        Date date = new Date(time);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sdf.format(date);
    }

    /**
     * convertView is ignored, so each call inflates a new row and no text from an earlier record
     * can remain in it. With attachToRoot set to false the row takes layout params from parent,
     * and the list attaches the row itself.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        HistoryMianji historyMianji = getItem(position);
        View view = LayoutInflater.from(getContext()).inflate(layoutResId,parent,false);
        // The record id becomes the view id, so code that holds the row can call getId to learn
        // which record it shows.
        view.setId(historyMianji.getId());
        TextView textView_mianji_id = view.findViewById(R.id.textView_mianji_id);
        // The int id is appended to the label, so id 7 shows as 编号：7.
        textView_mianji_id.setText("编号：" + historyMianji.getId());
        textView_mianji_id.setTextSize(textSize);
        TextView textView_mianji_time = view.findViewById(R.id.textView_mianji_time);
        textView_mianji_time.setText(formatTime(historyMianji.getTime()));
        textView_mianji_time.setTextSize(textSize);

        // Each block below pairs a layout id with the getter that has the same suffix. If the
        // layout lacks an id, findViewById returns null and the setText call throws.
        TextView textView_mianji_pingfanggongli = view.findViewById(R.id.textView_mianji_pingfanggongli);
        textView_mianji_pingfanggongli.setText(historyMianji.getPingfanggongli());
        textView_mianji_pingfanggongli.setTextSize(textSize);

        TextView textView_mianji_gongqing = view.findViewById(R.id.textView_mianji_gongqing);
        textView_mianji_gongqing.setText(historyMianji.getGongqing());
        textView_mianji_gongqing.setTextSize(textSize);

        TextView textView_mianji_gongmu = view.findViewById(R.id.textView_mianji_gongmu);
        textView_mianji_gongmu.setText(historyMianji.getGongmu());
        textView_mianji_gongmu.setTextSize(textSize);

        TextView textView_mianji_pingfangmi = view.findViewById(R.id.textView_mianji_pingfangmi);
        textView_mianji_pingfangmi.setText(historyMianji.getPingfangmi());
        textView_mianji_pingfangmi.setTextSize(textSize);

        TextView textView_mianji_pingfangfenmi = view.findViewById(R.id.textView_mianji_pingfangfenmi);
        textView_mianji_pingfangfenmi.setText(historyMianji.getPingfangfenmi());
        textView_mianji_pingfangfenmi.setTextSize(textSize);

        TextView textView_mianji_pingfanglimi = view.findViewById(R.id.textView_mianji_pingfanglimi);
        textView_mianji_pingfanglimi.setText(historyMianji.getPingfanglimi());
        textView_mianji_pingfanglimi.setTextSize(textSize);

        TextView textView_mianji_pingfanghaomi = view.findViewById(R.id.textView_mianji_pingfanghaomi);
        textView_mianji_pingfanghaomi.setText(historyMianji.getPingfanghaomi());
        textView_mianji_pingfanghaomi.setTextSize(textSize);

        TextView textView_mianji_qing = view.findViewById(R.id.textView_mianji_qing);
        textView_mianji_qing.setText(historyMianji.getQing());
        textView_mianji_qing.setTextSize(textSize);

        TextView textView_mianji_mu = view.findViewById(R.id.textView_mianji_mu);
        textView_mianji_mu.setText(historyMianji.getMu());
        textView_mianji_mu.setTextSize(textSize);

        TextView textView_mianji_fen = view.findViewById(R.id.textView_mianji_fen);
        textView_mianji_fen.setText(historyMianji.getFen());
        textView_mianji_fen.setTextSize(textSize);

        TextView textView_mianji_pingfangchi = view.findViewById(R.id.textView_mianji_pingfangchi);
        textView_mianji_pingfangchi.setText(historyMianji.getPingfangchi());
        textView_mianji_pingfangchi.setTextSize(textSize);

        TextView textView_mianji_pingfangcun = view.findViewById(R.id.textView_mianji_pingfangcun);
        textView_mianji_pingfangcun.setText(historyMianji.getPingfangcun());
        textView_mianji_pingfangcun.setTextSize(textSize);

        TextView textView_mianji_pingfangyinli = view.findViewById(R.id.textView_mianji_pingfangyinli);
        textView_mianji_pingfangyinli.setText(historyMianji.getPingfangyinli());
        textView_mianji_pingfangyinli.setTextSize(textSize);

        TextView textView_mianji_yinmu = view.findViewById(R.id.textView_mianji_yinmu);
        textView_mianji_yinmu.setText(historyMianji.getYinmu());
        textView_mianji_yinmu.setTextSize(textSize);

        TextView textView_mianji_pingfanggan = view.findViewById(R.id.textView_mianji_pingfanggan);
        textView_mianji_pingfanggan.setText(historyMianji.getPingfanggan());
        textView_mianji_pingfanggan.setTextSize(textSize);

        TextView textView_mianji_pingfangma = view.findViewById(R.id.textView_mianji_pingfangma);
        textView_mianji_pingfangma.setText(historyMianji.getPingfangma());
        textView_mianji_pingfangma.setTextSize(textSize);

        TextView textView_mianji_pingfangyinchi = view.findViewById(R.id.textView_mianji_pingfangyinchi);
        textView_mianji_pingfangyinchi.setText(historyMianji.getPingfangyinchi());
        textView_mianji_pingfangyinchi.setTextSize(textSize);

        TextView textView_mianji_pingfangyincun = view.findViewById(R.id.textView_mianji_pingfangyincun);
        textView_mianji_pingfangyincun.setText(historyMianji.getPingfangyincun());
        textView_mianji_pingfangyincun.setTextSize(textSize);

        return view;
    }
}
