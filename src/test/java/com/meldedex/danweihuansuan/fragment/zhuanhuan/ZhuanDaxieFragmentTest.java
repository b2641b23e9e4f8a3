/*
 * Drives the 人民币大写转换 page, which writes an amount in capital numerals. The first test converts
 * 1234.56, copies the result through menu row 0 and resets. The second test checks that an amount
 * of 10^12 and an amount with three decimals are each refused with a toast, and that the last
 * accepted capitals stay on screen. The third test saves through menu row 2 and opens history
 * through row 3. It then copies and deletes through the long-press popup and clears the table, and
 * checks each change before and after a reopen.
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
 * 人民币大写转换 (grid tile 14) and its saved data.
 */
@RunWith(RobolectricTestRunner.class)
public class ZhuanDaxieFragmentTest {

    @Test
    public void typedAmountFillsCapitalsResetEmptiesAndMenuCopies() {
        MainActivity activity = startApp();
        View page = openTile(activity, 14);

        type(page.findViewById(R.id.edittext_rmb_xiaoxie), "1234.56");

        assertTrue(keyboardOffers(page.findViewById(R.id.edittext_rmb_xiaoxie), InputType.TYPE_NUMBER_FLAG_DECIMAL));
        // Each digit gets its place word, 元 closes the whole part, and 角 and 分 follow the two
        // decimals: 1234.56 reads 壹仟贰佰叁拾肆元伍角陆分.
        assertEquals("壹仟贰佰叁拾肆元伍角陆分", text(page, R.id.edittext_rmb_daxie));

        // Menu row 0 copies the capitals, not the typed digits.
        chooseMenu(activity, 0);
        assertEquals("壹仟贰佰叁拾肆元伍角陆分", clipboardText());
        assertEquals("已复制到剪贴板：壹仟贰佰叁拾肆元伍角陆分", latestToast());

        click(page.findViewById(R.id.btn_clear));
        assertEquals("", text(page, R.id.edittext_rmb_xiaoxie));
        assertEquals("", text(page, R.id.edittext_rmb_daxie));
    }

    @Test
    public void refusedAmountsToastAndLeaveTheCapitals() {
        MainActivity activity = startApp();
        View page = openTile(activity, 14);
        type(page.findViewById(R.id.edittext_rmb_xiaoxie), "100");
        // A whole amount ends in 整 and has no 角 or 分.
        assertEquals("壹佰元整", text(page, R.id.edittext_rmb_daxie));

        // 1000000000000 is 10^12, exactly one 万亿, and it is refused: a toast appears and the
        // capitals keep the last accepted value.
        type(page.findViewById(R.id.edittext_rmb_xiaoxie), "1000000000000");
        assertEquals("输入值不能大于万亿！", latestToast());
        assertEquals("壹佰元整", text(page, R.id.edittext_rmb_daxie));

        // A third decimal place is refused in the same way, and 壹佰元整 stays on screen.
        type(page.findViewById(R.id.edittext_rmb_xiaoxie), "100.001");
        assertEquals("输入值只支持两位小数！", latestToast());
        assertEquals("壹佰元整", text(page, R.id.edittext_rmb_daxie));
    }

    @Test
    public void savedRowsAreListedNewestFirstCopiedDeletedAndCleared() {
        MainActivity activity = startApp();
        View page = openTile(activity, 14);
        type(page.findViewById(R.id.edittext_rmb_xiaoxie), "1001.05");
        // Menu row 2 saves the typed amount together with its capitals.
        chooseMenu(activity, 2);
        assertEquals("数据已保存！", latestToast());
        type(page.findViewById(R.id.edittext_rmb_xiaoxie), "0.5");
        chooseMenu(activity, 2);

        chooseMenu(activity, 3);
        assertTrue(currentPage(activity) instanceof HistoryZhuanDaxieFragment);
        ListView list = pageView(activity).findViewById(R.id.list_view_daxiezhuanhuan);
        assertEquals(2, list.getAdapter().getCount());
        View newest = list.getAdapter().getView(0, null, list);
        assertEquals("0.5", text(newest, R.id.daxiezhuanhuan_xiaoxie));
        // 0.5 reads as 伍角 alone, with no 元, no 分 and no 整.
        assertEquals("伍角", text(newest, R.id.daxiezhuanhuan_daxie));
        assertEquals("编号：2", text(newest, R.id.daxiezhuanhuan_id));
        assertTrue(text(newest, R.id.daxiezhuanhuan_time).matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));

        longPressRow(list, 1);
        clickPopupRow(0);
        // The older row, 1001.05, copies as 壹仟零壹元零伍分: the empty hundreds and tens read as one 零,
        // and the empty 角 reads as another.
        assertEquals("壹仟零壹元零伍分", clipboardText());

        longPressRow(list, 0);
        // Popup row 2 deletes the newest row.
        clickPopupRow(2);
        assertEquals(1, list.getAdapter().getCount());
        list = reopenHistory(activity, ZhuanDaxieFragment.class, 3, R.id.list_view_daxiezhuanhuan);
        assertEquals(1, list.getAdapter().getCount());
        // The remaining row still has id 1 after the table is read again.
        assertEquals("编号：1", text(list.getAdapter().getView(0, null, list), R.id.daxiezhuanhuan_id));

        clickTitle(activity, "清空");
        confirmDialog();
        assertEquals(0, list.getAdapter().getCount());
        // A new history page also finds nothing, so the clear emptied the table itself.
        assertEquals(0, reopenHistory(activity, ZhuanDaxieFragment.class, 3, R.id.list_view_daxiezhuanhuan).getAdapter().getCount());
    }
}
