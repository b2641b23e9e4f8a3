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
 * 长度单位换算 (grid tile 0) and its saved data.
 */
@RunWith(RobolectricTestRunner.class)
public class ZhuanChangduFragmentTest {

    private static EditText field(View page, int id) {
        return page.findViewById(id);
    }

    private static String rowText(ListView list, int position, int id) {
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(id)).getText().toString();
    }

    /** Back to the page, then its saved data again, read anew from the table. */
    private static ListView reopenHistory(MainActivity activity) {
        clickTitle(activity, "返回");
        assertTrue(currentPage(activity) instanceof ZhuanChangduFragment);
        chooseMenu(activity, 20);
        return pageView(activity).findViewById(R.id.list_view_changdu);
    }

    @Test
    public void typedLengthFillsEveryUnitResetEmptiesAndMenuCopies() {
        MainActivity activity = startApp();
        View page = openTile(activity, 0);

        // 1 mile = 1609.344 m = 1760 yd = 63360 in; 1 市里 = 500 m.
        type(field(page, R.id.edittext_changdu_yinli), "1");
        assertEquals("1609.344", field(page, R.id.edittext_changdu_mi).getText().toString());
        assertEquals("1760", field(page, R.id.edittext_changdu_ma).getText().toString());
        assertEquals("63360", field(page, R.id.edittext_changdu_yincun).getText().toString());
        assertEquals("3.218688", field(page, R.id.edittext_changdu_li3sheng).getText().toString());

        chooseMenu(activity, 1);
        assertEquals("1609.344", clipboardText());
        assertEquals("已复制到剪贴板：1609.344", latestToast());

        click(page.findViewById(R.id.btn_clear));
        assertEquals("", field(page, R.id.edittext_changdu_mi).getText().toString());
        assertEquals("", field(page, R.id.edittext_changdu_yinli).getText().toString());
    }

    @Test
    public void savedRowsAreListedNewestFirstCopiedDeletedAndCleared() {
        MainActivity activity = startApp();
        View page = openTile(activity, 0);
        type(field(page, R.id.edittext_changdu_mi), "1000");
        chooseMenu(activity, 19);
        assertEquals("数据已保存！", latestToast());
        type(field(page, R.id.edittext_changdu_mi), "500");
        chooseMenu(activity, 19);

        chooseMenu(activity, 20);
        assertTrue(currentPage(activity) instanceof HistoryZhuanChangduFragment);
        ListView list = pageView(activity).findViewById(R.id.list_view_changdu);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("0.5", rowText(list, 0, R.id.textView_changdu_gongli));
        assertEquals("编号：2", rowText(list, 0, R.id.textView_changdu_id));
        assertTrue(rowText(list, 0, R.id.textView_changdu_time).matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));

        longPressRow(list, 1);
        clickPopupRow(0);
        assertEquals("1", clipboardText());

        longPressRow(list, 0);
        clickPopupRow(19);
        assertEquals(1, list.getAdapter().getCount());
        list = reopenHistory(activity);
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("编号：1", rowText(list, 0, R.id.textView_changdu_id));

        clickTitle(activity, "清空");
        confirmDialog();
        assertEquals(0, list.getAdapter().getCount());
        assertEquals(0, reopenHistory(activity).getAdapter().getCount());
    }
}
