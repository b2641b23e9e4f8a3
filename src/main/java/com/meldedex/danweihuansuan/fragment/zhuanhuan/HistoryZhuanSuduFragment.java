/*
 * Shows the saved speed conversions from table t_sudu_record in user_record.db as a list, newest
 * first, and opens a popup menu on a long press to copy one unit's value or delete the row.
 * initViews builds the popup, loads the rows and wires the ListView. The long-press handler then
 * stores the pressed row's position and view id and maps menu indexes to that row's TextViews, and
 * the popup's click handler reads that state later. The title bar's clear action, once confirmed,
 * empties both the table and the in-memory list the adapter shows.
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
import com.meldedex.danweihuansuan.adapter.zhuanhuan.HistorySuduAdapter;
import com.meldedex.danweihuansuan.core.BaseFragment;
import com.meldedex.danweihuansuan.databinding.FragmentHistoryZhuanSuduBinding;
import com.meldedex.danweihuansuan.model.zhuanhuan.HistorySudu;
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

@Page(name = "速度单位换算保存的数据")
public class HistoryZhuanSuduFragment extends BaseFragment<FragmentHistoryZhuanSuduBinding> {

    /**
     * Menu positions 0 to 6 for the seven unit values. Each constant is both a key in valueViews
     * and the index of the matching copy entry in menuItems, so the two must stay in step.
     */
    public static int miCMiaoIndex = 0;
    public static int qianMiCMiaoIndex = 1;
    public static int qianMiCShiIndex = 2;
    public static int guangSuIndex = 3;
    public static int maHeIndex = 4;
    public static int yinLiCShiIndex = 5;
    public static int yinCunCMiaoIndex = 6;

    /**
     * Position of the last entry in menuItems. It equals the number of copy entries (7), so the
     * click handler's size check sends it to the delete branch.
     */
    public static int deleteMenuIndex = 7;

    /**
     * Popup labels in position order. Entry i must describe the value whose index constant is i;
     * for example, index 3 is the light-speed label.
     */
    public static String[] menuItems = new String[]{
            "复制：米/秒(m/s)",
            "复制：千米/秒(km/s)",
            "复制：千米/时(km/h)",
            "复制：光速(c)",
            "复制：马赫(mach)",
            "复制：英里/时(迈)(mile/h)",
            "复制：英寸/秒(in/s)",
            "删除"};
    private XUISimplePopup menuPopup;

    /**
     * Rebuilt on each long press with the pressed row's value views, keyed by menu index. It stays
     * null until the first long press, and that long press is also what first shows the popup.
     */
    private Map<Integer, TextView> valueViews;

    /**
     * Both are set by the long-press handler just before the popup is shown, and both are read
     * only when the delete entry is chosen.
     */
    private int selectedViewId;
    private int selectedPosition;



    /**
     * The adapter is built over the same list object as records, so changing records and then
     * calling notifyDataSetChanged updates the ListView.
     */
    HistorySuduAdapter adapter;
    List<HistorySudu> records = new ArrayList<>();

    @Override
    protected TitleBar initTitleBar() {
        TitleBar titleBar = TitleUtils.addTitleBarDynamic((ViewGroup) getRootView(), getPageTitle(), this::onBackClick);
        titleBar.setBackgroundColor(getResources().getColor(R.color.app_color_theme_1));

        // 清空
        TitleBar.TextAction clearAction = new TitleBar.TextAction("清空") {
            // Runs only when the user confirms. It empties the table first and then the shown
            // list, so the screen and the database end up matching.
            private void onClearConfirm(DialogInterface dialog, int index) {
                deleteAllRecords();
                records.clear();
                adapter.notifyDataSetChanged();
                dialog.dismiss();
            }

            @Override
            public void performAction(View view) {
                // Choosing no only dismisses the dialog and leaves both the table and the list
                // untouched.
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
        // The popup's width of 200dp and height of 500dp are converted to pixels for this screen's
        // density.
        menuPopup.create(DensityUtils.dp2px(getContext(), 200F), DensityUtils.dp2px(getContext(), 500F), new XUISimplePopup.OnPopupItemClickListener() {
                    @Override
                    public void onItemClick(XUISimpleAdapter adapter, AdapterItem item, int position) {
                        // Positions below the map size (0 to 6) copy the text of that row's value
                        // view; for example, position 2 copies the km/h text. Position 7 fails
                        // this check and falls through to the delete test.
                        if (position < valueViews.size()) {
                            TextView textView = valueViews.get(position);
                            copyText(String.valueOf(textView.getText()));
                        } else if (deleteMenuIndex == position) {
                            // Deletes the table row whose id equals selectedViewId. It then
                            // removes the list entry at the pressed position and refreshes the
                            // adapter, so the row disappears without reloading from the database.
                            deleteRecord(selectedViewId);
                            records.remove(selectedPosition);
                            HistoryZhuanSuduFragment.this.adapter.notifyDataSetChanged();
                        }

                    }
                });
        menuPopup.setHasDivider(true);


    }

    /**
     * Puts the given text on the system clipboard as plain text, then shows a toast that repeats
     * the copied value.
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
     * Reads every row of t_sudu_record into a new list, highest id first. Each row's id, d_time
     * and seven text values go into one HistorySudu in constructor order. An empty table gives an
     * empty list.
     */
    public List<HistorySudu> loadRecords() {
        List<HistorySudu> records = new ArrayList<>();


        // 打开数据库
        MyDatabaseHelper databaseHelper = new MyDatabaseHelper(getContext(), "user_record.db", null, 1);
        SQLiteDatabase sqLiteDatabase = databaseHelper.getReadableDatabase();

        // 降序
        Cursor cursor = sqLiteDatabase.rawQuery("select * from t_sudu_record order by id desc ", null);
        // 遍历数据
        while (cursor.moveToNext()) {
            int id = cursor.getInt(cursor.getColumnIndex("id"));
            Long d_time = cursor.getLong(cursor.getColumnIndex("d_time"));
            String d_mi_c_miao = cursor.getString(cursor.getColumnIndex("d_mi_c_miao"));
            String d_qianmi_c_miao = cursor.getString(cursor.getColumnIndex("d_qianmi_c_miao"));
            String d_qianmi_c_shi = cursor.getString(cursor.getColumnIndex("d_qianmi_c_shi"));
            String d_guangsu = cursor.getString(cursor.getColumnIndex("d_guangsu"));
            String d_mahe = cursor.getString(cursor.getColumnIndex("d_mahe"));
            String d_yinli_c_shi = cursor.getString(cursor.getColumnIndex("d_yinli_c_shi"));
            String d_yincun_c_miao = cursor.getString(cursor.getColumnIndex("d_yincun_c_miao"));

            records.add(new HistorySudu(id, d_time, d_mi_c_miao,
                    d_qianmi_c_miao, d_qianmi_c_shi, d_guangsu, d_mahe, d_yinli_c_shi,
                    d_yincun_c_miao));

        }

        // 关闭数据库
        cursor.close();
        // The values were already copied out of the cursor, so closing the cursor and the database
        // here does not affect the returned list.
        sqLiteDatabase.close();

        return records;
    }

    // 删除所有
    public void deleteAllRecords() {
        // 打开数据库
        MyDatabaseHelper databaseHelper = new MyDatabaseHelper(getContext(), "user_record.db", null, 1);
        SQLiteDatabase sqLiteDatabase = databaseHelper.getWritableDatabase();

        // Removes every row but keeps the table itself, so later saves can still insert into it.
        sqLiteDatabase.execSQL("delete from t_sudu_record");
        // 关闭数据库
        sqLiteDatabase.close();
    }

    // 删除单个
    public void deleteRecord(int id) {
        // 打开数据库
        MyDatabaseHelper databaseHelper = new MyDatabaseHelper(getContext(), "user_record.db", null, 1);
        SQLiteDatabase sqLiteDatabase = databaseHelper.getWritableDatabase();

        // Removes only a row whose id matches; if no row matches, nothing changes.
        sqLiteDatabase.execSQL("delete from t_sudu_record where id = " + id);

        // 关闭数据库
        sqLiteDatabase.close();
    }

    @Override
    @NonNull
    protected FragmentHistoryZhuanSuduBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentHistoryZhuanSuduBinding.inflate(inflater, container, false);
    }

    @Override
    protected void initViews() {
        // The popup must exist before any long press can show it, so it is built before the list
        // is wired.
        initPopup();

        // Replaces the field's list with the loaded one before the adapter is created, so the
        // adapter and the delete and clear handlers all work on this same list.
        records = loadRecords();
        adapter = new HistorySuduAdapter(getContext(), R.layout.layout_history_sudu_item, records);

        ListView listView = (ListView) findViewById(R.id.list_view_sudu);
        listView.setAdapter(adapter);
        listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // 长按->功能菜单

                selectedViewId = view.getId();

                // The ListView position equals the index in records because the adapter was built
                // over that list.
                selectedPosition = position;

                // A fresh map on each press means the copy entries always read the values of the
                // row pressed most recently.
                valueViews = new HashMap<>();
                valueViews.put(miCMiaoIndex, view.findViewById(R.id.textView_sudu_mi_c_miao));
                valueViews.put(qianMiCMiaoIndex, view.findViewById(R.id.textView_sudu_qianmi_c_miao));
                valueViews.put(qianMiCShiIndex, view.findViewById(R.id.textView_sudu_qianmi_c_shi));
                valueViews.put(guangSuIndex, view.findViewById(R.id.textView_sudu_guangsu));
                valueViews.put(maHeIndex, view.findViewById(R.id.textView_sudu_mahe));
                valueViews.put(yinLiCShiIndex, view.findViewById(R.id.textView_sudu_yinli_c_shi));
                valueViews.put(yinCunCMiaoIndex, view.findViewById(R.id.textView_sudu_yincun_c_miao));



                // Opens the menu below the pressed row; the menu's click handler uses the state
                // just set above.
                menuPopup.showDown(view);

                // Returning true marks the long press as handled, so the ListView does not also
                // report a normal click for it.
                return true;
            }
        });
    }
}
