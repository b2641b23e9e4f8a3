/*
 * Binds a Toolbar-rooted layout to three XUIAlphaImageView icons, a title TextView and a divider
 * View. bind is the only factory: it looks the five children up under the given root in a fixed
 * order. It then builds the binding, or throws a NullPointerException naming the first id it could
 * not find. bind never inflates, so the caller must pass a toolbar view that already exists.
 */
package com.meldedex.danweihuansuan.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.meldedex.danweihuansuan.R;
import com.xuexiang.xui.widget.alpha.XUIAlphaImageView;

public final class IncludeToolbarWebBinding implements ViewBinding {
  /**
   * Held as a Toolbar because bind casts its argument to that type. The cast happens only after
   * every child lookup succeeded.
   */
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final XUIAlphaImageView backIcon;

  @NonNull
  public final XUIAlphaImageView finishIcon;

  @NonNull
  public final XUIAlphaImageView moreIcon;

  @NonNull
  public final TextView titleView;

  /**
   * Kept as a plain View. bind does no cast for R.id.view_line, so a view of any type with that id
   * satisfies it.
   */
  @NonNull
  public final View dividerView;

  /**
   * Private, so instances come only from bind, with all five child fields non-null. The three
   * icons share one type and are matched by position, so their order here and in bind's call must
   * agree.
   */
  private IncludeToolbarWebBinding(@NonNull Toolbar rootView, @NonNull XUIAlphaImageView backIcon,
      @NonNull XUIAlphaImageView finishIcon, @NonNull XUIAlphaImageView moreIcon,
      @NonNull TextView titleView, @NonNull View dividerView) {
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.finishIcon = finishIcon;
    this.moreIcon = moreIcon;
    this.titleView = titleView;
    this.dividerView = dividerView;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  /**
   * Looks up iv_back, iv_finish, iv_more, toolbar_title and view_line in that order. A root of the
   * wrong type shows up as a ClassCastException only after all five ids were found.
   */
  @NonNull
  public static IncludeToolbarWebBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that was not found.
    int id;
    // Each id is stored before its lookup so that a break carries it out of the block. Example: if
    // iv_back and iv_finish are found but iv_more is not, id equals R.id.iv_more and the last two
    // ids are never searched.
    missingId: {
      id = R.id.iv_back;
      XUIAlphaImageView backIcon = (XUIAlphaImageView) rootView.findViewById(id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.iv_finish;
      XUIAlphaImageView finishIcon = (XUIAlphaImageView) rootView.findViewById(id);
      if (finishIcon == null) {
        break missingId;
      }

      id = R.id.iv_more;
      XUIAlphaImageView moreIcon = (XUIAlphaImageView) rootView.findViewById(id);
      if (moreIcon == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView titleView = (TextView) rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.view_line;
      View dividerView = rootView.findViewById(id);
      if (dividerView == null) {
        break missingId;
      }

      return new IncludeToolbarWebBinding((Toolbar) rootView, backIcon, finishIcon, moreIcon,
          titleView, dividerView);
    }
    // For the case above, the message ends in id/iv_more, the entry name of the first view not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
