/*
 * Drives the pressure page from grid tile 6 under Robolectric and checks results through its
 * fields, the clipboard and toasts. The first test types one unit, expects the others filled,
 * copies a value from the options menu and resets the page. The second saves two conversions in
 * bar, then copies, deletes and clears them on the history page, reopening history to show each
 * change was stored.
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
 * 压力单位换算 (grid tile 6) and its saved data.
 */
@RunWith(RobolectricTestRunner.class)
public class ZhuanYaliFragmentTest {

    @Test
    public void typedPressureFillsEveryUnitResetEmptiesAndMenuCopies() {
        MainActivity activity = startApp();
        View page = openTile(activity, 6);

        // One standard atmosphere is 101325 Pa, 101.325 kPa, 1.01325 bar and 760 mmHg.
        type(page.findViewById(R.id.edittext_yali_biaozhundaqiya), "1");

        // Only the decimal flag is checked here, unlike the temperature page, which also asks for
        // the signed flag.
        assertTrue(keyboardOffers(page.findViewById(R.id.edittext_yali_biaozhundaqiya), InputType.TYPE_NUMBER_FLAG_DECIMAL));
        assertEquals("101325", text(page, R.id.edittext_yali_pa));
        assertEquals("101.325", text(page, R.id.edittext_yali_qianpa));
        assertEquals("1.01325", text(page, R.id.edittext_yali_ba));
        assertEquals("760", text(page, R.id.edittext_yali_haomigongzhu));
        // 101325 / 98066.5 is 1.03322745279988…, so this field shows the value rounded to ten
        // decimals.
        assertEquals("1.0332274528", text(page, R.id.edittext_yali_gongjinli_c_limi_2));

        // Menu item 5 copies the pascal field.
        chooseMenu(activity, 5);
        assertEquals("101325", clipboardText());
        assertEquals("已复制到剪贴板：101325", latestToast());

        // Reset empties the typed field as well as the computed ones.
        click(page.findViewById(R.id.btn_clear));
        assertEquals("", text(page, R.id.edittext_yali_pa));
        assertEquals("", text(page, R.id.edittext_yali_biaozhundaqiya));
    }

    @Test
    public void savedRowsAreListedNewestFirstCopiedDeletedAndCleared() {
        MainActivity activity = startApp();
        View page = openTile(activity, 6);
        // Menu item 14 saves and item 15 opens history. Given no saved rows at the start, 1 bar
        // becomes number 1 and 2 bar becomes number 2.
        type(page.findViewById(R.id.edittext_yali_ba), "1");
        chooseMenu(activity, 14);
        assertEquals("数据已保存！", latestToast());
        type(page.findViewById(R.id.edittext_yali_ba), "2");
        chooseMenu(activity, 14);

        chooseMenu(activity, 15);
        assertTrue(currentPage(activity) instanceof HistoryZhuanYaliFragment);
        ListView list = pageView(activity).findViewById(R.id.list_view_yali);
        assertEquals(2, list.getAdapter().getCount());
        // The row view is built straight from the adapter, with no recycled view passed in.
        View newest = list.getAdapter().getView(0, null, list);
        assertEquals("2", text(newest, R.id.textView_yali_ba));
        assertEquals("编号：2", text(newest, R.id.textView_yali_id));
        assertTrue(text(newest, R.id.textView_yali_time).matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));

        // Row 1 is the older 1 bar save. Popup row 5 copies its pascal value, 1 bar = 100000 Pa,
        // at the same position the page menu uses.
        longPressRow(list, 1);
        clickPopupRow(5);
        assertEquals("100000", clipboardText());

        longPressRow(list, 0);
        // Popup row 14, the position where the page menu saves, deletes the long-pressed row.
        clickPopupRow(14);
        assertEquals(1, list.getAdapter().getCount());
        // Reopening reloads the rows, so one row left shows the delete was stored.
        list = reopenHistory(activity, ZhuanYaliFragment.class, 15, R.id.list_view_yali);
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("编号：1", text(list.getAdapter().getView(0, null, list), R.id.textView_yali_id));

        clickTitle(activity, "清空");
        confirmDialog();
        // The open list and a freshly reopened one must both end empty.
        assertEquals(0, list.getAdapter().getCount());
        assertEquals(0, reopenHistory(activity, ZhuanYaliFragment.class, 15, R.id.list_view_yali).getAdapter().getCount());
    }
}
