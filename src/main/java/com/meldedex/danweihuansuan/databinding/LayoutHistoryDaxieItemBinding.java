/*
 * Implements ViewBinding around a LinearLayout root only. getRoot returns the rootView field, and
 * no child views are bound.
 */
package com.meldedex.danweihuansuan.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutHistoryDaxieItemBinding implements ViewBinding {
  @NonNull
  private LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
