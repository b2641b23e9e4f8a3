/*
 * Drives the 长度单位换算 page from end to end. The first test types one mile and checks that the other
 * length fields fill in, that menu row 1 copies the metre value and that reset empties the fields.
 * The second test saves two rows through menu row 19, opens history through row 20, and checks the
 * order, ids and times. It then copies and deletes through a row's long-press popup and finally
 * clears the table. Each change is checked in the open list and again after history is reopened
 * from the calculator page.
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
 * 长度单位换算 (grid tile 0) and its saved data.
 */
@RunWith(RobolectricTestRunner.class)
public class ZhuanChangduFragmentTest {

    @Test
    public void typedLengthFillsEveryUnitResetEmptiesAndMenuCopies() {
        MainActivity activity = startApp();
        View page = openTile(activity, 0);

        // 1 mile = 1609.344 m = 1760 yd = 63360 in; 1 市里 = 500 m.
        type(page.findViewById(R.id.edittext_changdu_yinli), "1");
        assertTrue(keyboardOffers(page.findViewById(R.id.edittext_changdu_yinli), InputType.TYPE_NUMBER_FLAG_DECIMAL));
        assertEquals("1609.344", text(page, R.id.edittext_changdu_mi));
        assertEquals("1760", text(page, R.id.edittext_changdu_ma));
        assertEquals("63360", text(page, R.id.edittext_changdu_yincun));
        // 1609.344 m / 500 m gives 3.218688 市里.
        assertEquals("3.218688", text(page, R.id.edittext_changdu_li3sheng));

        chooseMenu(activity, 1);
        // Menu row 1 copies the metre field, 1609.344, and the toast shows the same value after
        // its prefix.
        assertEquals("1609.344", clipboardText());
        assertEquals("已复制到剪贴板：1609.344", latestToast());

        click(page.findViewById(R.id.btn_clear));
        // Both a derived field and the field that was typed must end up empty.
        assertEquals("", text(page, R.id.edittext_changdu_mi));
        assertEquals("", text(page, R.id.edittext_changdu_yinli));
    }

    @Test
    public void savedRowsAreListedNewestFirstCopiedDeletedAndCleared() {
        MainActivity activity = startApp();
        View page = openTile(activity, 0);
        type(page.findViewById(R.id.edittext_changdu_mi), "1000");
        // Menu row 19 saves the values on screen as one history row.
        chooseMenu(activity, 19);
        assertEquals("数据已保存！", latestToast());
        type(page.findViewById(R.id.edittext_changdu_mi), "500");
        chooseMenu(activity, 19);

        chooseMenu(activity, 20);
        assertTrue(currentPage(activity) instanceof HistoryZhuanChangduFragment);
        ListView list = pageView(activity).findViewById(R.id.list_view_changdu);
        assertEquals(2, list.getAdapter().getCount());
        // Row 0 is the later save: 500 m shows as 0.5 in the km field, and the row has id 2.
        assertEquals("0.5", rowText(list, 0, R.id.textView_changdu_gongli));
        assertEquals("编号：2", rowText(list, 0, R.id.textView_changdu_id));
        // The time shows as four-digit year, month, day, then hours, minutes and seconds.
        assertTrue(rowText(list, 0, R.id.textView_changdu_time).matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));

        longPressRow(list, 1);
        // Row 1 is the older 1000 m save; its popup row 0 copies 1, which is that length in km.
        clickPopupRow(0);
        assertEquals("1", clipboardText());

        longPressRow(list, 0);
        clickPopupRow(19);
        // Deleting through popup row 19 updates the open list at once.
        assertEquals(1, list.getAdapter().getCount());
        list = reopenHistory(activity, ZhuanChangduFragment.class, 20, R.id.list_view_changdu);
        assertEquals(1, list.getAdapter().getCount());
        // The row that remains still has id 1 after a new read from the table, so a delete does
        // not renumber rows.
        assertEquals("编号：1", rowText(list, 0, R.id.textView_changdu_id));

        clickTitle(activity, "清空");
        confirmDialog();
        // After the confirm, the open list is empty; the line below shows that a new history page
        // also reads an empty table.
        assertEquals(0, list.getAdapter().getCount());
        assertEquals(0, reopenHistory(activity, ZhuanChangduFragment.class, 20, R.id.list_view_changdu).getAdapter().getCount());
    }
}
