/*
 * Lists saved number-base conversion records and lets the user copy one base's value, delete one
 * record, or clear them all. initViews() builds the popup, loads rows from t_jinzhi_record in
 * user_record.db newest first, and binds them through the adapter. A long press stores the row's
 * view id, its position and the text of its six base fields; the popup listener then copies one of
 * those strings or deletes the record. Each database deletion is followed by the same change to
 * historyList and a notifyDataSetChanged() call.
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
import com.meldedex.danweihuansuan.adapter.zhuanhuan.HistoryJinzhiAdapter;
import com.meldedex.danweihuansuan.core.BaseFragment;
import com.meldedex.danweihuansuan.databinding.FragmentHistoryZhuanJinzhiBinding;
import com.meldedex.danweihuansuan.model.zhuanhuan.HistoryJinzhi;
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

@Page(name = "进制转换保存的数据")
public class HistoryZhuanJinzhiFragment extends BaseFragment<FragmentHistoryZhuanJinzhiBinding> {

    /**
     * Indices 0 to 5 match the first six MENU_ITEMS entries in order, and MENU_DELETE_JINZHI
     * evaluates to 6, the last entry.
     */
    public static int MENU_COPY_BASE2 = 0;

    public static int MENU_COPY_BASE4 = MENU_COPY_BASE2 + 1;

    public static int MENU_COPY_BASE8 = MENU_COPY_BASE4 + 1;

    public static int MENU_COPY_BASE10 = MENU_COPY_BASE8 + 1;

    public static int MENU_COPY_BASE16 = MENU_COPY_BASE10 + 1;

    public static int MENU_COPY_BASE32 = MENU_COPY_BASE16 +1;

    public static int MENU_DELETE_JINZHI=MENU_COPY_BASE32 +1;

    /**
     * Each entry's position must equal its constant, because the click listener compares the raw
     * position against them.
     */
    public static String[] MENU_ITEMS=new String[]{"复制：2进制数","复制：4进制数","复制：8进制数","复制：10进制数","复制：16进制数","复制：32进制数","删除"};

    /**
     * Created once in initPopupMenu() and shown under whichever row was long-pressed.
     */
    private XUISimplePopup popupMenu;

    /**
     * Read from the pressed row's view with getId() and passed unchanged to deleteRecord().
     */
    private int selectedItemId;

    /**
     * Adapter position of the pressed row, used to remove the same entry from historyList.
     */
    private int selectedPosition;

    /**
     * The six selected values are text copies taken from the row's TextViews at long-press time,
     * so copying uses what was on screen then; each is null before the first long press.
     */
    private String selectedBase2Value;

    private String selectedBase4Value;

    private String selectedBase8Value;

    private String selectedBase10Value;

    private String selectedBase16Value;

    private String selectedBase32Value;

    HistoryJinzhiAdapter historyAdapter;

    /**
     * Replaced by the result of queryHistory() in initViews(), so this empty list is discarded
     * there.
     */
    List<HistoryJinzhi> historyList = new ArrayList<>();

    @Override
    protected TitleBar initTitleBar() {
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
                        (dialog, which) -> {clearAll(dialog, which);},
                        getString(R.string.dialog_btn_no),
                        (dialog, which) -> {dialog.dismiss();});
            }

            // The table is emptied before the in-memory list. historyList is cleared in place
            // rather than replaced, because the adapter was built with it in initViews().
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


    private void initPopupMenu(){
        XUISimplePopup xuiSimplePopup=new XUISimplePopup<>(getContext(),MENU_ITEMS);
        // The popup size comes from 350dp converted to pixels for the screen density.
        xuiSimplePopup.create(DensityUtils.dp2px(getContext(), 350), new XUISimplePopup.OnPopupItemClickListener() {
            @Override
            public void onItemClick(XUISimpleAdapter adapter, AdapterItem item, int position) {
                // Positions are compared one by one; a position outside 0 to 6 matches nothing and
                // the click does nothing.
                if(MENU_COPY_BASE2==position){
                    copyToClipboard(selectedBase2Value);
                }else if(MENU_COPY_BASE4==position){
                    copyToClipboard(selectedBase4Value);
                }else if(MENU_COPY_BASE8==position){
                    copyToClipboard(selectedBase8Value);
                }else if(MENU_COPY_BASE10==position){
                    copyToClipboard(selectedBase10Value);
                }else if(MENU_COPY_BASE16==position){
                    copyToClipboard(selectedBase16Value);
                }else if(MENU_COPY_BASE32==position){
                    copyToClipboard(selectedBase32Value);
                }else if(MENU_DELETE_JINZHI==position){
                    // The table row is deleted first, then the entry at the same position is
                    // removed from historyList so the shown list matches the table.
                    deleteRecord(selectedItemId);
                    historyList.remove(selectedPosition);
                    historyAdapter.notifyDataSetChanged();
                }
            }
        });
        xuiSimplePopup.setHasDivider(true);
        popupMenu=xuiSimplePopup;
    }


    /**
     * 复制
     * @param text 要复制的文本
     */
    public void copyToClipboard(String text){
        ClipboardManager clipboardManager=(ClipboardManager)getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip label is fixed; the toast echoes the copied text.
        ClipData clipData=ClipData.newPlainText("Label",text);
        clipboardManager.setPrimaryClip(clipData);
        XToastUtils.toast("已复制到剪贴板："+text);
    }

    public List<HistoryJinzhi> queryHistory(){
        List<HistoryJinzhi>list=new ArrayList<>();
        // Each call opens its own helper for user_record.db at schema version 1 and closes the
        // database before returning.
        MyDatabaseHelper databaseHelper=new MyDatabaseHelper(getContext(),"user_record.db",null,1);
        SQLiteDatabase db=databaseHelper.getReadableDatabase();
        // Newest rows come first by descending id, which sets the list order on screen.
        Cursor cursor = db.rawQuery("select * from t_jinzhi_record order by id desc ", null);
        while (cursor.moveToNext()){
            // getColumnIndex returns -1 for a name absent from the result, so these column names
            // must match the table; an empty table yields an empty list.
            int id=cursor.getInt(cursor.getColumnIndex("id"));
            Long time=cursor.getLong(cursor.getColumnIndex("d_time"));
            String sys2 = cursor.getString(cursor.getColumnIndex("d_sys2"));
            String sys4 = cursor.getString(cursor.getColumnIndex("d_sys4"));
            String sys8 = cursor.getString(cursor.getColumnIndex("d_sys8"));
            String sys10 = cursor.getString(cursor.getColumnIndex("d_sys10"));
            String sys16 = cursor.getString(cursor.getColumnIndex("d_sys16"));
            String sys32 = cursor.getString(cursor.getColumnIndex("d_sys32"));
            HistoryJinzhi historyJinzhi=new HistoryJinzhi(id,time,sys2,sys4,sys8,sys10,sys16,sys32);
            list.add(historyJinzhi);
        }
        cursor.close();
        db.close();
        return list;
    }

    public void clearHistory(){
        MyDatabaseHelper databaseHelper=new MyDatabaseHelper(getContext(),"user_record.db",null,1);
        SQLiteDatabase db=databaseHelper.getWritableDatabase();
        // Removes every row of the base conversion table only.
        db.execSQL("delete from t_jinzhi_record");
        db.close();
    }

    public void deleteRecord(int recordId){
        MyDatabaseHelper databaseHelper=new MyDatabaseHelper(getContext(),"user_record.db",null,1);
        SQLiteDatabase db=databaseHelper.getWritableDatabase();
        // Deletes at most the row whose id equals recordId; if none matches, nothing changes.
        db.execSQL("delete from t_jinzhi_record where id = "+recordId);
        db.close();
    }

    @NonNull
    @Override
    protected FragmentHistoryZhuanJinzhiBinding createViewBinding(LayoutInflater inflater, ViewGroup parent) {
        return FragmentHistoryZhuanJinzhiBinding.inflate(inflater, parent,false);
    }

    @Override
    protected void initViews(){
        // The popup has to exist before any long press calls popupMenu.showDown().
        initPopupMenu();
        //加载历史记录
        historyList=queryHistory();
        // The adapter keeps this list, so removals from historyList followed by
        // notifyDataSetChanged() show up on screen.
        historyAdapter=new HistoryJinzhiAdapter(getContext(),R.layout.layout_history_jinzhi_item,historyList);
        ListView listView = findViewById(R.id.list_view_jinzhi);
        listView.setAdapter(historyAdapter);
        //设置长按监听
        listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> listView, View view, int position, long id) {
                selectedItemId = view.getId();
                selectedPosition = position;
                //弹出菜单
                TextView tv_base2 = (TextView) view.findViewById(R.id.jinzhi_sys2);
                // String.valueOf turns the displayed CharSequence into a String at this moment, so
                // later changes to the view do not alter what gets copied.
                selectedBase2Value = String.valueOf(tv_base2.getText());
                TextView tv_base4 = (TextView) view.findViewById(R.id.jinzhi_sys4);
                selectedBase4Value = String.valueOf(tv_base4.getText());
                TextView tv_base8 = (TextView) view.findViewById(R.id.jinzhi_sys8);
                selectedBase8Value = String.valueOf(tv_base8.getText());
                TextView tv_base10 = (TextView) view.findViewById(R.id.jinzhi_sys10);
                selectedBase10Value = String.valueOf(tv_base10.getText());
                TextView tv_base16 = (TextView) view.findViewById(R.id.jinzhi_sys16);
                selectedBase16Value = String.valueOf(tv_base16.getText());
                TextView tv_base32 = (TextView) view.findViewById(R.id.jinzhi_sys32);
                selectedBase32Value = String.valueOf(tv_base32.getText());

                // Shown only after all six values are stored, so a menu click always sees the
                // pressed row's text; returning true marks the long press as handled.
                popupMenu.showDown(view);
                return true;
            }
        });
    }

}
