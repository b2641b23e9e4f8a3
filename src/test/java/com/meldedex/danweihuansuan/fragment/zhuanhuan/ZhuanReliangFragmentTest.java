/*
 * Covers the energy/heat page in the Robolectric-run app. One test types into one unit field and
 * compares the other fields against exact strings, which fixes both the conversion constants and
 * the number of decimals shown. It then checks the menu copy and the reset. The other test saves
 * two entries and checks history order, time format, field copy, a delete that survives reopening,
 * and a confirmed clear.
 */
package com.meldedex.danweihuansuan.fragment.zhuanhuan;

import static com.meldedex.danweihuansuan.AppTestSupport.chooseMenu;
import static com.meldedex.danweihuansuan.AppTestSupport.click;
import static com.meldedex.danweihuansuan.AppTestSupport.clickPopupRow;
import static com.meldedex.danweihuansuan.AppTestSupport.clickTitle;
import static com.meldedex.danweihuansuan.AppTestSupport.clipboardText;
import static com.meldedex.danweihuansuan.AppTestSupport.confirmDialog;
import static com.meldedex.danweihuansuan.AppTestSupport.currentPage;
import static com.meldedex.danweihuansuan.AppTestSupport.keyboardOffers;
import static com.meldedex.danweihuansuan.AppTestSupport.latestToast;
import static com.meldedex.danweihuansuan.AppTestSupport.longPressRow;
import static com.meldedex.danweihuansuan.AppTestSupport.openTile;
import static com.meldedex.danweihuansuan.AppTestSupport.pageView;
import static com.meldedex.danweihuansuan.AppTestSupport.reopenHistory;
import static com.meldedex.danweihuansuan.AppTestSupport.startApp;
import static com.meldedex.danweihuansuan.AppTestSupport.text;
import static com.meldedex.danweihuansuan.AppTestSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.text.InputType;
import android.view.View;
import android.widget.ListView;

import com.meldedex.danweihuansuan.R;
import com.meldedex.danweihuansuan.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * 功/能/热单位换算 (grid tile 7) and its saved data.
 */
@RunWith(RobolectricTestRunner.class)
public class ZhuanReliangFragmentTest {

    @Test
    public void typedEnergyFillsEveryUnitResetEmptiesAndMenuCopies() {
        MainActivity activity = startApp();
        View page = openTile(activity, 7);

        type(page.findViewById(R.id.edittext_reliang_qianwa_c_shi), "1");

        // The input type must include the decimal flag so fractional values can be typed.
        assertTrue(keyboardOffers(page.findViewById(R.id.edittext_reliang_qianwa_c_shi), InputType.TYPE_NUMBER_FLAG_DECIMAL));
        // Typing 1 in qianwa_c_shi gives 3600 in qianjiao and 3600000 in jiaoer. The yinredanwei
        // and mizhimali_c_shi fields are written to 20 decimal places, so any change of constant
        // or precision breaks these strings.
        assertEquals("3600", text(page, R.id.edittext_reliang_qianjiao));
        assertEquals("3600000", text(page, R.id.edittext_reliang_jiaoer));
        assertEquals("3412.14163312794192004603", text(page, R.id.edittext_reliang_yinredanwei));
        assertEquals("1.35962161730390432343", text(page, R.id.edittext_reliang_mizhimali_c_shi));

        // Menu item 1 copies the jiaoer field, and the toast repeats the copied text.
        chooseMenu(activity, 1);
        assertEquals("3600000", clipboardText());
        assertEquals("已复制到剪贴板：3600000", latestToast());

        // Reset empties the typed field and a derived field.
        click(page.findViewById(R.id.btn_clear));
        assertEquals("", text(page, R.id.edittext_reliang_jiaoer));
        assertEquals("", text(page, R.id.edittext_reliang_qianwa_c_shi));
    }

    @Test
    public void savedRowsAreListedNewestFirstCopiedDeletedAndCleared() {
        MainActivity activity = startApp();
        View page = openTile(activity, 7);
        // Saves 1 and then 2 in qianjiao through menu item 10, giving ids 1 and 2.
        type(page.findViewById(R.id.edittext_reliang_qianjiao), "1");
        chooseMenu(activity, 10);
        assertEquals("数据已保存！", latestToast());
        type(page.findViewById(R.id.edittext_reliang_qianjiao), "2");
        chooseMenu(activity, 10);

        // Menu item 11 opens history, next after the save item.
        chooseMenu(activity, 11);
        assertTrue(currentPage(activity) instanceof HistoryZhuanReliangFragment);
        ListView list = pageView(activity).findViewById(R.id.list_view_reliang);
        assertEquals(2, list.getAdapter().getCount());
        // Row 0 holds the later save, 2 with id 2, so the list runs newest first.
        View newest = list.getAdapter().getView(0, null, list);
        assertEquals("2", text(newest, R.id.textView_reliang_qianjiao));
        assertEquals("编号：2", text(newest, R.id.textView_reliang_id));
        // The time is checked by pattern only, so the test does not depend on the clock.
        assertTrue(text(newest, R.id.textView_reliang_time).matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));

        // Row 1 holds 1 in qianjiao. Popup row 1 copies "1000", which matches the 3600 to 3600000
        // ratio seen in the first test.
        longPressRow(list, 1);
        clickPopupRow(1);
        assertEquals("1000", clipboardText());

        // Popup row 10 deletes id 2. The count is one in the live list and again after reopening.
        longPressRow(list, 0);
        clickPopupRow(10);
        assertEquals(1, list.getAdapter().getCount());
        list = reopenHistory(activity, ZhuanReliangFragment.class, 11, R.id.list_view_reliang);
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("编号：1", text(list.getAdapter().getView(0, null, list), R.id.textView_reliang_id));

        // A confirmed clear must leave zero rows in the open list and in a reopened one.
        clickTitle(activity, "清空");
        confirmDialog();
        assertEquals(0, list.getAdapter().getCount());
        assertEquals(0, reopenHistory(activity, ZhuanReliangFragment.class, 11, R.id.list_view_reliang).getAdapter().getCount());
    }
}
