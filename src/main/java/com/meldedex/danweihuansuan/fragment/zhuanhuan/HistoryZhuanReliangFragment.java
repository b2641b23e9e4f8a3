/*
 * Shows saved energy conversion results from table t_reliang_record in user_record.db as a list
 * with the highest id first, and lets the user copy any single unit value or delete a row.
 * initViews loads all rows into records, hands that list to the adapter, and installs a long-press
 * handler. That handler remembers the pressed row and maps popup positions to that row's ten
 * TextViews before showing the popup. The popup's click handler then reads that shared state:
 * positions 0–9 copy the mapped TextView's text and position 10 deletes. The title bar's "清空"
 * action wipes the whole table and the in-memory list after confirmation.
 */
package com.meldedex.danweihuansuan.fragment.zhuanhuan;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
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
import com.meldedex.danweihuansuan.adapter.zhuanhuan.HistoryReliangAdapter;
import com.meldedex.danweihuansuan.core.BaseFragment;
import com.meldedex.danweihuansuan.databinding.FragmentHistoryZhuanReliangBinding;
import com.meldedex.danweihuansuan.model.zhuanhuan.HistoryReliang;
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
 * Page whose popup state (selectedId, selectedPosition, textViews) is rewritten on every long
 * press, so the popup acts on the row pressed last.
 */
@Page(name = "功/能/热单位换算保存的数据")
public class HistoryZhuanReliangFragment extends BaseFragment<FragmentHistoryZhuanReliangBinding> {

    /**
     * Created in initViews over the records list; the delete and clear paths call
     * notifyDataSetChanged on it after changing that list.
     */
    HistoryReliangAdapter adapter;
    /**
     * Replaced by loadRecords' result in initViews; after that it is only changed in place
     * (remove, clear), so the object handed to the adapter is the one that gets edited.
     */
    List<HistoryReliang> records = new ArrayList<>();

    /**
     * Has no initializer, so as a static int it holds 0, matching the first entry of UNIT_ITEMS.
     */
    public static int POS_QIANJIAO;
    public static int POS_JIAOER = 1;
    public static int POS_GONGJIN_C_MI = 2;
    public static int POS_MIZHIMALI_C_SHI = 3;
    public static int POS_YINZHIMALI_C_SHI = 4;
    public static int POS_QIANWA_C_SHI = 5;
    public static int POS_QIANKA = 6;
    public static int POS_KA = 7;
    public static int POS_YINREDANWEI = 8;
    public static int POS_YINCHI_C_BANG = 9;
    public static int POS_DELETE = 10;
    /**
     * Popup labels: entry i of the ten "复制" entries pairs with the POS_ constant of value i, and
     * the last entry (index 10) is POS_DELETE, so reordering this array requires changing the
     * constants to match.
     */
    public static String[] UNIT_ITEMS = {"复制：千焦(kJ)", "复制：焦耳(J)", "复制：公斤·米(kg·m)", "复制：米制马力·时(ps·h)", "复制：英制马力·时(hp·h)", "复制：千瓦·时(度)(kW·h)", "复制：千卡(kcal)", "复制：卡(cal)", "复制：英热单位(btu)", "复制：英尺·磅(ft·lb)", "删除"};
    private XUISimplePopup popup;
    /**
     * Taken from the pressed row view's getId() in the long-press handler and passed to
     * deleteRecord.
     */
    private int selectedId;
    /**
     * Row index in records at the time of the long press; used to remove the same entry from the
     * in-memory list.
     */
    private int selectedPosition;
    /**
     * Null until the first long press; rebuilt on every long press with ten entries keyed 0–9, so
     * its size is 10 when the popup's click handler reads it.
     */
    private Map<Integer, TextView> textViews;

    private void onTitleBackClick(View view) {
        popToBack();
    }

    /**
     * Builds the row action popup once; the long-press handler shows it, and must have filled
     * textViews first, since the click handler calls textViews.size().
     */
    private void initPopup() {
        XUISimplePopup popup = new XUISimplePopup<>(getContext(), UNIT_ITEMS);
        // Both sizes are given in dp and converted to pixels for the device density, e.g. 250 dp
        // becomes 500 px on a screen with density 2.0.
        popup.create(DensityUtils.dp2px(getContext(), 250f), DensityUtils.dp2px(getContext(), 500f), new XUISimplePopup.OnPopupItemClickListener() {
            @Override
            public void onItemClick(XUISimpleAdapter adapter, AdapterItem item, int position) {
                // With ten mapped TextViews, positions 0–9 copy; e.g. tapping "复制：卡(cal)" at
                // position 7 gives textViews.get(7), the cal TextView of the pressed row, whose
                // text is copied.
                if (position < textViews.size()) {
                    TextView textView = textViews.get(position);
                    copyToClipboard(String.valueOf(textView.getText()));
                } else if (POS_DELETE == position) {
                    deleteRecord(selectedId);
                    records.remove(selectedPosition);
                    // Qualified with the outer class because inside this listener the plain name
                    // adapter refers to the XUISimpleAdapter parameter.
                    HistoryZhuanReliangFragment.this.adapter.notifyDataSetChanged();
                }
            }
        });
        popup.setHasDivider(true);
        this.popup = popup;
    }

    @Override
    protected TitleBar initTitleBar() {
        // The back arrow pops this page off the page stack.
        TitleBar titleBar = TitleUtils.addTitleBarDynamic((ViewGroup) getRootView(), getPageTitle(), view -> onTitleBackClick(view));
        titleBar.setBackgroundColor(getResources().getColor(R.color.app_color_theme_1));
        titleBar.addAction(new TitleBar.TextAction("清空") {
            @Override
            public void performAction(View view) {
                // Nothing is deleted until the user confirms; the "no" button only closes the
                // dialog.
                DialogLoader.getInstance().showConfirmDialog(
                        getContext(),
                        getString(R.string.dialog_tip_title),
                        getString(R.string.dialog_tip_clear_all),
                        getString(R.string.dialog_btn_yes),
                        (dialog, which) -> {
                            // Empties the table first, then clears the same list object the
                            // adapter shows, so the redraw shows an empty list.
                            clearRecords();
                            // 更新list
                            records.clear();
                            adapter.notifyDataSetChanged();
                            dialog.dismiss();
                        },
                        getString(R.string.dialog_btn_no),
                        (dialog, which) -> dialog.dismiss()
                );
            }
        });
        return titleBar;
    }

    /**
     * Puts the text on the system clipboard as a plain-text clip labeled "Label", replacing the
     * previous clip, then confirms with a toast that repeats the copied text.
     */
    public void copyToClipboard(String text) {
        ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("Label", text);
        clipboard.setPrimaryClip(clip);
        XToastUtils.toast("已复制到剪贴板：" + text);
    }

    /**
     * Reads every row of t_reliang_record, highest id first, into new HistoryReliang objects; an
     * empty table gives an empty list. Columns are looked up by name, with d_time read as a long
     * and each unit value read as a string. The cursor and database are closed before returning.
     */
    public List<HistoryReliang> loadRecords() {
        List<HistoryReliang> list = new ArrayList<>();
        // Same helper arguments (file user_record.db, version 1) as clearRecords and deleteRecord,
        // so all three work on the same database.
        MyDatabaseHelper dbHelper = new MyDatabaseHelper(getContext(), "user_record.db", null, 1);
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        String sql = "select * from t_reliang_record order by id desc ";
        Cursor cursor = db.rawQuery(sql, null);

        while (cursor.moveToNext()) {
            int id = cursor.getInt(cursor.getColumnIndex("id"));
            Long time = cursor.getLong(cursor.getColumnIndex("d_time"));
            String d_qianjiao = cursor.getString(cursor.getColumnIndex("d_qianjiao"));
            String d_jiaoer = cursor.getString(cursor.getColumnIndex("d_jiaoer"));
            String d_gongjin_c_mi = cursor.getString(cursor.getColumnIndex("d_gongjin_c_mi"));
            String d_mizhimali_c_shi = cursor.getString(cursor.getColumnIndex("d_mizhimali_c_shi"));
            String d_yinzhimali_c_shi = cursor.getString(cursor.getColumnIndex("d_yinzhimali_c_shi"));
            String d_qianwa_c_shi = cursor.getString(cursor.getColumnIndex("d_qianwa_c_shi"));
            String d_qianka = cursor.getString(cursor.getColumnIndex("d_qianka"));
            String d_ka = cursor.getString(cursor.getColumnIndex("d_ka"));
            String d_yinredanwei = cursor.getString(cursor.getColumnIndex("d_yinredanwei"));
            String d_yinchi_c_bang = cursor.getString(cursor.getColumnIndex("d_yinchi_c_bang"));

            list.add(
                    new HistoryReliang(id, time, d_qianjiao, d_jiaoer, d_gongjin_c_mi,
                            d_mizhimali_c_shi, d_yinzhimali_c_shi, d_qianwa_c_shi,
                            d_qianka, d_ka, d_yinredanwei, d_yinchi_c_bang));
        }
        cursor.close();
        db.close();
        return list;
    }

    /**
     * Removes all rows of t_reliang_record; the in-memory list is cleared separately by the
     * caller.
     */
    public void clearRecords() {
        MyDatabaseHelper dbHelper = new MyDatabaseHelper(getContext(), "user_record.db", null, 1);
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        String sql = "delete from t_reliang_record";
        db.execSQL(sql);
        db.close();
    }

    /**
     * Deletes the row whose id column equals id; the int is appended to the SQL text as a number,
     * and if no row matches nothing changes.
     */
    public void deleteRecord(int id) {
        MyDatabaseHelper dbHelper = new MyDatabaseHelper(getContext(), "user_record.db", null, 1);
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        String sql = "delete from t_reliang_record where id = " + id;
        db.execSQL(sql);
        db.close();
    }

    @Override
    @NonNull
    protected FragmentHistoryZhuanReliangBinding createViewBinding(@NonNull LayoutInflater inflater, ViewGroup container) {
        // Passing false keeps the inflater from attaching the layout to container itself.
        return FragmentHistoryZhuanReliangBinding.inflate(inflater, container, false);
    }

    @Override
    protected void initViews() {
        // The popup must exist before the long-press listener below can show it.
        initPopup();

        // Loaded before the adapter is built so the adapter starts with every saved row.
        records = loadRecords();
        adapter = new HistoryReliangAdapter(getContext(), R.layout.layout_history_reliang_item, records);
        ListView listView = (ListView) findViewById(R.id.list_view_reliang);
        listView.setAdapter(adapter);

        listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                selectedId = view.getId();
                selectedPosition = position;

                // Map from popup position to this row's TextView, one per POS_ constant from 0 to
                // 9.
                textViews = new HashMap<>();
                textViews.put(POS_QIANJIAO, view.findViewById(R.id.textView_reliang_qianjiao));
                textViews.put(POS_JIAOER, view.findViewById(R.id.textView_reliang_jiaoer));
                textViews.put(POS_GONGJIN_C_MI, view.findViewById(R.id.textView_reliang_gongjin_c_mi));
                textViews.put(POS_MIZHIMALI_C_SHI, view.findViewById(R.id.textView_reliang_mizhimali_c_shi));
                textViews.put(POS_YINZHIMALI_C_SHI, view.findViewById(R.id.textView_reliang_yinzhimali_c_shi));
                textViews.put(POS_QIANWA_C_SHI, view.findViewById(R.id.textView_reliang_qianwa_c_shi));
                textViews.put(POS_QIANKA, view.findViewById(R.id.textView_reliang_qianka));
                textViews.put(POS_KA, view.findViewById(R.id.textView_reliang_ka));
                textViews.put(POS_YINREDANWEI, view.findViewById(R.id.textView_reliang_yinredanwei));
                textViews.put(POS_YINCHI_C_BANG, view.findViewById(R.id.textView_reliang_yinchi_c_bang));

                // Shows the popup below the pressed row.
                popup.showDown(view);
                // Returning true marks the long press as handled.
                return true;
            }
        });
    }
}
