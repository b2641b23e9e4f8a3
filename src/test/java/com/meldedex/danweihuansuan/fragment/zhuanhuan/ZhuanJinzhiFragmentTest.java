/*
 * Exercises the number-base page in the Robolectric-run app. One test types a decimal number and
 * checks its form in each other base, then checks the menu copy and the reset. The other test
 * saves entries typed in hex and binary and opens the history list. It then checks newest-first
 * order, the saved time format, copying a field, deleting a row that stays deleted after
 * reopening, and clearing everything after confirmation.
 */
package com.meldedex.danweihuansuan.fragment.zhuanhuan;

import static com.meldedex.danweihuansuan.AppTestSupport.chooseMenu;
import static com.meldedex.danweihuansuan.AppTestSupport.click;
import static com.meldedex.danweihuansuan.AppTestSupport.clickPopupRow;
import static com.meldedex.danweihuansuan.AppTestSupport.clickTitle;
import static com.meldedex.danweihuansuan.AppTestSupport.clipboardText;
import static com.meldedex.danweihuansuan.AppTestSupport.confirmDialog;
import static com.meldedex.danweihuansuan.AppTestSupport.currentPage;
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

import android.view.View;
import android.widget.ListView;

import com.meldedex.danweihuansuan.R;
import com.meldedex.danweihuansuan.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * 进制转换 (grid tile 13) and its saved data.
 */
@RunWith(RobolectricTestRunner.class)
public class ZhuanJinzhiFragmentTest {

    @Test
    public void typedNumberFillsEveryBaseResetEmptiesAndMenuCopies() {
        MainActivity activity = startApp();
        View page = openTile(activity, 13);

        // 255 = 2^8 - 1 = 4^4 - 1 = 3 x 64 + 7 x 8 + 7 = 15 x 16 + 15 = 7 x 32 + 31
        type(page.findViewById(R.id.edittext_jinzhi10), "255");
        // Each base field shows 255 in its own radix, and digits above 9 are written as lower-case
        // letters ("ff", "7v").
        assertEquals("11111111", text(page, R.id.edittext_jinzhi2));
        assertEquals("3333", text(page, R.id.edittext_jinzhi4));
        assertEquals("377", text(page, R.id.edittext_jinzhi8));
        assertEquals("ff", text(page, R.id.edittext_jinzhi16));
        assertEquals("7v", text(page, R.id.edittext_jinzhi32));

        // Menu item 4 copies the hex field, and the toast repeats the copied text.
        chooseMenu(activity, 4);
        assertEquals("ff", clipboardText());
        assertEquals("已复制到剪贴板：ff", latestToast());

        // Reset must empty both the typed decimal field and the derived hex field.
        click(page.findViewById(R.id.btn_clear));
        assertEquals("", text(page, R.id.edittext_jinzhi10));
        assertEquals("", text(page, R.id.edittext_jinzhi16));
    }

    @Test
    public void savedRowsAreListedNewestFirstCopiedDeletedAndCleared() {
        MainActivity activity = startApp();
        View page = openTile(activity, 13);
        // The first save is hex "10" (decimal 16) and the second is binary "101" (decimal 5).
        // Typing into any base field also fills the decimal field, as row 0 later shows.
        type(page.findViewById(R.id.edittext_jinzhi16), "10");
        chooseMenu(activity, 6);
        assertEquals("数据已保存！", latestToast());
        type(page.findViewById(R.id.edittext_jinzhi2), "101");
        chooseMenu(activity, 6);

        // Menu item 7 opens history, one index past save item 6.
        chooseMenu(activity, 7);
        assertTrue(currentPage(activity) instanceof HistoryZhuanJinzhiFragment);
        ListView list = pageView(activity).findViewById(R.id.list_view_jinzhi);
        assertEquals(2, list.getAdapter().getCount());
        View newest = list.getAdapter().getView(0, null, list);
        assertEquals("5", text(newest, R.id.jinzhi_sys10));
        assertEquals("编号：2", text(newest, R.id.jinzhi_id));
        // The time is matched by shape only (four-digit year, then two-digit fields), so the test
        // does not depend on the clock.
        assertTrue(text(newest, R.id.jinzhi_time).matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));

        // Row 1 holds 16, and its popup row 2 copies "20", the octal form of 16 (2 × 8).
        longPressRow(list, 1);
        clickPopupRow(2);
        assertEquals("20", clipboardText());

        // Popup row 6 deletes row 0 (id 2). The count is checked in the live adapter and again
        // after reopenHistory, which leaves id 1.
        longPressRow(list, 0);
        clickPopupRow(6);
        assertEquals(1, list.getAdapter().getCount());
        list = reopenHistory(activity, ZhuanJinzhiFragment.class, 7, R.id.list_view_jinzhi);
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("编号：1", text(list.getAdapter().getView(0, null, list), R.id.jinzhi_id));

        // After the confirmed clear, both the current list and a reopened one must report zero
        // rows.
        clickTitle(activity, "清空");
        confirmDialog();
        assertEquals(0, list.getAdapter().getCount());
        assertEquals(0, reopenHistory(activity, ZhuanJinzhiFragment.class, 7, R.id.list_view_jinzhi).getAdapter().getCount());
    }
}
