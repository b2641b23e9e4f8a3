/*
 * Starting activity: initialises XToastUtils with the application context, then puts
 * ZhuanGirdFragment into the content view as the first page.
 */
package com.meldedex.danweihuansuan.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.meldedex.danweihuansuan.fragment.zhuanhuan.ZhuanGirdFragment;
import com.meldedex.danweihuansuan.utils.XToastUtils;

/**
 * The start: shows the grid of conversion pages. Pages opened from it are stacked in the content
 * view; back pops one.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        XToastUtils.init(getApplicationContext());
        // On recreation the fragment manager restores the page that is already there, so adding it
        // again would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, new ZhuanGirdFragment())
                    .commit();
        }
    }
}
