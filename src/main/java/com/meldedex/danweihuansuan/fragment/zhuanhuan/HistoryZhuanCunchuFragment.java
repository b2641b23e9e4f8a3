/*
 * Lists saved storage-unit conversion records from t_cunchu_record in user_record.db, highest id
 * first, each with eight values from EB down to bit. A long press on a row stores its position and
 * view id, maps menu positions 0 to 7 to that row's TextViews and opens a popup whose click
 * handler copies one value or deletes the record, so a long press must come first. The title bar's
 * clear action asks for confirmation, then empties the table and the in-memory list. The three
 * database methods each open and close user_record.db version 1 themselves.
 */
package com.meldedex.danweihuansuan.fragment.zhuanhuan;

import android.annotation.SuppressLint;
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
import com.meldedex.danweihuansuan.adapter.zhuanhuan.HistoryCunchuAdapter;
import com.meldedex.danweihuansuan.core.BaseFragment;
import com.meldedex.danweihuansuan.databinding.FragmentHistoryZhuanCunchuBinding;
import com.meldedex.danweihuansuan.model.zhuanhuan.HistoryCunchu;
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
 * Fragment page holding the loaded storage records, the last long-press selection and the popup
 * menu.
 */
@Page(name = "存储单位换算保存的数据")
public class HistoryZhuanCunchuFragment extends BaseFragment<FragmentHistoryZhuanCunchuBinding> {
    /**
     * Replaced in initViews by the loaded list, which is also the list handed to the adapter, so
     * removals must go through this field.
     */
    List<HistoryCunchu> records = new ArrayList<>();
    HistoryCunchuAdapter adapter;
    /**
     * Set from the pressed row view's getId() on each long press and used as the id in the delete
     * statement.
     */
    private int selectedItemId;

    // 记录长按的记录位置
    private int selectedPosition;

    // 记录弹出窗口的textView组件
    private Map<Integer, TextView> textViewMap;

    // 记录菜单索引
    public static int aizijieIndex = 0;
    /**
     * Each index equals the position of its label in menuItems, because the clicked position is
     * used directly as the key into textViewMap.
     */
    public static int paizijieIndex = 1;
    public static int taizijieIndex = 2;
    public static int qianzhaozijieIndex = 3;
    public static int zhaozijieIndex = 4;
    public static int qianzijieIndex = 5;
    public static int zijieIndex = 6;
    public static int biteIndex = 7;
    /**
     * 8 is the last menuItems entry and also the size of textViewMap (keys 0 to 7), so the copy
     * test fails for it and the delete branch runs.
     */
    public static int deleteIndex = 8;

    // 长按弹出的菜单
    private XUISimplePopup popupMenu;

    /**
     * Nine labels: positions 0 to 7 copy a unit value, position 8 deletes; adding a unit needs a
     * label, an index and a map entry together.
     */
    public static String[] menuItems = new String[]{"复制：艾字节(EB)",
            "复制：拍字节(PB)",
            "复制：太字节(TB)",
            "复制：千兆字节(GB)",
            "复制：兆字节(MB)",
            "复制：千字节(KB)",
            "复制：字节(B)",
            "复制：比特(bit)",
            "删除"
    };

    /**
     * Only leaves the page; every change has already been written to the database.
     */
    private void onLeftClick(View v) {
        popToBack();
    }

    /**
     * Built once; the click handler reads the state left by the most recent long press.
     */
    private void initPopup() {
        XUISimplePopup menu = new XUISimplePopup(getContext(), menuItems);
        // Unlike the length page, both width and height are fixed here: 200 dp and 500 dp, e.g.
        // 400 px and 1000 px at density 2.0.
        int w = DensityUtils.dp2px(getContext(), 200F);
        int h = DensityUtils.dp2px(getContext(), 500F);
        menu.create(
                w, h,
                new XUISimplePopup.OnPopupItemClickListener() {
                    @Override
                    public void onItemClick(XUISimpleAdapter adapter, AdapterItem item, int position) {
                        // With 8 map entries, positions 0 to 7 copy, e.g. position 6 copies the 字节
                        // TextView of the pressed row.
                        if (position < textViewMap.size()) {
                            // 复制到剪切板
                            TextView textView = textViewMap.get(position);
                            // Copies the text the row displays, not a value read again from the
                            // database.
                            copyToClipboard(String.valueOf(textView.getText()));
                        } else if (deleteIndex == position) {
                            // 删除
                            deleteRecord(selectedItemId);
                            // The list entry is removed by position and the table row by id, both
                            // taken from the same long press.
                            records.remove(selectedPosition);
                            HistoryZhuanCunchuFragment.this.adapter.notifyDataSetChanged();
                        }
                    }
                });
        menu.setHasDivider(true);
        popupMenu = menu;
    }

    @Override
    protected TitleBar initTitleBar() {
        // Adds a title bar with the page title to the root view; the left button calls
        // onLeftClick.
        TitleBar titleBar = TitleUtils.addTitleBarDynamic((ViewGroup) this.getRootView(), getPageTitle(), this::onLeftClick);

        titleBar.setBackgroundColor(getResources().getColor(R.color.app_color_theme_1));

        // The 清空 action wipes all storage records after a confirmation dialog.
        titleBar.addAction(new TitleBar.TextAction("清空") {
            // Clears the table before the list, so the rows do not return on the next loadRecords.
            private void clearAll(DialogInterface dialog, int which) {
                clearRecords();
                records.clear();
                adapter.notifyDataSetChanged();
                dialog.dismiss();
            }

            @Override
            public void performAction(View view) {
                // Yes runs clearAll, which also dismisses the dialog; no only dismisses it.
                DialogLoader.getInstance().showConfirmDialog(getContext(),
                        getString(R.string.dialog_tip_title),
                        getString(R.string.dialog_tip_clear_all),
                        getString(R.string.dialog_btn_yes),
                        (dialog, which) -> {
                            clearAll(dialog, which);
                        },
                        getString(R.string.dialog_btn_no),
                        (dialog, which) -> {
                            dialog.dismiss();
                        });
            }
        });

        return titleBar;
    }

    /**
     * Replaces the system clipboard's primary clip with str as plain text and shows a toast with
     * the value.
     */
    public void copyToClipboard(String str) {
        //获取剪贴板管理器：
        ClipboardManager cm = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);

        //创建一个剪贴数据集，包含一个普通文本数据条目（需要复制的数据）：
        ClipData clipData = ClipData.newPlainText("Label", str);

        //把数据集设置（复制）到剪贴板：
        cm.setPrimaryClip(clipData);
        XToastUtils.toast("已复制到剪贴板：" + str);
    }

    /**
     * Reads every row into a new list, each column fetched by name; an empty table gives an empty
     * list.
     */
    public List<HistoryCunchu> loadRecords() {
        List<HistoryCunchu> items = new ArrayList<>();
        MyDatabaseHelper databaseHelper = new MyDatabaseHelper(getContext(), "user_record.db", null, 1);
        SQLiteDatabase db = databaseHelper.getReadableDatabase();
        // Ids 1, 2 and 3 come back as 3, 2, 1, so list position 0 holds the newest id.
        Cursor cursor = db.rawQuery("select * from t_cunchu_record order by id desc ", null);
        while (cursor.moveToNext()) {
            // The annotation silences the lint check about getColumnIndex returning -1 for a
            // missing column.
            @SuppressLint("Range") int id = cursor.getInt(cursor.getColumnIndex("id"));
            @SuppressLint("Range") Long d_time = cursor.getLong(cursor.getColumnIndex("d_time"));
            @SuppressLint("Range") String aizijie = cursor.getString(cursor.getColumnIndex("d_aizijie"));
            @SuppressLint("Range") String paizijie = cursor.getString(cursor.getColumnIndex("d_paizijie"));
            @SuppressLint("Range") String taizijie = cursor.getString(cursor.getColumnIndex("d_taizijie"));
            @SuppressLint("Range") String qianzhaozijie = cursor.getString(cursor.getColumnIndex("d_qianzhaozijie"));
            @SuppressLint("Range") String zhaozijie = cursor.getString(cursor.getColumnIndex("d_zhaozijie"));
            @SuppressLint("Range") String qianzijie = cursor.getString(cursor.getColumnIndex("d_qianzijie"));
            @SuppressLint("Range") String zijie = cursor.getString(cursor.getColumnIndex("d_zijie"));
            @SuppressLint("Range") String bite = cursor.getString(cursor.getColumnIndex("d_bite"));

            // Passes id and time, then the eight values from EB down to bit.
            items.add(new HistoryCunchu(id, d_time, aizijie, paizijie, taizijie,
                    qianzhaozijie, zhaozijie, qianzijie, zijie, bite));
        }
        // The list is complete in memory, so the cursor and database are closed before returning.
        cursor.close();
        db.close();
        return items;
    }

    /**
     * Deletes every row but keeps the table; an empty table is left unchanged.
     */
    public void clearRecords() {
        MyDatabaseHelper databaseHelper = new MyDatabaseHelper(getContext(), "user_record.db", null, 1);
        SQLiteDatabase db = databaseHelper.getWritableDatabase();
        db.execSQL("delete from t_cunchu_record");
        db.close();
    }

    /**
     * Removes only the row whose id equals the given value; if no row matches, nothing is deleted.
     */
    public void deleteRecord(int id) {
        MyDatabaseHelper databaseHelper = new MyDatabaseHelper(getContext(), "user_record.db", null, 1);
        SQLiteDatabase db = databaseHelper.getWritableDatabase();
        db.execSQL("delete from t_cunchu_record where id = " + id);
        db.close();
    }

    /**
     * 创建页面的视图绑定
     */
    @Override
    @NonNull
    protected FragmentHistoryZhuanCunchuBinding createViewBinding(@NonNull LayoutInflater inflater, ViewGroup container) {
        // With attachToParent false the layout is not added to container by this call.
        return FragmentHistoryZhuanCunchuBinding.inflate(inflater, container, false);
    }

    @Override
    protected void initViews() {
        // Runs first so popupMenu exists before any long press calls showDown.
        initPopup();

        // Replaces the initial empty list; the adapter below receives this same list.
        records = loadRecords();

        // The row layout supplies the eight TextViews that the long-press listener looks up by id.
        adapter = new HistoryCunchuAdapter(getContext(), R.layout.layout_history_cunchu_item, records);

        // 绑定适配器
        ListView listView = (ListView) findViewById(R.id.list_view_cunchu);
        listView.setAdapter(adapter);

        // 设置长按监听事件
        listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> adapterView, View view, int position, long l) {
                // This view id is what deleteRecord later uses in its where clause.
                selectedItemId = view.getId();
                selectedPosition = position;

                // A new map on every press, so copy entries point to the TextViews of the row just
                // pressed.
                textViewMap = new HashMap<>();
                textViewMap.put(aizijieIndex, (TextView) view.findViewById(R.id.textView_cunchu_aizijie));
                textViewMap.put(paizijieIndex, (TextView) view.findViewById(R.id.textView_cunchu_paizijie));
                textViewMap.put(taizijieIndex, (TextView) view.findViewById(R.id.textView_cunchu_taizijie));
                textViewMap.put(qianzhaozijieIndex, (TextView) view.findViewById(R.id.textView_cunchu_qianzhaozijie));
                textViewMap.put(zhaozijieIndex, (TextView) view.findViewById(R.id.textView_cunchu_zhaozijie));
                textViewMap.put(qianzijieIndex, (TextView) view.findViewById(R.id.textView_cunchu_qianzijie));
                textViewMap.put(zijieIndex, (TextView) view.findViewById(R.id.textView_cunchu_zijie));
                textViewMap.put(biteIndex, (TextView) view.findViewById(R.id.textView_cunchu_bite));

                // Anchors the popup below the pressed row; returning true consumes the long press.
                popupMenu.showDown(view);
                return true;
            }
        });
    }
}
