/*
 * Binds layout fragment_zhuanhuan_jiaodu, a root LinearLayout holding two ButtonView controls and
 * eight ValidatorEditText fields. Both entry points end in bind, which resolves all ten child
 * views by id before constructing the object, so no partly bound instance is ever created.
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
public final class FragmentZhuanhuanJiaoduBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ButtonView clearButton;

  @NonNull
  public final ButtonView operateButton;

  @NonNull
  public final ValidatorEditText baifenduEdit;

  @NonNull
  public final ValidatorEditText duEdit;

  @NonNull
  public final ValidatorEditText fenEdit;

  @NonNull
  public final ValidatorEditText haohuduEdit;

  @NonNull
  public final ValidatorEditText huduEdit;

  @NonNull
  public final ValidatorEditText miaoEdit;

  @NonNull
  public final ValidatorEditText yuanzhouEdit;

  @NonNull
  public final ValidatorEditText zhijiaoEdit;

  private FragmentZhuanhuanJiaoduBinding(@NonNull LinearLayout rootView,
      @NonNull ButtonView clearButton, @NonNull ButtonView operateButton,
      @NonNull ValidatorEditText baifenduEdit, @NonNull ValidatorEditText duEdit,
      @NonNull ValidatorEditText fenEdit, @NonNull ValidatorEditText haohuduEdit,
      @NonNull ValidatorEditText huduEdit, @NonNull ValidatorEditText miaoEdit,
      @NonNull ValidatorEditText yuanzhouEdit, @NonNull ValidatorEditText zhijiaoEdit) {
    this.rootView = rootView;
    this.clearButton = clearButton;
    this.operateButton = operateButton;
    this.baifenduEdit = baifenduEdit;
    this.duEdit = duEdit;
    this.fenEdit = fenEdit;
    this.haohuduEdit = haohuduEdit;
    this.huduEdit = huduEdit;
    this.miaoEdit = miaoEdit;
    this.yuanzhouEdit = yuanzhouEdit;
    this.zhijiaoEdit = zhijiaoEdit;
  }

  /**
   * Satisfies ViewBinding by returning, on every call, the same root object that bind received.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentZhuanhuanJiaoduBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent here only supplies layout parameters for the root; when attachToParent is true,
    // addView attaches it afterwards, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.fragment_zhuanhuan_jiaodu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentZhuanhuanJiaoduBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // Lookups run one after another, and each overwrites id just before its findViewById, so at
    // any break id names exactly the view that failed.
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

      id = R.id.edittext_jiaodu_baifendu;
      // If a view with this id is not a ValidatorEditText, the cast throws ClassCastException
      // before the null check, so the message below covers only absent views and not views of the
      // wrong type.
      ValidatorEditText baifenduEdit = (ValidatorEditText) rootView.findViewById(id);
      if (baifenduEdit == null) {
        break missingId;
      }

      id = R.id.edittext_jiaodu_du;
      ValidatorEditText duEdit = (ValidatorEditText) rootView.findViewById(id);
      if (duEdit == null) {
        break missingId;
      }

      id = R.id.edittext_jiaodu_fen;
      ValidatorEditText fenEdit = (ValidatorEditText) rootView.findViewById(id);
      if (fenEdit == null) {
        break missingId;
      }

      id = R.id.edittext_jiaodu_haohudu;
      ValidatorEditText haohuduEdit = (ValidatorEditText) rootView.findViewById(id);
      if (haohuduEdit == null) {
        break missingId;
      }

      id = R.id.edittext_jiaodu_hudu;
      ValidatorEditText huduEdit = (ValidatorEditText) rootView.findViewById(id);
      if (huduEdit == null) {
        break missingId;
      }

      id = R.id.edittext_jiaodu_miao;
      ValidatorEditText miaoEdit = (ValidatorEditText) rootView.findViewById(id);
      if (miaoEdit == null) {
        break missingId;
      }

      id = R.id.edittext_jiaodu_yuanzhou;
      ValidatorEditText yuanzhouEdit = (ValidatorEditText) rootView.findViewById(id);
      if (yuanzhouEdit == null) {
        break missingId;
      }

      id = R.id.edittext_jiaodu_zhijiao;
      ValidatorEditText zhijiaoEdit = (ValidatorEditText) rootView.findViewById(id);
      if (zhijiaoEdit == null) {
        break missingId;
      }

      // rootView is cast only here, after all ten children were found, so a root that is not a
      // LinearLayout surfaces as ClassCastException only once every child lookup has succeeded.
      return new FragmentZhuanhuanJiaoduBinding((LinearLayout) rootView, clearButton, operateButton,
          baifenduEdit, duEdit, fenEdit, haohuduEdit, huduEdit, miaoEdit, yuanzhouEdit,
          zhijiaoEdit);
    }
    // When several views are absent, only the first in the lookup sequence above is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
