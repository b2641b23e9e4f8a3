/*
 * Binds the fragment_yjfk layout, giving typed access to two ButtonView buttons, a
 * MultiLineEditText and a TextView. inflate builds the tree and hands it to bind. bind looks up
 * the four views in order and throws on the first one that is absent.
 */
package com.meldedex.danweihuansuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meldedex.danweihuansuan.R;
import com.xuexiang.xui.widget.button.ButtonView;
import com.xuexiang.xui.widget.edittext.MultiLineEditText;

public final class FragmentYjfkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ButtonView btnReset;

  @NonNull
  public final ButtonView btnSubmit;

  @NonNull
  public final MultiLineEditText multilineEdittext;

  @NonNull
  public final TextView yjfkUserid;

  private FragmentYjfkBinding(@NonNull LinearLayout rootView, @NonNull ButtonView btnReset,
      @NonNull ButtonView btnSubmit, @NonNull MultiLineEditText multilineEdittext,
      @NonNull TextView yjfkUserid) {
    this.rootView = rootView;
    this.btnReset = btnReset;
    this.btnSubmit = btnSubmit;
    this.multilineEdittext = multilineEdittext;
    this.yjfkUserid = yjfkUserid;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentYjfkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for layout parameters. When attachToParent is true, the next
    // step calls addView on parent, which must then be non-null.
    View root = inflater.inflate(R.layout.fragment_yjfk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentYjfkBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order btn_reset, btn_submit, multiline_edittext, yjfk_userid decides which id is
    // reported. For example, if both btn_submit and yjfk_userid are absent, only btn_submit is
    // named.
    missingId: {
      id = R.id.btn_reset;
      ButtonView btnReset = rootView.findViewById(id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      ButtonView btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.multiline_edittext;
      MultiLineEditText multilineEdittext = rootView.findViewById(id);
      if (multilineEdittext == null) {
        break missingId;
      }

      id = R.id.yjfk_userid;
      TextView yjfkUserid = rootView.findViewById(id);
      if (yjfkUserid == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; otherwise ClassCastException is thrown.
      return new FragmentYjfkBinding((LinearLayout) rootView, btnReset, btnSubmit,
          multilineEdittext, yjfkUserid);
    }
    // id still holds the failed lookup's id, which getResourceName turns into the full name used
    // in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
