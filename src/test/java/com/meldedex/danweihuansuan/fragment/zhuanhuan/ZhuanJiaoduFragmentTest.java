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
 * 角度单位换算 (grid tile 11) and its saved data.
 */
@RunWith(RobolectricTestRunner.class)
public class ZhuanJiaoduFragmentTest {

    private static EditText field(View page, int id) {
        return page.findViewById(id);
    }

    /** Back to the page, then its saved data again, read anew from the table. */
    private static ListView reopenHistory(MainActivity activity) {
        clickTitle(activity, "返回");
        assertTrue(currentPage(activity) instanceof ZhuanJiaoduFragment);
        chooseMenu(activity, 9);
        return pageView(activity).findViewById(R.id.list_view_jiaodu);
    }

    @Test
    public void typedAngleFillsEveryUnitResetEmptiesAndMenuCopies() {
        MainActivity activity = startApp();
        View page = openTile(activity, 11);

        type(field(page, R.id.edittext_jiaodu_zhijiao), "1");
        assertEquals("90", field(page, R.id.edittext_jiaodu_du).getText().toString());
        assertEquals("0.25", field(page, R.id.edittext_jiaodu_yuanzhou).getText().toString());
        assertEquals("100", field(page, R.id.edittext_jiaodu_baifendu).getText().toString());
        assertEquals("324000", field(page, R.id.edittext_jiaodu_miao).getText().toString());

        chooseMenu(activity, 3);
        assertEquals("90", clipboardText());
        assertEquals("已复制到剪贴板：90", latestToast());

        click(page.findViewById(R.id.btn_clear));
        assertEquals("", field(page, R.id.edittext_jiaodu_du).getText().toString());
        assertEquals("", field(page, R.id.edittext_jiaodu_zhijiao).getText().toString());
    }

    @Test
    public void savedRowsAreListedNewestFirstCopiedDeletedAndCleared() {
        MainActivity activity = startApp();
        View page = openTile(activity, 11);
        type(field(page, R.id.edittext_jiaodu_du), "180");
        chooseMenu(activity, 8);
        assertEquals("数据已保存！", latestToast());
        type(field(page, R.id.edittext_jiaodu_du), "90");
        chooseMenu(activity, 8);

        chooseMenu(activity, 9);
        assertTrue(currentPage(activity) instanceof HistoryZhuanJiaoduFragment);
        ListView list = pageView(activity).findViewById(R.id.list_view_jiaodu);
        assertEquals(2, list.getAdapter().getCount());
        View newest = list.getAdapter().getView(0, null, list);
        assertEquals("90", ((TextView) newest.findViewById(R.id.textView_jiaodu_du)).getText().toString());
        assertEquals("编号：2", ((TextView) newest.findViewById(R.id.textView_jiaodu_id)).getText().toString());

        longPressRow(list, 1);
        clickPopupRow(1);
        assertEquals("2", clipboardText());

        longPressRow(list, 0);
        clickPopupRow(8);
        assertEquals(1, list.getAdapter().getCount());
        list = reopenHistory(activity);
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("编号：1", ((TextView) list.getAdapter().getView(0, null, list)
                .findViewById(R.id.textView_jiaodu_id)).getText().toString());

        clickTitle(activity, "清空");
        confirmDialog();
        assertEquals(0, list.getAdapter().getCount());
        assertEquals(0, reopenHistory(activity).getAdapter().getCount());
    }
}
