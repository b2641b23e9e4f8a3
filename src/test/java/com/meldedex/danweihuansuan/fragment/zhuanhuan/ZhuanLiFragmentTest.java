/*
 * Checks the force page in the Robolectric-run app. The first test types into one unit field,
 * reads the converted values in the others, copies one through the options menu and resets the
 * page. The second test saves two entries, then checks history order, the time stamp format,
 * copying a saved field, deleting a row that stays deleted after reopening, and clearing all rows
 * after confirmation.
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
 * 力单位换算 (grid tile 9) and its saved data.
 */
@RunWith(RobolectricTestRunner.class)
public class ZhuanLiFragmentTest {

    @Test
    public void typedForceFillsEveryUnitResetEmptiesAndMenuCopies() {
        MainActivity activity = startApp();
        View page = openTile(activity, 9);

        type(page.findViewById(R.id.edittext_li_qiankeli), "1");

        // The decimal-flag check confirms the field accepts fractional input.
        assertTrue(keyboardOffers(page.findViewById(R.id.edittext_li_qiankeli), InputType.TYPE_NUMBER_FLAG_DECIMAL));
        // Typing 1 in qiankeli gives 9.80665 in niu, 1000 in keli, 980665 in dayin (9.80665 ×
        // 100000) and 0.001 in gongdunli. No trailing zeros are written.
        assertEquals("9.80665", text(page, R.id.edittext_li_niu));
        assertEquals("1000", text(page, R.id.edittext_li_keli));
        assertEquals("980665", text(page, R.id.edittext_li_dayin));
        assertEquals("0.001", text(page, R.id.edittext_li_gongdunli));

        // Menu item 1 copies the niu field, and the toast shows that same text.
        chooseMenu(activity, 1);
        assertEquals("9.80665", clipboardText());
        assertEquals("已复制到剪贴板：9.80665", latestToast());

        // Reset empties both the typed field and a derived one.
        click(page.findViewById(R.id.btn_clear));
        assertEquals("", text(page, R.id.edittext_li_niu));
        assertEquals("", text(page, R.id.edittext_li_qiankeli));
    }

    @Test
    public void savedRowsAreListedNewestFirstCopiedDeletedAndCleared() {
        MainActivity activity = startApp();
        View page = openTile(activity, 9);
        // Two saves from qianniu, 1 then 2, become ids 1 and 2 through menu item 8.
        type(page.findViewById(R.id.edittext_li_qianniu), "1");
        chooseMenu(activity, 8);
        assertEquals("数据已保存！", latestToast());
        type(page.findViewById(R.id.edittext_li_qianniu), "2");
        chooseMenu(activity, 8);

        // Menu item 9 opens history, the index just after the save item.
        chooseMenu(activity, 9);
        assertTrue(currentPage(activity) instanceof HistoryZhuanLiFragment);
        ListView list = pageView(activity).findViewById(R.id.list_view_li);
        assertEquals(2, list.getAdapter().getCount());
        // Row 0 is the later save, which shows 2 and id 2, so rows are newest first.
        View newest = list.getAdapter().getView(0, null, list);
        assertEquals("2", text(newest, R.id.textView_li_qianniu));
        assertEquals("编号：2", text(newest, R.id.textView_li_id));
        // Only the shape of the time text is asserted, so the real clock never affects the result.
        assertTrue(text(newest, R.id.textView_li_time).matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));

        // Row 1 holds 1 in qianniu, and its popup row 7 copies "100000000".
        longPressRow(list, 1);
        clickPopupRow(7);
        assertEquals("100000000", clipboardText());

        // Popup row 8, the same index as the save menu item, deletes id 2. Reopening history still
        // shows one row, id 1.
        longPressRow(list, 0);
        clickPopupRow(8);
        assertEquals(1, list.getAdapter().getCount());
        list = reopenHistory(activity, ZhuanLiFragment.class, 9, R.id.list_view_li);
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("编号：1", text(list.getAdapter().getView(0, null, list), R.id.textView_li_id));

        // A confirmed clear must empty both the open list and a newly reopened one.
        clickTitle(activity, "清空");
        confirmDialog();
        assertEquals(0, list.getAdapter().getCount());
        assertEquals(0, reopenHistory(activity, ZhuanLiFragment.class, 9, R.id.list_view_li).getAdapter().getCount());
    }
}
