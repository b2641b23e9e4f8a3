/*
 * Lists saved power-unit conversion records from the t_gonglv_record table of user_record.db and
 * lets the user copy any one of a record's ten unit values or delete the record. initViews builds
 * the popup, loads all rows newest first into records and binds that list to the ListView. A long
 * press maps each unit's menu index to the pressed row's TextView for that unit and saves the
 * row's position and view id. The popup handler then copies the mapped view's text or deletes the
 * record, and each table change is mirrored in records and followed by notifyDataSetChanged. Every
 * database method opens and closes its own connection.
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
import com.meldedex.danweihuansuan.adapter.zhuanhuan.HistoryGonglvAdapter;
import com.meldedex.danweihuansuan.core.BaseFragment;
import com.meldedex.danweihuansuan.databinding.FragmentHistoryZhuanGonglvBinding;
import com.meldedex.danweihuansuan.model.zhuanhuan.HistoryGonglv;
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
 * 功率转换：保存的历史记录
 */
@Page(name = "功率单位换算保存的数据")
public class HistoryZhuanGonglvFragment extends BaseFragment<FragmentHistoryZhuanGonglvBinding> {

    /**
     * Menu positions 0 to 9 name the unit TextViews and 10 is delete, so each value must equal its
     * label's index in menuItems. The copy branch relies on the unit indices being exactly 0 to 9,
     * because it treats any position below the map size as a unit.
     */
    public static int wattIndex = 0;
    public static int kilowattIndex = 1;
    public static int imperialHpIndex = 2;
    public static int metricPsIndex = 3;
    public static int kgMeterPerSecIndex = 4;
    public static int kcalPerSecIndex = 5;
    public static int btuPerSecIndex = 6;
    public static int ftPoundPerSecIndex = 7;
    public static int joulePerSecIndex = 8;
    public static int newtonMeterPerSecIndex = 9;
    public static int deleteIndex = 10;
    public static String[] menuItems = {
            "复制：瓦(W)",
            "复制：千瓦(kW)",
            "复制：英制马力(HP)",
            "复制：米制马力(PS)",
            "复制：公斤·米/秒(kg·m/s)",
            "复制：千卡/秒(kcal/s)",
            "复制：英热单位/秒(Btu/s)",
            "复制：英尺·磅/秒(ft·lb/s)",
            "复制：焦耳/秒(J/s)",
            "复制：牛顿·米/秒(N·m/s)",
            "删除"};

    /**
     * Built once in initPopupMenu, before the list gets its long-press listener.
     */
    private XUISimplePopup popup;
    HistoryGonglvAdapter adapter;
    List<HistoryGonglv> records = new ArrayList<>();

    /**
     * Set on each long press and read by the popup handler; it holds view.getId() of the pressed
     * row view and is the value deleteRecord receives.
     */
    private int selectedViewId;

    /**
     * 选中的原始数据
     */
    private int selectedPosition;

    /**
     * Keyed by the unit index constants. It stays null until the first long press, and the popup
     * that reads it is only shown from a long press.
     */
    private Map<Integer, TextView> textViewsByIndex;

    @Override
    protected TitleBar initTitleBar() {
        TitleBar titleBar = TitleUtils.addTitleBarDynamic((ViewGroup) getRootView(), getPageTitle(), v -> navigateBack(v));
        titleBar.setBackgroundColor(getResources().getColor(R.color.app_color_theme_1));

        titleBar.addAction(new TitleBar.TextAction("清空") {
            @Override
            public void performAction(View view) {
                DialogLoader.getInstance()
                        .showConfirmDialog(getContext(),
                                getString(R.string.dialog_tip_title),
                                getString(R.string.dialog_tip_clear_all),
                                getString(R.string.dialog_btn_yes),
                                (di, which) -> clearAll(di, which),
                                getString(R.string.dialog_btn_no),
                                (dialog, which) -> dialog.dismiss());
            }

            // Table rows are deleted first, then the in-memory list is emptied, then the adapter
            // is refreshed, and the dialog is dismissed last; skipping either of the middle steps
            // leaves the ListView showing rows that no longer exist.
            private void clearAll(DialogInterface di, int which) {
                clearRecords();
                records.clear();
                adapter.notifyDataSetChanged();
                di.dismiss();
            }
        });

        return titleBar;
    }

    private void navigateBack(View view) {
        popToBack();
    }

    @NonNull
    @Override
    protected FragmentHistoryZhuanGonglvBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentHistoryZhuanGonglvBinding.inflate(inflater, container, false);
    }

    @Override
    protected void initViews() {
        // 初始化气泡提示菜单
        initPopupMenu();

        // The loaded list replaces the field before the adapter is built, so the adapter holds the
        // same list that clearAll and the delete branch later change.
        records = loadRecords();
        adapter = new HistoryGonglvAdapter(getContext(), R.layout.layout_history_gonglv_item, records);

        // 绑定Adapter
        ListView listView = (ListView) findViewById(R.id.list_view_gonglv);
        listView.setAdapter(adapter);
        listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                selectedViewId = view.getId();
                selectedPosition = position;

                // A new map on every press, so its entries only point to views in the row just
                // pressed.
                textViewsByIndex = new HashMap<Integer, TextView>();
                // 获取点击Item里的数据，并且缓存在内存中，便于复制
                TextView tv = view.findViewById(R.id.textView_gonglv_wa);
                textViewsByIndex.put(wattIndex, tv);
                tv = view.findViewById(R.id.textView_gonglv_qianwa);
                textViewsByIndex.put(kilowattIndex, tv);
                tv = view.findViewById(R.id.textView_gonglv_yinzhimali);
                textViewsByIndex.put(imperialHpIndex, tv);
                tv = view.findViewById(R.id.textView_gonglv_mizhimali);
                textViewsByIndex.put(metricPsIndex, tv);
                tv = view.findViewById(R.id.textView_gonglv_gongjin_x_mi_c_miao);
                textViewsByIndex.put(kgMeterPerSecIndex, tv);
                tv = view.findViewById(R.id.textView_gonglv_qianka_c_miao);
                textViewsByIndex.put(kcalPerSecIndex, tv);
                tv = view.findViewById(R.id.textView_gonglv_yinredanwei_c_miao);
                textViewsByIndex.put(btuPerSecIndex, tv);
                tv = view.findViewById(R.id.textView_gonglv_yinchi_x_bang_c_miao);
                textViewsByIndex.put(ftPoundPerSecIndex, tv);
                tv = view.findViewById(R.id.textView_gonglv_jiaoer_c_miao);
                textViewsByIndex.put(joulePerSecIndex, tv);
                tv = view.findViewById(R.id.textView_gonglv_niudun_x_mi_c_miao);
                textViewsByIndex.put(newtonMeterPerSecIndex, tv);

                // Returning true marks the long press as handled.
                popup.showDown(view);
                return true;
            }
        });
    }

    /**
     * 初始化气泡提示菜单
     */
    private void initPopupMenu() {
        XUISimplePopup menuPopup = new XUISimplePopup<>(getContext(), menuItems);
        // Both sizes are given in dp and converted to pixels for the screen density.
        menuPopup.create(DensityUtils.dp2px(getContext(), 250),
                DensityUtils.dp2px(getContext(), 500),
                new XUISimplePopup.OnPopupItemClickListener() {
            @Override
            public void onItemClick(XUISimpleAdapter adapter, AdapterItem item, int position) {
                // The map has 10 entries, so positions 0 to 9 copy and position 10 falls through
                // to delete. Example: tapping 米制马力(PS) gives position 3; since 3 < 10, the map
                // returns the metric horsepower TextView. Its text is read from the view at tap
                // time, not cached at press time.
                if (position < textViewsByIndex.size()) {
                    TextView tv = textViewsByIndex.get(position);
                    copyToClipboard(String.valueOf(tv.getText()));

                } else if (deleteIndex == position) {
                    // Deletes the table row whose id equals selectedViewId, then removes the entry
                    // at selectedPosition from records; with ids loaded in descending order,
                    // position 0 is the largest id.
                    deleteRecord(selectedViewId);
                    records.remove(selectedPosition);
                    HistoryZhuanGonglvFragment.this.adapter.notifyDataSetChanged();
                }
            }
        });
        menuPopup.setHasDivider(true);
        this.popup = menuPopup;
    }

    /**
     * 复制到剪贴板
     */
    public void copyToClipboard(String data) {
        // Puts the text on the clipboard as plain text under the fixed label "Label", replacing
        // the current clip, and echoes it in a toast.
        ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("Label", data);
        clipboard.setPrimaryClip(clip);
        XToastUtils.toast("已复制到剪贴板：" + data);
    }

    /**
     * 加载保存的记录
     */
    public List<HistoryGonglv> loadRecords() {
        List<HistoryGonglv> result = new ArrayList<>();
        // The database name and version are repeated in all three database methods and must stay
        // the same to reach the same file.
        MyDatabaseHelper dbHelper = new MyDatabaseHelper(getContext(), "user_record.db", null, 1);
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        //查询表中所有的数据
        Cursor cursor = db.rawQuery("select * from t_gonglv_record order by id desc ", null);
        int id;
        Long date;
        String wa, qianwa, yinzhimali, mizhimali, gongjinxmi, qianka, yinredanwei, yinchixbang, jiaoer, niudunxmi;

        while (cursor.moveToNext()) {
            // Every column is read by name, and the ten unit strings are passed to the constructor
            // in menu order, from watts first to N·m/s last.
            id = cursor.getInt(cursor.getColumnIndex("id"));
            date = cursor.getLong(cursor.getColumnIndex("d_time"));
            wa = cursor.getString(cursor.getColumnIndex("d_wa"));
            qianwa = cursor.getString(cursor.getColumnIndex("d_qianwa"));
            yinzhimali = cursor.getString(cursor.getColumnIndex("d_yinzhimali"));
            mizhimali = cursor.getString(cursor.getColumnIndex("d_mizhimali"));
            gongjinxmi = cursor.getString(cursor.getColumnIndex("d_gongjin_x_mi_c_miao"));
            qianka = cursor.getString(cursor.getColumnIndex("d_qianka_c_miao"));
            yinredanwei = cursor.getString(cursor.getColumnIndex("d_yinredanwei_c_miao"));
            yinchixbang = cursor.getString(cursor.getColumnIndex("d_yinchi_x_bang_c_miao"));
            jiaoer = cursor.getString(cursor.getColumnIndex("d_jiaoer_c_miao"));
            niudunxmi = cursor.getString(cursor.getColumnIndex("d_niudun_x_mi_c_miao"));

            result.add(new HistoryGonglv(id, date,
                    wa,
                    qianwa,
                    yinzhimali,
                    mizhimali,
                    gongjinxmi,
                    qianka,
                    yinredanwei,
                    yinchixbang,
                    jiaoer,
                    niudunxmi
            ));
        }
        // The cursor is closed before its database; an empty table returns an empty list.
        cursor.close();
        db.close();
        return result;
    }

    /**
     * 清空表中记录
     */
    public void clearRecords() {
        MyDatabaseHelper dbHelper = new MyDatabaseHelper(getContext(), "user_record.db", null, 1);
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        //清空表中所有的数据
        db.execSQL("delete from t_gonglv_record");
        db.close();
    }

    /**
     * 删除表中的记录
     */
    public void deleteRecord(int id) {
        MyDatabaseHelper dbHelper = new MyDatabaseHelper(getContext(), "user_record.db", null, 1);
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        //删除表中数据
        db.execSQL("delete from t_gonglv_record where id = " + id);
        db.close();
    }
}
