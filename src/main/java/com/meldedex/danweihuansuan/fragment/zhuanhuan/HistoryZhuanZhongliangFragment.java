/*
 * Shows the saved weight-conversion history from a local SQLite table as a list, newest first.
 * Long-pressing a row opens a popup that can copy any of the row's 21 unit values to the clipboard
 * or delete the row. A title-bar action clears the whole table after confirmation. Each database
 * change is made first and then mirrored on the in-memory `records` list, followed by
 * `notifyDataSetChanged` on the adapter built over that list in `initViews`.
 */
package com.meldedex.danweihuansuan.fragment.zhuanhuan;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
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
import com.meldedex.danweihuansuan.adapter.zhuanhuan.HistoryZhongliangAdapter;
import com.meldedex.danweihuansuan.core.BaseFragment;
import com.meldedex.danweihuansuan.databinding.FragmentHistoryZhuanZhongliangBinding;
import com.meldedex.danweihuansuan.model.zhuanhuan.HistoryZhongliang;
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

@Page(name = "重量单位换算保存的数据")
public class HistoryZhuanZhongliangFragment extends BaseFragment<FragmentHistoryZhuanZhongliangBinding> {
    /**
     * Each constant is both a popup position in `unitLabels` and a key in `itemTextViews`, so the
     * two must stay aligned; for example `bangIndex` 17 selects "复制：磅(lb)" and the
     * `textView_zhongliang_bang` view.
     */
    public static int dunIndex = 0;
    public static int gongjinIndex = 1;
    public static int keIndex = 2;
    public static int haokeIndex = 3;
    public static int shijinIndex = 4;
    public static int danIndex = 5;
    public static int liangIndex = 6;
    public static int qianIndex = 7;
    public static int jinhengbangIndex = 8;
    public static int jinhengangsiIndex = 9;
    public static int yinqianIndex = 10;
    public static int jinhenggelingIndex = 11;
    public static int changdunIndex = 12;
    public static int duandunIndex = 13;
    public static int yindanIndex = 14;
    public static int meidanIndex = 15;
    public static int yinshiIndex = 16;
    public static int bangIndex = 17;
    public static int angsiIndex = 18;
    public static int dalanIndex = 19;
    public static int gelingIndex = 20;
    /**
     * 21 is the last entry of `unitLabels` ("删除"), one past the 21 copy entries 0 to 20.
     */
    public static int deleteIndex = 21;
    /**
     * Built once in `initViews` and reused for every long-press; only the rows it reads from
     * change.
     */
    private XUISimplePopup popup;
    /**
     * Set on each long-press and passed to `deleteRecord` when the delete entry is chosen.
     */
    private int selectedViewId;
    /**
     * List position of the long-pressed row, used to remove the matching entry from `records`.
     */
    private int selectedPosition;
    /**
     * Replaced on every long-press, so it is null until the first one; the popup can only be shown
     * after that, so `onItemClick` always sees a filled map.
     */
    private Map<Integer, TextView> itemTextViews;

    /**
     * Popup labels in the same order as the index constants; inserting or reordering a label
     * without shifting those constants would copy the wrong unit.
     */
    public static String[] unitLabels = new String[]{
            "复制：吨", "复制：公斤(kg)", "复制：克(g)", "复制：毫克(mg)", "复制：市斤",
            "复制：担", "复制：两", "复制：钱",
            "复制：金衡磅(lb t)", "复制：金衡盎司(oz t)", "复制：英钱(dwt)", "复制：金衡格令",
            "复制：(英制)长吨", "复制：(美制)短吨", "复制：英担(cwt)", "复制：美担(cwt)",
            "复制：英石", "复制：磅(lb)", "复制：盎司(oz)", "复制：打兰(dr)", "复制：格令",
            "删除"
    };

    private void onTitleBarAction(View v) {
        popToBack();
    }

    private void createPopup() {
        XUISimplePopup popupTemp = new XUISimplePopup<>(getContext(), unitLabels);
        // The popup is 200dp wide and 500dp tall, converted to pixels for the current screen
        // density.
        popupTemp.create(DensityUtils.dp2px(getContext(), 200.0F), DensityUtils.dp2px(getContext(), 500.0F), new XUISimplePopup.OnPopupItemClickListener() {
            @Override
            public void onItemClick(XUISimpleAdapter adapter, AdapterItem item, int position) {
                // The map holds 21 entries, so positions 0 to 20 copy a value and position 21
                // falls through to the delete branch.
                if (position < itemTextViews.size()) {
                    // The text is read from the row's view at click time, so it is what that row
                    // currently displays.
                    TextView textView = itemTextViews.get(position);
                    copyToClipboard(String.valueOf(textView.getText()));
                } else if (deleteIndex == position) {
                    // The table row is deleted first, then the list entry at the same position is
                    // removed so the adapter's list matches the table before redrawing.
                    deleteRecord(selectedViewId);
                    records.remove(selectedPosition);
                    adapter_zhongliang.notifyDataSetChanged();
                }
            }
        });
        popupTemp.setHasDivider(true);
        popup = popupTemp;
    }

    @Override
    protected TitleBar initTitleBar() {
        // The title bar's back action leaves this page.
        TitleBar titleBar = TitleUtils.addTitleBarDynamic((ViewGroup) getRootView(), getPageTitle(), v -> onTitleBarAction(v));
        titleBar.setBackgroundColor(getResources().getColor(R.color.app_color_theme_1));
        // Adds the "清空" text action that empties the whole history.
        titleBar.addAction(new TitleBar.TextAction("清空") {
            // Runs only from the dialog's yes button: empties the table, then the shared list,
            // then redraws and closes the dialog.
            private void deleteAllRecords(final DialogInterface dialog, int which) {
                clearRecords();
                records.clear();
                adapter_zhongliang.notifyDataSetChanged();
                dialog.dismiss();
            }

            @Override
            public void performAction(View view) {
                // "Yes" runs `deleteAllRecords`; "no" only dismisses, so nothing changes unless
                // the user confirms.
                DialogLoader.getInstance().showConfirmDialog(getContext(), getString(R.string.dialog_tip_title),
                        getString(R.string.dialog_tip_clear_all),
                        getString(R.string.dialog_btn_yes), (dialog, which) ->
                                deleteAllRecords(dialog, which), getString(R.string.dialog_btn_no), (dialog, which) ->
                                dialog.dismiss());
            }
        });
        return titleBar;
    }

    /**
     * Puts `text` on the system clipboard as plain text under the label "Label" and shows a toast
     * quoting the copied text.
     */
    public void copyToClipboard(String text) {
        // 获取系统剪贴板
        ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        // 创建 ClipData 对象
        ClipData clip = ClipData.newPlainText("Label", text);
        // 将 ClipData 设置到剪贴板
        clipboard.setPrimaryClip(clip);
        // 弹出提示
        XToastUtils.toast("已复制到剪贴板：" + text);
    }

    /**
     * Reads every row of `t_zhongliang_record` into a new list; an empty table yields an empty
     * list.
     */
    public List<HistoryZhongliang> loadRecords() {
        List<HistoryZhongliang> records = new ArrayList<>();
        // Each database method opens its own helper on "user_record.db" at version 1 and closes
        // the database when done.
        MyDatabaseHelper dbHelper = new MyDatabaseHelper(getContext(), "user_record.db", null, 1);
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        // `id desc` puts the newest records first, so list position 0 is the latest saved
        // conversion.
        Cursor cursor = db.rawQuery("select * from t_zhongliang_record order by id desc ", null);
        while (cursor.moveToNext()) {
            // `getColumnIndex` can return -1 for an unknown column, and the `Range` suppression
            // silences the lint warning about that.
            @SuppressLint("Range") int id = cursor.getInt(cursor.getColumnIndex("id"));
            @SuppressLint("Range") Long d_time = cursor.getLong(cursor.getColumnIndex("d_time"));
            @SuppressLint("Range") String d_dun = cursor.getString(cursor.getColumnIndex("d_dun"));
            @SuppressLint("Range") String d_gongjin = cursor.getString(cursor.getColumnIndex("d_gongjin"));
            @SuppressLint("Range") String d_ke = cursor.getString(cursor.getColumnIndex("d_ke"));
            @SuppressLint("Range") String d_haoke = cursor.getString(cursor.getColumnIndex("d_haoke"));
            @SuppressLint("Range") String d_shijin = cursor.getString(cursor.getColumnIndex("d_shijin"));
            @SuppressLint("Range") String d_dan = cursor.getString(cursor.getColumnIndex("d_dan"));
            @SuppressLint("Range") String d_liang = cursor.getString(cursor.getColumnIndex("d_liang"));
            @SuppressLint("Range") String d_qian = cursor.getString(cursor.getColumnIndex("d_qian"));
            @SuppressLint("Range") String d_jinhengbang = cursor.getString(cursor.getColumnIndex("d_jinhengbang"));
            @SuppressLint("Range") String d_jinhengangsi = cursor.getString(cursor.getColumnIndex("d_jinhengangsi"));
            @SuppressLint("Range") String d_yinqian = cursor.getString(cursor.getColumnIndex("d_yinqian"));
            @SuppressLint("Range") String d_jinhenggeling = cursor.getString(cursor.getColumnIndex("d_jinhenggeling"));
            @SuppressLint("Range") String d_changdun = cursor.getString(cursor.getColumnIndex("d_changdun"));
            @SuppressLint("Range") String d_duandun = cursor.getString(cursor.getColumnIndex("d_duandun"));
            @SuppressLint("Range") String d_yindan = cursor.getString(cursor.getColumnIndex("d_yindan"));
            @SuppressLint("Range") String d_meidan = cursor.getString(cursor.getColumnIndex("d_meidan"));
            @SuppressLint("Range") String d_yinshi = cursor.getString(cursor.getColumnIndex("d_yinshi"));
            @SuppressLint("Range") String d_bang = cursor.getString(cursor.getColumnIndex("d_bang"));
            @SuppressLint("Range") String d_angsi = cursor.getString(cursor.getColumnIndex("d_angsi"));
            @SuppressLint("Range") String d_dalan = cursor.getString(cursor.getColumnIndex("d_dalan"));
            @SuppressLint("Range") String d_geling = cursor.getString(cursor.getColumnIndex("d_geling"));
            // Arguments follow the query's column order: id, time, then the 21 unit strings in the
            // same order as the index constants.
            HistoryZhongliang historyZhongliang = new HistoryZhongliang(id, d_time, d_dun, d_gongjin, d_ke, d_haoke, d_shijin,
                    d_dan, d_liang, d_qian, d_jinhengbang, d_jinhengangsi, d_yinqian, d_jinhenggeling,
                    d_changdun, d_duandun, d_yindan, d_meidan, d_yinshi, d_bang, d_angsi, d_dalan, d_geling);
            records.add(historyZhongliang);
        }
        // The cursor is closed before the database it reads from.
        cursor.close();
        db.close();
        return records;
    }

    // 清空数据
    public void clearRecords() {
        // Removes every row but keeps the table; the caller clears the in-memory list afterwards.
        MyDatabaseHelper dbHelper = new MyDatabaseHelper(getContext(), "user_record.db", null, 1);
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        db.execSQL("delete from t_zhongliang_record");
        db.close();
    }

    // 删除数据
    public void deleteRecord(int id) {
        // Deletes the single row whose `id` column equals the argument.
        MyDatabaseHelper dbHelper = new MyDatabaseHelper(getContext(), "user_record.db", null, 1);
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        db.execSQL("delete from t_zhongliang_record where id = " + id);
        db.close();
    }

    /**
     * Created in `initViews` over `records`; the list is then changed in place and this adapter is
     * notified to redraw.
     */
    HistoryZhongliangAdapter adapter_zhongliang;
    /**
     * Replaced in `initViews` by the loaded list; after that, deletes call `remove` or `clear` on
     * it instead of assigning a new list, so the adapter keeps working on the same instance.
     */
    List<HistoryZhongliang> records = new ArrayList<>();

    @Override
    @NonNull
    protected FragmentHistoryZhuanZhongliangBinding createViewBinding(LayoutInflater inflater, ViewGroup parent) {
        // `false` leaves attaching the inflated layout to the parent to the caller.
        return FragmentHistoryZhuanZhongliangBinding.inflate(inflater, parent, false);
    }

    @Override
    protected void initViews() {
        // The popup must exist before any row can be long-pressed.
        createPopup();
        // Loaded once here; later changes reach the list through the delete and clear handlers.
        records = loadRecords();
        adapter_zhongliang = new HistoryZhongliangAdapter(getContext(), R.layout.layout_history_zhongliang_item, records);
        ListView listView = findViewById(R.id.list_view_zhongliang);
        listView.setAdapter(adapter_zhongliang);
        listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                selectedViewId = view.getId();
                selectedPosition = position;
                // A fresh map per long-press, so the copy entries read from the row just pressed
                // rather than an earlier one.
                itemTextViews = new HashMap<>();
                itemTextViews.put(dunIndex, view.findViewById(R.id.textView_zhongliang_dun));
                itemTextViews.put(gongjinIndex, view.findViewById(R.id.textView_zhongliang_gongjin));
                itemTextViews.put(keIndex, view.findViewById(R.id.textView_zhongliang_ke));
                itemTextViews.put(haokeIndex, view.findViewById(R.id.textView_zhongliang_haoke));
                itemTextViews.put(shijinIndex, view.findViewById(R.id.textView_zhongliang_shijin));
                itemTextViews.put(danIndex, view.findViewById(R.id.textView_zhongliang_dan));
                itemTextViews.put(liangIndex, view.findViewById(R.id.textView_zhongliang_liang));
                itemTextViews.put(qianIndex, view.findViewById(R.id.textView_zhongliang_qian));
                itemTextViews.put(jinhengbangIndex, view.findViewById(R.id.textView_zhongliang_jinhengbang));
                itemTextViews.put(jinhengangsiIndex, view.findViewById(R.id.textView_zhongliang_jinhengangsi));
                itemTextViews.put(yinqianIndex, view.findViewById(R.id.textView_zhongliang_yinqian));
                itemTextViews.put(jinhenggelingIndex, view.findViewById(R.id.textView_zhongliang_jinhenggeling));
                itemTextViews.put(changdunIndex, view.findViewById(R.id.textView_zhongliang_changdun));
                itemTextViews.put(duandunIndex, view.findViewById(R.id.textView_zhongliang_duandun));
                itemTextViews.put(yindanIndex, view.findViewById(R.id.textView_zhongliang_yindan));
                itemTextViews.put(meidanIndex, view.findViewById(R.id.textView_zhongliang_meidan));
                itemTextViews.put(yinshiIndex, view.findViewById(R.id.textView_zhongliang_yinshi));
                itemTextViews.put(bangIndex, view.findViewById(R.id.textView_zhongliang_bang));
                itemTextViews.put(angsiIndex, view.findViewById(R.id.textView_zhongliang_angsi));
                itemTextViews.put(dalanIndex, view.findViewById(R.id.textView_zhongliang_dalan));
                itemTextViews.put(gelingIndex, view.findViewById(R.id.textView_zhongliang_geling));
                // Anchors the popup below the pressed row.
                popup.showDown(view);
                // Returning true consumes the long-press so a normal item click does not also
                // fire.
                return true;
            }
        });
    }
}
