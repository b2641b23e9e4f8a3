/*
 * Binds layout fragment_zhuanhuan_gird, whose root LinearLayout must contain a GridView with id
 * gridview; inflate creates the tree and passes it to bind, which stores both views.
 */
package com.meldedex.danweihuansuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meldedex.danweihuansuan.R;

/**
 * A view binding
 */
public final class FragmentZhuanhuanGirdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GridView gridview;

  private FragmentZhuanhuanGirdBinding(@NonNull LinearLayout rootView, @NonNull GridView gridview) {
    this.rootView = rootView;
    this.gridview = gridview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentZhuanhuanGirdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_zhuanhuan_gird, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentZhuanhuanGirdBinding bind(@NonNull View rootView) {
    // With a single child there is no running id to track, so the missing-view check is done
    // inline and reports R.id.gridview directly.
    GridView gridview = (GridView) rootView.findViewById(R.id.gridview);
    if (gridview == null) {
      String missingId = rootView.getResources().getResourceName(R.id.gridview);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root is cast here, so a layout whose top element is not a LinearLayout fails with
    // ClassCastException even after the grid view was found.
    return new FragmentZhuanhuanGirdBinding((LinearLayout) rootView, gridview);
  }
}
