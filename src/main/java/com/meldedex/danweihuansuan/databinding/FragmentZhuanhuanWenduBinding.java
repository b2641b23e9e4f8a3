/*
 * Binds layout fragment_zhuanhuan_wendu to a LinearLayout root, two ButtonView fields and five
 * ValidatorEditText fields, following the same path as FragmentZhuanhuanTijiBinding. inflate
 * builds the layout and optionally adds it to parent. bind then looks up each view by id in
 * declaration order and builds the instance only when all seven are found, otherwise it throws.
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

public final class FragmentZhuanhuanWenduBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ButtonView btnClear;

  @NonNull
  public final ButtonView btnOperate;

  /**
   * These five fields are looked up as edittext_ plus the field name split at capitals and
   * lowercased, e.g. wenduHuashidu under R.id.edittext_wendu_huashidu.
   */
  @NonNull
  public final ValidatorEditText wenduHuashidu;

  @NonNull
  public final ValidatorEditText wenduKaishidu;

  @NonNull
  public final ValidatorEditText wenduLanshidu;

  @NonNull
  public final ValidatorEditText wenduLieshidu;

  @NonNull
  public final ValidatorEditText wenduSheshidu;

  private FragmentZhuanhuanWenduBinding(@NonNull LinearLayout rootView,
      @NonNull ButtonView btnClear, @NonNull ButtonView btnOperate,
      @NonNull ValidatorEditText wenduHuashidu, @NonNull ValidatorEditText wenduKaishidu,
      @NonNull ValidatorEditText wenduLanshidu, @NonNull ValidatorEditText wenduLieshidu,
      @NonNull ValidatorEditText wenduSheshidu) {
    this.rootView = rootView;
    this.btnClear = btnClear;
    this.btnOperate = btnOperate;
    this.wenduHuashidu = wenduHuashidu;
    this.wenduKaishidu = wenduKaishidu;
    this.wenduLanshidu = wenduLanshidu;
    this.wenduLieshidu = wenduLieshidu;
    this.wenduSheshidu = wenduSheshidu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentZhuanhuanWenduBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true; attaching happens before bind, so a
    // missing view throws after the root was already added.
    View root = inflater.inflate(R.layout.fragment_zhuanhuan_wendu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentZhuanhuanWenduBinding bind(@NonNull View rootView) {
    // On the first view that cannot be found, leave the block with its id for the error message.
    int id;
    // Example: with every view present except edittext_wendu_lieshidu, the sixth check breaks out
    // holding that id, and wenduSheshidu is never looked up.
    missingId: {
      id = R.id.btn_clear;
      ButtonView btnClear = rootView.findViewById(id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.btn_operate;
      ButtonView btnOperate = rootView.findViewById(id);
      if (btnOperate == null) {
        break missingId;
      }

      id = R.id.edittext_wendu_huashidu;
      ValidatorEditText wenduHuashidu = rootView.findViewById(id);
      if (wenduHuashidu == null) {
        break missingId;
      }

      id = R.id.edittext_wendu_kaishidu;
      ValidatorEditText wenduKaishidu = rootView.findViewById(id);
      if (wenduKaishidu == null) {
        break missingId;
      }

      id = R.id.edittext_wendu_lanshidu;
      ValidatorEditText wenduLanshidu = rootView.findViewById(id);
      if (wenduLanshidu == null) {
        break missingId;
      }

      id = R.id.edittext_wendu_lieshidu;
      ValidatorEditText wenduLieshidu = rootView.findViewById(id);
      if (wenduLieshidu == null) {
        break missingId;
      }

      id = R.id.edittext_wendu_sheshidu;
      ValidatorEditText wenduSheshidu = rootView.findViewById(id);
      if (wenduSheshidu == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new FragmentZhuanhuanWenduBinding((LinearLayout) rootView, btnClear, btnOperate,
          wenduHuashidu, wenduKaishidu, wenduLanshidu, wenduLieshidu, wenduSheshidu);
    }
    // id names the first missing view, and the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
