/*
 * Builds list rows for HistoryReliang records. getView takes the record at the requested position,
 * inflates the constructor's layout, sets the record id as the view id, and fills the labelled id,
 * the formatted time and each textView_reliang_* field from the getter of the matching name.
 * formatTime turns the epoch-millisecond time into a local date-time string. All TextViews get the
 * same 12sp size from the textSize field.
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
import com.meldedex.danweihuansuan.model.zhuanhuan.HistoryReliang;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class HistoryReliangAdapter extends ArrayAdapter<HistoryReliang> {

    /**
     * getView inflates this id itself rather than relying on ArrayAdapter's default
     * single-TextView binding.
     */
    private int layoutResId;

    private float textSize = 12;

    public HistoryReliangAdapter(@NonNull Context context, int resource, @NonNull List<HistoryReliang> objects) {
        super(context, resource, objects);
        this.layoutResId = resource;
    }

    /**
     * The pattern uses HH, so hours run 0 to 23. A moment at 3 pm shows as 15, not 03, in the
     * 19-character result.
     */
    public String formatTime(Long time){
        Date date = new Date(time);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sdf.format(date);
    }

    /**
     * A new row is inflated on every call, whether or not convertView is supplied. A null item at
     * position fails at getId with NullPointerException.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        HistoryReliang historyReliang = getItem(position);
        View view = LayoutInflater.from(getContext()).inflate(layoutResId,parent,false);
        // The view id carries the record id so that code holding the row can find the record it
        // shows.
        view.setId(historyReliang.getId());
        TextView textView_reliang_id = view.findViewById(R.id.textView_reliang_id);
        textView_reliang_id.setText("编号：" + historyReliang.getId());
        textView_reliang_id.setTextSize(textSize);

        TextView textView_reliang_time = view.findViewById(R.id.textView_reliang_time);
        textView_reliang_time.setText(formatTime(historyReliang.getTime()));
        textView_reliang_time.setTextSize(textSize);

        TextView textView_reliang_qianjiao = view.findViewById(R.id.textView_reliang_qianjiao);
        textView_reliang_qianjiao.setText(historyReliang.getQianjiao());
        textView_reliang_qianjiao.setTextSize(textSize);

        TextView textView_reliang_jiaoer = view.findViewById(R.id.textView_reliang_jiaoer);
        textView_reliang_jiaoer.setText(historyReliang.getJiaoer());
        textView_reliang_jiaoer.setTextSize(textSize);

        // _c_ in a layout id maps to a camel-case join in the getter name:
        // textView_reliang_gongjin_c_mi is filled from getGongjinMi, and
        // textView_reliang_yinchi_c_bang from getYinchiBang.
        TextView textView_reliang_gongjin_c_mi = view.findViewById(R.id.textView_reliang_gongjin_c_mi);
        textView_reliang_gongjin_c_mi.setText(historyReliang.getGongjinMi());
        textView_reliang_gongjin_c_mi.setTextSize(textSize);

        TextView textView_reliang_mizhimali_c_shi = view.findViewById(R.id.textView_reliang_mizhimali_c_shi);
        textView_reliang_mizhimali_c_shi.setText(historyReliang.getMizhimaliShi());
        textView_reliang_mizhimali_c_shi.setTextSize(textSize);

        TextView textView_reliang_yinzhimali_c_shi = view.findViewById(R.id.textView_reliang_yinzhimali_c_shi);
        textView_reliang_yinzhimali_c_shi.setText(historyReliang.getYinzhimaliShi());
        textView_reliang_yinzhimali_c_shi.setTextSize(textSize);

        TextView textView_reliang_qianwa_c_shi = view.findViewById(R.id.textView_reliang_qianwa_c_shi);
        textView_reliang_qianwa_c_shi.setText(historyReliang.getQianwaShi());
        textView_reliang_qianwa_c_shi.setTextSize(textSize);

        TextView textView_reliang_qianka = view.findViewById(R.id.textView_reliang_qianka);
        textView_reliang_qianka.setText(historyReliang.getQianka());
        textView_reliang_qianka.setTextSize(textSize);

        TextView textView_reliang_ka = view.findViewById(R.id.textView_reliang_ka);
        textView_reliang_ka.setText(historyReliang.getKa());
        textView_reliang_ka.setTextSize(textSize);

        TextView textView_reliang_yinredanwei = view.findViewById(R.id.textView_reliang_yinredanwei);
        textView_reliang_yinredanwei.setText(historyReliang.getYinredanwei());
        textView_reliang_yinredanwei.setTextSize(textSize);

        TextView textView_reliang_yinchi_c_bang = view.findViewById(R.id.textView_reliang_yinchi_c_bang);
        textView_reliang_yinchi_c_bang.setText(historyReliang.getYinchiBang());
        textView_reliang_yinchi_c_bang.setTextSize(textSize);

        // The row is returned unattached, because inflate was told not to attach it to parent.
        return view;
    }
}
