/*
 * Shows a grid of fifteen conversion tiles, each an icon over a caption, and opens the matching
 * conversion page when a tile is tapped. initViews first calls loadItems to fill the shared items
 * list, then binds that list to the GridView through a SimpleAdapter, and then attaches the click
 * listener. A tile's icon, its caption and the page the click handler opens are tied together only
 * by index, so all three must be kept in the same order.
 */
package com.meldedex.danweihuansuan.fragment.zhuanhuan;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.SimpleAdapter;

import androidx.annotation.NonNull;

import com.meldedex.danweihuansuan.R;
import com.meldedex.danweihuansuan.core.BaseFragment;
import com.meldedex.danweihuansuan.databinding.FragmentZhuanhuanGirdBinding;
import com.xuexiang.xui.widget.actionbar.TitleBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ZhuanGirdFragment extends BaseFragment<FragmentZhuanhuanGirdBinding> {
    private GridView gridView;
    private SimpleAdapter adapter;
    private List<Map<String, Object>> items;

    /**
     * Returning null leaves this grid page without a title bar of its own.
     */
    @Override
    protected TitleBar initTitleBar() {
        return null;
    }

    @NonNull
    @Override
    protected FragmentZhuanhuanGirdBinding createViewBinding(@NonNull LayoutInflater inflater, ViewGroup parent) {
        return FragmentZhuanhuanGirdBinding.inflate(inflater, parent, false);
    }

    @Override
    protected void initViews() {
        // 获得GridView实例
        gridView = (GridView) findViewById(R.id.gridview);
        // 创建数据源
        loadItems();
        // These keys must match the map keys written in loadItems; the two arrays pair up by
        // index, so "img" fills gird_item_img and "text" fills gird_item_text.
        String[] str = new String[]{"img", "text"};
        adapter = new SimpleAdapter(getContext(), items,
                R.layout.layout_gridview_item, str, new int[]{R.id.gird_item_img, R.id.gird_item_text});
        // 连接
        gridView.setAdapter(adapter);

        // 点击事件：按位置打开对应的换算页面
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position is the tile index from loadItems, so 0 opens the page for the first
                // tile and 14 for the fifteenth; any other position matches no branch and opens
                // nothing.
                if(position == 0){
                    openNewPage(ZhuanChangduFragment.class);
                }else if(1 == position){
                    openNewPage(ZhuanWenduFragment.class);
                }else if(2 == position){
                    openNewPage(ZhuanZhongliangFragment.class);
                }else if(3 == position){
                    openNewPage(ZhuanTijiFragment.class);
                }else if(4 == position){
                    openNewPage(ZhuanGonglvFragment.class);
                }else if(5 == position){
                    openNewPage(ZhuanMianjiFragment.class);
                }else if(6 == position){
                    openNewPage(ZhuanYaliFragment.class);
                }else if(7 == position){
                    openNewPage(ZhuanReliangFragment.class);
                }else if(8 == position){
                    openNewPage(ZhuanShijianFragment.class);
                }else if(9 == position){
                    openNewPage(ZhuanLiFragment.class);
                }else if(10 == position){
                    openNewPage(ZhuanSuduFragment.class);
                }else if(11 == position){
                    openNewPage(ZhuanJiaoduFragment.class);
                }else if(12 == position){
                    openNewPage(ZhuanCunchuFragment.class);
                }else if(13 == position){
                    openNewPage(ZhuanJinzhiFragment.class);
                }else if(14 == position){
                    openNewPage(ZhuanDaxieFragment.class);
                }
            }
        });
    }

    /**
     * Builds the adapter data as one map per tile, in display order; it must run before the
     * SimpleAdapter is created because the adapter is given the list assigned here.
     */
    void loadItems() {
        int[] imgs = new int[]{
                R.drawable.ic_menu_changdu,
                R.drawable.ic_menu_wendu,
                R.drawable.ic_menu_zhongliang,
                R.drawable.ic_menu_tiji,
                R.drawable.ic_menu_gonglv,
                R.drawable.ic_menu_mianji,
                R.drawable.ic_menu_yali,
                R.drawable.ic_menu_reliang,
                R.drawable.ic_menu_shijian,
                R.drawable.ic_menu_li,
                R.drawable.ic_menu_sudu,
                R.drawable.ic_menu_jiaodu,
                R.drawable.ic_menu_cunchu,
                R.drawable.ic_menu_jinzhi,
                R.drawable.ic_menu_rmb
        };
        // texts is read with the indexes of imgs, so it needs at least as many entries as imgs, or
        // the loop throws ArrayIndexOutOfBoundsException.
        String[] texts = new String[]{
                "长度单位换算",
                "温度单位换算",
                "重量单位换算",
                "体积单位换算",
                "功率单位换算",
                "面积单位换算",
                "压力单位换算",
                "功/能/热单位换算",
                "时间单位换算",
                "力单位换算",
                "速度单位换算",
                "角度单位换算",
                "存储单位换算",
                "进制转换",
                "人民币大写转换"
        };

        items = new ArrayList<>();
        for (int i = 0; i < imgs.length; i++) {
            // Each tile gets a fresh map holding the drawable id under "img" and the caption under
            // "text", the two keys the adapter reads.
            Map<String, Object> item = new HashMap<>();
            item.put("img", imgs[i]);
            item.put("text", texts[i]);
            items.add(item);
        }
    }
}
