/*
 * Builds one ListView row per HistoryYali record. getView inflates layoutRes afresh, sets the
 * record id as the row's view id, and fills the id, the formatted time and 14 unit values into
 * TextViews, each resized to textSize. Records are read by position from the list that the
 * ArrayAdapter superclass holds, so items added or removed through the adapter show on the next
 * redraw.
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
import com.meldedex.danweihuansuan.model.zhuanhuan.HistoryYali;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * Shows HistoryYali records. The constructor's layout must contain textView_yali_id,
 * textView_yali_time and the 14 unit ids read in getView, the same ids
 * HistoryZhuanYaliFragment looks up on a long press. A missing id makes findViewById return
 * null, and the setText after it throws.
 */
public class HistoryYaliAdapter extends ArrayAdapter<HistoryYali> {

    /**
     * getView inflates this layout itself; the copy passed to the superclass is used only by
     * inherited methods such as getDropDownView.
     */
    private int layoutRes;
    /**
     * In sp, applied to every field after inflation, replacing the layout's size.
     */
    private float textSize = 12f;

    public HistoryYaliAdapter(@NonNull Context context, int resource, @NonNull List<HistoryYali> objects) {
        super(context, resource, objects);
        this.layoutRes = resource;
    }

    /**
     * Epoch milliseconds in the default time zone and 24-hour format. Unboxing a null time throws.
     */
    public String formatTime(Long time){
        // The unboxed count is milliseconds since 1970-01-01 UTC; a negative count gives a time
        // before then.
        Date date=new Date(time);
        // A new formatter is made on every call because SimpleDateFormat is not thread-safe. For
        // example, 0 in a UTC zone gives 1970-01-01 00:00:00, and HH shows 13:05 as 13:05 rather
        // than 1:05.
        SimpleDateFormat formatter=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return formatter.format(date);
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        // position comes from the ListView and lies within getCount, so an item exists; a null
        // record stored in the list would throw at getId below.
        HistoryYali historyYali = getItem(position);
        // A new row per call; attachToRoot false leaves attaching to the list.
        View view = LayoutInflater.from(getContext()).inflate(layoutRes, parent, false);
        // The record id becomes the row's view id; the history page deletes by view.getId().
        view.setId(historyYali.getId());

        TextView textView_yali_id = (TextView) view.findViewById(R.id.textView_yali_id);
        // The id is appended to the label as text, so record 7 shows the label followed by 7.
        textView_yali_id.setText("编号：" + historyYali.getId());
        textView_yali_id.setTextSize(textSize);

        TextView textView_yali_time = (TextView) view.findViewById(R.id.textView_yali_time);
        // A record whose time is null throws inside formatTime, and the exception leaves getView.
        textView_yali_time.setText(formatTime(historyYali.getTime()));
        textView_yali_time.setTextSize(textSize);

        TextView textView_yali_ba = (TextView) view.findViewById(R.id.textView_yali_ba);
        // The 14 unit blocks from here on repeat one pattern: find the TextView by id, set the
        // record's value, then apply textSize. Adding a unit means adding a getter, a layout id
        // and a block here, plus the same id in the history page's long-press lookup.
        textView_yali_ba.setText(historyYali.getBa());
        textView_yali_ba.setTextSize(textSize);

        TextView textView_yali_haoba = (TextView) view.findViewById(R.id.textView_yali_haoba);
        textView_yali_haoba.setText(historyYali.getHaoba());
        textView_yali_haoba.setTextSize(textSize);

        TextView textView_yali_zhaopa = (TextView) view.findViewById(R.id.textView_yali_zhaopa);
        textView_yali_zhaopa.setText(historyYali.getZhaopa());
        textView_yali_zhaopa.setTextSize(textSize);

        TextView textView_yali_qianpa = (TextView) view.findViewById(R.id.textView_yali_qianpa);
        textView_yali_qianpa.setText(historyYali.getQianpa());
        textView_yali_qianpa.setTextSize(textSize);

        TextView textView_yali_baipa = (TextView) view.findViewById(R.id.textView_yali_baipa);
        textView_yali_baipa.setText(historyYali.getBaipa());
        textView_yali_baipa.setTextSize(textSize);

        TextView textView_yali_pa = (TextView) view.findViewById(R.id.textView_yali_pa);
        textView_yali_pa.setText(historyYali.getPa());
        textView_yali_pa.setTextSize(textSize);

        TextView textView_yali_biaozhundaqiya = (TextView) view.findViewById(R.id.textView_yali_biaozhundaqiya);
        textView_yali_biaozhundaqiya.setText(historyYali.getBiaozhundaqiya());
        textView_yali_biaozhundaqiya.setTextSize(textSize);

        TextView textView_yali_haomigongzhu = (TextView) view.findViewById(R.id.textView_yali_haomigongzhu);
        textView_yali_haomigongzhu.setText(historyYali.getHaomigongzhu());
        textView_yali_haomigongzhu.setTextSize(textSize);

        TextView textView_yali_yincungongzhu = (TextView) view.findViewById(R.id.textView_yali_yincungongzhu);
        textView_yali_yincungongzhu.setText(historyYali.getYincungongzhu());
        textView_yali_yincungongzhu.setTextSize(textSize);

        TextView textView_yali_haomishuizhu = (TextView) view.findViewById(R.id.textView_yali_haomishuizhu);
        textView_yali_haomishuizhu.setText(historyYali.getHaomishuizhu());
        textView_yali_haomishuizhu.setTextSize(textSize);

        TextView textView_yali_bangli_c_yinchi_2 = (TextView) view.findViewById(R.id.textView_yali_bangli_c_yinchi_2);
        textView_yali_bangli_c_yinchi_2.setText(historyYali.getBangliCYinchi2());
        textView_yali_bangli_c_yinchi_2.setTextSize(textSize);

        TextView textView_yali_bangli_c_yincun_2 = (TextView) view.findViewById(R.id.textView_yali_bangli_c_yincun_2);
        textView_yali_bangli_c_yincun_2.setText(historyYali.getBangliCYincun2());
        textView_yali_bangli_c_yincun_2.setTextSize(textSize);

        TextView textView_yali_gongjinli_c_limi_2 = (TextView) view.findViewById(R.id.textView_yali_gongjinli_c_limi_2);
        textView_yali_gongjinli_c_limi_2.setText(historyYali.getGongjinliCLimi2());
        textView_yali_gongjinli_c_limi_2.setTextSize(textSize);

        TextView textView_yali_gongjinli_c_mi_2 = (TextView) view.findViewById(R.id.textView_yali_gongjinli_c_mi_2);
        textView_yali_gongjinli_c_mi_2.setText(historyYali.getGongjinliCMi2());
        textView_yali_gongjinli_c_mi_2.setTextSize(textSize);

        // convertView is never reused, so each returned row is built only from this record and
        // carries no text left over from an earlier row.
        return view;
    }
}
