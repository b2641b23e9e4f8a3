/*
 * Feeds HistoryJinzhi records into list rows via ArrayAdapter. getView fetches the record at a
 * position, inflates the layout kept from the constructor and sets the row's view id to the record
 * id. It fills TextViews with a labelled id, a formatted time and the sys getter values, each at
 * textSize.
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
import com.meldedex.danweihuansuan.model.zhuanhuan.HistoryJinzhi;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class HistoryJinzhiAdapter extends ArrayAdapter<HistoryJinzhi> {

    private float textSize = 12f;
    /**
     * The layout must contain every jinzhi_* id used in getView, or the unchecked lookup leads to
     * a throw.
     */
    private int layoutRes;

    public HistoryJinzhiAdapter(@NonNull Context context, int resource, @NonNull List<HistoryJinzhi> objects) {
        super(context, resource, objects);
        this.layoutRes = resource;
    }

    /**
     * Treats time as epoch milliseconds and formats it locally as yyyy-MM-dd HH:mm:ss. A null
     * value throws on unboxing.
     */
    public String formatTime(Long time) {
        Date date = new Date(time);
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return formatter.format(date);
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {

        HistoryJinzhi historyJinzhi = getItem(position);
        View view = LayoutInflater.from(getContext()).inflate(layoutRes, parent, false);
        // A holder of the row can read the record id back with getId.
        view.setId(historyJinzhi.getId());

        TextView jinzhi_id = (TextView)view.findViewById(R.id.jinzhi_id);
        jinzhi_id.setText("编号："+historyJinzhi.getId());
        jinzhi_id.setTextSize(textSize);

        TextView jinzhi_time = (TextView)view.findViewById(R.id.jinzhi_time);
        jinzhi_time.setText(formatTime(historyJinzhi.getTime()));
        jinzhi_time.setTextSize(textSize);

        // The sys fields are filled in ascending order of their suffix, 2 through 32. Each value
        // is shown exactly as the record stores it.
        TextView jinzhi_sys2 = (TextView)view.findViewById(R.id.jinzhi_sys2);
        jinzhi_sys2.setText(historyJinzhi.getSys2());
        jinzhi_sys2.setTextSize(textSize);

        TextView jinzhi_sys4 = (TextView)view.findViewById(R.id.jinzhi_sys4);
        jinzhi_sys4.setText(historyJinzhi.getSys4());
        jinzhi_sys4.setTextSize(textSize);

        TextView jinzhi_sys8 = (TextView)view.findViewById(R.id.jinzhi_sys8);
        jinzhi_sys8.setText(historyJinzhi.getSys8());
        jinzhi_sys8.setTextSize(textSize);

        TextView jinzhi_sys10 = (TextView)view.findViewById(R.id.jinzhi_sys10);
        jinzhi_sys10.setText(historyJinzhi.getSys10());
        jinzhi_sys10.setTextSize(textSize);

        TextView jinzhi_sys16 = (TextView)view.findViewById(R.id.jinzhi_sys16);
        jinzhi_sys16.setText(historyJinzhi.getSys16());
        jinzhi_sys16.setTextSize(textSize);

        TextView jinzhi_sys32 = (TextView)view.findViewById(R.id.jinzhi_sys32);
        jinzhi_sys32.setText(historyJinzhi.getSys32());
        jinzhi_sys32.setTextSize(textSize);

        // A new row is inflated per call, so no earlier record's text remains in it.
        return view;
    }
}
