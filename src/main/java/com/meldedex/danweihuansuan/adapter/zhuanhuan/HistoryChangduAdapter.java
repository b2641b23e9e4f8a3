/*
 * Renders HistoryChangdu records as list rows through ArrayAdapter. The constructor passes the
 * list to ArrayAdapter, where getItem reads it, and keeps the layout id for getView. On each call
 * getView inflates a new row and tags it with the record id. It then fills TextViews, found by id,
 * with a labelled id, a timestamp from formatTime and the record's getter values, all at textSize.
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
import com.meldedex.danweihuansuan.model.zhuanhuan.HistoryChangdu;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class HistoryChangduAdapter extends ArrayAdapter<HistoryChangdu> {

    /**
     * Kept here because getView inflates it by hand. The layout must contain every TextView id
     * looked up in getView, or findViewById returns null and the next setText throws.
     */
    private int layoutRes;
    /**
     * Applied to every TextView in the row. setTextSize(float) reads it as scaled pixels, so 12f
     * means 12sp and follows the user's font scale.
     */
    private float textSize = 12f;

    /**
     * ArrayAdapter works on this list object itself. Rows change only after the list changes
     * through the adapter or after notifyDataSetChanged.
     */
    public HistoryChangduAdapter(@NonNull Context context, int resource, @NonNull List<HistoryChangdu> objects) {
        super(context, resource, objects);
        this.layoutRes = resource;
    }

    /**
     * Treats time as epoch milliseconds and prints it in the default time zone as yyyy-MM-dd
     * HH:mm:ss, with a 24-hour HH. A null Long throws when new Date unboxes it. A new
     * SimpleDateFormat per call means no instance of that non-thread-safe class is shared.
     */
    public String formatTime(Long time){
        Date date=new Date(time);
        SimpleDateFormat formatter=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return formatter.format(date);
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        HistoryChangdu historyChangdu =getItem(position);
        // attachToRoot is false, so the parent supplies LayoutParams while the AdapterView adds
        // the row itself. A new row is inflated on every call, so no text from an earlier record
        // can remain in it.
        View view= LayoutInflater.from(getContext()).inflate(layoutRes,parent,false);
        // Code that receives this row view can read the record id back with getId.
        view.setId(historyChangdu.getId());

        TextView textView_changdu_id=(TextView)view.findViewById(R.id.textView_changdu_id);
        // The int id is appended to the literal label, so id 7 shows as 编号：7.
        textView_changdu_id.setText("编号："+historyChangdu.getId());
        textView_changdu_id.setTextSize(textSize);

        TextView textView_changdu_time=(TextView)view.findViewById(R.id.textView_changdu_time);
        // A record with a null time makes this call throw rather than show an empty cell.
        textView_changdu_time.setText(formatTime(historyChangdu.getTime()));
        textView_changdu_time.setTextSize(textSize);

        TextView textView_changdu_gongli=(TextView)view.findViewById(R.id.textView_changdu_gongli);
        // From here on, each getter value is shown unchanged. Adding a field takes a TextView with
        // a matching id in layoutRes and one more block of this form.
        textView_changdu_gongli.setText(historyChangdu.getGongli());
        textView_changdu_gongli.setTextSize(textSize);
  
        TextView textView_changdu_mi=(TextView)view.findViewById(R.id.textView_changdu_mi);
        textView_changdu_mi.setText(historyChangdu.getMi());
        textView_changdu_mi.setTextSize(textSize);

        TextView textView_changdu_fenmi=(TextView)view.findViewById(R.id.textView_changdu_fenmi);
        textView_changdu_fenmi.setText(historyChangdu.getFenmi());
        textView_changdu_fenmi.setTextSize(textSize);

        TextView textView_changdu_limi=(TextView)view.findViewById(R.id.textView_changdu_limi);
        textView_changdu_limi.setText(historyChangdu.getLimi());
        textView_changdu_limi.setTextSize(textSize);

        TextView textView_changdu_haomi=(TextView)view.findViewById(R.id.textView_changdu_haomi);
        textView_changdu_haomi.setText(historyChangdu.getHaomi());
        textView_changdu_haomi.setTextSize(textSize);

        TextView textView_changdu_weimi=(TextView)view.findViewById(R.id.textView_changdu_weimi);
        textView_changdu_weimi.setText(historyChangdu.getWeimi());
        textView_changdu_weimi.setTextSize(textSize);

        TextView textView_changdu_li3sheng=(TextView)view.findViewById(R.id.textView_changdu_li3sheng);
        textView_changdu_li3sheng.setText(historyChangdu.getLi3sheng());
        textView_changdu_li3sheng.setTextSize(textSize);

        TextView textView_changdu_zhang=(TextView)view.findViewById(R.id.textView_changdu_zhang);
        textView_changdu_zhang.setText(historyChangdu.getZhang());
        textView_changdu_zhang.setTextSize(textSize);

        TextView textView_changdu_chi=(TextView)view.findViewById(R.id.textView_changdu_chi);
        textView_changdu_chi.setText(historyChangdu.getChi());
        textView_changdu_chi.setTextSize(textSize);

        TextView textView_changdu_cun=(TextView)view.findViewById(R.id.textView_changdu_cun);
        textView_changdu_cun.setText(historyChangdu.getCun());
        textView_changdu_cun.setTextSize(textSize);

        TextView textView_changdu_fen=(TextView)view.findViewById(R.id.textView_changdu_fen);
        textView_changdu_fen.setText(historyChangdu.getFen());
        textView_changdu_fen.setTextSize(textSize);

        TextView textView_changdu_li4sheng=(TextView)view.findViewById(R.id.textView_changdu_li4sheng);
        textView_changdu_li4sheng.setText(historyChangdu.getLi4sheng());
        textView_changdu_li4sheng.setTextSize(textSize);

        TextView textView_changdu_haili=(TextView)view.findViewById(R.id.textView_changdu_haili);
        textView_changdu_haili.setText(historyChangdu.getHaili());
        textView_changdu_haili.setTextSize(textSize);

        TextView textView_changdu_yinxun=(TextView)view.findViewById(R.id.textView_changdu_yinxun);
        textView_changdu_yinxun.setText(historyChangdu.getYinxun());
        textView_changdu_yinxun.setTextSize(textSize);

        TextView textView_changdu_yinli=(TextView)view.findViewById(R.id.textView_changdu_yinli);
        textView_changdu_yinli.setText(historyChangdu.getYinli());
        textView_changdu_yinli.setTextSize(textSize);

        TextView textView_changdu_fulong=(TextView)view.findViewById(R.id.textView_changdu_fulong);
        textView_changdu_fulong.setText(historyChangdu.getFulong());
        textView_changdu_fulong.setTextSize(textSize);

        TextView textView_changdu_ma=(TextView)view.findViewById(R.id.textView_changdu_ma);
        textView_changdu_ma.setText(historyChangdu.getMa());
        textView_changdu_ma.setTextSize(textSize);

        TextView textView_changdu_yinchi=(TextView)view.findViewById(R.id.textView_changdu_yinchi);
        textView_changdu_yinchi.setText(historyChangdu.getYinchi());
        textView_changdu_yinchi.setTextSize(textSize);

        TextView textView_changdu_yincun=(TextView)view.findViewById(R.id.textView_changdu_yincun);
        textView_changdu_yincun.setText(historyChangdu.getYincun());
        textView_changdu_yincun.setTextSize(textSize);

        // The returned row is not attached to parent; the AdapterView places it at position.
        return view;
    }
}
