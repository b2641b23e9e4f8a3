/*
 * Exercises the speed page in the Robolectric-run app. The first test types one value, then a
 * second value in a different field, to show that the page recomputes from whichever field was
 * last typed. It also checks the menu copy and the reset. The second test saves two entries and
 * checks history order, time format, copying a saved field, a delete that persists after
 * reopening, and a confirmed clear.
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
 * 速度单位换算 (grid tile 10) and its saved data.
 */
@RunWith(RobolectricTestRunner.class)
public class ZhuanSuduFragmentTest {

    @Test
    public void typedSpeedFillsEveryUnitResetEmptiesAndMenuCopies() {
        MainActivity activity = startApp();
        View page = openTile(activity, 10);

        // 1 mile/h = 1609.344 m per 3600 s = 0.44704 m/s = 63360 in per 3600 s
        type(page.findViewById(R.id.edittext_sudu_yinli_c_shi), "1");
        assertTrue(keyboardOffers(page.findViewById(R.id.edittext_sudu_yinli_c_shi), InputType.TYPE_NUMBER_FLAG_DECIMAL));
        // Each figure comes from dividing the distances in the comment above by 3600: 0.44704,
        // then 0.00044704 in qianmi_c_miao, 1.609344 in qianmi_c_shi, and 63360 ÷ 3600 = 17.6 in
        // yincun_c_miao.
        assertEquals("0.44704", text(page, R.id.edittext_sudu_mi_c_miao));
        assertEquals("0.00044704", text(page, R.id.edittext_sudu_qianmi_c_miao));
        assertEquals("1.609344", text(page, R.id.edittext_sudu_qianmi_c_shi));
        assertEquals("17.6", text(page, R.id.edittext_sudu_yincun_c_miao));
        type(page.findViewById(R.id.edittext_sudu_mahe), "2"); // the page takes Mach as 340.3 m/s
        // The second typing replaces the earlier 0.44704 with 2 × 340.3 = 680.6 in mi_c_miao.
        assertEquals("680.6", text(page, R.id.edittext_sudu_mi_c_miao));

        // Menu item 0 copies mi_c_miao, so the copy reflects the latest entry, 680.6, not the
        // first one.
        chooseMenu(activity, 0);
        assertEquals("680.6", clipboardText());
        assertEquals("已复制到剪贴板：680.6", latestToast());

        // Reset empties the last typed field and a derived field.
        click(page.findViewById(R.id.btn_clear));
        assertEquals("", text(page, R.id.edittext_sudu_mi_c_miao));
        assertEquals("", text(page, R.id.edittext_sudu_mahe));
    }

    @Test
    public void savedRowsAreListedNewestFirstCopiedDeletedAndCleared() {
        MainActivity activity = startApp();
        View page = openTile(activity, 10);
        // Saves 10 and then 1000 in mi_c_miao through menu item 7.
        type(page.findViewById(R.id.edittext_sudu_mi_c_miao), "10");
        chooseMenu(activity, 7);
        assertEquals("数据已保存！", latestToast());
        type(page.findViewById(R.id.edittext_sudu_mi_c_miao), "1000");
        chooseMenu(activity, 7);

        // Menu item 8 opens history, the index after the save item.
        chooseMenu(activity, 8);
        assertTrue(currentPage(activity) instanceof HistoryZhuanSuduFragment);
        ListView list = pageView(activity).findViewById(R.id.list_view_sudu);
        assertEquals(2, list.getAdapter().getCount());
        // Row 0 is the 1000 save, which shows 1 in qianmi_c_miao (1000 ÷ 1000).
        View newest = list.getAdapter().getView(0, null, list);
        assertEquals("1", text(newest, R.id.textView_sudu_qianmi_c_miao));
        assertEquals("编号：2", text(newest, R.id.textView_sudu_id));
        assertTrue(text(newest, R.id.textView_sudu_time).matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));

        // Row 1 holds 10 in mi_c_miao. Popup row 2 copies "36", which is 10 × 3.6, the same ratio
        // as 1.609344 to 0.44704 in the first test.
        longPressRow(list, 1);
        clickPopupRow(2);
        assertEquals("36", clipboardText());

        // Popup row 7 deletes id 2. After reopening, one row remains, id 1.
        longPressRow(list, 0);
        clickPopupRow(7);
        assertEquals(1, list.getAdapter().getCount());
        list = reopenHistory(activity, ZhuanSuduFragment.class, 8, R.id.list_view_sudu);
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("编号：1", text(list.getAdapter().getView(0, null, list), R.id.textView_sudu_id));

        // A confirmed clear must leave both the current list and a reopened list empty.
        clickTitle(activity, "清空");
        confirmDialog();
        assertEquals(0, list.getAdapter().getCount());
        assertEquals(0, reopenHistory(activity, ZhuanSuduFragment.class, 8, R.id.list_view_sudu).getAdapter().getCount());
    }
}
