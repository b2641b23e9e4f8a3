/*
 * Drives the weight page from grid tile 2 under Robolectric and checks results through its fields,
 * the clipboard and toasts. The first test types pounds, expects the other units filled, copies a
 * value from the options menu and resets the page. The second saves two conversions in kilograms,
 * then copies, deletes and clears them on the history page, reopening history to show each change
 * was stored.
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
 * 重量单位换算 (grid tile 2) and its saved data.
 */
@RunWith(RobolectricTestRunner.class)
public class ZhuanZhongliangFragmentTest {

    @Test
    public void typedWeightFillsEveryUnitResetEmptiesAndMenuCopies() {
        MainActivity activity = startApp();
        View page = openTile(activity, 2);

        // 1 lb = 0.45359237 kg = 16 oz = 7000 grains; 1 市斤 = 0.5 kg; 1 troy oz = 480 grains.
        type(page.findViewById(R.id.edittext_zhongliang_bang), "1");
        assertTrue(keyboardOffers(page.findViewById(R.id.edittext_zhongliang_bang), InputType.TYPE_NUMBER_FLAG_DECIMAL));
        // 0.45359237 / 0.5 = 0.90718474, which is the value the shijin field must show.
        assertEquals("0.45359237", text(page, R.id.edittext_zhongliang_gongjin));
        assertEquals("0.90718474", text(page, R.id.edittext_zhongliang_shijin));
        assertEquals("16", text(page, R.id.edittext_zhongliang_angsi));
        // 7000 / 480 = 14.58333…; the run of 3s with no trailing 4 shows the value is not printed
        // from a double.
        assertEquals("14.58333333333333333333", text(page, R.id.edittext_zhongliang_jinhengangsi));

        // Menu item 18 copies the ounce field, which is 16 here.
        chooseMenu(activity, 18);
        assertEquals("16", clipboardText());
        assertEquals("已复制到剪贴板：16", latestToast());

        // Reset empties the typed field as well as the computed ones.
        click(page.findViewById(R.id.btn_clear));
        assertEquals("", text(page, R.id.edittext_zhongliang_gongjin));
        assertEquals("", text(page, R.id.edittext_zhongliang_bang));
    }

    @Test
    public void savedRowsAreListedNewestFirstCopiedDeletedAndCleared() {
        MainActivity activity = startApp();
        View page = openTile(activity, 2);
        // 1000 kg is saved first as number 1 and 50 kg second as number 2, given no saved rows at
        // the start. Menu item 21 saves and item 22 opens history.
        type(page.findViewById(R.id.edittext_zhongliang_gongjin), "1000");
        chooseMenu(activity, 21);
        assertEquals("数据已保存！", latestToast());
        type(page.findViewById(R.id.edittext_zhongliang_gongjin), "50");
        chooseMenu(activity, 21);

        chooseMenu(activity, 22);
        assertTrue(currentPage(activity) instanceof HistoryZhuanZhongliangFragment);
        ListView list = pageView(activity).findViewById(R.id.list_view_zhongliang);
        assertEquals(2, list.getAdapter().getCount());
        // Row 0 is the newest save, 50 kg, which the dan field shows as 1.
        assertEquals("1", rowText(list, 0, R.id.textView_zhongliang_dan));
        assertEquals("编号：2", rowText(list, 0, R.id.textView_zhongliang_id));
        assertTrue(rowText(list, 0, R.id.textView_zhongliang_time).matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));

        // Row 1 is the 1000 kg save. Popup row 4 copies 2000, that weight counted in 0.5 kg units.
        longPressRow(list, 1);
        clickPopupRow(4);
        assertEquals("2000", clipboardText());

        longPressRow(list, 0);
        // Popup row 21, the position where the page menu saves, deletes the long-pressed row.
        clickPopupRow(21);
        assertEquals(1, list.getAdapter().getCount());
        // Reopening reloads the rows, so one row left shows the delete was stored.
        list = reopenHistory(activity, ZhuanZhongliangFragment.class, 22, R.id.list_view_zhongliang);
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("编号：1", rowText(list, 0, R.id.textView_zhongliang_id));

        clickTitle(activity, "清空");
        confirmDialog();
        // The open list and a freshly reopened one must both end empty.
        assertEquals(0, list.getAdapter().getCount());
        assertEquals(0, reopenHistory(activity, ZhuanZhongliangFragment.class, 22, R.id.list_view_zhongliang).getAdapter().getCount());
    }
}
