/*
 * Wraps the inflated history layout so the fragment reaches its list through a field instead of
 * repeated lookups. inflate inflates the layout without attaching it, optionally attaches it to
 * parent, and passes the root to bind. bind looks up the one ListView by id and either builds the
 * binding or throws with the missing id's resource name.
 */
package com.meldedex.danweihuansuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meldedex.danweihuansuan.R;

/**
 * Binding for R.layout.fragment_history_zhuan_zhongliang: a vertical LinearLayout root holding the
 * list of saved rows. HistoryZhuanZhongliangFragment adds its title bar to the root.
 */
public final class FragmentHistoryZhuanZhongliangBinding implements ViewBinding {
  /**
   * Typed as LinearLayout so getRoot hands callers the layout's real root type without a cast.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Never null in a built binding, since bind throws before constructing when the lookup fails.
   */
  @NonNull
  public final ListView listViewZhongliang;

  /**
   * Private, so every instance is made by bind after both views have been checked, with neither
   * null.
   */
  private FragmentHistoryZhuanZhongliangBinding(@NonNull LinearLayout rootView,
      @NonNull ListView listViewZhongliang) {
    this.rootView = rootView;
    this.listViewZhongliang = listViewZhongliang;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHistoryZhuanZhongliangBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with parent for layout params but not attached by inflate. addView below attaches
    // it and throws if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.fragment_history_zhuan_zhongliang, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHistoryZhuanZhongliangBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.list_view_zhongliang;
      ListView listViewZhongliang = (ListView) rootView.findViewById(id);
      if (listViewZhongliang == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new FragmentHistoryZhuanZhongliangBinding((LinearLayout) rootView, listViewZhongliang);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
