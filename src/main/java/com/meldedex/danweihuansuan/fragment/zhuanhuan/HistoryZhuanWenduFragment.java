/*
 * Lists the saved temperature conversions from table t_wendu_record in user_record.db, highest id
 * first, and lets a long press on a row open a popup to copy one of its five scale values or
 * delete it. initViews creates the popup first, then loads the rows into the list the adapter
 * shows and sets the long-press handler. That handler saves the row's position and view id and
 * maps menu indexes to the row's TextViews, and the popup's item handler later uses that state.
 * The title bar's clear action, after a confirm dialog, deletes all table rows and empties the
 * shown list.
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
import com.meldedex.danweihuansuan.adapter.zhuanhuan.HistoryWenduAdapter;
import com.meldedex.danweihuansuan.core.BaseFragment;
import com.meldedex.danweihuansuan.databinding.FragmentHistoryZhuanWenduBinding;
import com.meldedex.danweihuansuan.model.zhuanhuan.HistoryWendu;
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

@Page(name = "温度单位换算保存的数据")
public class HistoryZhuanWenduFragment extends BaseFragment<FragmentHistoryZhuanWenduBinding> {

    /**
     * Indexes 0 to 4 name the five scale values. Each is both a valueViews key and the position of
     * the matching copy label in menuItems.
     */
    public static int sheShiDuIndex = 0;
    public static int huaShiDuIndex = 1;
    public static int kaiShiDuIndex = 2;
    public static int lanShiDuIndex = 3;
    public static int lieShiDuIndex = 4;

    /**
     * The delete entry sits right after the five copy entries, at position 5, which is the map's
     * size, so it never takes the copy branch.
     */
    public static int deleteMenuIndex = 5;

    /**
     * Labels in menu order; for example, position 2 is the Kelvin copy entry, matching
     * kaiShiDuIndex.
     */
    public static String[] menuItems = new String[]{"复制：摄氏度(C)",
            "复制：华氏度(F)",
            "复制：开氏度(K)",
            "复制：兰氏度(Ra)",
            "复制：列氏度(Re)",
            "删除"};
    private XUISimplePopup menuPopup;

    /**
     * Filled on each long press with the pressed row's five value views. It is null before the
     * first press, but the popup can only open after one.
     */
    private Map<Integer, TextView> valueViews;

    /**
     * Written by the long-press handler and read by the delete branch of the popup handler.
     */
    private int selectedViewId;
    private int selectedPosition;



    /**
     * The adapter shares the records list object, so list edits followed by notifyDataSetChanged
     * show up on screen.
     */
    HistoryWenduAdapter adapter;
    List<HistoryWendu> records = new ArrayList<>();

    @Override
    protected TitleBar initTitleBar() {
        TitleBar titleBar = TitleUtils.addTitleBarDynamic((ViewGroup) getRootView(), getPageTitle(), this::onBackClick);
        titleBar.setBackgroundColor(getResources().getColor(R.color.app_color_theme_1));

        // 清空
        TitleBar.TextAction clearAction = new TitleBar.TextAction("清空") {
            // Called only after the user confirms. It clears the table, then the shared list, then
            // refreshes the adapter so the emptied list is shown.
            private void onClearConfirm(DialogInterface dialog, int index) {
                deleteAllRecords();
                records.clear();
                adapter.notifyDataSetChanged();
                dialog.dismiss();
            }

            @Override
            public void performAction(View view) {
                // The no button dismisses the dialog without touching any data.
                DialogLoader.getInstance().showConfirmDialog(getContext(),
                        getString(R.string.dialog_tip_title), getString(R.string.dialog_tip_clear_all),
                        getString(R.string.dialog_btn_yes), this::onClearConfirm,
                        getString(R.string.dialog_btn_no), (dialog, index) -> dialog.dismiss());
            }
        };
        titleBar.addAction(clearAction);


        return titleBar;
    }

    private void onBackClick(View view) {
        popToBack();
    }

    private void initPopup() {
        menuPopup = new XUISimplePopup(getContext(), menuItems);
        // Only one size, 500dp converted to pixels, is given when building this popup.
        menuPopup.create(DensityUtils.dp2px(getContext(), 500F), new XUISimplePopup.OnPopupItemClickListener() {
                    @Override
                    public void onItemClick(XUISimpleAdapter adapter, AdapterItem item, int position) {
                        // Positions 0 to 4 are below the map size and copy that row's text; for
                        // example, position 1 copies the Fahrenheit value. Position 5 falls
                        // through to the delete branch.
                        if (position < valueViews.size()) {
                            TextView textView = valueViews.get(position);
                            copyText(String.valueOf(textView.getText()));
                        } else if (deleteMenuIndex == position) {
                            // Deletes the table row whose id equals selectedViewId, removes the
                            // list entry at the pressed position, and redraws the list.
                            deleteRecord(selectedViewId);
                            records.remove(selectedPosition);
                            HistoryZhuanWenduFragment.this.adapter.notifyDataSetChanged();
                        }

                    }
                });
        menuPopup.setHasDivider(true);


    }

    /**
     * Copies the text to the system clipboard as a plain-text clip and confirms with a toast that
     * includes the text.
     */
    public void copyText(String stauts) {
        // 剪切板代码, 获取粘贴板管理者
        ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        // 创建ClipData对象
        ClipData clip1 = ClipData.newPlainText("Label", stauts);
        // 给剪切板绑定内容
        clipboard.setPrimaryClip(clip1);

        XToastUtils.toast("已复制到剪贴板：" + stauts);
    }


    /**
     * Builds a new list from all rows of t_wendu_record in descending id order. Each row's id,
     * d_time and five text columns become one HistoryWendu. A table with no rows yields an empty
     * list.
     */
    public List<HistoryWendu> loadRecords() {
        List<HistoryWendu> records = new ArrayList<>();


        // 打开数据库
        MyDatabaseHelper databaseHelper = new MyDatabaseHelper(getContext(), "user_record.db", null, 1);
        SQLiteDatabase sqLiteDatabase = databaseHelper.getReadableDatabase();

        // 降序
        Cursor cursor = sqLiteDatabase.rawQuery("select * from t_wendu_record order by id desc ", null);
        // 遍历数据
        while (cursor.moveToNext()) {
            int id = cursor.getInt(cursor.getColumnIndex("id"));
            Long d_time = cursor.getLong(cursor.getColumnIndex("d_time"));
            String d_sheshidu = cursor.getString(cursor.getColumnIndex("d_sheshidu"));
            String d_huashidu = cursor.getString(cursor.getColumnIndex("d_huashidu"));
            String d_kaishidu = cursor.getString(cursor.getColumnIndex("d_kaishidu"));
            String d_lanshidu = cursor.getString(cursor.getColumnIndex("d_lanshidu"));
            String d_lieshidu = cursor.getString(cursor.getColumnIndex("d_lieshidu"));

            records.add(new HistoryWendu(id, d_time, d_sheshidu, d_huashidu, d_kaishidu, d_lanshidu, d_lieshidu));

        }

        // 关闭数据库
        cursor.close();
        // The cursor is closed before its database. Every value has already been read out, so the
        // list stays usable.
        sqLiteDatabase.close();

        return records;
    }

    // 删除所有
    public void deleteAllRecords() {
        // 打开数据库
        MyDatabaseHelper databaseHelper = new MyDatabaseHelper(getContext(), "user_record.db", null, 1);
        SQLiteDatabase sqLiteDatabase = databaseHelper.getWritableDatabase();

        // Removes all rows; the table itself remains for later inserts.
        sqLiteDatabase.execSQL("delete from t_wendu_record");
        // 关闭数据库
        sqLiteDatabase.close();
    }

    // 删除单个
    public void deleteRecord(int id) {
        // 打开数据库
        MyDatabaseHelper databaseHelper = new MyDatabaseHelper(getContext(), "user_record.db", null, 1);
        SQLiteDatabase sqLiteDatabase = databaseHelper.getWritableDatabase();

        // Only a row with a matching id is removed; a missing id deletes nothing.
        sqLiteDatabase.execSQL("delete from t_wendu_record where id = " + id);

        // 关闭数据库
        sqLiteDatabase.close();
    }

    @Override
    @NonNull
    protected FragmentHistoryZhuanWenduBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentHistoryZhuanWenduBinding.inflate(inflater, container, false);
    }

    @Override
    protected void initViews() {
        // Built first because the long-press handler shows this popup and the popup handler uses
        // the adapter and records set below.
        initPopup();

        // Loading replaces the field's list, and the adapter is then created over this same object
        // so later removals are seen by it.
        records = loadRecords();
        adapter = new HistoryWenduAdapter(getContext(), R.layout.layout_history_wendu_item, records);

        ListView listView = (ListView) findViewById(R.id.list_view_wendu);
        listView.setAdapter(adapter);
        listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // 长按->功能菜单

                selectedViewId = view.getId();

                // Valid as an index into records because the adapter shows that list in the same
                // order.
                selectedPosition = position;

                // Rebuilt each time so copying uses the values of the row just pressed.
                valueViews = new HashMap<>();
                valueViews.put(sheShiDuIndex, view.findViewById(R.id.textView_wendu_sheshidu));
                valueViews.put(huaShiDuIndex, view.findViewById(R.id.textView_wendu_huashidu));
                valueViews.put(kaiShiDuIndex, view.findViewById(R.id.textView_wendu_kaishidu));
                valueViews.put(lanShiDuIndex, view.findViewById(R.id.textView_wendu_lanshidu));
                valueViews.put(lieShiDuIndex, view.findViewById(R.id.textView_wendu_lieshidu));

                // Shows the menu anchored below the pressed row.
                menuPopup.showDown(view);

                // Returning true consumes the long press so no ordinary item click follows.
                return true;
            }
        });
    }
}
