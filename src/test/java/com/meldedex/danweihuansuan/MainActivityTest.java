/*
 * Goes through every home grid tile in order. For each one it checks the label, checks that
 * tapping the tile opens a page showing the same title, and checks that leaving that page returns
 * to the grid.
 */
package com.meldedex.danweihuansuan;

import static com.meldedex.danweihuansuan.AppTestSupport.clickTitle;
import static com.meldedex.danweihuansuan.AppTestSupport.currentPage;
import static com.meldedex.danweihuansuan.AppTestSupport.findText;
import static com.meldedex.danweihuansuan.AppTestSupport.idle;
import static com.meldedex.danweihuansuan.AppTestSupport.openTile;
import static com.meldedex.danweihuansuan.AppTestSupport.pageView;
import static com.meldedex.danweihuansuan.AppTestSupport.startApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.GridView;
import android.widget.TextView;

import com.meldedex.danweihuansuan.activity.MainActivity;
import com.meldedex.danweihuansuan.fragment.zhuanhuan.ZhuanGirdFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The home job: the grid shows its 15 tiles, each tile opens its page under its title, and back
 * returns to the grid.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Titles in grid position order; the array length is also the expected number of tiles.
     */
    private static final String[] TITLES = {"长度单位换算", "温度单位换算", "重量单位换算", "体积单位换算",
            "功率单位换算", "面积单位换算", "压力单位换算", "功/能/热单位换算", "时间单位换算", "力单位换算",
            "速度单位换算", "角度单位换算", "存储单位换算", "进制转换", "人民币大写转换"};

    @Test
    public void everyTileOpensItsPageAndBackReturnsToTheGrid() {
        MainActivity activity = startApp();
        GridView grid = pageView(activity).findViewById(R.id.gridview);
        assertEquals(TITLES.length, grid.getAdapter().getCount());

        for (int i = 0; i < TITLES.length; i++) {
            // Each label is read from a new tile view built for position i.
            TextView label = grid.getAdapter().getView(i, null, grid).findViewById(R.id.gird_item_text);
            assertEquals(TITLES[i], label.getText().toString());

            findText(openTile(activity, i), TITLES[i]);
            // Even tiles leave through the 返回 title word and odd tiles through the system back
            // press, so both ways back are used across the fifteen pages.
            if (i % 2 == 0) {
                clickTitle(activity, "返回");
            } else {
                activity.onBackPressed();
                idle();
            }
            // Whichever way back was taken, the fragment in the content container must again be
            // the grid page.
            assertTrue(currentPage(activity) instanceof ZhuanGirdFragment);
        }
    }
}
