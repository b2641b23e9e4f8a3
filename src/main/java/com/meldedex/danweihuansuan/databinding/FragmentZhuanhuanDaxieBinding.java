/*
 * Gives typed access to the views of layout fragment_zhuanhuan_daxie: two ButtonView fields, two
 * ValidatorEditText fields and the root LinearLayout. inflate builds the view tree and hands it to
 * bind, which looks up each child by id, stores it in a final public field and returns the new
 * binding. Callers either call inflate or call bind on a tree they inflated themselves, because
 * the constructor is private and offers no other way in.
 */
package com.meldedex.danweihuansuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meldedex.danweihuansuan.R;
import com.xuexiang.xui.widget.button.ButtonView;
import com.xuexiang.xui.widget.edittext.ValidatorEditText;

/**
 * A view binding
 */
public final class FragmentZhuanhuanDaxieBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ButtonView clearButton;

  @NonNull
  public final ButtonView operateButton;

  @NonNull
  public final ValidatorEditText rmbDaxieEdit;

  @NonNull
  public final ValidatorEditText rmbXiaoxieEdit;

  private FragmentZhuanhuanDaxieBinding(@NonNull LinearLayout rootView,
      @NonNull ButtonView clearButton, @NonNull ButtonView operateButton,
      @NonNull ValidatorEditText rmbDaxieEdit, @NonNull ValidatorEditText rmbXiaoxieEdit) {
    this.rootView = rootView;
    this.clearButton = clearButton;
    this.operateButton = operateButton;
    this.rmbDaxieEdit = rmbDaxieEdit;
    this.rmbXiaoxieEdit = rmbXiaoxieEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentZhuanhuanDaxieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded here, so the tree is inflated detached, with parent only
    // supplying layout parameters, and is added afterwards; when attachToParent is true, parent
    // must be non-null.
    View root = inflater.inflate(R.layout.fragment_zhuanhuan_daxie, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentZhuanhuanDaxieBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // The return at the end of this block is the only exit that does not break, so the lines after
    // the block run only when a lookup came back null; id then still holds that lookup's id, and
    // lookups stop at the first missing view.
    missingId: {
      id = R.id.btn_clear;
      ButtonView clearButton = (ButtonView) rootView.findViewById(id);
      if (clearButton == null) {
        break missingId;
      }

      id = R.id.btn_operate;
      ButtonView operateButton = (ButtonView) rootView.findViewById(id);
      if (operateButton == null) {
        break missingId;
      }

      id = R.id.edittext_rmb_daxie;
      ValidatorEditText rmbDaxieEdit = (ValidatorEditText) rootView.findViewById(id);
      if (rmbDaxieEdit == null) {
        break missingId;
      }

      id = R.id.edittext_rmb_xiaoxie;
      ValidatorEditText rmbXiaoxieEdit = (ValidatorEditText) rootView.findViewById(id);
      if (rmbXiaoxieEdit == null) {
        break missingId;
      }

      return new FragmentZhuanhuanDaxieBinding((LinearLayout) rootView, clearButton, operateButton,
          rmbDaxieEdit, rmbXiaoxieEdit);
    }
    // getResourceName turns the int into its package:type/entry form, so a missing btn_operate
    // yields a message ending in id/btn_operate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
