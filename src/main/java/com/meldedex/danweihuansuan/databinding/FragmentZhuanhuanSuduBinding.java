/*
 * Builds and holds typed references to the fragment_zhuanhuan_sudu layout: a LinearLayout root,
 * two ButtonView buttons and seven ValidatorEditText inputs. inflate inflates the layout, attaches
 * it to a parent when asked, and passes the root to bind. bind resolves the views by id in a fixed
 * order and throws a NullPointerException naming the first missing one, so each binding it returns
 * has every field non-null.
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
 * The constructor is private, so bind is the only place instances are made; all ten fields are
 * final.
 */
public final class FragmentZhuanhuanSuduBinding implements ViewBinding {
  /**
   * Cast from bind's argument, so the layout's top element must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ButtonView btnClear;

  @NonNull
  public final ButtonView btnOperate;

  /**
   * Each ValidatorEditText field comes from the edittext_sudu_ id of the same name after bind has
   * confirmed it exists.
   */
  @NonNull
  public final ValidatorEditText edittextSuduGuangsu;

  @NonNull
  public final ValidatorEditText edittextSuduMahe;

  @NonNull
  public final ValidatorEditText edittextSuduMiCMiao;

  @NonNull
  public final ValidatorEditText edittextSuduQianmiCMiao;

  @NonNull
  public final ValidatorEditText edittextSuduQianmiCShi;

  @NonNull
  public final ValidatorEditText edittextSuduYincunCMiao;

  @NonNull
  public final ValidatorEditText edittextSuduYinliCShi;

  private FragmentZhuanhuanSuduBinding(@NonNull LinearLayout rootView, @NonNull ButtonView btnClear,
      @NonNull ButtonView btnOperate, @NonNull ValidatorEditText edittextSuduGuangsu,
      @NonNull ValidatorEditText edittextSuduMahe, @NonNull ValidatorEditText edittextSuduMiCMiao,
      @NonNull ValidatorEditText edittextSuduQianmiCMiao,
      @NonNull ValidatorEditText edittextSuduQianmiCShi,
      @NonNull ValidatorEditText edittextSuduYincunCMiao,
      @NonNull ValidatorEditText edittextSuduYinliCShi) {
    this.rootView = rootView;
    this.btnClear = btnClear;
    this.btnOperate = btnOperate;
    this.edittextSuduGuangsu = edittextSuduGuangsu;
    this.edittextSuduMahe = edittextSuduMahe;
    this.edittextSuduMiCMiao = edittextSuduMiCMiao;
    this.edittextSuduQianmiCMiao = edittextSuduQianmiCMiao;
    this.edittextSuduQianmiCShi = edittextSuduQianmiCShi;
    this.edittextSuduYincunCMiao = edittextSuduYincunCMiao;
    this.edittextSuduYinliCShi = edittextSuduYinliCShi;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * parent must be non-null whenever attachToParent is true, as the root is added to it directly.
   */
  @NonNull
  public static FragmentZhuanhuanSuduBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, parent supplies layout parameters only and the returned view is the
    // layout root that bind casts.
    View root = inflater.inflate(R.layout.fragment_zhuanhuan_sudu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Performs nine lookups and returns a binding only when all succeed.
   */
  @NonNull
  public static FragmentZhuanhuanSuduBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id for the error message.
    int id;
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

      id = R.id.edittext_sudu_guangsu;
      ValidatorEditText edittextSuduGuangsu = rootView.findViewById(id);
      if (edittextSuduGuangsu == null) {
        break missingId;
      }

      id = R.id.edittext_sudu_mahe;
      ValidatorEditText edittextSuduMahe = rootView.findViewById(id);
      if (edittextSuduMahe == null) {
        break missingId;
      }

      id = R.id.edittext_sudu_mi_c_miao;
      ValidatorEditText edittextSuduMiCMiao = rootView.findViewById(id);
      if (edittextSuduMiCMiao == null) {
        break missingId;
      }

      id = R.id.edittext_sudu_qianmi_c_miao;
      ValidatorEditText edittextSuduQianmiCMiao = rootView.findViewById(id);
      if (edittextSuduQianmiCMiao == null) {
        break missingId;
      }

      id = R.id.edittext_sudu_qianmi_c_shi;
      ValidatorEditText edittextSuduQianmiCShi = rootView.findViewById(id);
      if (edittextSuduQianmiCShi == null) {
        break missingId;
      }

      id = R.id.edittext_sudu_yincun_c_miao;
      ValidatorEditText edittextSuduYincunCMiao = rootView.findViewById(id);
      if (edittextSuduYincunCMiao == null) {
        break missingId;
      }

      // If this ninth lookup is the only failure, the eight before it have passed and id equals
      // R.id.edittext_sudu_yinli_c_shi when the block breaks.
      id = R.id.edittext_sudu_yinli_c_shi;
      ValidatorEditText edittextSuduYinliCShi = rootView.findViewById(id);
      if (edittextSuduYinliCShi == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after every lookup has
      // passed.
      return new FragmentZhuanhuanSuduBinding((LinearLayout) rootView, btnClear, btnOperate,
          edittextSuduGuangsu, edittextSuduMahe, edittextSuduMiCMiao, edittextSuduQianmiCMiao,
          edittextSuduQianmiCShi, edittextSuduYincunCMiao, edittextSuduYinliCShi);
    }
    // The id is converted to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is thrown rather than returning a binding with missing views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
