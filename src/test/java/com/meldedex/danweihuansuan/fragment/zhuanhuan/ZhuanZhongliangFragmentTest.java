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
 * 重量单位换算 (grid tile 2) and its saved data.
 */
@RunWith(RobolectricTestRunner.class)
public class ZhuanZhongliangFragmentTest {

    private static EditText field(View page, int id) {
        return page.findViewById(id);
    }

    private static String rowText(ListView list, int position, int id) {
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(id)).getText().toString();
    }

    /** Back to the page, then its saved data again, read anew from the table. */
    private static ListView reopenHistory(MainActivity activity) {
        clickTitle(activity, "返回");
        assertTrue(currentPage(activity) instanceof ZhuanZhongliangFragment);
        chooseMenu(activity, 22);
        return pageView(activity).findViewById(R.id.list_view_zhongliang);
    }

    @Test
    public void typedWeightFillsEveryUnitResetEmptiesAndMenuCopies() {
        MainActivity activity = startApp();
        View page = openTile(activity, 2);

        // 1 lb = 0.45359237 kg = 16 oz = 7000 grains; 1 市斤 = 0.5 kg; 1 troy oz = 480 grains.
        type(field(page, R.id.edittext_zhongliang_bang), "1");
        assertEquals("0.45359237", field(page, R.id.edittext_zhongliang_gongjin).getText().toString());
        assertEquals("0.90718474", field(page, R.id.edittext_zhongliang_shijin).getText().toString());
        assertEquals("16", field(page, R.id.edittext_zhongliang_angsi).getText().toString());
        assertEquals("14.58333333333333333333", field(page, R.id.edittext_zhongliang_jinhengangsi).getText().toString());

        chooseMenu(activity, 18);
        assertEquals("16", clipboardText());
        assertEquals("已复制到剪贴板：16", latestToast());

        click(page.findViewById(R.id.btn_clear));
        assertEquals("", field(page, R.id.edittext_zhongliang_gongjin).getText().toString());
        assertEquals("", field(page, R.id.edittext_zhongliang_bang).getText().toString());
    }

    @Test
    public void savedRowsAreListedNewestFirstCopiedDeletedAndCleared() {
        MainActivity activity = startApp();
        View page = openTile(activity, 2);
        type(field(page, R.id.edittext_zhongliang_gongjin), "1000");
        chooseMenu(activity, 21);
        assertEquals("数据已保存！", latestToast());
        type(field(page, R.id.edittext_zhongliang_gongjin), "50");
        chooseMenu(activity, 21);

        chooseMenu(activity, 22);
        assertTrue(currentPage(activity) instanceof HistoryZhuanZhongliangFragment);
        ListView list = pageView(activity).findViewById(R.id.list_view_zhongliang);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("1", rowText(list, 0, R.id.textView_zhongliang_dan));
        assertEquals("编号：2", rowText(list, 0, R.id.textView_zhongliang_id));
        assertTrue(rowText(list, 0, R.id.textView_zhongliang_time).matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));

        longPressRow(list, 1);
        clickPopupRow(4);
        assertEquals("2000", clipboardText());

        longPressRow(list, 0);
        clickPopupRow(21);
        assertEquals(1, list.getAdapter().getCount());
        list = reopenHistory(activity);
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("编号：1", rowText(list, 0, R.id.textView_zhongliang_id));

        clickTitle(activity, "清空");
        confirmDialog();
        assertEquals(0, list.getAdapter().getCount());
        assertEquals(0, reopenHistory(activity).getAdapter().getCount());
    }
}
