/*
 * Implements ViewBinding for a layout rooted in a SimpleImageBanner. getRoot returns the held
 * rootView field, and no child views are exposed.
 */
package com.meldedex.danweihuansuan.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.xuexiang.xui.widget.banner.widget.banner.SimpleImageBanner;

public final class IncludeHeadViewBannerBinding implements ViewBinding {
  @NonNull
  private SimpleImageBanner rootView;

  @Override
  @NonNull
  public SimpleImageBanner getRoot() {
    return rootView;
  }
}
