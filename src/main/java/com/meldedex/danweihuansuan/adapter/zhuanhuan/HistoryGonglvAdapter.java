/*
 * Displays HistoryGonglv records as list rows via ArrayAdapter. The constructor passes the list to
 * ArrayAdapter and keeps the layout id. getView inflates that layout for one position and sets its
 * view id to the record id. It fills TextViews with a labelled id, a formatted timestamp and the
 * record's getter values, each at the shared textSize.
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
import com.meldedex.danweihuansuan.model.zhuanhuan.HistoryGonglv;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class HistoryGonglvAdapter extends ArrayAdapter<HistoryGonglv> {

    /**
     * Used by getView to inflate rows. The layout must define every textView_gonglv_* id read
     * there, or the setText after a failed lookup throws.
     */
    private int layoutRes;
    private float textSize = 12f;

    public HistoryGonglvAdapter(@NonNull Context context, int resource, @NonNull List<HistoryGonglv> objects) {
        super(context, resource, objects);
        this.layoutRes = resource;
    }

    /**
     * Formats epoch milliseconds as yyyy-MM-dd HH:mm:ss in the default time zone. It creates a new
     * SimpleDateFormat per call, so no formatter is shared, and it throws on a null time.
     */
    public String formatTime(Long time){
        Date date=new Date(time);
        SimpleDateFormat formatter=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return formatter.format(date);
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        HistoryGonglv historyGonglv =getItem(position);
        View view= LayoutInflater.from(getContext()).inflate(layoutRes,parent,false);
        // Ties the row view to its record so a holder of the view can read the id back.
        view.setId(historyGonglv.getId());

        TextView textView_gonglv_id=(TextView)view.findViewById(R.id.textView_gonglv_id);
        // For id 3 the cell reads 编号：3.
        textView_gonglv_id.setText("编号："+historyGonglv.getId());
        textView_gonglv_id.setTextSize(textSize);

        TextView gonglv_time=(TextView)view.findViewById(R.id.textView_gonglv_time);
        // Records with a null time make this row throw here.
        gonglv_time.setText(formatTime(historyGonglv.getTime()));
        gonglv_time.setTextSize(textSize);

        TextView textView_gonglv_wa=(TextView) view.findViewById(R.id.textView_gonglv_wa);
        // These and the following values are copied unchanged from the record's getters.
        textView_gonglv_wa.setText(historyGonglv.getWa());
        textView_gonglv_wa.setTextSize(textSize);

        TextView textView_gonglv_qianwa=(TextView)view.findViewById(R.id.textView_gonglv_qianwa);
        textView_gonglv_qianwa.setText(historyGonglv.getQianwa());
        textView_gonglv_qianwa.setTextSize(textSize);

        TextView textView_gonglv_yinzhimali=(TextView)view.findViewById(R.id.textView_gonglv_yinzhimali);
        textView_gonglv_yinzhimali.setText(historyGonglv.getYinzhimali());
        textView_gonglv_yinzhimali.setTextSize(textSize);

        TextView textView_gonglv_mizhimali=(TextView) view.findViewById(R.id.textView_gonglv_mizhimali);
        textView_gonglv_mizhimali.setText(historyGonglv.getMizhimali());
        textView_gonglv_mizhimali.setTextSize(textSize);

        // The resource id and the getter differ in spelling (_x_ and _c_ in the id, XMiCMiao in
        // the getter). Only this block links them, so renaming either side means editing this
        // pair.
        TextView textView_gonglv_gongjin_x_mi_c_miao=(TextView) view.findViewById(R.id.textView_gonglv_gongjin_x_mi_c_miao);
        textView_gonglv_gongjin_x_mi_c_miao.setText(historyGonglv.getGongjinXMiCMiao());
        textView_gonglv_gongjin_x_mi_c_miao.setTextSize(textSize);

        TextView textView_gonglv_qianka_c_miao=(TextView) view.findViewById(R.id.textView_gonglv_qianka_c_miao);
        textView_gonglv_qianka_c_miao.setText(historyGonglv.getQiankaCMiao());
        textView_gonglv_qianka_c_miao.setTextSize(textSize);

        TextView textView_gonglv_yinredanwei_c_miao=(TextView) view.findViewById(R.id.textView_gonglv_yinredanwei_c_miao);
        textView_gonglv_yinredanwei_c_miao.setText(historyGonglv.getYinredanweiCMiao());
        textView_gonglv_yinredanwei_c_miao.setTextSize(textSize);

        TextView textView_gonglv_yinchi_x_bang_c_miao=(TextView) view.findViewById(R.id.textView_gonglv_yinchi_x_bang_c_miao);
        textView_gonglv_yinchi_x_bang_c_miao.setText(historyGonglv.getYinchiXBangCMiao());
        textView_gonglv_yinchi_x_bang_c_miao.setTextSize(textSize);

        TextView textView_gonglv_jiaoer_c_miao=(TextView) view.findViewById(R.id.textView_gonglv_jiaoer_c_miao);
        textView_gonglv_jiaoer_c_miao.setText(historyGonglv.getJiaoerCMiao());
        textView_gonglv_jiaoer_c_miao.setTextSize(textSize);

        TextView textView_gonglv_niudun_x_mi_c_miao=(TextView) view.findViewById(R.id.textView_gonglv_niudun_x_mi_c_miao);
        textView_gonglv_niudun_x_mi_c_miao.setText(historyGonglv.getNiudunXMiCMiao());
        textView_gonglv_niudun_x_mi_c_miao.setTextSize(textSize);

        // A new row is inflated on every call, so no text carries over between positions.
        return view;
    }
}
