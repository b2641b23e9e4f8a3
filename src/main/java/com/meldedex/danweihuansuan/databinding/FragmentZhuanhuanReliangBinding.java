/*
 * Builds and holds typed references to the fragment_zhuanhuan_reliang layout: a LinearLayout root,
 * two ButtonView buttons and ten ValidatorEditText inputs. inflate inflates the layout, attaches
 * it to a parent if asked, and delegates to bind. bind resolves each view by id in a fixed order
 * and throws a NullPointerException naming the first id it cannot find. A binding therefore exists
 * only with every field non-null, and its fields never change after construction.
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
 * The constructor is private, so bind is the only place instances are made; all thirteen fields
 * are final.
 */
public final class FragmentZhuanhuanReliangBinding implements ViewBinding {
  /**
   * bind casts its argument to LinearLayout, so the layout's top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ButtonView btnClear;

  @NonNull
  public final ButtonView btnOperate;

  /**
   * Each ValidatorEditText field is filled from the edittext_reliang_ id of the same name, and
   * only after bind has checked it is non-null.
   */
  @NonNull
  public final ValidatorEditText edittextReliangGongjinCMi;

  @NonNull
  public final ValidatorEditText edittextReliangJiaoer;

  @NonNull
  public final ValidatorEditText edittextReliangKa;

  @NonNull
  public final ValidatorEditText edittextReliangMizhimaliCShi;

  @NonNull
  public final ValidatorEditText edittextReliangQianjiao;

  @NonNull
  public final ValidatorEditText edittextReliangQianka;

  @NonNull
  public final ValidatorEditText edittextReliangQianwaCShi;

  @NonNull
  public final ValidatorEditText edittextReliangYinchiCBang;

  @NonNull
  public final ValidatorEditText edittextReliangYinredanwei;

  @NonNull
  public final ValidatorEditText edittextReliangYinzhimailiCShi;

  /**
   * Stores views that bind has already checked, with no checks of its own.
   */
  private FragmentZhuanhuanReliangBinding(@NonNull LinearLayout rootView,
      @NonNull ButtonView btnClear, @NonNull ButtonView btnOperate,
      @NonNull ValidatorEditText edittextReliangGongjinCMi,
      @NonNull ValidatorEditText edittextReliangJiaoer,
      @NonNull ValidatorEditText edittextReliangKa,
      @NonNull ValidatorEditText edittextReliangMizhimaliCShi,
      @NonNull ValidatorEditText edittextReliangQianjiao,
      @NonNull ValidatorEditText edittextReliangQianka,
      @NonNull ValidatorEditText edittextReliangQianwaCShi,
      @NonNull ValidatorEditText edittextReliangYinchiCBang,
      @NonNull ValidatorEditText edittextReliangYinredanwei,
      @NonNull ValidatorEditText edittextReliangYinzhimailiCShi) {
    this.rootView = rootView;
    this.btnClear = btnClear;
    this.btnOperate = btnOperate;
    this.edittextReliangGongjinCMi = edittextReliangGongjinCMi;
    this.edittextReliangJiaoer = edittextReliangJiaoer;
    this.edittextReliangKa = edittextReliangKa;
    this.edittextReliangMizhimaliCShi = edittextReliangMizhimaliCShi;
    this.edittextReliangQianjiao = edittextReliangQianjiao;
    this.edittextReliangQianka = edittextReliangQianka;
    this.edittextReliangQianwaCShi = edittextReliangQianwaCShi;
    this.edittextReliangYinchiCBang = edittextReliangYinchiCBang;
    this.edittextReliangYinredanwei = edittextReliangYinredanwei;
    this.edittextReliangYinzhimailiCShi = edittextReliangYinzhimailiCShi;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * When attachToParent is true, parent must be non-null, since the root is added to it directly.
   */
  @NonNull
  public static FragmentZhuanhuanReliangBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater uses parent only for layout parameters and returns the
    // layout's own root, which bind then casts.
    View root = inflater.inflate(R.layout.fragment_zhuanhuan_reliang, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns a binding only when all twelve lookups succeed; there is no null return.
   */
  @NonNull
  public static FragmentZhuanhuanReliangBinding bind(@NonNull View rootView) {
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

      // id is set before each lookup, so the report names the earliest missing view. For example,
      // if only edittext_reliang_ka is absent, the first four lookups pass, the fifth breaks, and
      // id equals R.id.edittext_reliang_ka.
      id = R.id.edittext_reliang_gongjin_c_mi;
      ValidatorEditText edittextReliangGongjinCMi = rootView.findViewById(id);
      if (edittextReliangGongjinCMi == null) {
        break missingId;
      }

      id = R.id.edittext_reliang_jiaoer;
      ValidatorEditText edittextReliangJiaoer = rootView.findViewById(id);
      if (edittextReliangJiaoer == null) {
        break missingId;
      }

      id = R.id.edittext_reliang_ka;
      ValidatorEditText edittextReliangKa = rootView.findViewById(id);
      if (edittextReliangKa == null) {
        break missingId;
      }

      id = R.id.edittext_reliang_mizhimali_c_shi;
      ValidatorEditText edittextReliangMizhimaliCShi = rootView.findViewById(id);
      if (edittextReliangMizhimaliCShi == null) {
        break missingId;
      }

      id = R.id.edittext_reliang_qianjiao;
      ValidatorEditText edittextReliangQianjiao = rootView.findViewById(id);
      if (edittextReliangQianjiao == null) {
        break missingId;
      }

      id = R.id.edittext_reliang_qianka;
      ValidatorEditText edittextReliangQianka = rootView.findViewById(id);
      if (edittextReliangQianka == null) {
        break missingId;
      }

      id = R.id.edittext_reliang_qianwa_c_shi;
      ValidatorEditText edittextReliangQianwaCShi = rootView.findViewById(id);
      if (edittextReliangQianwaCShi == null) {
        break missingId;
      }

      id = R.id.edittext_reliang_yinchi_c_bang;
      ValidatorEditText edittextReliangYinchiCBang = rootView.findViewById(id);
      if (edittextReliangYinchiCBang == null) {
        break missingId;
      }

      id = R.id.edittext_reliang_yinredanwei;
      ValidatorEditText edittextReliangYinredanwei = rootView.findViewById(id);
      if (edittextReliangYinredanwei == null) {
        break missingId;
      }

      id = R.id.edittext_reliang_yinzhimaili_c_shi;
      ValidatorEditText edittextReliangYinzhimailiCShi = rootView.findViewById(id);
      if (edittextReliangYinzhimailiCShi == null) {
        break missingId;
      }

      // A root of another view type throws ClassCastException here, after every lookup has passed.
      return new FragmentZhuanhuanReliangBinding((LinearLayout) rootView, btnClear, btnOperate,
          edittextReliangGongjinCMi, edittextReliangJiaoer, edittextReliangKa,
          edittextReliangMizhimaliCShi, edittextReliangQianjiao, edittextReliangQianka,
          edittextReliangQianwaCShi, edittextReliangYinchiCBang, edittextReliangYinredanwei,
          edittextReliangYinzhimailiCShi);
    }
    // getResourceName converts the numeric id to its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is thrown instead of returning a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
