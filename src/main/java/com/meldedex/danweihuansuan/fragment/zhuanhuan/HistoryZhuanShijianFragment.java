/*
 * Shows saved time conversion results from table t_shijian_record in user_record.db as a list with
 * the highest id first, and lets the user copy one unit value or delete a row. initViews loads the
 * rows into records, gives that list to the adapter, and registers a long-press handler. The
 * handler stores the pressed row's id and index and maps popup positions 0–8 to the row's nine
 * TextViews, then shows the popup. The popup's click handler uses that state to copy a value or,
 * at position 9, delete the row; the title bar's "清空" action clears the table and list after
 * confirmation.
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
import com.meldedex.danweihuansuan.adapter.zhuanhuan.HistoryShijianAdapter;
import com.meldedex.danweihuansuan.core.BaseFragment;
import com.meldedex.danweihuansuan.databinding.FragmentHistoryZhuanShijianBinding;
import com.meldedex.danweihuansuan.model.zhuanhuan.HistoryShijian;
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
 * Page whose popup state (selectedId, selectedPosition, textViews) is replaced on every long
 * press, so popup actions apply to the row pressed last.
 */
@Page(name = "时间单位换算保存的数据")
public class HistoryZhuanShijianFragment extends BaseFragment<FragmentHistoryZhuanShijianBinding> {

    /**
     * Built in initViews over records; delete and clear call notifyDataSetChanged on it after
     * editing that list.
     */
    HistoryShijianAdapter adapter;
    /**
     * Set from loadRecords in initViews and afterwards only edited in place, so the list given to
     * the adapter is the one that changes.
     */
    List<HistoryShijian> records = new ArrayList<>();

    /**
     * No initializer, so this static int is 0, the index of "复制：年(yr)".
     */
    public static int POS_NIAN;
    public static int POS_ZHOU = 1;
    public static int POS_TIAN = 2;
    public static int POS_SHI = 3;
    public static int POS_FEN = 4;
    public static int POS_MIAO = 5;
    public static int POS_HAOMIAO = 6;
    public static int POS_WEIMIAO = 7;
    public static int POS_NAMIAO = 8;
    public static int POS_DELETE = 9;
    /**
     * Entry i for i from 0 to 8 matches the POS_ constant with value i, and index 9 is "删除"
     * (POS_DELETE); the constants and this order must change together.
     */
    public static String[] UNIT_ITEMS = {"复制：年(yr)", "复制：周(week)", "复制：天(d)", "复制：时(h)", "复制：分(min)", "复制：秒(s)", "复制：毫秒(ms)", "复制：微秒(μs)", "复制：纳秒(ns)", "删除"};
    private XUISimplePopup popup;
    /**
     * Filled from the pressed row view's getId() and passed to deleteRecord.
     */
    private int selectedId;
    /**
     * Index of the pressed entry in records, used to drop it from the in-memory list.
     */
    private int selectedPosition;
    /**
     * Null before the first long press; each long press rebuilds it with nine entries keyed 0–8,
     * giving size 9.
     */
    private Map<Integer, TextView> textViews;

    private void onTitleBackClick(View view) {
        popToBack();
    }

    /**
     * Creates the popup once; it is only shown by the long-press handler, after textViews is
     * filled, which the click handler relies on.
     */
    private void initPopup() {
        XUISimplePopup popup = new XUISimplePopup<>(getContext(), UNIT_ITEMS);
        // Sizes are in dp and converted to pixels, e.g. 200 dp is 600 px at density 3.0.
        popup.create(DensityUtils.dp2px(getContext(), 200f), DensityUtils.dp2px(getContext(), 500f), new XUISimplePopup.OnPopupItemClickListener() {
            @Override
            public void onItemClick(XUISimpleAdapter adapter, AdapterItem item, int position) {
                // Positions 0–8 are below the map size of 9; e.g. tapping "复制：秒(s)" at position 5
                // copies the text of the pressed row's seconds TextView.
                if (position < textViews.size()) {
                    TextView textView = textViews.get(position);
                    copyToClipboard(String.valueOf(textView.getText()));
                } else if (POS_DELETE == position) {
                    deleteRecord(selectedId);
                    records.remove(selectedPosition);
                    // The outer class prefix is needed because the listener's own parameter is
                    // also named adapter.
                    HistoryZhuanShijianFragment.this.adapter.notifyDataSetChanged();
                }
            }
        });
        popup.setHasDivider(true);
        this.popup = popup;
    }

    @Override
    protected TitleBar initTitleBar() {
        // The back arrow leaves this page via popToBack.
        TitleBar titleBar = TitleUtils.addTitleBarDynamic((ViewGroup) getRootView(), getPageTitle(), view -> onTitleBackClick(view));
        titleBar.setBackgroundColor(getResources().getColor(R.color.app_color_theme_1));
        titleBar.addAction(new TitleBar.TextAction("清空") {
            @Override
            public void performAction(View view) {
                // The clear runs only on the "yes" button; "no" just dismisses.
                DialogLoader.getInstance().showConfirmDialog(
                        getContext(),
                        getString(R.string.dialog_tip_title),
                        getString(R.string.dialog_tip_clear_all),
                        getString(R.string.dialog_btn_yes),
                        (dialog, which) -> {
                            // Table cleared first, then the shared list, so the following redraw
                            // shows no rows.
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
     * Sets a plain-text clip labeled "Label" as the primary clip and shows a toast containing the
     * copied text.
     */
    public void copyToClipboard(String text) {
        ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("Label", text);
        clipboard.setPrimaryClip(clip);
        XToastUtils.toast("已复制到剪贴板：" + text);
    }

    /**
     * Builds one HistoryShijian per row of t_shijian_record in descending id order, returning an
     * empty list for an empty table. d_time is read as a long and the nine unit columns as
     * strings, each found by column name. Cursor and database are closed afterwards.
     */
    public List<HistoryShijian> loadRecords() {
        List<HistoryShijian> list = new ArrayList<>();
        // Uses the same file name and version as clearRecords and deleteRecord, so all three
        // operate on one database.
        MyDatabaseHelper dbHelper = new MyDatabaseHelper(getContext(), "user_record.db", null, 1);
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        String sql = "select * from t_shijian_record order by id desc ";
        Cursor cursor = db.rawQuery(sql, null);

        while (cursor.moveToNext()) {
            int id = cursor.getInt(cursor.getColumnIndex("id"));
            Long time = cursor.getLong(cursor.getColumnIndex("d_time"));
            String d_nian = cursor.getString(cursor.getColumnIndex("d_nian"));
            String d_zhou = cursor.getString(cursor.getColumnIndex("d_zhou"));
            String d_tian = cursor.getString(cursor.getColumnIndex("d_tian"));
            String d_shi = cursor.getString(cursor.getColumnIndex("d_shi"));
            String d_fen = cursor.getString(cursor.getColumnIndex("d_fen"));
            String d_miao = cursor.getString(cursor.getColumnIndex("d_miao"));
            String d_haomiao = cursor.getString(cursor.getColumnIndex("d_haomiao"));
            String d_weimiao = cursor.getString(cursor.getColumnIndex("d_weimiao"));
            String d_namiao = cursor.getString(cursor.getColumnIndex("d_namiao"));

            list.add(
                    new HistoryShijian(id, time, d_nian, d_zhou, d_tian, d_shi,
                            d_fen, d_miao, d_haomiao, d_weimiao, d_namiao));
        }
        cursor.close();
        db.close();
        return list;
    }

    /**
     * Deletes every row in t_shijian_record; callers clear the in-memory list themselves.
     */
    public void clearRecords() {
        MyDatabaseHelper dbHelper = new MyDatabaseHelper(getContext(), "user_record.db", null, 1);
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        String sql = "delete from t_shijian_record";
        db.execSQL(sql);
        db.close();
    }

    /**
     * Deletes the row with the given id, built into the SQL text as an int; a missing id deletes
     * nothing.
     */
    public void deleteRecord(int id) {
        MyDatabaseHelper dbHelper = new MyDatabaseHelper(getContext(), "user_record.db", null, 1);
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        String sql = "delete from t_shijian_record where id = " + id;
        db.execSQL(sql);
        db.close();
    }

    @Override
    @NonNull
    protected FragmentHistoryZhuanShijianBinding createViewBinding(@NonNull LayoutInflater inflater, ViewGroup container) {
        // false leaves attaching the inflated layout to the caller rather than the inflater.
        return FragmentHistoryZhuanShijianBinding.inflate(inflater, container, false);
    }

    @Override
    protected void initViews() {
        // Must run before the listener below, which shows the popup.
        initPopup();

        // Rows are loaded first so the adapter is created with them.
        records = loadRecords();
        adapter = new HistoryShijianAdapter(getContext(), R.layout.layout_history_shijian_item, records);
        ListView listView = (ListView) findViewById(R.id.list_view_shijian);
        listView.setAdapter(adapter);

        listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                selectedId = view.getId();
                selectedPosition = position;

                // Position-to-TextView map for this row, one entry per POS_ constant from 0 to 8.
                textViews = new HashMap<>();
                textViews.put(POS_NIAN, view.findViewById(R.id.textView_shijian_nian));
                textViews.put(POS_ZHOU, view.findViewById(R.id.textView_shijian_zhou));
                textViews.put(POS_TIAN, view.findViewById(R.id.textView_shijian_tian));
                textViews.put(POS_SHI, view.findViewById(R.id.textView_shijian_shi));
                textViews.put(POS_FEN, view.findViewById(R.id.textView_shijian_fen));
                textViews.put(POS_MIAO, view.findViewById(R.id.textView_shijian_miao));
                textViews.put(POS_HAOMIAO, view.findViewById(R.id.textView_shijian_haomiao));
                textViews.put(POS_WEIMIAO, view.findViewById(R.id.textView_shijian_weimiao));
                textViews.put(POS_NAMIAO, view.findViewById(R.id.textView_shijian_namiao));

                // Anchors the popup below the pressed row.
                popup.showDown(view);
                // true consumes the long press.
                return true;
            }
        });
    }
}
