/*
 * Tests the time-unit page in the Robolectric-run app. One test types one day and checks the other
 * fields, including repeating fractions written to a fixed 20 decimals. It then checks the menu
 * copy and the reset. The other test saves two entries and uses the history list to check
 * newest-first order, time format, copying a field, a delete that survives reopening, and a
 * confirmed clear.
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
 * 时间单位换算 (grid tile 8) and its saved data.
 */
@RunWith(RobolectricTestRunner.class)
public class ZhuanShijianFragmentTest {

    @Test
    public void typedTimeFillsEveryUnitResetEmptiesAndMenuCopies() {
        MainActivity activity = startApp();
        View page = openTile(activity, 8);

        type(page.findViewById(R.id.edittext_shijian_tian), "1");

        // Asserts the typed field keeps a decimal keyboard, so fractional times can be entered.
        assertTrue(keyboardOffers(page.findViewById(R.id.edittext_shijian_tian), InputType.TYPE_NUMBER_FLAG_DECIMAL));
        // Typing 1 in tian gives 24 in shi, 86400 in miao (24 × 3600), 1/7 in zhou and 1/365 in
        // nian, each written to 20 decimals. The 21st digit of each fraction is below 5, so
        // rounding and truncation give the same text.
        assertEquals("24", text(page, R.id.edittext_shijian_shi));
        assertEquals("86400", text(page, R.id.edittext_shijian_miao));
        assertEquals("0.14285714285714285714", text(page, R.id.edittext_shijian_zhou));
        assertEquals("0.00273972602739726027", text(page, R.id.edittext_shijian_nian));

        // Menu item 5 copies the miao field, and the toast shows the same value.
        chooseMenu(activity, 5);
        assertEquals("86400", clipboardText());
        assertEquals("已复制到剪贴板：86400", latestToast());

        // Reset clears the typed source field together with a derived field.
        click(page.findViewById(R.id.btn_clear));
        assertEquals("", text(page, R.id.edittext_shijian_miao));
        assertEquals("", text(page, R.id.edittext_shijian_tian));
    }

    @Test
    public void savedRowsAreListedNewestFirstCopiedDeletedAndCleared() {
        MainActivity activity = startApp();
        View page = openTile(activity, 8);
        // Saves 1 and then 2 in shi through menu item 9, creating ids 1 and 2.
        type(page.findViewById(R.id.edittext_shijian_shi), "1");
        chooseMenu(activity, 9);
        assertEquals("数据已保存！", latestToast());
        type(page.findViewById(R.id.edittext_shijian_shi), "2");
        chooseMenu(activity, 9);

        // Menu item 10 opens history, one index past the save item.
        chooseMenu(activity, 10);
        assertTrue(currentPage(activity) instanceof HistoryZhuanShijianFragment);
        ListView list = pageView(activity).findViewById(R.id.list_view_shijian);
        assertEquals(2, list.getAdapter().getCount());
        // Row 0 shows 2 and id 2, which proves the newest save is listed first.
        View newest = list.getAdapter().getView(0, null, list);
        assertEquals("2", text(newest, R.id.textView_shijian_shi));
        assertEquals("编号：2", text(newest, R.id.textView_shijian_id));
        // Only the shape of the time stamp is asserted, never its value.
        assertTrue(text(newest, R.id.textView_shijian_time).matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));

        // Row 1 holds 1 in shi, and popup row 4 copies "60".
        longPressRow(list, 1);
        clickPopupRow(4);
        assertEquals("60", clipboardText());

        // Popup row 9 deletes id 2. A reopened history must still show one row, id 1.
        longPressRow(list, 0);
        clickPopupRow(9);
        assertEquals(1, list.getAdapter().getCount());
        list = reopenHistory(activity, ZhuanShijianFragment.class, 10, R.id.list_view_shijian);
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("编号：1", text(list.getAdapter().getView(0, null, list), R.id.textView_shijian_id));

        // After the confirmed clear, both the current and the reopened list have no rows.
        clickTitle(activity, "清空");
        confirmDialog();
        assertEquals(0, list.getAdapter().getCount());
        assertEquals(0, reopenHistory(activity, ZhuanShijianFragment.class, 10, R.id.list_view_shijian).getAdapter().getCount());
    }
}
