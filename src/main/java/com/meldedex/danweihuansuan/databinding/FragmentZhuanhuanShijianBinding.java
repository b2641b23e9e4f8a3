/*
 * Builds and holds typed references to the fragment_zhuanhuan_shijian layout: a LinearLayout root,
 * two ButtonView buttons and nine ValidatorEditText inputs. inflate inflates the layout, attaches
 * it to a parent if asked, and hands the root to bind. bind finds each view by id in a fixed order
 * and throws a NullPointerException naming the first missing id. A built instance therefore has no
 * null field and never changes.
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
 * The constructor is private, so bind is the only place instances are made; all twelve fields are
 * final.
 */
public final class FragmentZhuanhuanShijianBinding implements ViewBinding {
  /**
   * Set from the view passed to bind after a cast to LinearLayout, so the layout must have that
   * root type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ButtonView btnClear;

  @NonNull
  public final ButtonView btnOperate;

  /**
   * Each ValidatorEditText field comes from the edittext_shijian_ id of the same name and has been
   * null-checked by bind.
   */
  @NonNull
  public final ValidatorEditText edittextShijianFen;

  @NonNull
  public final ValidatorEditText edittextShijianHaomiao;

  @NonNull
  public final ValidatorEditText edittextShijianMiao;

  @NonNull
  public final ValidatorEditText edittextShijianNamiao;

  @NonNull
  public final ValidatorEditText edittextShijianNian;

  @NonNull
  public final ValidatorEditText edittextShijianShi;

  @NonNull
  public final ValidatorEditText edittextShijianTian;

  @NonNull
  public final ValidatorEditText edittextShijianWeimiao;

  @NonNull
  public final ValidatorEditText edittextShijianZhou;

  private FragmentZhuanhuanShijianBinding(@NonNull LinearLayout rootView,
      @NonNull ButtonView btnClear, @NonNull ButtonView btnOperate,
      @NonNull ValidatorEditText edittextShijianFen,
      @NonNull ValidatorEditText edittextShijianHaomiao,
      @NonNull ValidatorEditText edittextShijianMiao,
      @NonNull ValidatorEditText edittextShijianNamiao,
      @NonNull ValidatorEditText edittextShijianNian, @NonNull ValidatorEditText edittextShijianShi,
      @NonNull ValidatorEditText edittextShijianTian,
      @NonNull ValidatorEditText edittextShijianWeimiao,
      @NonNull ValidatorEditText edittextShijianZhou) {
    this.rootView = rootView;
    this.btnClear = btnClear;
    this.btnOperate = btnOperate;
    this.edittextShijianFen = edittextShijianFen;
    this.edittextShijianHaomiao = edittextShijianHaomiao;
    this.edittextShijianMiao = edittextShijianMiao;
    this.edittextShijianNamiao = edittextShijianNamiao;
    this.edittextShijianNian = edittextShijianNian;
    this.edittextShijianShi = edittextShijianShi;
    this.edittextShijianTian = edittextShijianTian;
    this.edittextShijianWeimiao = edittextShijianWeimiao;
    this.edittextShijianZhou = edittextShijianZhou;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * parent must be non-null when attachToParent is true, because the root is added to it directly.
   */
  @NonNull
  public static FragmentZhuanhuanShijianBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the layout's own root rather than parent, while
    // still using parent for layout parameters.
    View root = inflater.inflate(R.layout.fragment_zhuanhuan_shijian, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Runs eleven lookups and returns a binding only if every one finds a view.
   */
  @NonNull
  public static FragmentZhuanhuanShijianBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.btn_clear;
      ButtonView btnClear = rootView.findViewById(id);
      if (btnClear == null) {
        break missingId;
      }

      // Because id is updated before each lookup, a missing btn_operate stops the block at the
      // second step; even if edittext_shijian_zhou is also missing, the error names btn_operate
      // and zhou is never looked up.
      id = R.id.btn_operate;
      ButtonView btnOperate = rootView.findViewById(id);
      if (btnOperate == null) {
        break missingId;
      }

      id = R.id.edittext_shijian_fen;
      ValidatorEditText edittextShijianFen = rootView.findViewById(id);
      if (edittextShijianFen == null) {
        break missingId;
      }

      id = R.id.edittext_shijian_haomiao;
      ValidatorEditText edittextShijianHaomiao = rootView.findViewById(id);
      if (edittextShijianHaomiao == null) {
        break missingId;
      }

      id = R.id.edittext_shijian_miao;
      ValidatorEditText edittextShijianMiao = rootView.findViewById(id);
      if (edittextShijianMiao == null) {
        break missingId;
      }

      id = R.id.edittext_shijian_namiao;
      ValidatorEditText edittextShijianNamiao = rootView.findViewById(id);
      if (edittextShijianNamiao == null) {
        break missingId;
      }

      id = R.id.edittext_shijian_nian;
      ValidatorEditText edittextShijianNian = rootView.findViewById(id);
      if (edittextShijianNian == null) {
        break missingId;
      }

      id = R.id.edittext_shijian_shi;
      ValidatorEditText edittextShijianShi = rootView.findViewById(id);
      if (edittextShijianShi == null) {
        break missingId;
      }

      id = R.id.edittext_shijian_tian;
      ValidatorEditText edittextShijianTian = rootView.findViewById(id);
      if (edittextShijianTian == null) {
        break missingId;
      }

      id = R.id.edittext_shijian_weimiao;
      ValidatorEditText edittextShijianWeimiao = rootView.findViewById(id);
      if (edittextShijianWeimiao == null) {
        break missingId;
      }

      id = R.id.edittext_shijian_zhou;
      ValidatorEditText edittextShijianZhou = rootView.findViewById(id);
      if (edittextShijianZhou == null) {
        break missingId;
      }

      // Reached only after all lookups pass; a non-LinearLayout root throws ClassCastException
      // here.
      return new FragmentZhuanhuanShijianBinding((LinearLayout) rootView, btnClear, btnOperate,
          edittextShijianFen, edittextShijianHaomiao, edittextShijianMiao, edittextShijianNamiao,
          edittextShijianNian, edittextShijianShi, edittextShijianTian, edittextShijianWeimiao,
          edittextShijianZhou);
    }
    // The numeric id is turned into its package:type/entry name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
