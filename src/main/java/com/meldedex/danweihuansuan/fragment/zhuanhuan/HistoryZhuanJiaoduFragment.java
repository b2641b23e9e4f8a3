/*
 * Shows saved angle conversion records in a list and lets the user copy one unit value from a
 * record, delete one record, or wipe them all. initViews() builds the popup menu, loads rows from
 * the t_jiaodu_record table of user_record.db into historyList, and gives that list to the
 * adapter. A long press stores the row's view id and position and maps each copy menu index to a
 * TextView in that row, which the popup listener then reads. Each database deletion is followed by
 * the same change to historyList and a notifyDataSetChanged() call.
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
import com.meldedex.danweihuansuan.adapter.zhuanhuan.HistoryJiaoduApapter;
import com.meldedex.danweihuansuan.core.BaseFragment;
import com.meldedex.danweihuansuan.databinding.FragmentHistoryZhuanJiaoduBinding;
import com.meldedex.danweihuansuan.model.zhuanhuan.HistoryJiaodu;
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

@Page(name = "角度单位换算保存的数据")
public class HistoryZhuanJiaoduFragment extends BaseFragment<FragmentHistoryZhuanJiaoduBinding> {

    /**
     * The eight copy indices run from 0 to 7 in the same order as MENU_ITEMS, each one more than
     * the previous, so one index serves as both the menu position and the textViewMap key.
     */
    public static int MENU_COPY_YUANZHOU = 0;

    public static int MENU_COPY_ZHIJIAO = MENU_COPY_YUANZHOU + 1;

    public static int MENU_COPY_BAIFENDU = MENU_COPY_ZHIJIAO + 1;

    public static int MENU_COPY_DU = MENU_COPY_BAIFENDU + 1;

    public static int MENU_COPY_FEN = MENU_COPY_DU + 1;

    public static int MENU_COPY_MIAO = MENU_COPY_FEN + 1;

    public static int MENU_COPY_HUDU = MENU_COPY_MIAO + 1;

    public static int MENU_COPY_HAOHUDU = MENU_COPY_HUDU + 1;

    /**
     * Evaluates to 8, the position of the last MENU_ITEMS entry.
     */
    public static int MENU_DELETE_JIAODU = MENU_COPY_HAOHUDU + 1;

    /**
     * Entry i must sit at the position equal to the constant whose value is i; reordering this
     * array without the constants makes the menu copy the wrong field.
     */
    public static String[] MENU_ITEMS = new String[]{"复制：圆周", "复制：直角", "复制：百分度(gon)","复制：度(°)","复制：分(′)", "复制：秒(″)", "复制：弧度(rad)", "复制：毫弧度(mrad)", "删除"};

    /**
     * Built once by initPopupMenu() and reused for every long press.
     */
    private XUISimplePopup popupMenu;

    /**
     * Rebuilt on every long press, so it points at the TextViews of the most recently pressed row;
     * it is null until the first long press.
     */
    private Map<Integer, TextView> textViewMap;

    /**
     * Read from the pressed row's view with getId() and passed unchanged to deleteRecord() as the
     * id in the SQL.
     */
    private int selectedItemId;

    /**
     * Adapter position of the pressed row, used to remove the matching entry from historyList.
     */
    private int selectedPosition;

    HistoryJiaoduApapter historyAdapter;

    /**
     * initViews() replaces this with the result of queryHistory(), and the initial empty list is
     * discarded there.
     */
    List<HistoryJiaodu> historyList = new ArrayList<>();

    @Override
    protected TitleBar initTitleBar() {
        // Clicking the title bar's navigation area pops this page.
        TitleBar titleBar = TitleUtils.addTitleBarDynamic((ViewGroup) getRootView(), getPageTitle(), v -> onTitleBarClick(v));
        titleBar.setBackgroundColor(getResources().getColor(R.color.app_color_theme_1));
        titleBar.addAction(new TitleBar.TextAction("清空") {
            @Override
            public void performAction(View view) {

                // Nothing is deleted unless the user confirms; the negative button only dismisses
                // the dialog.
                DialogLoader.getInstance().showConfirmDialog(
                        getContext(),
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

            // The table is emptied before the in-memory list. historyList is cleared in place
            // rather than replaced, because it is the list the adapter was built with in initViews().
            private void clearAll(DialogInterface dialog, int which) {
                clearHistory();
                historyList.clear();
                historyAdapter.notifyDataSetChanged();
                dialog.dismiss();
            }
        });
        return titleBar;
    }

    private void onTitleBarClick(View view) {
        popToBack();
    }


    private void initPopupMenu() {
        XUISimplePopup xuiSimplePopup = new XUISimplePopup<>(getContext(), MENU_ITEMS);
        // The popup is created with 200dp and 500dp, each converted to pixels for the current
        // screen density.
        xuiSimplePopup.create(DensityUtils.dp2px(getContext(), 200), DensityUtils.dp2px(getContext(), 500), new XUISimplePopup.OnPopupItemClickListener() {
            @Override
            public void onItemClick(XUISimpleAdapter adapter, AdapterItem item, int position) {
                //菜单序号与textViewMap的键一致，序号在其范围内时为复制项
                if (position < textViewMap.size()) {
                    // For example, position 4 looks up key MENU_COPY_FEN and copies the text the
                    // row's minutes field currently shows, not a value read back from the
                    // database.
                    TextView textView = textViewMap.get(position);
                    copyToClipboard(String.valueOf(textView.getText()));
                } else if (MENU_DELETE_JIAODU == position) {
                    deleteRecord(selectedItemId);
                    historyList.remove(selectedPosition);
                    historyAdapter.notifyDataSetChanged();
                }
            }
        });
        xuiSimplePopup.setHasDivider(true);
        popupMenu = xuiSimplePopup;
    }


    /**
     * 复制
     *
     * @param text 要复制的文本
     */
    public void copyToClipboard(String text) {
        // The clip label is fixed; the toast echoes the copied text so the user sees what went
        // onto the clipboard.
        ClipboardManager clipboardManager = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clipData = ClipData.newPlainText("Label", text);
        clipboardManager.setPrimaryClip(clipData);
        XToastUtils.toast("已复制到剪贴板：" + text);
    }

    public List<HistoryJiaodu> queryHistory() {
        List<HistoryJiaodu> list = new ArrayList<>();
        // Each call opens its own helper for user_record.db at schema version 1 and closes the
        // database before returning, so no connection is held between calls.
        MyDatabaseHelper databaseHelper = new MyDatabaseHelper(getContext(), "user_record.db", null, 1);
        SQLiteDatabase db = databaseHelper.getReadableDatabase();
        // Rows come back newest first by descending id, which sets the on-screen order.
        Cursor cursor = db.rawQuery("select * from t_jiaodu_record order by id desc ", null);
        // One HistoryJiaodu is built per row; an empty table yields an empty list.
        while (cursor.moveToNext()) {
            // getColumnIndex returns -1 for a name absent from the result, so these column names
            // must match the table's schema.
            int id = cursor.getInt(cursor.getColumnIndex("id"));
            Long time = cursor.getLong(cursor.getColumnIndex("d_time"));

            String d_yuanzhou = cursor.getString(cursor.getColumnIndex("d_yuanzhou"));
            String d_zhijiao = cursor.getString(cursor.getColumnIndex("d_zhijiao"));
            String d_baifendu = cursor.getString(cursor.getColumnIndex("d_baifendu"));
            String d_du = cursor.getString(cursor.getColumnIndex("d_du"));
            String d_fen = cursor.getString(cursor.getColumnIndex("d_fen"));
            String d_miao = cursor.getString(cursor.getColumnIndex("d_miao"));
            String d_hudu = cursor.getString(cursor.getColumnIndex("d_hudu"));
            String d_haohudu = cursor.getString(cursor.getColumnIndex("d_haohudu"));

            HistoryJiaodu historyJiaodu = new HistoryJiaodu(id, time, d_yuanzhou,d_zhijiao, d_baifendu, d_du, d_fen, d_miao, d_hudu, d_haohudu);
            list.add(historyJiaodu);
        }
        cursor.close();
        db.close();
        return list;
    }

    public void clearHistory() {
        MyDatabaseHelper databaseHelper = new MyDatabaseHelper(getContext(), "user_record.db", null, 1);
        SQLiteDatabase db = databaseHelper.getWritableDatabase();
        // Removes every row of the angle table only; other tables in the same database are left as
        // they are.
        db.execSQL("delete from t_jiaodu_record");
        db.close();
    }

    public void deleteRecord(int recordId) {
        MyDatabaseHelper databaseHelper = new MyDatabaseHelper(getContext(), "user_record.db", null, 1);
        SQLiteDatabase db = databaseHelper.getWritableDatabase();
        // Deletes at most the row whose id equals recordId; if none matches, nothing changes.
        db.execSQL("delete from t_jiaodu_record where id = " + recordId);
        db.close();
    }

    @NonNull
    @Override
    protected FragmentHistoryZhuanJiaoduBinding createViewBinding(LayoutInflater inflater, ViewGroup parent) {
        return FragmentHistoryZhuanJiaoduBinding.inflate(inflater, parent, false);
    }

    @Override
    protected void initViews() {
        // The popup has to exist before any long press can call popupMenu.showDown().
        initPopupMenu();
        //加载历史记录
        historyList = queryHistory();
        // The adapter keeps this list, so later edits to historyList followed by
        // notifyDataSetChanged() update the screen.
        historyAdapter = new HistoryJiaoduApapter(getContext(), R.layout.layout_history_jiaodu_item, historyList);
        ListView listView = findViewById(R.id.list_view_jiaodu);
        listView.setAdapter(historyAdapter);
        //设置长按监听
        listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> listView, View view, int position, long id) {
                selectedItemId = view.getId();
                selectedPosition = position;
                //弹出菜单
                textViewMap = new HashMap<>();
                // The keys are the copy constants, so the popup's size check and lookup line up
                // with these eight fields.
                textViewMap.put(MENU_COPY_YUANZHOU, (TextView) view.findViewById(R.id.textView_jiaodu_yuanzhou));
                textViewMap.put(MENU_COPY_ZHIJIAO, (TextView) view.findViewById(R.id.textView_jiaodu_zhijiao));
                textViewMap.put(MENU_COPY_BAIFENDU, (TextView) view.findViewById(R.id.textView_jiaodu_baifendu));
                textViewMap.put(MENU_COPY_DU, (TextView) view.findViewById(R.id.textView_jiaodu_du));
                textViewMap.put(MENU_COPY_FEN, (TextView) view.findViewById(R.id.textView_jiaodu_fen));
                textViewMap.put(MENU_COPY_MIAO, (TextView) view.findViewById(R.id.textView_jiaodu_miao));
                textViewMap.put(MENU_COPY_HUDU, (TextView) view.findViewById(R.id.textView_jiaodu_hudu));
                textViewMap.put(MENU_COPY_HAOHUDU, (TextView) view.findViewById(R.id.textView_jiaodu_haohudu));
                // Returning true marks the long press as handled.
                popupMenu.showDown(view);
                return true;
            }
        });
    }

}
