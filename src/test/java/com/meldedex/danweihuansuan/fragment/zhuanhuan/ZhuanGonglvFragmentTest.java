/*
 * Drives the 功率单位换算 page from end to end. The first test types one metric horsepower and checks
 * the watt, kgf·m/s, N·m/s and imperial horsepower fields; it then copies through menu row 4 and
 * resets. The second test saves 1000 W and then one imperial horsepower through menu row 10 and
 * opens history through row 11. It then copies and deletes through the long-press popup and clears
 * the table, and checks each change before and after a reopen.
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
 * 功率单位换算 (grid tile 4) and its saved data.
 */
@RunWith(RobolectricTestRunner.class)
public class ZhuanGonglvFragmentTest {

    @Test
    public void typedPowerFillsEveryUnitResetEmptiesAndMenuCopies() {
        MainActivity activity = startApp();
        View page = openTile(activity, 4);

        // 1 metric horsepower = 75 kgf·m/s = 735.49875 W; 1 imperial hp = 745.699872 W.
        type(page.findViewById(R.id.edittext_gonglv_mizhimali), "1");
        assertTrue(keyboardOffers(page.findViewById(R.id.edittext_gonglv_mizhimali), InputType.TYPE_NUMBER_FLAG_DECIMAL));
        // 735.49875 W is the metric horsepower given in the comment above.
        assertEquals("735.49875", text(page, R.id.edittext_gonglv_wa));
        assertEquals("75", text(page, R.id.edittext_gonglv_gongjin_x_mi_c_miao));
        // One newton metre per second is one watt, so this field repeats the watt value.
        assertEquals("735.49875", text(page, R.id.edittext_gonglv_niudun_x_mi_c_miao));
        // This is 735.49875 / 745.699872 written to 20 decimal places, which is more significant
        // digits than a double can print.
        assertEquals("0.98632007006700947912", text(page, R.id.edittext_gonglv_yinzhimali));

        // Menu row 4 copies the kgf·m/s field, 75.
        chooseMenu(activity, 4);
        assertEquals("75", clipboardText());
        assertEquals("已复制到剪贴板：75", latestToast());

        click(page.findViewById(R.id.btn_clear));
        assertEquals("", text(page, R.id.edittext_gonglv_wa));
        assertEquals("", text(page, R.id.edittext_gonglv_mizhimali));
    }

    @Test
    public void savedRowsAreListedNewestFirstCopiedDeletedAndCleared() {
        MainActivity activity = startApp();
        View page = openTile(activity, 4);
        type(page.findViewById(R.id.edittext_gonglv_wa), "1000");
        chooseMenu(activity, 10);
        assertEquals("数据已保存！", latestToast());
        // 745.699872 W is exactly one imperial horsepower, so the newest row shows 1 in that
        // field.
        type(page.findViewById(R.id.edittext_gonglv_wa), "745.699872");
        chooseMenu(activity, 10);

        chooseMenu(activity, 11);
        assertTrue(currentPage(activity) instanceof HistoryZhuanGonglvFragment);
        ListView list = pageView(activity).findViewById(R.id.list_view_gonglv);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("1", rowText(list, 0, R.id.textView_gonglv_yinzhimali));
        assertEquals("编号：2", rowText(list, 0, R.id.textView_gonglv_id));
        assertTrue(rowText(list, 0, R.id.textView_gonglv_time).matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));

        longPressRow(list, 1);
        // Popup row 8 on the older row copies its watt value, 1000.
        clickPopupRow(8);
        assertEquals("1000", clipboardText());

        longPressRow(list, 0);
        // Popup row 10 deletes the newest row, and the open list drops to one row at once.
        clickPopupRow(10);
        assertEquals(1, list.getAdapter().getCount());
        list = reopenHistory(activity, ZhuanGonglvFragment.class, 11, R.id.list_view_gonglv);
        assertEquals(1, list.getAdapter().getCount());
        // The remaining row keeps id 1 after a new read from the table.
        assertEquals("编号：1", rowText(list, 0, R.id.textView_gonglv_id));

        clickTitle(activity, "清空");
        confirmDialog();
        assertEquals(0, list.getAdapter().getCount());
        // A count of zero after a reopen shows that the stored rows were cleared, not just the
        // list on screen.
        assertEquals(0, reopenHistory(activity, ZhuanGonglvFragment.class, 11, R.id.list_view_gonglv).getAdapter().getCount());
    }
}
