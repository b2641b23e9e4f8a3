/*
 * Shows saved force-conversion rows from table t_li_record in a list, highest id first, and lets
 * the user copy one unit's value, delete one row, or clear every row. initViews builds the shared
 * popup, loads rows through loadRecords and binds them to the adapter. A long press stores the
 * row's position and view id and maps menu positions to that row's text views before showing the
 * popup. The popup handler reads that state to copy through copyToClipboard or to delete through
 * deleteRecord. The title-bar "清空" action wipes the table with clearAllRecords after a confirm
 * dialog, and each database method opens its own helper on user_record.db and closes it before
 * returning.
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
import com.meldedex.danweihuansuan.adapter.zhuanhuan.HistoryLiAdapter;
import com.meldedex.danweihuansuan.core.BaseFragment;
import com.meldedex.danweihuansuan.databinding.FragmentHistoryZhuanLiBinding;
import com.meldedex.danweihuansuan.model.zhuanhuan.HistoryLi;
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
 * 力单位换算保存的数据
 */
@Page(name = "力单位换算保存的数据")
public class HistoryZhuanLiFragment extends BaseFragment<FragmentHistoryZhuanLiBinding>  {

    /**
     * Built once in initPopup and reused for every long-pressed row. Only the anchor view passed
     * to showDown(...) changes between presses.
     */
    private XUISimplePopup popup;

    /**
     * Rebuilt on every long press and keyed by the menu positions below, so it holds the text
     * views of the row pressed last. It stays null until the first long press, and a long press is
     * also the only thing that shows the popup.
     */
    private Map<Integer, TextView> fieldViews;
    /**
     * Menu positions of the eight copy entries and of the delete entry. qianniuIndex has no
     * initializer and is therefore 0 by Java default, which gives the run 0 to 7 that the copy
     * branch's size check depends on.
     */
    public static int qianniuIndex;
    public static int niuIndex = 1;
    public static int qiankeliIndex = 2;
    public static int keliIndex = 3;
    public static int gongdunliIndex = 4;
    public static int qianbangliIndex = 5;
    public static int bangliIndex = 6;
    public static int dayinIndex = 7;
    public static int deleteIndex = 8;
    /**
     * Both are written by the long-press listener and read later by the popup's delete branch.
     */
    private int selectedItemId;
    private int selectedPosition;

    /**
     * Order must match the index fields: entry i copies the view stored under key i, and the last
     * entry, at deleteIndex 8, deletes.
     */
    public static String[] menuItems = {"复制：千牛(kN)", "复制：牛(N)", "复制：千克力(kgf)","复制：克力(gf)","复制：公吨力(tf)", "复制：千磅力(kip)", "复制：磅力","复制：达因(dyn)","删除"};
    HistoryLiAdapter adapter;
    List<HistoryLi> records = new ArrayList<>();

    private void onBackClick(View v) {
        this.popToBack();
    }
    private void initPopup() {
        XUISimplePopup p = new XUISimplePopup<>(getContext(), menuItems);
        p.create(DensityUtils.dp2px(getContext(), 200), DensityUtils.dp2px(getContext(), 500), new XUISimplePopup.OnPopupItemClickListener() {

            @Override
            public void onItemClick(XUISimpleAdapter adapter, AdapterItem item, int position) {
                // 前面的选项复制对应单位的数值，最后一项删除该记录
                if (position < fieldViews.size()) {
                    // The map holds eight views, so positions 0 to 7 copy. For example, tapping
                    // position 1 ("复制：牛(N)") fetches the view under niuIndex and copies its
                    // current text, and position 8 falls through to the delete branch.
                    TextView textView = fieldViews.get(position);
                    copyToClipboard(String.valueOf(textView.getText()));
                } else if(deleteIndex == position){
                    // The database row is deleted first. The row is then removed from the
                    // in-memory list by position, because remove(int) drops by index, not by
                    // value. Finally the list is redrawn, so the screen follows the table without
                    // another query.
                    deleteRecord(selectedItemId);
                    records.remove(selectedPosition);
                    HistoryZhuanLiFragment.this.adapter.notifyDataSetChanged();
                }
            }
        });
        p.setHasDivider(true);
        this.popup = p;

    }
    @Override
    protected TitleBar initTitleBar() {
        // The title bar is added to the root view at runtime, and its back arrow pops this page.
        TitleBar titleBar = TitleUtils.addTitleBarDynamic((ViewGroup)this.getRootView(), this.getPageTitle(), view -> onBackClick(view));
        titleBar.setBackgroundColor(getResources().getColor(R.color.app_color_theme_1));
        titleBar.addAction(new TitleBar.TextAction("清空") {
            // Runs only from the confirm button. The table is emptied first, then the in-memory
            // list is cleared and the adapter notified, so the screen empties without reloading.
            private void confirmClear(DialogInterface dialog, int which) {
                clearAllRecords();
                records.clear();
                adapter.notifyDataSetChanged();
                dialog.dismiss();
            }
            @Override
            public void performAction(View view) {
                // The "no" button only dismisses the dialog and leaves both table and list
                // untouched.
                DialogLoader.getInstance().showConfirmDialog(getContext(), getString(R.string.dialog_tip_title), getString(R.string.dialog_tip_clear_all),
                        getString(R.string.dialog_btn_yes), (dialog, which) -> confirmClear(dialog, which), getString(R.string.dialog_btn_no), (dialog, which) -> dialog.dismiss());
            }
        });
        return titleBar;
    }
    public void copyToClipboard(String copyedText) {
        // Builds a plain-text clip labelled "Label", makes it the primary clip, and echoes the
        // copied text in a toast.
        ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);

        ClipData clip = ClipData.newPlainText("Label", copyedText);
        clipboard.setPrimaryClip(clip);
        XToastUtils.toast("已复制到剪贴板：" + copyedText);
    }

    public List<HistoryLi> loadRecords(){
        List<HistoryLi> records = new ArrayList<>();
        // A fresh helper on user_record.db at version 1 is opened on each call and closed together
        // with the cursor after the loop. An empty table yields an empty list.
        SQLiteDatabase readableDatabase = new MyDatabaseHelper(getContext(),"user_record.db",null,1).getReadableDatabase();
        // Descending id order puts the highest id at list position 0. The long-press and delete
        // code address rows by this list position.
        Cursor cursor = readableDatabase.rawQuery("select * from t_li_record order by id desc ",null);
        HistoryLi historyLi;
        while(cursor.moveToNext()){
            int id = cursor.getInt(cursor.getColumnIndex("id"));
            Long dTime = cursor.getLong(cursor.getColumnIndex("d_time"));

            String dQianniu = cursor.getString(cursor.getColumnIndex("d_qianniu"));
            String dNiu = cursor.getString(cursor.getColumnIndex("d_niu"));
            String dQiankeli = cursor.getString(cursor.getColumnIndex("d_qiankeli"));
            String dKeli = cursor.getString(cursor.getColumnIndex("d_keli"));
            String dGongdunli = cursor.getString(cursor.getColumnIndex("d_gongdunli"));
            String dQianbangli = cursor.getString(cursor.getColumnIndex("d_qianbangli"));
            String dBangli = cursor.getString(cursor.getColumnIndex("d_bangli"));
            String dDayin = cursor.getString(cursor.getColumnIndex("d_dayin"));
            // Values stay as the stored strings, and the eight unit columns are passed in the same
            // order as menuItems.
            historyLi = new HistoryLi(id,dTime,dQianniu, dNiu, dQiankeli, dKeli, dGongdunli, dQianbangli, dBangli, dDayin);
            records.add(historyLi);

        }
        cursor.close();
        readableDatabase.close();
        return records;
    }
    public void clearAllRecords(){
        SQLiteDatabase writableDatabase = new MyDatabaseHelper(getContext(),"user_record.db",null,1).getWritableDatabase();
        // With no WHERE clause, every saved force row is removed.
        writableDatabase.execSQL("delete from t_li_record");
        writableDatabase.close();
    }
    public void deleteRecord(int id){
        SQLiteDatabase writableDatabase = new MyDatabaseHelper(getContext(),"user_record.db",null,1).getWritableDatabase();
        // The id is appended directly into the statement text, and the caller passes
        // selectedItemId.
        writableDatabase.execSQL("delete from t_li_record where id = " + id);
        writableDatabase.close();
    }
    @Override
    @NonNull
    protected FragmentHistoryZhuanLiBinding createViewBinding(LayoutInflater inflater, ViewGroup container){
        return FragmentHistoryZhuanLiBinding.inflate(inflater,container,false);
    }

    @Override
    protected void initViews(){
        initPopup();
        // initPopup runs first so the popup exists before any long press. The loaded list is the
        // same instance handed to the adapter, and the delete and clear paths then mutate it.
        records = loadRecords();
        adapter = new HistoryLiAdapter(getContext(), R.layout.layout_history_li_item, records);
        ListView listView = (ListView) findViewById(R.id.list_view_li);
        listView.setAdapter(adapter);
        listView.setOnItemLongClickListener( new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                selectedItemId = view.getId();
                selectedPosition = position;
                // A new map is built on each press, so the popup copies from the row just pressed
                // and not from an earlier one.
                fieldViews = new HashMap<>();
                fieldViews.put(qianniuIndex, (TextView) view.findViewById(R.id.textView_li_qianniu));
                fieldViews.put(niuIndex, (TextView) view.findViewById(R.id.textView_li_niu));
                fieldViews.put(qiankeliIndex, (TextView) view.findViewById(R.id.textView_li_qiankeli));
                fieldViews.put(keliIndex, (TextView) view.findViewById(R.id.textView_li_keli));
                fieldViews.put(gongdunliIndex, (TextView) view.findViewById(R.id.textView_li_gongdunli));
                fieldViews.put(qianbangliIndex, (TextView) view.findViewById(R.id.textView_li_qianbangli));
                fieldViews.put(bangliIndex, (TextView) view.findViewById(R.id.textView_li_bangli));
                fieldViews.put(dayinIndex, (TextView) view.findViewById(R.id.textView_li_dayin));
                popup.showDown(view);
                // Returning true marks the long press as consumed.
                return true;
            }
            });
        }
}
