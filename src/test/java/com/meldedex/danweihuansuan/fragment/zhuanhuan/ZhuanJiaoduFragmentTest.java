/*
 * Drives the angle page inside the Robolectric-run app through two independent tests. The first
 * test types into one field and checks the other unit fields, the menu copy and the reset. The
 * second saves two rows, opens the history list, and checks row order, copy, delete and clear.
 * Each test begins with its own startApp and openTile call, and the history test counts only the
 * two rows it saves itself.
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
 * 角度单位换算 (grid tile 11) and its saved data.
 */
@RunWith(RobolectricTestRunner.class)
public class ZhuanJiaoduFragmentTest {

    @Test
    public void typedAngleFillsEveryUnitResetEmptiesAndMenuCopies() {
        MainActivity activity = startApp();
        View page = openTile(activity, 11);

        type(page.findViewById(R.id.edittext_jiaodu_zhijiao), "1");

        // The keyboard check runs after typing and asserts that the field's input type carries the
        // decimal flag, so fractional angles can be entered.
        assertTrue(keyboardOffers(page.findViewById(R.id.edittext_jiaodu_zhijiao), InputType.TYPE_NUMBER_FLAG_DECIMAL));
        // Typing 1 in zhijiao gives 90 in du, 0.25 in yuanzhou, 100 in baifendu and 324000 in miao
        // (90 × 3600). Whole results are written with no fractional part.
        assertEquals("90", text(page, R.id.edittext_jiaodu_du));
        assertEquals("0.25", text(page, R.id.edittext_jiaodu_yuanzhou));
        assertEquals("100", text(page, R.id.edittext_jiaodu_baifendu));
        assertEquals("324000", text(page, R.id.edittext_jiaodu_miao));

        // Menu item 3 copies the du field, and the clipboard and the toast must both carry the
        // same text, "90".
        chooseMenu(activity, 3);
        assertEquals("90", clipboardText());
        assertEquals("已复制到剪贴板：90", latestToast());

        // Reset must empty the field the user typed in as well as the derived fields, so one of
        // each is checked.
        click(page.findViewById(R.id.btn_clear));
        assertEquals("", text(page, R.id.edittext_jiaodu_du));
        assertEquals("", text(page, R.id.edittext_jiaodu_zhijiao));
    }

    @Test
    public void savedRowsAreListedNewestFirstCopiedDeletedAndCleared() {
        MainActivity activity = startApp();
        View page = openTile(activity, 11);
        // Saving 180 in du and then 90 gives ids 1 and 2. The save toast is checked only after the
        // first save.
        type(page.findViewById(R.id.edittext_jiaodu_du), "180");
        chooseMenu(activity, 8);
        assertEquals("数据已保存！", latestToast());
        type(page.findViewById(R.id.edittext_jiaodu_du), "90");
        chooseMenu(activity, 8);

        // Menu item 9 opens history, one index past save item 8.
        chooseMenu(activity, 9);
        assertTrue(currentPage(activity) instanceof HistoryZhuanJiaoduFragment);
        ListView list = pageView(activity).findViewById(R.id.list_view_jiaodu);
        assertEquals(2, list.getAdapter().getCount());
        // Row 0 is the later save (90, id 2), which shows the list runs newest first.
        View newest = list.getAdapter().getView(0, null, list);
        assertEquals("90", text(newest, R.id.textView_jiaodu_du));
        assertEquals("编号：2", text(newest, R.id.textView_jiaodu_id));

        // Row 1 is the older save, 180 in du. Its popup row 1 copies "2", which is 180 ÷ 90 by the
        // ratio from the first test.
        longPressRow(list, 1);
        clickPopupRow(1);
        assertEquals("2", clipboardText());

        // Popup row 8 deletes row 0 (id 2). The count is checked in the open list and again after
        // reopenHistory rebuilds the page, so the delete must reach stored rows. Only id 1
        // remains.
        longPressRow(list, 0);
        clickPopupRow(8);
        assertEquals(1, list.getAdapter().getCount());
        list = reopenHistory(activity, ZhuanJiaoduFragment.class, 9, R.id.list_view_jiaodu);
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("编号：1", rowText(list, 0, R.id.textView_jiaodu_id));

        // Clearing goes through a confirmation dialog. The old list and a freshly reopened list
        // must both be empty afterwards.
        clickTitle(activity, "清空");
        confirmDialog();
        assertEquals(0, list.getAdapter().getCount());
        assertEquals(0, reopenHistory(activity, ZhuanJiaoduFragment.class, 9, R.id.list_view_jiaodu).getAdapter().getCount());
    }
}
