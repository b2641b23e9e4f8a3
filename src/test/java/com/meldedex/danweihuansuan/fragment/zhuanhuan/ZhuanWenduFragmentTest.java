/*
 * Drives the temperature page from grid tile 1 under Robolectric and checks results through its
 * fields, the clipboard and toasts. The first test types one scale, expects every other scale
 * filled, copies a value from the options menu and resets the page. The second saves two
 * conversions, then copies, deletes and clears them on the history page, reopening history to show
 * each change was stored.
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
import static com.meldedex.danweihuansuan.AppTestSupport.rowText;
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
 * 温度单位换算 (grid tile 1) and its saved data.
 */
@RunWith(RobolectricTestRunner.class)
public class ZhuanWenduFragmentTest {

    @Test
    public void typedTemperatureFillsEveryScaleResetEmptiesAndMenuCopies() {
        MainActivity activity = startApp();
        View page = openTile(activity, 1);

        // 212 °F is water boiling: 100 °C, 373.15 K, 671.67 °Ra (°F + 459.67), 80 °Re.
        type(page.findViewById(R.id.edittext_wendu_huashidu), "212");
        // The signed flag is asked for because temperatures go below zero.
        assertTrue(keyboardOffers(page.findViewById(R.id.edittext_wendu_huashidu),
                InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED));
        // Whole results carry no trailing .0, so 100 °C reads "100".
        assertEquals("100", text(page, R.id.edittext_wendu_sheshidu));
        assertEquals("373.15", text(page, R.id.edittext_wendu_kaishidu));
        assertEquals("671.67", text(page, R.id.edittext_wendu_lanshidu));
        assertEquals("80", text(page, R.id.edittext_wendu_lieshidu));

        // Menu item 2 copies the Kelvin field, which is 373.15 here.
        chooseMenu(activity, 2);
        assertEquals("373.15", clipboardText());
        assertEquals("已复制到剪贴板：373.15", latestToast());

        // Reset empties the typed field as well as the computed ones.
        click(page.findViewById(R.id.btn_clear));
        assertEquals("", text(page, R.id.edittext_wendu_sheshidu));
        assertEquals("", text(page, R.id.edittext_wendu_huashidu));
    }

    @Test
    public void savedRowsAreListedNewestFirstCopiedDeletedAndCleared() {
        MainActivity activity = startApp();
        View page = openTile(activity, 1);
        // 100 °C is saved first, as number 1, and 0 °C second, as number 2; these counts assume
        // there are no saved rows at the start.
        type(page.findViewById(R.id.edittext_wendu_sheshidu), "100");
        chooseMenu(activity, 5);
        assertEquals("数据已保存！", latestToast());
        type(page.findViewById(R.id.edittext_wendu_sheshidu), "0");
        chooseMenu(activity, 5);

        chooseMenu(activity, 6);
        assertTrue(currentPage(activity) instanceof HistoryZhuanWenduFragment);
        ListView list = pageView(activity).findViewById(R.id.list_view_wendu);
        assertEquals(2, list.getAdapter().getCount());
        // Row 0 is the newest save, because 0 °C is 32 °F.
        assertEquals("32", rowText(list, 0, R.id.textView_wendu_huashidu));
        assertEquals("编号：2", rowText(list, 0, R.id.textView_wendu_id));
        // The clock's value is not fixed, so only the yyyy-MM-dd HH:mm:ss shape is checked.
        assertTrue(rowText(list, 0, R.id.textView_wendu_time).matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));

        // Row 1 is the 100 °C save. Popup row 2 copies its Kelvin value, 100 + 273.15 = 373.15, at
        // the same position the page menu uses for Kelvin.
        longPressRow(list, 1);
        clickPopupRow(2);
        assertEquals("373.15", clipboardText());

        longPressRow(list, 0);
        // Popup row 5, the position where the page menu saves, deletes the long-pressed row.
        clickPopupRow(5);
        assertEquals(1, list.getAdapter().getCount());
        // Reopening reloads the rows, so one row left shows the delete was stored.
        list = reopenHistory(activity, ZhuanWenduFragment.class, 6, R.id.list_view_wendu);
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("编号：1", rowText(list, 0, R.id.textView_wendu_id));

        // The open list and a freshly reopened one must both end empty.
        clickTitle(activity, "清空");
        confirmDialog();
        assertEquals(0, list.getAdapter().getCount());
        assertEquals(0, reopenHistory(activity, ZhuanWenduFragment.class, 6, R.id.list_view_wendu).getAdapter().getCount());
    }
}
