/*
 * Lists saved volume-conversion results from the t_tiji_record table of user_record.db and lets
 * the user copy one unit value from a record or delete records. initViews builds the popup menu
 * first, then loads all rows into records and binds them to the list view through
 * HistoryTijiAdapter. A long press on a row stores that row's position, its view id and a map of
 * its 37 unit TextViews in fields, then opens the popup. The popup's click handler reads those
 * fields, so it relies on a long press having run first. The title bar's clear action empties both
 * the table and the in-memory list after a confirm dialog.
 */
package com.meldedex.danweihuansuan.fragment.zhuanhuan;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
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
import com.meldedex.danweihuansuan.adapter.zhuanhuan.HistoryTijiAdapter;
import com.meldedex.danweihuansuan.core.BaseFragment;
import com.meldedex.danweihuansuan.databinding.FragmentHistoryZhuanTijiBinding;
import com.meldedex.danweihuansuan.model.zhuanhuan.HistoryTiji;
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
 * 体积单位换算存的数据
 */
@Page(name = "体积单位换算保存的数据")
public class HistoryZhuanTijiFragment extends BaseFragment<FragmentHistoryZhuanTijiBinding> {


    /**
     * Rows shown by the list, newest id first as returned by loadRecords. initViews replaces this
     * initial empty list, and the delete and clear handlers change it in place before asking the
     * adapter to redraw.
     */
    List<HistoryTiji> records = new ArrayList<>();
    /**
     * Created in initViews over records. The popup and clear handlers call notifyDataSetChanged on
     * it after they change records.
     */
    HistoryTijiAdapter adapter;
    /**
     * Built once by initPopupMenu and shown under whichever row was long-pressed.
     */
    private XUISimplePopup popup;
    /**
     * Filled on each long press with keys 0 to 36 mapped to that row's unit TextViews, and null
     * until the first long press. Its size of 37 is the boundary the popup handler uses between
     * copy items and the delete item.
     */
    private Map<Integer, TextView> selectedTextViews;
    /**
     * selectedViewId is the long-pressed row view's getId(), which the delete item passes to
     * deleteRecord. selectedPosition is that row's index in records.
     */
    private int selectedViewId, selectedPosition;

    /**
     * Each constant is both a key in selectedTextViews and a position in menuItems, so index n
     * must name the same unit in both. 37 is one past the last unit index and is the position of
     * the delete item.
     */
    public static int viewIndexPopupClear = 37,
            viewIndexGongzhiLifangmi = 0, viewIndexGongzhiLifangfenmi = 1, viewIndexGongzhiLifanglimi = 2, viewIndexGongzhiLifanghaomi = 3,
            viewIndexGongzhiGongshi = 4, viewIndexGongzhiShisheng = 5, viewIndexGongzhiSheng = 6, viewIndexGongzhiFensheng = 7, viewIndexGongzhiLisheng = 8, viewIndexGongzhiHaosheng = 9,
            viewIndexMeizhiganliangTong = 10, viewIndexMeizhiganliangPushier = 11, viewIndexMeizhiganliangPeike = 12, viewIndexMeizhiganliangKuatuo = 13, viewIndexMeizhiganliangPintuo = 14,
            viewIndexYinzhiTong = 15, viewIndexYinzhiPushier = 16, viewIndexYinzhiJialun = 17, viewIndexYinzhiPintuo = 18, viewIndexYinzhiYeliangangsi = 19,
            viewIndexGongzhipengtiaoTangshao = 20, viewIndexGongzhipengtiaoTiaogeng = 21, viewIndexMeizhipengtiaoTangshao = 22, viewIndexMeizhipengtiaoTiaogeng = 23, viewIndexMeizhipengtiaoBei = 24,
            viewIndexMeizhiyeliangTong = 25, viewIndexMeizhiyeliangJialun = 26, viewIndexMeizhiyeliangKuatuo = 27, viewIndexMeizhiyeliangPintuo = 28, viewIndexMeizhiyeliangJier = 29,
            viewIndexMeizhiyeliangYeliangangsi = 30, viewIndexMeizhiyeliangYeliangdalan = 31, viewIndexMeizhiyeliangLiangdi = 32,
            viewIndexMeiyintongzhiMuyinchi = 33, viewIndexMeiyintongzhiLifangma = 34, viewIndexMeiyintongzhiLifangyinchi = 35, viewIndexMeiyintongzhiLifangyincun = 36;

    /**
     * Popup labels in menu position order: entries 0 to 36 copy one unit value and entry 37
     * deletes the record. Adding a unit means inserting its label and its index in matching places
     * and moving viewIndexPopupClear to the new last position.
     */
    public static String[] menuItems = new String[]{
            "复制：立方米(m³)",
            "复制：立方分米(dm³)",
            "复制：立方厘米(cm³)",
            "复制：立方毫米(mm³)",
            "复制：公石(hl)",
            "复制：十升(dal)",
            "复制：升(l)",
            "复制：分升(dl)",
            "复制：厘升(cl)",
            "复制：毫升(ml)",
            "复制：桶(美制干量)",
            "复制：蒲式耳(美制干量)",
            "复制：配克(美制干量)",
            "复制：夸脱(美制干量)",
            "复制：品脱(美制干量)",
            "复制：桶(英制液量和干量)",
            "复制：蒲式耳(英制液量和干量)",
            "复制：加仑(英制液量和干量)",
            "复制：品脱(英制液量和干量)",
            "复制：液量盎司(英制液量和干量)",
            "复制：汤勺(公制烹调制式)",
            "复制：调羹(公制烹调制式)",
            "复制：汤勺(美制烹调制式)",
            "复制：调羹(美制烹调制式)",
            "复制：杯(美制烹调制式)",
            "复制：桶[42加仑](美制液量)",
            "复制：加仑(美制液量)",
            "复制：夸脱(美制液量)",
            "复制：品脱(美制液量)",
            "复制：及耳(美制液量)",
            "复制：液量盎司(美制液量)",
            "复制：液量打兰(美制液量)",
            "复制：量滴(美制液量)",
            "复制：亩英尺",
            "复制：立方码",
            "复制：立方英尺",
            "复制：立方英寸",
            "删除",
    };

    /**
     * Back action of the title bar; leaves this page.
     */
    private void onTitleBarClick(View v) {
        popToBack();
    }

    /**
     * Creates the popup at 250 by 500 dp, converted to pixels for the current screen density.
     */
    private void initPopupMenu() {
        XUISimplePopup mPopup = new XUISimplePopup<>(getContext(), menuItems);
        mPopup.create(DensityUtils.dp2px(getContext(), 250f), DensityUtils.dp2px(getContext(), 500f), new XUISimplePopup.OnPopupItemClickListener() {
            @Override
            public void onItemClick(XUISimpleAdapter adapter, AdapterItem item, int position) {
                // After a long press the map holds 37 entries, so positions 0 to 36 copy and 37
                // falls through to the delete branch. Example: choosing position 12 copies the
                // text of the peike view; choosing 37 fails 37 < 37 and then matches
                // viewIndexPopupClear.
                if (position < selectedTextViews.size()) {
                    // The view's current text is copied as displayed, so it matches what the row
                    // shows rather than a fresh read from the database.
                    TextView view = selectedTextViews.get(position);
                    CharSequence text = view.getText();
                    copyToClipboard(String.valueOf(text));
                } else if (viewIndexPopupClear == position) {
                    // The database row is deleted first, then the row at selectedPosition is
                    // removed from records and the list is redrawn. Removing by position depends
                    // on records still being in the order the adapter displays.
                    deleteRecord(selectedViewId);
                    records.remove(selectedPosition);
                    // Qualified with the outer class because the handler's own parameter is also
                    // named adapter and would otherwise shadow the field.
                    HistoryZhuanTijiFragment.this.adapter.notifyDataSetChanged();
                }
            }
        });
        mPopup.setHasDivider(true);
        // Stored in the field only after create and setHasDivider have configured it, so showDown
        // in the long-press listener uses the finished popup.
        popup = mPopup;
    }

    /**
     * Adds a title bar to the root view with the page title, a back action and a 清空 action that
     * clears every saved record after confirmation.
     */
    @Override
    protected TitleBar initTitleBar() {
        TitleBar mTitleBar = TitleUtils.addTitleBarDynamic((ViewGroup) getRootView(), getPageTitle(), new View.OnClickListener() {
            public void onClick(View v) {
                onTitleBarClick(v);
            }
        });
        mTitleBar.setBackgroundColor(getResources().getColor(R.color.app_color_theme_1));

        mTitleBar.addAction(new TitleBar.TextAction("清空") {
            @Override
            public void performAction(View view) {
                // Nothing is deleted unless the user picks the yes button; the no button only
                // closes the dialog.
                DialogLoader.getInstance().showConfirmDialog(
                        getContext(),
                        getString(R.string.dialog_tip_title),
                        getString(R.string.dialog_tip_clear_all),
                        getString(R.string.dialog_btn_yes),
                        (dialog, which) -> {
                            // Deletes in the database first, then empties the in-memory list and
                            // redraws, so the list does not keep showing rows just removed from
                            // the table. The list is cleared rather than replaced, so records
                            // keeps referring to the list that was passed to the adapter.
                            clearAllRecords();
                            records.clear();
                            adapter.notifyDataSetChanged();
                            dialog.dismiss();
                        },
                        getString(R.string.dialog_btn_no),
                        (dialog, which) -> dialog.dismiss());
            }
        });
        return mTitleBar;
    }

    //  复制到粘贴板
    public void copyToClipboard(String copyStr) {
        // 获取剪贴板管理器：
        ClipboardManager cm = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        // 创建普通字符型ClipData
        ClipData mClipData = ClipData.newPlainText("Label", copyStr);
        // 将ClipData内容放到系统剪贴板里。
        cm.setPrimaryClip(mClipData);
        // Confirms the copy with a toast that repeats the copied text.
        XToastUtils.toast("已复制到剪贴板：" + copyStr);
    }


    /**
     * Opens the database through MyDatabaseHelper with version 1 and reads every row of
     * t_tiji_record in descending id order into a new list; an empty table gives an empty list.
     * The cursor and the database are closed before returning.
     */
    public List<HistoryTiji> loadRecords() {
        List<HistoryTiji> list = new ArrayList<>();
        MyDatabaseHelper myDatabaseHelper = new MyDatabaseHelper(getContext(), "user_record.db", null, 1);
        SQLiteDatabase mDb = myDatabaseHelper.getReadableDatabase();
        // Columns are looked up by name, so each name read below must exist in the table.
        // getColumnIndex returns -1 for an unknown name, and the get call that follows would then
        // fail.
        Cursor cursor = mDb.rawQuery("select * from t_tiji_record order by id desc ", null);
        while (cursor.moveToNext()) {
            int id = cursor.getInt(cursor.getColumnIndex("id"));
            // d_time is read as a long, while the unit values below are read as strings exactly as
            // stored, with no parsing.
            Long dTime = cursor.getLong(cursor.getColumnIndex("d_time"));

            // The 37 unit columns are read in the same order as menu indices 0 to 36 and are
            // passed to the HistoryTiji constructor in that order.
            String lifangmi = cursor.getString(cursor.getColumnIndex("d_gongzhi_lifangmi"));
            String lifangfenmi = cursor.getString(cursor.getColumnIndex("d_gongzhi_lifangfenmi"));
            String lifanglimi = cursor.getString(cursor.getColumnIndex("d_gongzhi_lifanglimi"));
            String lifanghaomi = cursor.getString(cursor.getColumnIndex("d_gongzhi_lifanghaomi"));
            String gongshi = cursor.getString(cursor.getColumnIndex("d_gongzhi_gongshi"));
            String shisheng = cursor.getString(cursor.getColumnIndex("d_gongzhi_shisheng"));
            String sheng = cursor.getString(cursor.getColumnIndex("d_gongzhi_sheng"));
            String fensheng = cursor.getString(cursor.getColumnIndex("d_gongzhi_fensheng"));
            String lisheng = cursor.getString(cursor.getColumnIndex("d_gongzhi_lisheng"));
            String haosheng = cursor.getString(cursor.getColumnIndex("d_gongzhi_haosheng"));
            String meizhiganliangTong = cursor.getString(cursor.getColumnIndex("d_meizhiganliang_tong"));
            String meizhiganliangPushier = cursor.getString(cursor.getColumnIndex("d_meizhiganliang_pushier"));
            String meizhiganliangPeike = cursor.getString(cursor.getColumnIndex("d_meizhiganliang_peike"));
            String meizhiganliangKuatuo = cursor.getString(cursor.getColumnIndex("d_meizhiganliang_kuatuo"));
            String meizhiganliangPintuo = cursor.getString(cursor.getColumnIndex("d_meizhiganliang_pintuo"));
            String yinzhiTong = cursor.getString(cursor.getColumnIndex("d_yinzhi_tong"));
            String yinzhiPushier = cursor.getString(cursor.getColumnIndex("d_yinzhi_pushier"));
            String yinzhiJialun = cursor.getString(cursor.getColumnIndex("d_yinzhi_jialun"));
            String yinzhiPintuo = cursor.getString(cursor.getColumnIndex("d_yinzhi_pintuo"));
            String yinzhiYeliangangsi = cursor.getString(cursor.getColumnIndex("d_yinzhi_yeliangangsi"));
            String gongzhipengtiaoTangshao = cursor.getString(cursor.getColumnIndex("d_gongzhipengtiao_tangshao"));
            String gongzhipengtiaoTiaogeng = cursor.getString(cursor.getColumnIndex("d_gongzhipengtiao_tiaogeng"));
            String meizhipengtiaoTangshao = cursor.getString(cursor.getColumnIndex("d_meizhipengtiao_tangshao"));
            String meizhipengtiaoTiaogeng = cursor.getString(cursor.getColumnIndex("d_meizhipengtiao_tiaogeng"));
            String meizhipengtiaoBei = cursor.getString(cursor.getColumnIndex("d_meizhipengtiao_bei"));
            String meizhiyeliangTong = cursor.getString(cursor.getColumnIndex("d_meizhiyeliang_tong"));
            String meizhiyeliangJialun = cursor.getString(cursor.getColumnIndex("d_meizhiyeliang_jialun"));
            String meizhiyeliangKuatuo = cursor.getString(cursor.getColumnIndex("d_meizhiyeliang_kuatuo"));
            String meizhiyeliangPintuo = cursor.getString(cursor.getColumnIndex("d_meizhiyeliang_pintuo"));
            String meizhiyeliangJier = cursor.getString(cursor.getColumnIndex("d_meizhiyeliang_jier"));
            String meizhiyeliangYeliangangsi = cursor.getString(cursor.getColumnIndex("d_meizhiyeliang_yeliangangsi"));
            String meizhiyeliangYeliangdalan = cursor.getString(cursor.getColumnIndex("d_meizhiyeliang_yeliangdalan"));
            String meizhiyeliangLiangdi = cursor.getString(cursor.getColumnIndex("d_meizhiyeliang_liangdi"));
            String meiyintongzhiMuyinchi = cursor.getString(cursor.getColumnIndex("d_meiyintongzhi_muyinchi"));
            String meiyintongzhiLifangma = cursor.getString(cursor.getColumnIndex("d_meiyintongzhi_lifangma"));
            String meiyintongzhiLifangyinchi = cursor.getString(cursor.getColumnIndex("d_meiyintongzhi_lifangyinchi"));
            String meiyintongzhiLifangyincun = cursor.getString(cursor.getColumnIndex("d_meiyintongzhi_lifangyincun"));

            // Arguments are positional, so their order must match the HistoryTiji constructor's
            // parameter order exactly. Since all unit values are strings, a swap would still
            // compile and would show values under the wrong unit.
            list.add(new HistoryTiji(id, dTime,

                    lifangmi,
                    lifangfenmi,
                    lifanglimi,
                    lifanghaomi,

                    gongshi,
                    shisheng,
                    sheng,
                    fensheng,
                    lisheng,
                    haosheng,

                    meizhiganliangTong,
                    meizhiganliangPushier,
                    meizhiganliangPeike,
                    meizhiganliangKuatuo,
                    meizhiganliangPintuo,

                    yinzhiTong,
                    yinzhiPushier,
                    yinzhiJialun,
                    yinzhiPintuo,
                    yinzhiYeliangangsi,

                    gongzhipengtiaoTangshao,
                    gongzhipengtiaoTiaogeng,

                    meizhipengtiaoTangshao,
                    meizhipengtiaoTiaogeng,
                    meizhipengtiaoBei,

                    meizhiyeliangTong,
                    meizhiyeliangJialun,
                    meizhiyeliangKuatuo,
                    meizhiyeliangPintuo,
                    meizhiyeliangJier,
                    meizhiyeliangYeliangangsi,
                    meizhiyeliangYeliangdalan,
                    meizhiyeliangLiangdi,

                    meiyintongzhiMuyinchi,
                    meiyintongzhiLifangma,
                    meiyintongzhiLifangyinchi,
                    meiyintongzhiLifangyincun
            ));
        }
        // The cursor is closed before the database that produced it.
        cursor.close();
        mDb.close();
        return list;
    }


    /**
     * Removes every row of t_tiji_record in one statement. The in-memory list is not touched here,
     * so callers must clear records themselves, as the title bar action does.
     */
    public void clearAllRecords() {
        MyDatabaseHelper myDbHelper = new MyDatabaseHelper(getContext(), "user_record.db", null, 1);
        SQLiteDatabase mDb = myDbHelper.getWritableDatabase();
        mDb.execSQL("delete from t_tiji_record");
        mDb.close();
    }


    /**
     * Removes the row whose id column equals the given value; a value that matches no row deletes
     * nothing and raises no error. Because id is an int, the concatenated statement contains only
     * a numeric literal.
     */
    public void deleteRecord(int id) {
        MyDatabaseHelper myDbHelper = new MyDatabaseHelper(getContext(), "user_record.db", null, 1);
        SQLiteDatabase mDb = myDbHelper.getWritableDatabase();
        mDb.execSQL("delete from t_tiji_record where id = " + id);
        mDb.close();
    }


    /**
     * Inflates the layout binding with attachToParent false, which leaves attaching the view to
     * the caller.
     */
    @NonNull
    @Override
    protected FragmentHistoryZhuanTijiBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentHistoryZhuanTijiBinding.inflate(inflater, container, false);
    }


    /**
     * initPopupMenu runs before the long-press listener is set, so popup is already built when a
     * row is pressed.
     */
    @Override
    protected void initViews() {

        initPopupMenu();

        // Replaces the initial empty list with the loaded rows before the adapter is built, so the
        // adapter is given the same list that the handlers later change.
        records = loadRecords();

        adapter = new HistoryTijiAdapter(
                getContext(),
                R.layout.layout_history_tiji_item,
                records);
        // The row layout layout_history_tiji_item must contain every textView_tiji_* id that the
        // long-press listener looks up.
        ListView listView = findViewById(R.id.list_view_tiji);
        listView.setAdapter(adapter);

        listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // Captured for the popup handler, which runs later and has no other access to the
                // pressed row.
                selectedViewId = view.getId();
                selectedPosition = position;

                // A fresh map is built on every press, so the popup always refers to the TextViews
                // of the row pressed last.
                selectedTextViews = new HashMap<>();
                selectedTextViews.put(viewIndexGongzhiLifangmi, view.findViewById(R.id.textView_tiji_gongzhi_lifangmi));
                selectedTextViews.put(viewIndexGongzhiLifangfenmi, view.findViewById(R.id.textView_tiji_gongzhi_lifangfenmi));
                selectedTextViews.put(viewIndexGongzhiLifanglimi, view.findViewById(R.id.textView_tiji_gongzhi_lifanglimi));
                selectedTextViews.put(viewIndexGongzhiLifanghaomi, view.findViewById(R.id.textView_tiji_gongzhi_lifanghaomi));
                selectedTextViews.put(viewIndexGongzhiGongshi, view.findViewById(R.id.textView_tiji_gongzhi_gongshi));
                selectedTextViews.put(viewIndexGongzhiShisheng, view.findViewById(R.id.textView_tiji_gongzhi_shisheng));
                selectedTextViews.put(viewIndexGongzhiSheng, view.findViewById(R.id.textView_tiji_gongzhi_sheng));
                selectedTextViews.put(viewIndexGongzhiFensheng, view.findViewById(R.id.textView_tiji_gongzhi_fensheng));
                selectedTextViews.put(viewIndexGongzhiLisheng, view.findViewById(R.id.textView_tiji_gongzhi_lisheng));
                selectedTextViews.put(viewIndexGongzhiHaosheng, view.findViewById(R.id.textView_tiji_gongzhi_haosheng));
                selectedTextViews.put(viewIndexMeizhiganliangTong, view.findViewById(R.id.textView_tiji_meizhiganliang_tong));
                selectedTextViews.put(viewIndexMeizhiganliangPushier, view.findViewById(R.id.textView_tiji_meizhiganliang_pushier));
                // The key viewIndexMeizhiganliangPeike (12) pairs with the peike text view, which matches
                // label 12 in menuItems.
                selectedTextViews.put(viewIndexMeizhiganliangPeike, view.findViewById(R.id.textView_tiji_meizhiganliang_peike));
                selectedTextViews.put(viewIndexMeizhiganliangKuatuo, view.findViewById(R.id.textView_tiji_meizhiganliang_kuatuo));
                selectedTextViews.put(viewIndexMeizhiganliangPintuo, view.findViewById(R.id.textView_tiji_meizhiganliang_pintuo));
                selectedTextViews.put(viewIndexYinzhiTong, view.findViewById(R.id.textView_tiji_yinzhi_tong));
                selectedTextViews.put(viewIndexYinzhiPushier, view.findViewById(R.id.textView_tiji_yinzhi_pushier));
                selectedTextViews.put(viewIndexYinzhiJialun, view.findViewById(R.id.textView_tiji_yinzhi_jialun));
                selectedTextViews.put(viewIndexYinzhiPintuo, view.findViewById(R.id.textView_tiji_yinzhi_pintuo));
                selectedTextViews.put(viewIndexYinzhiYeliangangsi, view.findViewById(R.id.textView_tiji_yinzhi_yeliangangsi));
                selectedTextViews.put(viewIndexGongzhipengtiaoTangshao, view.findViewById(R.id.textView_tiji_gongzhipengtiao_tangshao));
                selectedTextViews.put(viewIndexGongzhipengtiaoTiaogeng, view.findViewById(R.id.textView_tiji_gongzhipengtiao_tiaogeng));
                selectedTextViews.put(viewIndexMeizhipengtiaoTangshao, view.findViewById(R.id.textView_tiji_meizhipengtiao_tangshao));
                selectedTextViews.put(viewIndexMeizhipengtiaoTiaogeng, view.findViewById(R.id.textView_tiji_meizhipengtiao_tiaogeng));
                selectedTextViews.put(viewIndexMeizhipengtiaoBei, view.findViewById(R.id.textView_tiji_meizhipengtiao_bei));
                selectedTextViews.put(viewIndexMeizhiyeliangTong, view.findViewById(R.id.textView_tiji_meizhiyeliang_tong));
                selectedTextViews.put(viewIndexMeizhiyeliangJialun, view.findViewById(R.id.textView_tiji_meizhiyeliang_jialun));
                selectedTextViews.put(viewIndexMeizhiyeliangKuatuo, view.findViewById(R.id.textView_tiji_meizhiyeliang_kuatuo));
                selectedTextViews.put(viewIndexMeizhiyeliangPintuo, view.findViewById(R.id.textView_tiji_meizhiyeliang_pintuo));
                selectedTextViews.put(viewIndexMeizhiyeliangJier, view.findViewById(R.id.textView_tiji_meizhiyeliang_jier));
                selectedTextViews.put(viewIndexMeizhiyeliangYeliangangsi, view.findViewById(R.id.textView_tiji_meizhiyeliang_yeliangangsi));
                selectedTextViews.put(viewIndexMeizhiyeliangYeliangdalan, view.findViewById(R.id.textView_tiji_meizhiyeliang_yeliangdalan));
                selectedTextViews.put(viewIndexMeizhiyeliangLiangdi, view.findViewById(R.id.textView_tiji_meizhiyeliang_liangdi));
                selectedTextViews.put(viewIndexMeiyintongzhiMuyinchi, view.findViewById(R.id.textView_tiji_meiyintongzhi_muyinchi));
                selectedTextViews.put(viewIndexMeiyintongzhiLifangma, view.findViewById(R.id.textView_tiji_meiyintongzhi_lifangma));
                selectedTextViews.put(viewIndexMeiyintongzhiLifangyinchi, view.findViewById(R.id.textView_tiji_meiyintongzhi_lifangyinchi));
                selectedTextViews.put(viewIndexMeiyintongzhiLifangyincun, view.findViewById(R.id.textView_tiji_meiyintongzhi_lifangyincun));

                // Opens the popup below the pressed row. Returning true marks the long press as
                // consumed, so no item click follows it.
                popup.showDown(view);
                return true;
            }
        });

    }


}
