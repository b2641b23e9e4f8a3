/*
 * Lists saved area-conversion rows from table t_mianji_record, highest id first, and offers a
 * long-press menu to copy any of eighteen unit values or delete the row, plus a title-bar action
 * that clears the whole table after confirmation. initViews creates the popup once, loads the rows
 * with loadRecords and hands that list to the adapter. Each long press stores the pressed row's
 * position and view id and fills a map from menu position to that row's text views. The popup's
 * click handler then either copies a value through copyToClipboard or calls deleteRecord and
 * removes the row from the list. Every database method opens its own helper on user_record.db and
 * closes it when done.
 */
package com.meldedex.danweihuansuan.fragment.zhuanhuan;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.meldedex.danweihuansuan.R;
import com.meldedex.danweihuansuan.adapter.zhuanhuan.HistoryMianjiAdapter;
import com.meldedex.danweihuansuan.core.BaseFragment;
import com.meldedex.danweihuansuan.databinding.FragmentHistoryZhuanMianjiBinding;
import com.meldedex.danweihuansuan.model.zhuanhuan.HistoryMianji;
import com.meldedex.danweihuansuan.utils.XToastUtils;
import com.meldedex.danweihuansuan.utils.sqlite.MyDatabaseHelper;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xui.adapter.simple.AdapterItem;
import com.xuexiang.xui.adapter.simple.XUISimpleAdapter;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.actionbar.TitleUtils;
import com.xuexiang.xui.widget.dialog.DialogLoader;
import com.xuexiang.xui.widget.popupwindow.popup.XUISimplePopup;
import com.xuexiang.xutil.display.DensityUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 面积单位换算保存的数据
 */
@Page(name = "面积单位换算保存的数据")
public class HistoryZhuanMianjiFragment extends BaseFragment<FragmentHistoryZhuanMianjiBinding>  {

    /**
     * Built once in initPopup and reused for every long-pressed row. Only the anchor view passed
     * to showDown(...) changes between presses.
     */
    private XUISimplePopup popup;

    /**
     * Replaced on every long press with the eighteen text views of the pressed row, keyed by the
     * menu positions declared below. It is null before the first long press, and the popup cannot
     * be shown before then either.
     */
    private Map<Integer, TextView> fieldViews;
    /**
     * Menu positions for the eighteen copy entries and for delete. pingfanggongliIndex has no
     * initializer and is 0 by Java default, so the copy keys run 0 to 17 without gaps, which is
     * what the position < size test in the popup handler assumes.
     */
    public static int pingfanggongliIndex;
    public static int gongqingIndex = 1;
    public static int gongmuIndex = 2;
    public static int pingfangmiIndex = 3;
    public static int pingfangfenmiIndex = 4;
    public static int pingfanglimiIndex = 5;
    public static int pingfanghaomiIndex = 6;
    public static int qingIndex = 7;
    public static int muIndex = 8;
    public static int fenIndex = 9;
    public static int pingfangchiIndex = 10;
    public static int pingfangcunIndex = 11;
    public static int pingfangyinliIndex = 12;
    public static int yinmuIndex = 13;
    public static int pingfanganIndex = 14;
    public static int pingfangmaIndex = 15;
    public static int pingfangyinchiIndex = 16;
    public static int pingfangyincunIndex = 17;
    public static int deleteIndex = 18;
    /**
     * Captured when a row is long-pressed and consumed by the delete branch of the popup.
     */
    private int selectedItemId;
    private int selectedPosition;


    /**
     * Nineteen entries: entry i copies the view stored under key i, and the last entry, at
     * deleteIndex 18, deletes. Reordering this array without also changing the index fields makes
     * an entry copy the wrong unit.
     */
    public static String[] menuItems = {"复制：平方公里(km²)", "复制：公顷(ha)", "复制：公亩(are)","复制：平方米(m²)","复制：平方分米(dm²)", "复制：平方厘米(cm²)", "复制：平方毫米(mm²)","复制：顷","复制：亩","复制：分","复制：平方尺","复制：平方寸", "复制：平方英里(sq.mi)", "复制：英亩(acre)", "复制：平方竿(sq.rd)", "复制：平方码(sq.yd)", "复制：平方英尺(sq.ft)", "复制：平方英寸(sq.in)","删除"};
    HistoryMianjiAdapter adapter;
    List<HistoryMianji> records = new ArrayList<>();

    private void onBackClick(View v) {
        this.popToBack();
    }
    private void initPopup() {
        XUISimplePopup p = new XUISimplePopup<>(getContext(), menuItems);
        p.create(DensityUtils.dp2px(getContext(), 200), DensityUtils.dp2px(getContext(), 500), new XUISimplePopup.OnPopupItemClickListener() {

            @Override
            public void onItemClick(XUISimpleAdapter adapter, AdapterItem item, int position) {
                // 前面的选项复制对应单位的数值，最后一项删除该记录
                if (position < fieldViews.size()) {
                    // With eighteen views in the map, positions 0 to 17 copy. For example, tapping
                    // position 10 ("复制：平方尺") gives 10 < 18, fetches the view under
                    // pingfangchiIndex and copies its displayed text. Tapping position 18 fails
                    // the size test and matches deleteIndex.
                    TextView textView = fieldViews.get(position);
                    copyToClipboard(String.valueOf(textView.getText()));
                } else if(deleteIndex == position){
                    // The table row goes first. Then the list entry at the pressed position is
                    // dropped (remove(int) removes by index) and the adapter is notified, keeping
                    // list and table in step without reloading.
                    deleteRecord(selectedItemId);
                    records.remove(selectedPosition);
                    HistoryZhuanMianjiFragment.this.adapter.notifyDataSetChanged();
                }
            }
        });
        p.setHasDivider(true);
        this.popup = p;

    }
    @Override
    protected TitleBar initTitleBar() {
        // The title bar is added dynamically to the root view, and back navigation pops this page.
        TitleBar titleBar = TitleUtils.addTitleBarDynamic((ViewGroup)this.getRootView(), this.getPageTitle(), view -> onBackClick(view));
        titleBar.setBackgroundColor(getResources().getColor(R.color.app_color_theme_1));
        titleBar.addAction(new TitleBar.TextAction("清空") {
            // Called only from the confirm button. The table is emptied before the in-memory list,
            // then the adapter is told to redraw and the dialog closes.
            private void confirmClear(DialogInterface dialog, int which) {
                clearAllRecords();
                records.clear();
                adapter.notifyDataSetChanged();
                dialog.dismiss();
            }
            @Override
            public void performAction(View view) {
                // Cancelling only dismisses the dialog, so nothing is deleted.
                DialogLoader.getInstance().showConfirmDialog(getContext(), getString(R.string.dialog_tip_title), getString(R.string.dialog_tip_clear_all), getString(R.string.dialog_btn_yes),
                        (dialog, which) -> confirmClear(dialog, which), getString(R.string.dialog_btn_no), (dialog, which) -> dialog.dismiss());
            }
        });
        return titleBar;
    }
    public void copyToClipboard(String copyedText) {
        // Puts the text on the system clipboard as a plain-text clip labelled "Label", replacing
        // whatever was there, and confirms with a toast showing the copied value.
        ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("Label", copyedText);
        clipboard.setPrimaryClip(clip);
        XToastUtils.toast("已复制到剪贴板：" + copyedText);
    }

    public List<HistoryMianji> loadRecords(){
        List<HistoryMianji> records = new ArrayList<>();
        // Opens a new helper on user_record.db at version 1 for this read. Cursor and database are
        // both closed after the loop, and no rows yields an empty list.
        SQLiteDatabase readableDatabase = new MyDatabaseHelper(getContext(),"user_record.db",null,1).getReadableDatabase();
        // Highest id comes first, so list position 0 is the newest-id row. Long-press positions
        // and the delete branch both rely on this same ordering.
        Cursor cursor = readableDatabase.rawQuery("select * from t_mianji_record order by id desc ",null);
        HistoryMianji history;
        while(cursor.moveToNext()){
            int id = cursor.getInt(cursor.getColumnIndex("id"));
            Long dTime = cursor.getLong(cursor.getColumnIndex("d_time"));
            String dPingfanggongli = cursor.getString(cursor.getColumnIndex("d_pingfanggongli"));
            String dGongqing = cursor.getString(cursor.getColumnIndex("d_gongqing"));
            String dGongmu = cursor.getString(cursor.getColumnIndex("d_gongmu"));
            String dPingfangmi = cursor.getString(cursor.getColumnIndex("d_pingfangmi"));
            String dPingfangfenmi = cursor.getString(cursor.getColumnIndex("d_pingfangfenmi"));
            String dPingfanglimi = cursor.getString(cursor.getColumnIndex("d_pingfanglimi"));
            String dPingfanghaomi = cursor.getString(cursor.getColumnIndex("d_pingfanghaomi"));
            String dQing = cursor.getString(cursor.getColumnIndex("d_qing"));
            String dMu = cursor.getString(cursor.getColumnIndex("d_mu"));
            String dFen = cursor.getString(cursor.getColumnIndex("d_fen"));
            String dPingfangchi = cursor.getString(cursor.getColumnIndex("d_pingfangchi"));
            String dPingfangcun = cursor.getString(cursor.getColumnIndex("d_pingfangcun"));
            String dPingfangyinli = cursor.getString(cursor.getColumnIndex("d_pingfangyinli"));
            String dYinmu = cursor.getString(cursor.getColumnIndex("d_yinmu"));
            // The column is named d_pingfanggan, and its value fills the dPingfangan slot,
            // matching the view keyed by pingfanganIndex.
            String dPingfangan = cursor.getString(cursor.getColumnIndex("d_pingfanggan"));
            String dPingfangma = cursor.getString(cursor.getColumnIndex("d_pingfangma"));
            String dPingfangyinchi = cursor.getString(cursor.getColumnIndex("d_pingfangyinchi"));
            String dPingfangyincun = cursor.getString(cursor.getColumnIndex("d_pingfangyincun"));
            // The eighteen unit strings are passed after id and time in the same order as
            // menuItems, so constructor order, column order and menu order line up.
            history = new HistoryMianji(id,dTime,dPingfanggongli, dGongqing, dGongmu, dPingfangmi, dPingfangfenmi,
                    dPingfanglimi, dPingfanghaomi, dQing, dMu, dFen, dPingfangchi, dPingfangcun, dPingfangyinli, dYinmu, dPingfangan, dPingfangma,
                    dPingfangyinchi, dPingfangyincun);
            records.add(history);
        }
        cursor.close();
        readableDatabase.close();
        return records;
    }
    public void clearAllRecords(){
        SQLiteDatabase writableDatabase = new MyDatabaseHelper(getContext(),"user_record.db",null,1).getWritableDatabase();
        // Unconditional delete that removes all saved area rows.
        writableDatabase.execSQL("delete from t_mianji_record");
        writableDatabase.close();
    }
    public void deleteRecord(int id){
        SQLiteDatabase writableDatabase = new MyDatabaseHelper(getContext(),"user_record.db",null,1).getWritableDatabase();
        // The id is concatenated into the SQL text, and the caller supplies selectedItemId from
        // the last long press.
        writableDatabase.execSQL("delete from t_mianji_record where id = " + id);
        writableDatabase.close();
    }
    @Override
    @NonNull
    protected FragmentHistoryZhuanMianjiBinding createViewBinding(LayoutInflater inflater, ViewGroup container){
        return FragmentHistoryZhuanMianjiBinding.inflate(inflater,container,false);
    }

    @Override
    protected void initViews(){
        initPopup();
        // The popup is created before loading so it is ready for the first long press. records is
        // then replaced by the loaded list, which is the exact instance passed to the adapter and
        // later mutated by delete and clear.
        records = loadRecords();
        adapter = new HistoryMianjiAdapter(getContext(), R.layout.layout_history_mianji_item, records);
        ListView listView = (ListView) findViewById(R.id.list_view_mianji);
        listView.setAdapter(adapter);
        listView.setOnItemLongClickListener( new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                selectedItemId = view.getId();
                selectedPosition = position;
                // A fresh map is built per press, so copies always come from the row that opened
                // the popup.
                fieldViews = new HashMap<>();
                fieldViews.put(pingfanggongliIndex, (TextView) view.findViewById(R.id.textView_mianji_pingfanggongli));
                fieldViews.put(gongqingIndex, (TextView) view.findViewById(R.id.textView_mianji_gongqing));
                fieldViews.put(gongmuIndex, (TextView) view.findViewById(R.id.textView_mianji_gongmu));
                fieldViews.put(pingfangmiIndex, (TextView) view.findViewById(R.id.textView_mianji_pingfangmi));
                fieldViews.put(pingfangfenmiIndex, (TextView) view.findViewById(R.id.textView_mianji_pingfangfenmi));
                fieldViews.put(pingfanglimiIndex, (TextView) view.findViewById(R.id.textView_mianji_pingfanglimi));
                fieldViews.put(pingfanghaomiIndex, (TextView) view.findViewById(R.id.textView_mianji_pingfanghaomi));
                fieldViews.put(qingIndex, (TextView) view.findViewById(R.id.textView_mianji_qing));
                fieldViews.put(muIndex, (TextView) view.findViewById(R.id.textView_mianji_mu));
                fieldViews.put(fenIndex, (TextView) view.findViewById(R.id.textView_mianji_fen));
                fieldViews.put(pingfangchiIndex, (TextView) view.findViewById(R.id.textView_mianji_pingfangchi));
                fieldViews.put(pingfangcunIndex, (TextView) view.findViewById(R.id.textView_mianji_pingfangcun));
                fieldViews.put(pingfangyinliIndex, (TextView) view.findViewById(R.id.textView_mianji_pingfangyinli));
                fieldViews.put(yinmuIndex, (TextView) view.findViewById(R.id.textView_mianji_yinmu));
                fieldViews.put(pingfanganIndex, (TextView) view.findViewById(R.id.textView_mianji_pingfanggan));
                fieldViews.put(pingfangmaIndex, (TextView) view.findViewById(R.id.textView_mianji_pingfangma));
                fieldViews.put(pingfangyinchiIndex, (TextView) view.findViewById(R.id.textView_mianji_pingfangyinchi));
                fieldViews.put(pingfangyincunIndex, (TextView) view.findViewById(R.id.textView_mianji_pingfangyincun));
                // The popup opens anchored below the pressed row, only after the map is filled, so
                // the click handler never sees a half-built map.
                popup.showDown(view);
                // Returning true tells the list the long press was handled.
                return true;
            }
            });
    }
}
