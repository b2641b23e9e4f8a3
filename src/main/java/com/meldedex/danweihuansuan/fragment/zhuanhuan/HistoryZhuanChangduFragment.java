/*
 * Lists saved length-conversion records from t_changdu_record in user_record.db, highest id first,
 * and lets the user copy one unit value or delete a record through a long-press popup, or delete
 * every record from the title bar. initViews builds the popup, loads the rows into records, hands
 * that list to the adapter and installs the long-press listener. A long press stores the row's
 * position and view id and maps each copy position of the menu to that row's TextView. The popup's
 * click handler reads that state, so a long press must come first. Each delete or clear changes
 * the table, then records, then notifies the adapter.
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
import com.meldedex.danweihuansuan.adapter.zhuanhuan.HistoryChangduAdapter;
import com.meldedex.danweihuansuan.core.BaseFragment;
import com.meldedex.danweihuansuan.databinding.FragmentHistoryZhuanChangduBinding;
import com.meldedex.danweihuansuan.model.zhuanhuan.HistoryChangdu;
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
 * Each of the three database methods below builds its own MyDatabaseHelper on user_record.db
 * version 1 and closes the database before returning, so no connection is held between calls.
 */
@Page(name = "长度单位换算保存的数据")
public class HistoryZhuanChangduFragment extends BaseFragment<FragmentHistoryZhuanChangduBinding> {
    /**
     * Starts empty but is replaced in initViews by the loaded list, and that same list is handed
     * to the adapter, so later remove and clear calls must go through this field for the screen to
     * follow them.
     */
    List<HistoryChangdu> records = new ArrayList<>();
    /**
     * Built in initViews and told to redraw after each change to records.
     */
    HistoryChangduAdapter adapter;
    /**
     * Set on every long press from the pressed row view's getId() and used as the id in the delete
     * statement; it keeps the last pressed value until the next long press.
     */
    private int selectedItemId;

    // 记录长按的记录位置
    private int selectedPosition;

    // 记录弹出窗口的textView组件
    private Map<Integer, TextView> textViewMap;

    // 记录菜单索引
    public static int gongliIndex = 0;
    /**
     * Each index must equal the position of its label in menuItems, because the popup passes the
     * clicked position and the handler uses it directly as the key into textViewMap.
     */
    public static int miIndex = 1;
    public static int fenmiIndex = 2;
    public static int limiIndex = 3;
    public static int haomiIndex = 4;
    public static int weimiIndex = 5;
    /**
     * fulongIndex 15 and maIndex 16 follow the order of menuItems (弗隆 and 码 come after 英里), not
     * the order of these declarations.
     */
    public static int fulongIndex = 15;
    public static int maIndex = 16;

    // 中国
    public static int li3shengIndex = 6;
    public static int zhangIndex = 7;
    public static int chiIndex = 8;
    public static int cunIndex = 9;
    public static int fenIndex = 10;
    public static int li4shengIndex = 11;

    /**
     * 海里 sits at 12, between the Chinese units ending at 11 and 英寻 at 13, matching menuItems.
     */
    public static int hailiIndex = 12;
    // 英制
    public static int yinxunIndex = 13;
    public static int yinliIndex = 14;

    /**
     * Copy keys run 0 to 18 without gaps, 19 in all, which is the size textViewMap reaches after a
     * long press.
     */
    public static int yinchiIndex = 17;
    public static int yincunIndex = 18;
    /**
     * 19 is the last entry of menuItems; because textViewMap.size() is also 19, the copy test
     * fails for it and the handler falls through to the delete branch.
     */
    public static int deleteIndex = 19;

    /**
     * Twenty labels: positions 0 to 18 copy the matching row field, position 19 deletes; adding a
     * unit needs a new label here, a new index constant and a new textViewMap entry together.
     */
    public static String[] menuItems = new String[]{"复制：公里(km)",
            "复制：米(m)",
            "复制：分米(dm)",
            "复制：厘米(cm)",
            "复制：毫米(mm)",
            "复制：微米(um)",
            "复制：里",
            "复制：丈",
            "复制：尺",
            "复制：寸",
            "复制：分",
            "复制：厘",
            "复制：海里(nmi)",
            "复制：英寻",
            "复制：英里(mi)",
            "复制：弗隆(fur)",
            "复制：码(yd)",
            "复制：英尺(ft)",
            "复制：英寸(in)",
            "删除"
    };

    // 长按弹出的菜单
    private XUISimplePopup popupMenu;

    /**
     * 页面左上角，点击时触发该方法
     */
    private void onLeftClick(View view) {
        // Only leaves the page; nothing is pending, since each delete or clear is written to the
        // database at the moment it is made.
        popToBack();
    }

    /**
     * Built once; the click handler reads selectedItemId, selectedPosition and textViewMap as left
     * by the most recent long press.
     */
    private void initPopup() {
        XUISimplePopup menu = new XUISimplePopup(getContext(), menuItems);
        // Converts 500 dp to pixels for the device, e.g. at density 2.0 this gives 1000 px.
        int w = DensityUtils.dp2px(getContext(), 500F);
        menu.create(
                w,
                new XUISimplePopup.OnPopupItemClickListener() {
                    @Override
                    public void onItemClick(XUISimpleAdapter adapter, AdapterItem item, int position) {
                        // With 19 map entries, positions 0 to 18 copy, e.g. position 12 copies the
                        // 海里 TextView of the pressed row.
                        if (position < textViewMap.size()) {
                            // 复制到剪切板
                            TextView textView = textViewMap.get(position);
                            // Copies the text the row currently displays, turned into a String,
                            // not a value read again from the database.
                            copyToClipboard(String.valueOf(textView.getText()));
                        } else if (deleteIndex == position) {
                            // 删除
                            deleteRecord(selectedItemId);
                            // Removal is by list position while the database delete is by id; both
                            // come from the same long press, so the row removed on screen is the
                            // one whose record was deleted.
                            records.remove(selectedPosition);
                            HistoryZhuanChangduFragment.this.adapter.notifyDataSetChanged();
                        }
                    }
                });
        menu.setHasDivider(true);
        // Kept in a field so the long-press listener can call showDown on it.
        popupMenu = menu;
    }

    @Override
    protected TitleBar initTitleBar() {
        // Adds a title bar with the page title to the root view; its left button calls
        // onLeftClick.
        TitleBar titleBar = TitleUtils.addTitleBarDynamic((ViewGroup) this.getRootView(), getPageTitle(), this::onLeftClick);

        titleBar.setBackgroundColor(getResources().getColor(R.color.app_color_theme_1));

        // The 清空 action wipes all records, but only after a confirmation dialog.
        titleBar.addAction(new TitleBar.TextAction("清空") {
            // Clears the table before the list; clearing only records would leave rows that return
            // the next time loadRecords runs.
            private void clearAll(DialogInterface dialog, int which) {
                clearRecords();
                records.clear();
                adapter.notifyDataSetChanged();
                dialog.dismiss();
            }

            @Override
            public void performAction(View view) {
                // Yes runs clearAll, which also dismisses the dialog; no only dismisses it and
                // changes nothing.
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
     * Replaces the system clipboard's primary clip with str as plain text, then shows a toast with
     * the copied value.
     */
    public void copyToClipboard(String str) {
        //获取剪贴板管理器：
        ClipboardManager cm = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);

        //创建一个剪贴数据集，包含一个普通文本数据条目（需要复制的数据）：
        ClipData clipData = ClipData.newPlainText("Label", str);

        //把数据集设置（复制）到剪贴板：
        cm.setPrimaryClip(clipData);
        // For a copied value 1.5 the toast reads 已复制到剪贴板：1.5.
        XToastUtils.toast("已复制到剪贴板：" + str);
    }

    /**
     * Reads every row into a new list, each column fetched by name; an empty table gives an empty
     * list.
     */
    public List<HistoryChangdu> loadRecords() {
        List<HistoryChangdu> items = new ArrayList<>();
        MyDatabaseHelper databaseHelper = new MyDatabaseHelper(getContext(), "user_record.db", null, 1);
        SQLiteDatabase db = databaseHelper.getReadableDatabase();
        // Rows with ids 1, 2 and 3 come back as 3, 2, 1, so list position 0 holds the highest id.
        Cursor cursor = db.rawQuery("select * from t_changdu_record order by id desc ", null);
        while (cursor.moveToNext()) {
            // The annotation silences the lint check about getColumnIndex returning -1 for a
            // missing column.
            @SuppressLint("Range") int id = cursor.getInt(cursor.getColumnIndex("id"));
            @SuppressLint("Range") Long d_time = cursor.getLong(cursor.getColumnIndex("d_time"));

            @SuppressLint("Range") String d_gongli = cursor.getString(cursor.getColumnIndex("d_gongli"));
            @SuppressLint("Range") String d_mi = cursor.getString(cursor.getColumnIndex("d_mi"));
            @SuppressLint("Range") String d_fenmi = cursor.getString(cursor.getColumnIndex("d_fenmi"));
            @SuppressLint("Range") String d_limi = cursor.getString(cursor.getColumnIndex("d_limi"));
            @SuppressLint("Range") String d_haomi = cursor.getString(cursor.getColumnIndex("d_haomi"));
            @SuppressLint("Range") String d_weimi = cursor.getString(cursor.getColumnIndex("d_weimi"));

            // 中国
            @SuppressLint("Range") String d_li3sheng = cursor.getString(cursor.getColumnIndex("d_li3sheng"));
            @SuppressLint("Range") String d_zhang = cursor.getString(cursor.getColumnIndex("d_zhang"));
            @SuppressLint("Range") String d_chi = cursor.getString(cursor.getColumnIndex("d_chi"));
            @SuppressLint("Range") String d_cun = cursor.getString(cursor.getColumnIndex("d_cun"));
            @SuppressLint("Range") String d_fen = cursor.getString(cursor.getColumnIndex("d_fen"));
            @SuppressLint("Range") String d_li4sheng = cursor.getString(cursor.getColumnIndex("d_li4sheng"));

            //海里
            @SuppressLint("Range") String d_haili = cursor.getString(cursor.getColumnIndex("d_haili"));
            //英寻
            @SuppressLint("Range") String d_yinxun = cursor.getString(cursor.getColumnIndex("d_yinxun"));
            //英里
            @SuppressLint("Range") String d_yinli = cursor.getString(cursor.getColumnIndex("d_yinli"));
            //弗隆
            @SuppressLint("Range") String d_fulong = cursor.getString(cursor.getColumnIndex("d_fulong"));
            //码
            @SuppressLint("Range") String d_ma = cursor.getString(cursor.getColumnIndex("d_ma"));
            // 英尺
            @SuppressLint("Range") String d_yinchi = cursor.getString(cursor.getColumnIndex("d_yinchi"));
            //英寸
            @SuppressLint("Range") String d_yincun = cursor.getString(cursor.getColumnIndex("d_yincun"));

            // Passes id and time, then the metric, Chinese, nautical and imperial values in the
            // order read above.
            items.add(new HistoryChangdu(id, d_time, d_gongli, d_mi, d_fenmi, d_limi, d_haomi, d_weimi,
                    d_li3sheng, d_zhang, d_chi, d_cun, d_fen, d_li4sheng,
                    d_haili, d_yinxun, d_yinli, d_fulong, d_ma, d_yinchi, d_yincun));
        }
        // The list is fully built in memory, so the cursor and database can be closed before
        // returning.
        cursor.close();
        db.close();
        return items;
    }

    /**
     * Deletes every row but keeps the table; on an empty table it changes nothing.
     */
    public void clearRecords() {
        MyDatabaseHelper databaseHelper = new MyDatabaseHelper(getContext(), "user_record.db", null, 1);
        SQLiteDatabase db = databaseHelper.getWritableDatabase();
        db.execSQL("delete from t_changdu_record");
        db.close();
    }

    /**
     * Removes only the row whose id equals the given value; if no row matches, nothing is deleted.
     */
    public void deleteRecord(int id) {
        MyDatabaseHelper databaseHelper = new MyDatabaseHelper(getContext(), "user_record.db", null, 1);
        SQLiteDatabase db = databaseHelper.getWritableDatabase();
        db.execSQL("delete from t_changdu_record where id = " + id);
        db.close();
    }

    /**
     * 创建页面的视图绑定
     */
    @Override
    @NonNull
    protected FragmentHistoryZhuanChangduBinding createViewBinding(@NonNull LayoutInflater inflater, ViewGroup container) {
        // With attachToParent false the layout is not added to container by this call.
        return FragmentHistoryZhuanChangduBinding.inflate(inflater, container, false);
    }

    @Override
    protected void initViews() {
        // Runs first so popupMenu exists before any long press can call showDown on it.
        initPopup();

        // Replaces the initial empty list; the adapter below receives this same list.
        records = loadRecords();

        // The row layout supplies the TextViews that the long-press listener looks up by id.
        adapter = new HistoryChangduAdapter(getContext(), R.layout.layout_history_changdu_item, records);

        // 绑定适配器
        ListView listView = (ListView) findViewById(R.id.list_view_changdu);
        // The adapter draws the loaded records in the list view.
        listView.setAdapter(adapter);

        // 设置长按监听事件
        listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> adapterView, View view, int position, long l) {
                // This view id is what deleteRecord later puts in its where clause.
                selectedItemId = view.getId();
                selectedPosition = position;

                // A new map on every press, so copy entries point to the TextViews of the row just
                // pressed, not to an earlier row.
                textViewMap = new HashMap<>();
                textViewMap.put(gongliIndex, (TextView) view.findViewById(R.id.textView_changdu_gongli));
                textViewMap.put(miIndex, (TextView) view.findViewById(R.id.textView_changdu_mi));
                textViewMap.put(fenmiIndex, (TextView) view.findViewById(R.id.textView_changdu_fenmi));
                textViewMap.put(limiIndex, (TextView) view.findViewById(R.id.textView_changdu_limi));
                textViewMap.put(haomiIndex, (TextView) view.findViewById(R.id.textView_changdu_haomi));
                textViewMap.put(weimiIndex, (TextView) view.findViewById(R.id.textView_changdu_weimi));

                textViewMap.put(li3shengIndex, (TextView) view.findViewById(R.id.textView_changdu_li3sheng));
                textViewMap.put(zhangIndex, (TextView) view.findViewById(R.id.textView_changdu_zhang));
                textViewMap.put(chiIndex, (TextView) view.findViewById(R.id.textView_changdu_chi));
                textViewMap.put(cunIndex, (TextView) view.findViewById(R.id.textView_changdu_cun));
                textViewMap.put(fenIndex, (TextView) view.findViewById(R.id.textView_changdu_fen));
                textViewMap.put(li4shengIndex, (TextView) view.findViewById(R.id.textView_changdu_li4sheng));

                textViewMap.put(hailiIndex, (TextView) view.findViewById(R.id.textView_changdu_haili));
                textViewMap.put(yinxunIndex, (TextView) view.findViewById(R.id.textView_changdu_yinxun));
                textViewMap.put(yinliIndex, (TextView) view.findViewById(R.id.textView_changdu_yinli));
                textViewMap.put(fulongIndex, (TextView) view.findViewById(R.id.textView_changdu_fulong));
                textViewMap.put(maIndex, (TextView) view.findViewById(R.id.textView_changdu_ma));

                textViewMap.put(yinchiIndex, (TextView) view.findViewById(R.id.textView_changdu_yinchi));
                textViewMap.put(yincunIndex, (TextView) view.findViewById(R.id.textView_changdu_yincun));

                // Shows the popup anchored below the pressed row.
                popupMenu.showDown(view);
                // Returning true consumes the long press.
                return true;
            }
        });
    }
}
