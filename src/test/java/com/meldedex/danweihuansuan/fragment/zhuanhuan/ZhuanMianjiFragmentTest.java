/*
 * Tests the area page in the Robolectric-run app end to end. One test enters a value, checks the
 * conversions into other units, copies a result through the menu and resets the page. The other
 * test saves two entries and opens history. There it checks order, time format, copying a
 * converted field, a delete that persists across reopening, and a confirmed clear.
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
 * 面积单位换算 (grid tile 5) and its saved data.
 */
@RunWith(RobolectricTestRunner.class)
public class ZhuanMianjiFragmentTest {

    @Test
    public void typedAreaFillsEveryUnitResetEmptiesAndMenuCopies() {
        MainActivity activity = startApp();
        View page = openTile(activity, 5);

        type(page.findViewById(R.id.edittext_mianji_gongqing), "1");

        // The decimal-flag assertion confirms fractional areas can be typed in this field.
        assertTrue(keyboardOffers(page.findViewById(R.id.edittext_mianji_gongqing), InputType.TYPE_NUMBER_FLAG_DECIMAL));
        // Typing 1 in gongqing gives 10000 in pingfangmi, 15 in mu, 90000 in pingfangchi (9 per
        // pingfangmi) and 2.471053815 in yinmu, which is shown with nine decimals.
        assertEquals("10000", text(page, R.id.edittext_mianji_pingfangmi));
        assertEquals("15", text(page, R.id.edittext_mianji_mu));
        assertEquals("90000", text(page, R.id.edittext_mianji_pingfangchi));
        assertEquals("2.471053815", text(page, R.id.edittext_mianji_yinmu));

        // Menu item 3 copies the pingfangmi field, and the toast shows the same text.
        chooseMenu(activity, 3);
        assertEquals("10000", clipboardText());
        assertEquals("已复制到剪贴板：10000", latestToast());

        // Reset must empty the typed source field and a derived field alike.
        click(page.findViewById(R.id.btn_clear));
        assertEquals("", text(page, R.id.edittext_mianji_pingfangmi));
        assertEquals("", text(page, R.id.edittext_mianji_gongqing));
    }

    @Test
    public void savedRowsAreListedNewestFirstCopiedDeletedAndCleared() {
        MainActivity activity = startApp();
        View page = openTile(activity, 5);
        // Saving 1 and then 2 in mu through menu item 18 creates ids 1 and 2.
        type(page.findViewById(R.id.edittext_mianji_mu), "1");
        chooseMenu(activity, 18);
        assertEquals("数据已保存！", latestToast());
        type(page.findViewById(R.id.edittext_mianji_mu), "2");
        chooseMenu(activity, 18);

        // Menu item 19 opens history, one index past the save item.
        chooseMenu(activity, 19);
        assertTrue(currentPage(activity) instanceof HistoryZhuanMianjiFragment);
        ListView list = pageView(activity).findViewById(R.id.list_view_mianji);
        assertEquals(2, list.getAdapter().getCount());
        // Row 0 shows mu 2 and id 2, so the most recent save is listed first.
        View newest = list.getAdapter().getView(0, null, list);
        assertEquals("2", text(newest, R.id.textView_mianji_mu));
        assertEquals("编号：2", text(newest, R.id.textView_mianji_id));
        assertTrue(text(newest, R.id.textView_mianji_time).matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));

        // Row 1 holds 1 in mu. Popup row 3 copies 666.666666667, which is 10000 ÷ 15 (from the
        // first test) written to nine decimals with the last digit rounded up.
        longPressRow(list, 1);
        clickPopupRow(3);
        assertEquals("666.666666667", clipboardText());

        // Popup row 18 deletes row 0 (id 2). A reopened history still lists one row, id 1, so the
        // delete was stored.
        longPressRow(list, 0);
        clickPopupRow(18);
        assertEquals(1, list.getAdapter().getCount());
        list = reopenHistory(activity, ZhuanMianjiFragment.class, 19, R.id.list_view_mianji);
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("编号：1", text(list.getAdapter().getView(0, null, list), R.id.textView_mianji_id));

        // After the confirmed clear, zero rows remain both in place and after reopening.
        clickTitle(activity, "清空");
        confirmDialog();
        assertEquals(0, list.getAdapter().getCount());
        assertEquals(0, reopenHistory(activity, ZhuanMianjiFragment.class, 19, R.id.list_view_mianji).getAdapter().getCount());
    }
}
