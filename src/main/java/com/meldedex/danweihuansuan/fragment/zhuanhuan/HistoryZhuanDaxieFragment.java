/*
 * Lists saved amount-to-capital conversion records from the t_daxiezhuanhuan_record table of
 * user_record.db and lets the user copy or remove them. initViews builds the long-press popup
 * first. It then loads all rows, newest first, into records and hands that list to the adapter. A
 * long press caches the pressed row's two texts, its position and its view id in fields, and the
 * popup's click handler later reads those fields. Each database method opens its own helper and
 * closes the database before returning, and every table change is matched by the same change to
 * records plus a notifyDataSetChanged call.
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
import com.meldedex.danweihuansuan.adapter.zhuanhuan.HistoryDaxieAdapter;
import com.meldedex.danweihuansuan.core.BaseFragment;
import com.meldedex.danweihuansuan.databinding.FragmentHistoryZhuanDaxieBinding;
import com.meldedex.danweihuansuan.model.zhuanhuan.HistoryDaxie;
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
import java.util.List;

/**
 * 大写转换：保存的历史记录
 */
@Page(name = "人民币大写转换保存的数据")
public class HistoryZhuanDaxieFragment extends BaseFragment<FragmentHistoryZhuanDaxieBinding> {

    /**
     * Menu positions for the popup. Each value must equal the index of its label in menuItems,
     * because onItemClick compares the clicked position against them; for example, tapping 删除
     * gives position 2, which matches deleteIndex.
     */
    public static int copyDaxieIndex = 0;
    public static int copyDigitsIndex = 1;
    public static int deleteIndex = 2;
    public static String[] menuItems = {"复制：大写金额", "复制：数字金额", "删除"};

    /**
     * Created once in initPopupMenu and reused for every long press; initViews builds it before
     * the list listener exists, so it is ready on the first press.
     */
    private XUISimplePopup popup;
    HistoryDaxieAdapter adapter;
    List<HistoryDaxie> records = new ArrayList<>();

    /**
     * Set on each long press and read later by the popup handler, so it always describes the last
     * pressed row; it holds view.getId() of that row's view and is the value passed to
     * deleteRecord.
     */
    private int selectedViewId;

    /**
     * 选中的原始数据
     */
    private int selectedPosition;
    /**
     * Copies of the two TextView texts taken at press time, so the copy actions work from these
     * strings rather than from the row view.
     */
    private String selectedDaxieText;
    private String selectedXiaoxieText;

    @Override
    protected TitleBar initTitleBar() {
        TitleBar titleBar = TitleUtils.addTitleBarDynamic((ViewGroup) getRootView(), getPageTitle(), v -> navigateBack(v));
        titleBar.setBackgroundColor(getResources().getColor(R.color.app_color_theme_1));

        titleBar.addAction(new TitleBar.TextAction("清空") {
            @Override
            public void performAction(View view) {
                // Clearing runs only from the confirm button; the cancel button just dismisses the
                // dialog.
                DialogLoader.getInstance()
                        .showConfirmDialog(getContext(),
                                getString(R.string.dialog_tip_title),
                                getString(R.string.dialog_tip_clear_all),
                                getString(R.string.dialog_btn_yes),
                                (di, which) -> clearAll(di, which),
                                getString(R.string.dialog_btn_no),
                                (dialog, which) -> dialog.dismiss());
            }

            // Empties the table first, then the in-memory list, then refreshes the adapter.
            // Clearing only records would let the rows reappear the next time loadRecords runs,
            // and skipping the notify would leave the ListView drawing stale rows.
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
    protected FragmentHistoryZhuanDaxieBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentHistoryZhuanDaxieBinding.inflate(inflater, container, false);
    }

    @Override
    protected void initViews() {
        // 初始化气泡提示菜单
        initPopupMenu();

        // records is replaced before the adapter is created, so the adapter is built on the loaded
        // list that clearAll and the delete branch later change.
        records = loadRecords();
        adapter = new HistoryDaxieAdapter(getContext(), R.layout.layout_history_daxie_item, records);

        // 绑定Adapter
        ListView listView = (ListView) findViewById(R.id.list_view_daxiezhuanhuan);
        listView.setAdapter(adapter);
        listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                selectedViewId = view.getId();
                selectedPosition = position;

                // 获取点击Item里的数据，并且缓存在内存中，便于复制
                TextView tv = view.findViewById(R.id.daxiezhuanhuan_daxie);
                selectedDaxieText = String.valueOf(tv.getText());
                tv = view.findViewById(R.id.daxiezhuanhuan_xiaoxie);
                selectedXiaoxieText = String.valueOf(tv.getText());

                // The popup is anchored below the pressed row.
                popup.showDown(view);
                // Returning true marks the long press as handled.
                return true;
            }
        });
    }

    /**
     * 初始化气泡提示菜单
     */
    private void initPopupMenu() {
        XUISimplePopup menuPopup = new XUISimplePopup<>(getContext(), menuItems);
        menuPopup.create(DensityUtils.dp2px(getContext(), 350), new XUISimplePopup.OnPopupItemClickListener() {
            @Override
            public void onItemClick(XUISimpleAdapter adapter, AdapterItem item, int position) {
                // Only positions 0, 1 and 2 are matched; any other position does nothing.
                if (copyDaxieIndex == position) {
                    copyToClipboard(selectedDaxieText);

                } else if (copyDigitsIndex == position) {
                    copyToClipboard(selectedXiaoxieText);

                } else if (deleteIndex == position) {
                    // Deletes the table row whose id equals selectedViewId, then removes the entry
                    // at selectedPosition from records. Because loadRecords orders by id
                    // descending, position 0 is the row with the largest id.
                    deleteRecord(selectedViewId);
                    records.remove(selectedPosition);
                    HistoryZhuanDaxieFragment.this.adapter.notifyDataSetChanged();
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
        ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        // Puts the text on the clipboard as plain text under the fixed label "Label", replacing
        // the current clip; the toast repeats the copied text.
        ClipData clip = ClipData.newPlainText("Label", data);
        clipboard.setPrimaryClip(clip);
        XToastUtils.toast("已复制到剪贴板：" + data);
    }

    /**
     * 加载保存的记录
     */
    public List<HistoryDaxie> loadRecords() {
        List<HistoryDaxie> result = new ArrayList<>();
        // The database name and version 1 are repeated in all three database methods and must stay
        // the same so each one opens the same file.
        MyDatabaseHelper dbHelper = new MyDatabaseHelper(getContext(), "user_record.db", null, 1);
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        //查询表中所有的数据
        Cursor cursor = db.rawQuery("select * from t_daxiezhuanhuan_record order by id desc ", null);
        String daxie, xiaoxie;
        Long date;
        int id;

        while (cursor.moveToNext()) {
            // Columns are looked up by name, so their order in the table does not matter; the
            // constructor takes xiaoxie before daxie.
            id = cursor.getInt(cursor.getColumnIndex("id"));
            date = cursor.getLong(cursor.getColumnIndex("d_time"));
            daxie = cursor.getString(cursor.getColumnIndex("d_daxie"));
            xiaoxie = cursor.getString(cursor.getColumnIndex("d_xiaoxie"));

            result.add(new HistoryDaxie(id, date, xiaoxie, daxie));
        }
        // The cursor is closed before the database it reads from; an empty table simply yields an
        // empty list.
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
        db.execSQL("delete from t_daxiezhuanhuan_record");
        db.close();
    }

    /**
     * 删除表中的记录
     */
    public void deleteRecord(int id) {
        MyDatabaseHelper dbHelper = new MyDatabaseHelper(getContext(), "user_record.db", null, 1);
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        //删除表中数据
        db.execSQL("delete from t_daxiezhuanhuan_record where id = " + id);
        db.close();
    }

}
