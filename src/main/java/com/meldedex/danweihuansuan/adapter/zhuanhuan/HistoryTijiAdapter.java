/*
 * Renders each HistoryTiji record as one list row with many labelled values. getView gets the
 * record for the position, inflates the layout given to the constructor, and sets the record id as
 * the view id. It then writes the labelled id, the time formatted by formatTime, and one getter
 * value into each textView_tiji_* TextView, using the same 12sp size for all of them. The value
 * blocks are grouped by id prefix, and each group's getters share the matching camel-case prefix.
 * Apart from the layout id and text size, no state carries from one row to the next.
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
import com.meldedex.danweihuansuan.model.zhuanhuan.HistoryTiji;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * The only override is getView. Counting and item lookup come from ArrayAdapter over the list
 * passed in.
 */
public class HistoryTijiAdapter extends ArrayAdapter<HistoryTiji> {

    /**
     * This is the resource that getView inflates. It must declare every textView_tiji_* id used
     * below, or the matching setText call throws on null.
     */
    private int layoutResId;

    /**
     * Passed to setTextSize(float), which uses sp units, so the layout's own text sizes are
     * replaced by 12sp on every field.
     */
    private float textSize = 12;

    public HistoryTijiAdapter(@NonNull Context context, int resource, @NonNull List<HistoryTiji> objects) {
        super(context, resource, objects);
        this.layoutResId = resource;
    }

    /**
     * new Date needs a primitive long, so a null Long throws NullPointerException. The result has
     * the form yyyy-MM-dd HH:mm:ss in the device's default zone; for example 0 gives 1970-01-01
     * 00:00:00 under UTC.
     */
    public String formatTime(Long time){
        Date date = new Date(time);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sdf.format(date);
    }

    /**
     * No view recycling: a fresh row is inflated on every call, so text from another record never
     * remains in it. parent supplies only layout params, because attachToRoot is false.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        HistoryTiji historyTiji = getItem(position);
        View view = LayoutInflater.from(getContext()).inflate(layoutResId,parent,false);
        // Setting the view id from the record id lets code holding the row recover which record it
        // shows through getId.
        view.setId(historyTiji.getId());
        TextView textView_tiji_id = view.findViewById(R.id.textView_tiji_id);
        // For a record with id 12 the label reads 编号：12.
        textView_tiji_id.setText("编号：" + historyTiji.getId());
        textView_tiji_id.setTextSize(textSize);

        TextView textView_tiji_time = view.findViewById(R.id.textView_tiji_time);
        textView_tiji_time.setText(formatTime(historyTiji.getTime()));
        textView_tiji_time.setTextSize(textSize);

        // The gongzhi_ group begins here. Each id suffix matches the getter suffix, as in
        // textView_tiji_gongzhi_lifangmi and getGongzhiLifangmi.
        TextView textView_tiji_gongzhi_lifangmi = view.findViewById(R.id.textView_tiji_gongzhi_lifangmi);
        textView_tiji_gongzhi_lifangmi.setText(historyTiji.getGongzhiLifangmi());
        textView_tiji_gongzhi_lifangmi.setTextSize(textSize);

        TextView textView_tiji_gongzhi_lifangfenmi = view.findViewById(R.id.textView_tiji_gongzhi_lifangfenmi);
        textView_tiji_gongzhi_lifangfenmi.setText(historyTiji.getGongzhiLifangfenmi());
        textView_tiji_gongzhi_lifangfenmi.setTextSize(textSize);

        TextView textView_tiji_gongzhi_lifanglimi = view.findViewById(R.id.textView_tiji_gongzhi_lifanglimi);
        textView_tiji_gongzhi_lifanglimi.setText(historyTiji.getGongzhiLifanglimi());
        textView_tiji_gongzhi_lifanglimi.setTextSize(textSize);

        TextView textView_tiji_gongzhi_lifanghaomi = view.findViewById(R.id.textView_tiji_gongzhi_lifanghaomi);
        textView_tiji_gongzhi_lifanghaomi.setText(historyTiji.getGongzhiLifanghaomi());
        textView_tiji_gongzhi_lifanghaomi.setTextSize(textSize);

        TextView textView_tiji_gongzhi_gongshi = view.findViewById(R.id.textView_tiji_gongzhi_gongshi);
        textView_tiji_gongzhi_gongshi.setText(historyTiji.getGongzhiGongshi());
        textView_tiji_gongzhi_gongshi.setTextSize(textSize);

        TextView textView_tiji_gongzhi_shisheng = view.findViewById(R.id.textView_tiji_gongzhi_shisheng);
        textView_tiji_gongzhi_shisheng.setText(historyTiji.getGongzhiShisheng());
        textView_tiji_gongzhi_shisheng.setTextSize(textSize);

        TextView textView_tiji_gongzhi_sheng = view.findViewById(R.id.textView_tiji_gongzhi_sheng);
        textView_tiji_gongzhi_sheng.setText(historyTiji.getGongzhiSheng());
        textView_tiji_gongzhi_sheng.setTextSize(textSize);

        TextView textView_tiji_gongzhi_fensheng = view.findViewById(R.id.textView_tiji_gongzhi_fensheng);
        textView_tiji_gongzhi_fensheng.setText(historyTiji.getGongzhiFensheng());
        textView_tiji_gongzhi_fensheng.setTextSize(textSize);

        TextView textView_tiji_gongzhi_lisheng = view.findViewById(R.id.textView_tiji_gongzhi_lisheng);
        textView_tiji_gongzhi_lisheng.setText(historyTiji.getGongzhiLisheng());
        textView_tiji_gongzhi_lisheng.setTextSize(textSize);

        TextView textView_tiji_gongzhi_haosheng = view.findViewById(R.id.textView_tiji_gongzhi_haosheng);
        textView_tiji_gongzhi_haosheng.setText(historyTiji.getGongzhiHaosheng());
        textView_tiji_gongzhi_haosheng.setTextSize(textSize);

        // The meizhiganliang_ and yinzhi_ groups reuse suffixes such as _tong, _pushier and
        // _pintuo, and only the prefix keeps them apart. When a block is copied, both the id
        // prefix and the getter prefix must change, or one value is shown under two labels.
        TextView textView_tiji_meizhiganliang_tong = view.findViewById(R.id.textView_tiji_meizhiganliang_tong);
        textView_tiji_meizhiganliang_tong.setText(historyTiji.getMeizhiganliangTong());
        textView_tiji_meizhiganliang_tong.setTextSize(textSize);

        TextView textView_tiji_meizhiganliang_pushier = view.findViewById(R.id.textView_tiji_meizhiganliang_pushier);
        textView_tiji_meizhiganliang_pushier.setText(historyTiji.getMeizhiganliangPushier());
        textView_tiji_meizhiganliang_pushier.setTextSize(textSize);

        TextView textView_tiji_meizhiganliang_peike = view.findViewById(R.id.textView_tiji_meizhiganliang_peike);
        textView_tiji_meizhiganliang_peike.setText(historyTiji.getMeizhiganliangPeike());
        textView_tiji_meizhiganliang_peike.setTextSize(textSize);

        TextView textView_tiji_meizhiganliang_kuatuo = view.findViewById(R.id.textView_tiji_meizhiganliang_kuatuo);
        textView_tiji_meizhiganliang_kuatuo.setText(historyTiji.getMeizhiganliangKuatuo());
        textView_tiji_meizhiganliang_kuatuo.setTextSize(textSize);

        TextView textView_tiji_meizhiganliang_pintuo = view.findViewById(R.id.textView_tiji_meizhiganliang_pintuo);
        textView_tiji_meizhiganliang_pintuo.setText(historyTiji.getMeizhiganliangPintuo());
        textView_tiji_meizhiganliang_pintuo.setTextSize(textSize);

        // yinzhi_ ids pair with getYinzhi* getters. _pintuo also appears under meizhiganliang_ and
        // meizhiyeliang_, each with its own getter.
        TextView textView_tiji_yinzhi_tong = view.findViewById(R.id.textView_tiji_yinzhi_tong);
        textView_tiji_yinzhi_tong.setText(historyTiji.getYinzhiTong());
        textView_tiji_yinzhi_tong.setTextSize(textSize);

        TextView textView_tiji_yinzhi_pushier = view.findViewById(R.id.textView_tiji_yinzhi_pushier);
        textView_tiji_yinzhi_pushier.setText(historyTiji.getYinzhiPushier());
        textView_tiji_yinzhi_pushier.setTextSize(textSize);

        TextView textView_tiji_yinzhi_jialun = view.findViewById(R.id.textView_tiji_yinzhi_jialun);
        textView_tiji_yinzhi_jialun.setText(historyTiji.getYinzhiJialun());
        textView_tiji_yinzhi_jialun.setTextSize(textSize);

        TextView textView_tiji_yinzhi_pintuo = view.findViewById(R.id.textView_tiji_yinzhi_pintuo);
        textView_tiji_yinzhi_pintuo.setText(historyTiji.getYinzhiPintuo());
        textView_tiji_yinzhi_pintuo.setTextSize(textSize);

        TextView textView_tiji_yinzhi_yeliangangsi = view.findViewById(R.id.textView_tiji_yinzhi_yeliangangsi);
        textView_tiji_yinzhi_yeliangangsi.setText(historyTiji.getYinzhiYeliangangsi());
        textView_tiji_yinzhi_yeliangangsi.setTextSize(textSize);

        // The gongzhipengtiao_ and meizhipengtiao_ groups share the _tangshao and _tiaogeng
        // suffixes; only the meizhipengtiao_ group also has _bei.
        TextView textView_tiji_gongzhipengtiao_tangshao = view.findViewById(R.id.textView_tiji_gongzhipengtiao_tangshao);
        textView_tiji_gongzhipengtiao_tangshao.setText(historyTiji.getGongzhipengtiaoTangshao());
        textView_tiji_gongzhipengtiao_tangshao.setTextSize(textSize);

        TextView textView_tiji_gongzhipengtiao_tiaogeng = view.findViewById(R.id.textView_tiji_gongzhipengtiao_tiaogeng);
        textView_tiji_gongzhipengtiao_tiaogeng.setText(historyTiji.getGongzhipengtiaoTiaogeng());
        textView_tiji_gongzhipengtiao_tiaogeng.setTextSize(textSize);

        TextView textView_tiji_meizhipengtiao_tangshao = view.findViewById(R.id.textView_tiji_meizhipengtiao_tangshao);
        textView_tiji_meizhipengtiao_tangshao.setText(historyTiji.getMeizhipengtiaoTangshao());
        textView_tiji_meizhipengtiao_tangshao.setTextSize(textSize);

        TextView textView_tiji_meizhipengtiao_tiaogeng = view.findViewById(R.id.textView_tiji_meizhipengtiao_tiaogeng);
        textView_tiji_meizhipengtiao_tiaogeng.setText(historyTiji.getMeizhipengtiaoTiaogeng());
        textView_tiji_meizhipengtiao_tiaogeng.setTextSize(textSize);

        TextView textView_tiji_meizhipengtiao_bei = view.findViewById(R.id.textView_tiji_meizhipengtiao_bei);
        textView_tiji_meizhipengtiao_bei.setText(historyTiji.getMeizhipengtiaoBei());
        textView_tiji_meizhipengtiao_bei.setTextSize(textSize);

        // meizhiyeliang_ has the longest group. Its ids again share suffixes with earlier groups,
        // such as _tong, _jialun, _kuatuo, _pintuo and _yeliangangsi, and are told apart only by
        // prefix.
        TextView textView_tiji_meizhiyeliang_tong = view.findViewById(R.id.textView_tiji_meizhiyeliang_tong);
        textView_tiji_meizhiyeliang_tong.setText(historyTiji.getMeizhiyeliangTong());
        textView_tiji_meizhiyeliang_tong.setTextSize(textSize);

        TextView textView_tiji_meizhiyeliang_jialun = view.findViewById(R.id.textView_tiji_meizhiyeliang_jialun);
        textView_tiji_meizhiyeliang_jialun.setText(historyTiji.getMeizhiyeliangJialun());
        textView_tiji_meizhiyeliang_jialun.setTextSize(textSize);

        TextView textView_tiji_meizhiyeliang_kuatuo = view.findViewById(R.id.textView_tiji_meizhiyeliang_kuatuo);
        textView_tiji_meizhiyeliang_kuatuo.setText(historyTiji.getMeizhiyeliangKuatuo());
        textView_tiji_meizhiyeliang_kuatuo.setTextSize(textSize);

        TextView textView_tiji_meizhiyeliang_pintuo = view.findViewById(R.id.textView_tiji_meizhiyeliang_pintuo);
        textView_tiji_meizhiyeliang_pintuo.setText(historyTiji.getMeizhiyeliangPintuo());
        textView_tiji_meizhiyeliang_pintuo.setTextSize(textSize);

        TextView textView_tiji_meizhiyeliang_jier = view.findViewById(R.id.textView_tiji_meizhiyeliang_jier);
        textView_tiji_meizhiyeliang_jier.setText(historyTiji.getMeizhiyeliangJier());
        textView_tiji_meizhiyeliang_jier.setTextSize(textSize);

        TextView textView_tiji_meizhiyeliang_yeliangangsi = view.findViewById(R.id.textView_tiji_meizhiyeliang_yeliangangsi);
        textView_tiji_meizhiyeliang_yeliangangsi.setText(historyTiji.getMeizhiyeliangYeliangangsi());
        textView_tiji_meizhiyeliang_yeliangangsi.setTextSize(textSize);

        TextView textView_tiji_meizhiyeliang_yeliangdalan = view.findViewById(R.id.textView_tiji_meizhiyeliang_yeliangdalan);
        textView_tiji_meizhiyeliang_yeliangdalan.setText(historyTiji.getMeizhiyeliangYeliangdalan());
        textView_tiji_meizhiyeliang_yeliangdalan.setTextSize(textSize);

        TextView textView_tiji_meizhiyeliang_liangdi = view.findViewById(R.id.textView_tiji_meizhiyeliang_liangdi);
        textView_tiji_meizhiyeliang_liangdi.setText(historyTiji.getMeizhiyeliangLiangdi());
        textView_tiji_meizhiyeliang_liangdi.setTextSize(textSize);

        // The last group, meiyintongzhi_, is filled the same way. A new field needs a layout id, a
        // getter and a block here, added together.
        TextView textView_tiji_meiyintongzhi_muyinchi = view.findViewById(R.id.textView_tiji_meiyintongzhi_muyinchi);
        textView_tiji_meiyintongzhi_muyinchi.setText(historyTiji.getMeiyintongzhiMuyinchi());
        textView_tiji_meiyintongzhi_muyinchi.setTextSize(textSize);

        TextView textView_tiji_meiyintongzhi_lifangma = view.findViewById(R.id.textView_tiji_meiyintongzhi_lifangma);
        textView_tiji_meiyintongzhi_lifangma.setText(historyTiji.getMeiyintongzhiLifangma());
        textView_tiji_meiyintongzhi_lifangma.setTextSize(textSize);

        TextView textView_tiji_meiyintongzhi_lifangyinchi = view.findViewById(R.id.textView_tiji_meiyintongzhi_lifangyinchi);
        textView_tiji_meiyintongzhi_lifangyinchi.setText(historyTiji.getMeiyintongzhiLifangyinchi());
        textView_tiji_meiyintongzhi_lifangyinchi.setTextSize(textSize);

        TextView textView_tiji_meiyintongzhi_lifangyincun = view.findViewById(R.id.textView_tiji_meiyintongzhi_lifangyincun);
        textView_tiji_meiyintongzhi_lifangyincun.setText(historyTiji.getMeiyintongzhiLifangyincun());
        textView_tiji_meiyintongzhi_lifangyincun.setTextSize(textSize);

        // The row is returned unattached; the calling AdapterView adds it to the list.
        return view;
    }
}
