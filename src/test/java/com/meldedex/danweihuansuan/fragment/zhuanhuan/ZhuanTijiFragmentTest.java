/*
 * Tests the volume page in the Robolectric-run app, which has enough fields that its menu and
 * popup indices run into the thirties. One test types one unit, checks related fields against the
 * ratios in the inline comment, and checks the menu copy and the reset. The other test saves two
 * entries and checks the history list's order, time format, copy, persistent delete and confirmed
 * clear. It reads rows through rowText.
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
 * 体积单位换算 (grid tile 3) and its saved data.
 */
@RunWith(RobolectricTestRunner.class)
public class ZhuanTijiFragmentTest {

    @Test
    public void typedVolumeFillsEveryUnitResetEmptiesAndMenuCopies() {
        MainActivity activity = startApp();
        View page = openTile(activity, 3);

        // 1 US fluid dram = 60 minims = 1/8 fl oz = 3/4 US teaspoon = 3.6966911953125 ml.
        type(page.findViewById(R.id.edittext_tiji_meizhiyeliang_yeliangdalan), "1");
        // The decimal-flag check confirms fractional volumes can be typed in the source field.
        assertTrue(keyboardOffers(page.findViewById(R.id.edittext_tiji_meizhiyeliang_yeliangdalan), InputType.TYPE_NUMBER_FLAG_DECIMAL));
        // The values 60, 0.125 and 0.75 come from the comment above. The haosheng field shows the
        // millilitre figure written to ten decimals, 3.6966911953.
        assertEquals("60", text(page, R.id.edittext_tiji_meizhiyeliang_liangdi));
        assertEquals("0.125", text(page, R.id.edittext_tiji_meizhiyeliang_yeliangangsi));
        assertEquals("0.75", text(page, R.id.edittext_tiji_meizhipengtiao_tiaogeng));
        assertEquals("3.6966911953", text(page, R.id.edittext_tiji_gongzhi_haosheng));

        // Menu item 32 copies the liangdi field, and the toast repeats "60".
        chooseMenu(activity, 32);
        assertEquals("60", clipboardText());
        assertEquals("已复制到剪贴板：60", latestToast());

        // Reset empties the typed field and a derived field.
        click(page.findViewById(R.id.btn_clear));
        assertEquals("", text(page, R.id.edittext_tiji_meizhiyeliang_liangdi));
        assertEquals("", text(page, R.id.edittext_tiji_meizhiyeliang_yeliangdalan));
    }

    @Test
    public void savedRowsAreListedNewestFirstCopiedDeletedAndCleared() {
        MainActivity activity = startApp();
        View page = openTile(activity, 3);
        // Saves 1 and then 2 in gongzhi_sheng through menu item 37, creating ids 1 and 2.
        type(page.findViewById(R.id.edittext_tiji_gongzhi_sheng), "1");
        chooseMenu(activity, 37);
        assertEquals("数据已保存！", latestToast());
        type(page.findViewById(R.id.edittext_tiji_gongzhi_sheng), "2");
        chooseMenu(activity, 37);

        // Menu item 38 opens history, one past the save item.
        chooseMenu(activity, 38);
        assertTrue(currentPage(activity) instanceof HistoryZhuanTijiFragment);
        ListView list = pageView(activity).findViewById(R.id.list_view_tiji);
        assertEquals(2, list.getAdapter().getCount());
        // Row 0 is the later save: 2 in gongzhi_sheng is shown as 2000 in haosheng (1000 per
        // unit), with id 2.
        assertEquals("2000", rowText(list, 0, R.id.textView_tiji_gongzhi_haosheng));
        assertEquals("编号：2", rowText(list, 0, R.id.textView_tiji_id));
        assertTrue(rowText(list, 0, R.id.textView_tiji_time).matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));

        // Row 1 holds 1 in gongzhi_sheng, and its popup row 2 copies "1000".
        longPressRow(list, 1);
        clickPopupRow(2);
        assertEquals("1000", clipboardText());

        // Popup row 37, the same index as the save menu item, deletes id 2. A reopened list keeps
        // only id 1.
        longPressRow(list, 0);
        clickPopupRow(37);
        assertEquals(1, list.getAdapter().getCount());
        list = reopenHistory(activity, ZhuanTijiFragment.class, 38, R.id.list_view_tiji);
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("编号：1", rowText(list, 0, R.id.textView_tiji_id));

        // After the confirmed clear, zero rows remain in place and after reopening.
        clickTitle(activity, "清空");
        confirmDialog();
        assertEquals(0, list.getAdapter().getCount());
        assertEquals(0, reopenHistory(activity, ZhuanTijiFragment.class, 38, R.id.list_view_tiji).getAdapter().getCount());
    }
}
