/*
 * Drives the 存储单位换算 page from end to end, with steps of 1024 between units. The first test types 1
 * GB and checks every other unit, including a bit count past the int range, then the byte copy
 * from menu row 6 and the reset. The second test saves 2048 MB and then 1 MB through menu row 8
 * and opens history through row 9. It then copies and deletes through the long-press popup and
 * clears the table, and checks each change in the open list and after a reopen.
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
 * 存储单位换算 (grid tile 12) and its saved data.
 */
@RunWith(RobolectricTestRunner.class)
public class ZhuanCunchuFragmentTest {

    @Test
    public void typedSizeFillsEveryUnitResetEmptiesAndMenuCopies() {
        MainActivity activity = startApp();
        View page = openTile(activity, 12);

        // 1 GB = 1024 MB = 1024^2 KB = 1024^3 B = 8 x 1024^3 bit = 1/1024 TB
        type(page.findViewById(R.id.edittext_cunchu_qianzhaozijie), "1");
        assertTrue(keyboardOffers(page.findViewById(R.id.edittext_cunchu_qianzhaozijie), InputType.TYPE_NUMBER_FLAG_DECIMAL));
        // 1 / 1024 = 0.0009765625, which shows in full without rounding.
        assertEquals("0.0009765625", text(page, R.id.edittext_cunchu_taizijie));
        assertEquals("1024", text(page, R.id.edittext_cunchu_zhaozijie));
        assertEquals("1048576", text(page, R.id.edittext_cunchu_qianzijie));
        assertEquals("1073741824", text(page, R.id.edittext_cunchu_zijie));
        // 8 × 1073741824 = 8589934592, which is above the int maximum of 2147483647, so the bit
        // field must show the whole number.
        assertEquals("8589934592", text(page, R.id.edittext_cunchu_bite));

        chooseMenu(activity, 6);
        // Menu row 6 copies the byte field.
        assertEquals("1073741824", clipboardText());
        assertEquals("已复制到剪贴板：1073741824", latestToast());

        click(page.findViewById(R.id.btn_clear));
        assertEquals("", text(page, R.id.edittext_cunchu_zijie));
        assertEquals("", text(page, R.id.edittext_cunchu_qianzhaozijie));
    }

    @Test
    public void savedRowsAreListedNewestFirstCopiedDeletedAndCleared() {
        MainActivity activity = startApp();
        View page = openTile(activity, 12);
        // The first save holds 2048 MB and the second holds 1 MB.
        type(page.findViewById(R.id.edittext_cunchu_zhaozijie), "2048");
        chooseMenu(activity, 8);
        assertEquals("数据已保存！", latestToast());
        type(page.findViewById(R.id.edittext_cunchu_zhaozijie), "1");
        chooseMenu(activity, 8);

        chooseMenu(activity, 9);
        assertTrue(currentPage(activity) instanceof HistoryZhuanCunchuFragment);
        ListView list = pageView(activity).findViewById(R.id.list_view_cunchu);
        assertEquals(2, list.getAdapter().getCount());
        View newest = list.getAdapter().getView(0, null, list);
        // The newest row is the 1 MB save, so its KB field shows 1024.
        assertEquals("1024", text(newest, R.id.textView_cunchu_qianzijie));
        assertEquals("编号：2", text(newest, R.id.textView_cunchu_id));
        assertTrue(text(newest, R.id.textView_cunchu_time).matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));

        longPressRow(list, 1);
        // Popup row 3 on the older row copies 2, which is 2048 MB in GB.
        clickPopupRow(3);
        assertEquals("2", clipboardText());

        longPressRow(list, 0);
        clickPopupRow(8);
        // Popup row 8 deletes the newest row, and the open list drops to one row at once.
        assertEquals(1, list.getAdapter().getCount());
        list = reopenHistory(activity, ZhuanCunchuFragment.class, 9, R.id.list_view_cunchu);
        assertEquals(1, list.getAdapter().getCount());
        // After a new read the remaining row still has id 1.
        assertEquals("编号：1", text(list.getAdapter().getView(0, null, list), R.id.textView_cunchu_id));

        clickTitle(activity, "清空");
        confirmDialog();
        assertEquals(0, list.getAdapter().getCount());
        // Reopening reads the table again, so a count of zero here means the clear reached the
        // stored data and not just the list on screen.
        assertEquals(0, reopenHistory(activity, ZhuanCunchuFragment.class, 9, R.id.list_view_cunchu).getAdapter().getCount());
    }
}
