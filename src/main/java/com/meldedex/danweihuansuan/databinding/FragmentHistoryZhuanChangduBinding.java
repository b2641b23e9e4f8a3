/*
 * Holds typed references to the root and to the list_view_changdu ListView of one inflated layout.
 * inflate builds the tree and passes it to bind, which looks the list up once and throws with the
 * missing view's name rather than returning a partial binding. The fields are final, so a binding
 * always points at the tree it was made from.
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
 * Binding for R.layout.fragment_history_zhuan_changdu: a vertical LinearLayout root holding the
 * list of saved rows. HistoryZhuanChangduFragment adds its title bar to the root.
 */
public final class FragmentHistoryZhuanChangduBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView listViewChangdu;

  private FragmentHistoryZhuanChangduBinding(@NonNull LinearLayout rootView,
      @NonNull ListView listViewChangdu) {
    this.rootView = rootView;
    this.listViewChangdu = listViewChangdu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHistoryZhuanChangduBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with parent for layout params but not attached by inflate. addView below attaches
    // it and throws if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.fragment_history_zhuan_changdu, parent, false);
    // With attachToParent false the root is returned detached, which a fragment needs because the
    // fragment manager adds the view to its container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHistoryZhuanChangduBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // The normal path returns from inside this labelled block; break jumps past it to the error
    // report.
    missingId: {
      id = R.id.list_view_changdu;
      ListView listViewChangdu = (ListView) rootView.findViewById(id);
      if (listViewChangdu == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new FragmentHistoryZhuanChangduBinding((LinearLayout) rootView, listViewChangdu);
    }
    // getResourceName gives the full name with package, type and entry, e.g. ending in
    // id/list_view_changdu.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
