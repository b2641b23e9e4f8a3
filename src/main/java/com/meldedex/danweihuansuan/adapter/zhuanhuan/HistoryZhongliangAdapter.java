/*
 * Builds one ListView row per HistoryZhongliang record. getView inflates layoutRes afresh, gives
 * the row the record id as its view id, and fills the id, the formatted time and 21 unit values
 * into TextViews, each resized to textSize. Records come by position from the list held by the
 * ArrayAdapter superclass, so items added or removed through the adapter show on the next redraw.
 * formatTime is public, so other code can format a record time the same way.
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
import com.meldedex.danweihuansuan.model.zhuanhuan.HistoryZhongliang;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * Shows HistoryZhongliang records. The constructor's layout must contain textView_zhongliang_id,
 * textView_zhongliang_time and the 21 unit ids read in getView, the same ids
 * HistoryZhuanZhongliangFragment looks up on a long press. A missing id makes findViewById return
 * null, and the setText after it throws.
 */
public class HistoryZhongliangAdapter extends ArrayAdapter<HistoryZhongliang> {

    /**
     * getView inflates this layout itself; the copy passed to the superclass is used only by
     * inherited methods such as getDropDownView.
     */
    private int layoutRes;
    /**
     * In sp, applied to every field after inflation, replacing the layout's size.
     */
    private float textSize = 12f;

    /**
     * The superclass keeps the given list rather than a copy, so the caller's list and the adapter
     * see the same records.
     */
    public HistoryZhongliangAdapter(@NonNull Context context, int resource, @NonNull List<HistoryZhongliang> objects) {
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
        HistoryZhongliang historyZhongliang = getItem(position);
        // A new row per call; attachToRoot false leaves attaching to the list.
        View view = LayoutInflater.from(getContext()).inflate(layoutRes, parent, false);
        // The record id becomes the row's view id; the history page deletes by view.getId().
        view.setId(historyZhongliang.getId());

        // The lookup searches only this row, so ids that repeat in every row still resolve to this
        // row's own views.
        TextView textView_zhongliang_id = (TextView) view.findViewById(R.id.textView_zhongliang_id);
        // The id is appended to the label as text, so record 7 shows the label followed by 7.
        textView_zhongliang_id.setText("编号：" + historyZhongliang.getId());
        textView_zhongliang_id.setTextSize(textSize);

        TextView textView_zhongliang_time = (TextView) view.findViewById(R.id.textView_zhongliang_time);
        // A record whose time is null throws inside formatTime, and the exception leaves getView.
        textView_zhongliang_time.setText(formatTime(historyZhongliang.getTime()));
        textView_zhongliang_time.setTextSize(textSize);

        // The 21 unit blocks from here on repeat one pattern: find the TextView by id, set the
        // record's value, then apply textSize. Adding a unit means adding a getter, a layout id
        // and a block here, plus the same id in the history page's long-press lookup.
        TextView textView_zhongliang_dun = (TextView) view.findViewById(R.id.textView_zhongliang_dun);
        textView_zhongliang_dun.setText(historyZhongliang.getDun());
        textView_zhongliang_dun.setTextSize(textSize);

        TextView textView_zhongliang_gongjin = (TextView) view.findViewById(R.id.textView_zhongliang_gongjin);
        textView_zhongliang_gongjin.setText(historyZhongliang.getGongjin());
        textView_zhongliang_gongjin.setTextSize(textSize);

        TextView textView_zhongliang_ke = (TextView) view.findViewById(R.id.textView_zhongliang_ke);
        textView_zhongliang_ke.setText(historyZhongliang.getKe());
        textView_zhongliang_ke.setTextSize(textSize);

        TextView textView_zhongliang_haoke = (TextView) view.findViewById(R.id.textView_zhongliang_haoke);
        textView_zhongliang_haoke.setText(historyZhongliang.getHaoke());
        textView_zhongliang_haoke.setTextSize(textSize);

        // Each block writes only its own view, so the order of the blocks has no effect on the
        // finished row.
        TextView textView_zhongliang_shijin = (TextView) view.findViewById(R.id.textView_zhongliang_shijin);
        textView_zhongliang_shijin.setText(historyZhongliang.getShijin());
        textView_zhongliang_shijin.setTextSize(textSize);

        TextView textView_zhongliang_dan = (TextView) view.findViewById(R.id.textView_zhongliang_dan);
        textView_zhongliang_dan.setText(historyZhongliang.getDan());
        textView_zhongliang_dan.setTextSize(textSize);

        TextView textView_zhongliang_liang = (TextView) view.findViewById(R.id.textView_zhongliang_liang);
        textView_zhongliang_liang.setText(historyZhongliang.getLiang());
        textView_zhongliang_liang.setTextSize(textSize);

        TextView textView_zhongliang_qian = (TextView) view.findViewById(R.id.textView_zhongliang_qian);
        textView_zhongliang_qian.setText(historyZhongliang.getQian());
        textView_zhongliang_qian.setTextSize(textSize);

        TextView textView_zhongliang_jinhengbang = (TextView) view.findViewById(R.id.textView_zhongliang_jinhengbang);
        textView_zhongliang_jinhengbang.setText(historyZhongliang.getJinhengbang());
        textView_zhongliang_jinhengbang.setTextSize(textSize);

        TextView textView_zhongliang_jinhengangsi = (TextView) view.findViewById(R.id.textView_zhongliang_jinhengangsi);
        textView_zhongliang_jinhengangsi.setText(historyZhongliang.getJinhengangsi());
        textView_zhongliang_jinhengangsi.setTextSize(textSize);

        TextView textView_zhongliang_yinqian = (TextView) view.findViewById(R.id.textView_zhongliang_yinqian);
        textView_zhongliang_yinqian.setText(historyZhongliang.getYinqian());
        textView_zhongliang_yinqian.setTextSize(textSize);

        TextView textView_zhongliang_jinhenggeling = (TextView) view.findViewById(R.id.textView_zhongliang_jinhenggeling);
        textView_zhongliang_jinhenggeling.setText(historyZhongliang.getJinhenggeling());
        textView_zhongliang_jinhenggeling.setTextSize(textSize);

        TextView textView_zhongliang_changdun = (TextView) view.findViewById(R.id.textView_zhongliang_changdun);
        textView_zhongliang_changdun.setText(historyZhongliang.getChangdun());
        textView_zhongliang_changdun.setTextSize(textSize);

        TextView textView_zhongliang_duandun = (TextView) view.findViewById(R.id.textView_zhongliang_duandun);
        textView_zhongliang_duandun.setText(historyZhongliang.getDuandun());
        textView_zhongliang_duandun.setTextSize(textSize);

        TextView textView_zhongliang_yindan = (TextView) view.findViewById(R.id.textView_zhongliang_yindan);
        textView_zhongliang_yindan.setText(historyZhongliang.getYindan());
        textView_zhongliang_yindan.setTextSize(textSize);

        TextView textView_zhongliang_meidan = (TextView) view.findViewById(R.id.textView_zhongliang_meidan);
        textView_zhongliang_meidan.setText(historyZhongliang.getMeidan());
        textView_zhongliang_meidan.setTextSize(textSize);

        TextView textView_zhongliang_yinshi = (TextView) view.findViewById(R.id.textView_zhongliang_yinshi);
        textView_zhongliang_yinshi.setText(historyZhongliang.getYinshi());
        textView_zhongliang_yinshi.setTextSize(textSize);

        TextView textView_zhongliang_bang = (TextView) view.findViewById(R.id.textView_zhongliang_bang);
        textView_zhongliang_bang.setText(historyZhongliang.getBang());
        textView_zhongliang_bang.setTextSize(textSize);

        TextView textView_zhongliang_angsi = (TextView) view.findViewById(R.id.textView_zhongliang_angsi);
        textView_zhongliang_angsi.setText(historyZhongliang.getAngsi());
        textView_zhongliang_angsi.setTextSize(textSize);

        TextView textView_zhongliang_dalan = (TextView) view.findViewById(R.id.textView_zhongliang_dalan);
        textView_zhongliang_dalan.setText(historyZhongliang.getDalan());
        textView_zhongliang_dalan.setTextSize(textSize);

        // This is the last unit block. A unit added to the record and the layout also needs a
        // block here, or its TextView keeps the layout's own text.
        TextView textView_zhongliang_geling = (TextView) view.findViewById(R.id.textView_zhongliang_geling);
        textView_zhongliang_geling.setText(historyZhongliang.getGeling());
        textView_zhongliang_geling.setTextSize(textSize);

        // convertView is never reused, so each returned row is built only from this record and
        // carries no text left over from an earlier row.
        return view;
    }
}
