/*
 * Lists saved pressure conversions from the SQLite table t_yali_record, newest first, and lets the
 * user copy any of fourteen unit values or delete a row through a popup, or clear every row from
 * the title bar. initViews builds the popup, loads the rows into records and binds them to a
 * HistoryYaliAdapter. A long press on a row stores its position and view id and maps each popup
 * index to that row's TextView, then shows the popup. The popup click reads that stored state, so
 * it depends on a long press having run first.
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
import com.meldedex.danweihuansuan.adapter.zhuanhuan.HistoryYaliAdapter;
import com.meldedex.danweihuansuan.core.BaseFragment;
import com.meldedex.danweihuansuan.databinding.FragmentHistoryZhuanYaliBinding;
import com.meldedex.danweihuansuan.model.zhuanhuan.HistoryYali;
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

@Page(name = "压力单位换算保存的数据")
public class HistoryZhuanYaliFragment extends BaseFragment<FragmentHistoryZhuanYaliBinding> {

    /**
     * Each constant is both a position in menuItems and a key in textViewsByIndex. The copy
     * entries run 0 to 13, and INDEX_DELETE is 14, one past the last copy index.
     */
    public static int INDEX_BA = 0, INDEX_HAOBA = 1, INDEX_ZHAOPA = 2, INDEX_QIANPA = 3, INDEX_BAIPA = 4, INDEX_PA = 5,
            INDEX_BIAOZHUNDAQIYA = 6, INDEX_HAOMIGONGZHU = 7, INDEX_YINCUNGONGZHU = 8, INDEX_HAOMISHUIZHU = 9,
            INDEX_BANGLI_YINCHI = 10, INDEX_BANGLI_YINCUN = 11, INDEX_GONGJINLI_LIMI = 12, INDEX_GONGJINLI_MI = 13,
            INDEX_DELETE = 14;
    /**
     * Popup positions come from this array's order, so moving an entry means moving its INDEX_
     * constant and the matching textViewsByIndex key with it.
     */
    public static String[] menuItems = {
            "复制：巴(bar)",
            "复制：毫巴(mbar)",
            "复制：兆帕(MPa)",
            "复制：千帕(kPa)",
            "复制：百帕(hPa)",
            "复制：帕斯卡(Pa)",
            "复制：标准大气压(atm)",
            "复制：毫米汞柱(托)(mmHg)",
            "复制：英寸汞柱(inHg)",
            "复制：毫米水柱(mmH₂O)",
            "复制：磅力/英尺²(lbf/ft²)",
            "复制：磅力/英寸²(lbf/in²)",
            "复制：公斤力/厘米²(kgf/cm²)",
            "复制：公斤力/米²(kgf/m²)",
            "删除"
    };

    HistoryYaliAdapter adapter;
    /**
     * initViews replaces this list with the one loadRecords returns and hands that same instance
     * to the adapter, so removing or clearing items here changes what the ListView shows once
     * notifyDataSetChanged is called.
     */
    List<HistoryYali> records = new ArrayList<>();

    /**
     * The fields below are written by the long-press listener and read by the popup click handler.
     */
    private XUISimplePopup popup;
    private int selectedViewId;
    private int selectedPosition;
    private Map<Integer, TextView> textViewsByIndex;

    @Override
    protected TitleBar initTitleBar() {
        TitleBar titleBar = TitleUtils.addTitleBarDynamic((ViewGroup) getRootView(), getPageTitle(), v-> onTitleClick(v));
        titleBar.setBackgroundColor(getResources().getColor(R.color.app_color_theme_1));
        titleBar.addAction(new TitleBar.TextAction("清空") {
            @Override
            public void performAction(View v) {
                // Only the yes button clears anything; no just dismisses the dialog.
                DialogLoader.getInstance().showConfirmDialog(getContext(), getString(R.string.dialog_tip_title), getString(R.string.dialog_tip_clear_all), getString(R.string.dialog_btn_yes),
                        (dialog, which) -> clearAll(dialog, which), getString(R.string.dialog_btn_no),
                        (dialog, which) -> dialog.dismiss());
            }

            // Rows are deleted from the database first, then from the in-memory list. Without
            // records.clear the screen would keep showing the old rows until the page is reloaded.
            private void clearAll(DialogInterface dialog, int which) {
                clearRecords();
                records.clear();
                adapter.notifyDataSetChanged();
                dialog.dismiss();
            }
        });
        return titleBar;
    }

    private void onTitleClick(View v) {
        popToBack();
    }


    private void initPopup() {
        XUISimplePopup mListPopup = new XUISimplePopup(getContext(), menuItems);
        // The popup is sized at 250dp wide and 500dp tall, converted to pixels for the current
        // screen density.
        mListPopup.create(DensityUtils.dp2px(getContext(), 250), DensityUtils.dp2px(getContext(), 500), new XUISimplePopup.OnPopupItemClickListener() {
            @Override
            public void onItemClick(XUISimpleAdapter adapter, AdapterItem item, int position) {
                // The map holds 14 entries, so positions 0 to 13 copy text. For example, position
                // 3 looks up INDEX_QIANPA and copies the kPa TextView of the pressed row. Position
                // 14 fails this check and falls through to the delete branch.
                if (position < textViewsByIndex.size()) {
                    TextView selectedTextView = textViewsByIndex.get(position);
                    copyToClipboard(String.valueOf(selectedTextView.getText()));
                } else if (INDEX_DELETE == position) {
                    // The row is removed both from the table and from the list, at the position
                    // stored by the last long press, and the adapter is then refreshed.
                    deleteRecord(selectedViewId);
                    records.remove(selectedPosition);
                    HistoryZhuanYaliFragment.this.adapter.notifyDataSetChanged();
                }
            }
        });
        mListPopup.setHasDivider(true);
        popup = mListPopup;
    }

    public void copyToClipboard(String text) {
        // A new plain-text clip replaces the current clipboard content, and the toast repeats the
        // copied text back to the user.
        ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("Label", text));
        XToastUtils.toast("已复制到剪贴板：" + text);
    }

    public List<HistoryYali> loadRecords() {
        List<HistoryYali> records = new ArrayList<>();
        // Each call opens its own helper on user_record.db at schema version 1 and closes the
        // database before returning. An empty table gives an empty list.
        MyDatabaseHelper dbHelper = new MyDatabaseHelper(getContext(), "user_record.db", null, 1);
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        // 查询t_yali_record表中的所有数据
        Cursor cursor = db.rawQuery("select * from t_yali_record order by id desc ", null);
        while (cursor.moveToNext()) {
            // Every column is looked up by name rather than by position, so the order of columns
            // in the table does not matter here.
            int id = cursor.getInt(cursor.getColumnIndex("id"));
            Long time = cursor.getLong(cursor.getColumnIndex("d_time"));
            String ba = cursor.getString(cursor.getColumnIndex("d_ba"));
            String haoba = cursor.getString(cursor.getColumnIndex("d_haoba"));
            String zhaopa = cursor.getString(cursor.getColumnIndex("d_zhaopa"));
            String qianpa = cursor.getString(cursor.getColumnIndex("d_qianpa"));
            String baipa = cursor.getString(cursor.getColumnIndex("d_baipa"));
            String pa = cursor.getString(cursor.getColumnIndex("d_pa"));
            String biaozhundaqiya = cursor.getString(cursor.getColumnIndex("d_biaozhundaqiya"));
            String haomigongzhu = cursor.getString(cursor.getColumnIndex("d_haomigongzhu"));
            String yincungongzhu = cursor.getString(cursor.getColumnIndex("d_yincungongzhu"));
            String haomishuizhu = cursor.getString(cursor.getColumnIndex("d_haomishuizhu"));
            String d_bangli_c_yinchi_2 = cursor.getString(cursor.getColumnIndex("d_bangli_c_yinchi_2"));
            String d_bangli_c_yincun_2 = cursor.getString(cursor.getColumnIndex("d_bangli_c_yincun_2"));
            String d_gongjinli_c_limi_2 = cursor.getString(cursor.getColumnIndex("d_gongjinli_c_limi_2"));
            String d_gongjinli_c_mi_2 = cursor.getString(cursor.getColumnIndex("d_gongjinli_c_mi_2"));

            // The arguments follow the same order in which the columns were read above: id, time,
            // then the fourteen unit values.
            HistoryYali record = new HistoryYali(id, time, ba, haoba, zhaopa, qianpa, baipa, pa, biaozhundaqiya,
                    haomigongzhu, yincungongzhu, haomishuizhu, d_bangli_c_yinchi_2, d_bangli_c_yincun_2, d_gongjinli_c_limi_2, d_gongjinli_c_mi_2);
            records.add(record);
        }
        cursor.close();
        db.close();

        return records;
    }

    /**
     * Removes every row from t_yali_record but leaves the table itself in place.
     */
    public void clearRecords() {
        MyDatabaseHelper dbHelper = new MyDatabaseHelper(getContext(), "user_record.db", null, 1);
        SQLiteDatabase db = dbHelper.getWritableDatabase();

        // 删除记录
        db.execSQL("delete from t_yali_record");
        db.close();
    }

    /**
     * Deletes the rows whose id column equals the given value; the number is written directly into
     * the SQL text.
     */
    public void deleteRecord(int id) {
        MyDatabaseHelper dbHelper = new MyDatabaseHelper(getContext(), "user_record.db", null, 1);
        SQLiteDatabase db = dbHelper.getWritableDatabase();

        // 删除记录
        db.execSQL("delete from t_yali_record where id = " + id);
        db.close();
    }

    @NonNull
    @Override
    protected FragmentHistoryZhuanYaliBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        // The layout is inflated without attaching it to the container.
        return FragmentHistoryZhuanYaliBinding.inflate(inflater, container, false);
    }

    /**
     * 初始化控件
     *
     */
    @Override
    protected void initViews() {
        // The popup has to exist before any long press, because the listener calls popup.showDown.
        initPopup();
        records = loadRecords();
        // The adapter receives the records list itself, not a copy, which is what lets the later
        // removals and clears show up.
        adapter = new HistoryYaliAdapter(getContext(), R.layout.layout_history_yali_item, records);
        ListView listView = (ListView) findViewById(R.id.list_view_yali);
        listView.setAdapter(adapter);
        // 设置长按事件
        listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                selectedViewId = view.getId();
                selectedPosition = position;
                // A fresh map is built on each long press and bound to the pressed row's own
                // TextViews, so a copy takes exactly the text that row is currently showing.
                textViewsByIndex = new HashMap<Integer, TextView>();
                textViewsByIndex.put(INDEX_BA, view.findViewById(R.id.textView_yali_ba));
                textViewsByIndex.put(INDEX_HAOBA, view.findViewById(R.id.textView_yali_haoba));
                textViewsByIndex.put(INDEX_ZHAOPA, view.findViewById(R.id.textView_yali_zhaopa));
                textViewsByIndex.put(INDEX_QIANPA, view.findViewById(R.id.textView_yali_qianpa));
                textViewsByIndex.put(INDEX_BAIPA, view.findViewById(R.id.textView_yali_baipa));
                textViewsByIndex.put(INDEX_PA, view.findViewById(R.id.textView_yali_pa));
                textViewsByIndex.put(INDEX_BIAOZHUNDAQIYA, view.findViewById(R.id.textView_yali_biaozhundaqiya));
                textViewsByIndex.put(INDEX_HAOMIGONGZHU, view.findViewById(R.id.textView_yali_haomigongzhu));
                textViewsByIndex.put(INDEX_YINCUNGONGZHU, view.findViewById(R.id.textView_yali_yincungongzhu));
                textViewsByIndex.put(INDEX_HAOMISHUIZHU, view.findViewById(R.id.textView_yali_haomishuizhu));
                textViewsByIndex.put(INDEX_BANGLI_YINCHI, view.findViewById(R.id.textView_yali_bangli_c_yinchi_2));
                textViewsByIndex.put(INDEX_BANGLI_YINCUN, view.findViewById(R.id.textView_yali_bangli_c_yincun_2));
                textViewsByIndex.put(INDEX_GONGJINLI_LIMI, view.findViewById(R.id.textView_yali_gongjinli_c_limi_2));
                textViewsByIndex.put(INDEX_GONGJINLI_MI, view.findViewById(R.id.textView_yali_gongjinli_c_mi_2));

                popup.showDown(view);
                // Returning true consumes the long press, so no ordinary item click is delivered
                // after it.
                return true;
            }
        });
    }

}
