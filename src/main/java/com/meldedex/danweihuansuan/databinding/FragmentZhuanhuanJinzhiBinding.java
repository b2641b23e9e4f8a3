/*
 * Binds layout fragment_zhuanhuan_jinzhi, which holds clear and operate ButtonViews and six
 * ValidatorEditText fields named jinzhi2, 4, 8, 10, 16 and 32. inflate defers to bind, which
 * checks each view in turn and either builds the binding or throws for the first view that is
 * missing.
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
public final class FragmentZhuanhuanJinzhiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ButtonView clearButton;

  @NonNull
  public final ButtonView operateButton;

  @NonNull
  public final ValidatorEditText jinzhi10Edit;

  @NonNull
  public final ValidatorEditText jinzhi16Edit;

  @NonNull
  public final ValidatorEditText jinzhi2Edit;

  @NonNull
  public final ValidatorEditText jinzhi32Edit;

  @NonNull
  public final ValidatorEditText jinzhi4Edit;

  @NonNull
  public final ValidatorEditText jinzhi8Edit;

  /**
   * The edit texts arrive in the order 10, 16, 2, 32, 4, 8, which sorts their names as text rather
   * than as numbers; the call in bind uses the same order, and the two must change together
   * because all six share one type.
   */
  private FragmentZhuanhuanJinzhiBinding(@NonNull LinearLayout rootView,
      @NonNull ButtonView clearButton, @NonNull ButtonView operateButton,
      @NonNull ValidatorEditText jinzhi10Edit, @NonNull ValidatorEditText jinzhi16Edit,
      @NonNull ValidatorEditText jinzhi2Edit, @NonNull ValidatorEditText jinzhi32Edit,
      @NonNull ValidatorEditText jinzhi4Edit, @NonNull ValidatorEditText jinzhi8Edit) {
    this.rootView = rootView;
    this.clearButton = clearButton;
    this.operateButton = operateButton;
    this.jinzhi10Edit = jinzhi10Edit;
    this.jinzhi16Edit = jinzhi16Edit;
    this.jinzhi2Edit = jinzhi2Edit;
    this.jinzhi32Edit = jinzhi32Edit;
    this.jinzhi4Edit = jinzhi4Edit;
    this.jinzhi8Edit = jinzhi8Edit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentZhuanhuanJinzhiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the new root; with true the inflater would return
    // parent, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.fragment_zhuanhuan_jinzhi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentZhuanhuanJinzhiBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // No view is stored until every lookup has passed, because the locals reach fields only
    // through the constructor call at the end.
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

      // The ids are looked up in the same text order as the fields, with edittext_jinzhi10 before
      // edittext_jinzhi2, so if both are missing the message names jinzhi10.
      id = R.id.edittext_jinzhi10;
      ValidatorEditText jinzhi10Edit = (ValidatorEditText) rootView.findViewById(id);
      if (jinzhi10Edit == null) {
        break missingId;
      }

      id = R.id.edittext_jinzhi16;
      ValidatorEditText jinzhi16Edit = (ValidatorEditText) rootView.findViewById(id);
      if (jinzhi16Edit == null) {
        break missingId;
      }

      id = R.id.edittext_jinzhi2;
      ValidatorEditText jinzhi2Edit = (ValidatorEditText) rootView.findViewById(id);
      if (jinzhi2Edit == null) {
        break missingId;
      }

      id = R.id.edittext_jinzhi32;
      ValidatorEditText jinzhi32Edit = (ValidatorEditText) rootView.findViewById(id);
      if (jinzhi32Edit == null) {
        break missingId;
      }

      id = R.id.edittext_jinzhi4;
      ValidatorEditText jinzhi4Edit = (ValidatorEditText) rootView.findViewById(id);
      if (jinzhi4Edit == null) {
        break missingId;
      }

      id = R.id.edittext_jinzhi8;
      ValidatorEditText jinzhi8Edit = (ValidatorEditText) rootView.findViewById(id);
      if (jinzhi8Edit == null) {
        break missingId;
      }

      return new FragmentZhuanhuanJinzhiBinding((LinearLayout) rootView, clearButton, operateButton,
          jinzhi10Edit, jinzhi16Edit, jinzhi2Edit, jinzhi32Edit, jinzhi4Edit, jinzhi8Edit);
    }
    // The int id is turned into a readable name, so the exception says which of the eight views is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
