package com.meldedex.danweihuansuan.fragment.zhuanhuan;

import static com.meldedex.danweihuansuan.AppTestSupport.chooseMenu;
import static com.meldedex.danweihuansuan.AppTestSupport.click;
import static com.meldedex.danweihuansuan.AppTestSupport.clickPopupRow;
import static com.meldedex.danweihuansuan.AppTestSupport.clickTitle;
import static com.meldedex.danweihuansuan.AppTestSupport.clipboardText;
import static com.meldedex.danweihuansuan.AppTestSupport.confirmDialog;
import static com.meldedex.danweihuansuan.AppTestSupport.currentPage;
import static com.meldedex.danweihuansuan.AppTestSupport.latestToast;
import static com.meldedex.danweihuansuan.AppTestSupport.longPressRow;
import static com.meldedex.danweihuansuan.AppTestSupport.openTile;
import static com.meldedex.danweihuansuan.AppTestSupport.pageView;
import static com.meldedex.danweihuansuan.AppTestSupport.startApp;
import static com.meldedex.danweihuansuan.AppTestSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.meldedex.danweihuansuan.R;
import com.meldedex.danweihuansuan.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * 面积单位换算 (grid tile 5) and its saved data.
 */
@RunWith(RobolectricTestRunner.class)
public class ZhuanMianjiFragmentTest {

    private static EditText field(View page, int id) {
        return page.findViewById(id);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Back to the page, then its saved data again, read anew from the table. */
    private static ListView reopenHistory(MainActivity activity) {
        clickTitle(activity, "返回");
        assertTrue(currentPage(activity) instanceof ZhuanMianjiFragment);
        chooseMenu(activity, 19);
        return pageView(activity).findViewById(R.id.list_view_mianji);
    }

    @Test
    public void typedAreaFillsEveryUnitResetEmptiesAndMenuCopies() {
        MainActivity activity = startApp();
        View page = openTile(activity, 5);

        type(field(page, R.id.edittext_mianji_gongqing), "1");
        assertEquals("10000", field(page, R.id.edittext_mianji_pingfangmi).getText().toString());
        assertEquals("15", field(page, R.id.edittext_mianji_mu).getText().toString());
        assertEquals("90000", field(page, R.id.edittext_mianji_pingfangchi).getText().toString());
        assertEquals("2.471053815", field(page, R.id.edittext_mianji_yinmu).getText().toString());

        chooseMenu(activity, 3);
        assertEquals("10000", clipboardText());
        assertEquals("已复制到剪贴板：10000", latestToast());

        click(page.findViewById(R.id.btn_clear));
        assertEquals("", field(page, R.id.edittext_mianji_pingfangmi).getText().toString());
        assertEquals("", field(page, R.id.edittext_mianji_gongqing).getText().toString());
    }

    @Test
    public void savedRowsAreListedNewestFirstCopiedDeletedAndCleared() {
        MainActivity activity = startApp();
        View page = openTile(activity, 5);
        type(field(page, R.id.edittext_mianji_mu), "1");
        chooseMenu(activity, 18);
        assertEquals("数据已保存！", latestToast());
        type(field(page, R.id.edittext_mianji_mu), "2");
        chooseMenu(activity, 18);

        chooseMenu(activity, 19);
        assertTrue(currentPage(activity) instanceof HistoryZhuanMianjiFragment);
        ListView list = pageView(activity).findViewById(R.id.list_view_mianji);
        assertEquals(2, list.getAdapter().getCount());
        View newest = list.getAdapter().getView(0, null, list);
        assertEquals("2", text(newest, R.id.textView_mianji_mu));
        assertEquals("编号：2", text(newest, R.id.textView_mianji_id));
        assertTrue(text(newest, R.id.textView_mianji_time).matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));

        longPressRow(list, 1);
        clickPopupRow(3);
        assertEquals("666.666666667", clipboardText());

        longPressRow(list, 0);
        clickPopupRow(18);
        assertEquals(1, list.getAdapter().getCount());
        list = reopenHistory(activity);
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("编号：1", text(list.getAdapter().getView(0, null, list), R.id.textView_mianji_id));

        clickTitle(activity, "清空");
        confirmDialog();
        assertEquals(0, list.getAdapter().getCount());
        assertEquals(0, reopenHistory(activity).getAdapter().getCount());
    }
}
