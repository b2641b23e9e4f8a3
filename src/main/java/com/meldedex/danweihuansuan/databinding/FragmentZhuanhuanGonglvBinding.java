/*
 * Gives typed access to the twelve views of layout fragment_zhuanhuan_gonglv: clear and operate
 * ButtonView fields, ten ValidatorEditText fields and the root LinearLayout. inflate builds the
 * tree detached and delegates to bind. bind looks up each view by id in a fixed order, then either
 * passes all of them to the private constructor or throws, naming the first id it could not find.
 * The fields are final and public, so once constructed the binding never changes and each
 * reference is non-null.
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
public final class FragmentZhuanhuanGonglvBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ButtonView clearButton;

  @NonNull
  public final ButtonView operateButton;

  @NonNull
  public final ValidatorEditText gongjinXMiCMiaoEdit;

  @NonNull
  public final ValidatorEditText jiaoerCMiaoEdit;

  @NonNull
  public final ValidatorEditText mizhimaliEdit;

  @NonNull
  public final ValidatorEditText niudunXMiCMiaoEdit;

  @NonNull
  public final ValidatorEditText qiankaCMiaoEdit;

  @NonNull
  public final ValidatorEditText qianwaEdit;

  @NonNull
  public final ValidatorEditText waEdit;

  @NonNull
  public final ValidatorEditText yinchiXBangCMiaoEdit;

  @NonNull
  public final ValidatorEditText yinredanweiCMiaoEdit;

  @NonNull
  public final ValidatorEditText yinzhimaliEdit;

  /**
   * Argument order here must match the call at the end of bind; ten of the view parameters share
   * one type, so a swapped pair of edit texts would still compile and would bind the wrong fields
   * without any error.
   */
  private FragmentZhuanhuanGonglvBinding(@NonNull LinearLayout rootView,
      @NonNull ButtonView clearButton, @NonNull ButtonView operateButton,
      @NonNull ValidatorEditText gongjinXMiCMiaoEdit, @NonNull ValidatorEditText jiaoerCMiaoEdit,
      @NonNull ValidatorEditText mizhimaliEdit, @NonNull ValidatorEditText niudunXMiCMiaoEdit,
      @NonNull ValidatorEditText qiankaCMiaoEdit, @NonNull ValidatorEditText qianwaEdit,
      @NonNull ValidatorEditText waEdit, @NonNull ValidatorEditText yinchiXBangCMiaoEdit,
      @NonNull ValidatorEditText yinredanweiCMiaoEdit, @NonNull ValidatorEditText yinzhimaliEdit) {
    this.rootView = rootView;
    this.clearButton = clearButton;
    this.operateButton = operateButton;
    this.gongjinXMiCMiaoEdit = gongjinXMiCMiaoEdit;
    this.jiaoerCMiaoEdit = jiaoerCMiaoEdit;
    this.mizhimaliEdit = mizhimaliEdit;
    this.niudunXMiCMiaoEdit = niudunXMiCMiaoEdit;
    this.qiankaCMiaoEdit = qiankaCMiaoEdit;
    this.qianwaEdit = qianwaEdit;
    this.waEdit = waEdit;
    this.yinchiXBangCMiaoEdit = yinchiXBangCMiaoEdit;
    this.yinredanweiCMiaoEdit = yinredanweiCMiaoEdit;
    this.yinzhimaliEdit = yinzhimaliEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentZhuanhuanGonglvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView gives the same attached result while bind
    // still runs on the new root; inflating with true would make the inflater return parent
    // instead of the layout root.
    View root = inflater.inflate(R.layout.fragment_zhuanhuan_gonglv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentZhuanhuanGonglvBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // Example: if edittext_gonglv_qianwa is absent, the break leaves id set to
    // R.id.edittext_gonglv_qianwa and the later lookups, from wa onward, are never attempted, so
    // only that one id appears in the message.
    missingId: {
      // btn_clear and btn_operate are also used by other layouts bound in this package; that does
      // not clash, because findViewById searches only this rootView and its descendants.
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

      id = R.id.edittext_gonglv_gongjin_x_mi_c_miao;
      ValidatorEditText gongjinXMiCMiaoEdit = (ValidatorEditText) rootView.findViewById(id);
      if (gongjinXMiCMiaoEdit == null) {
        break missingId;
      }

      id = R.id.edittext_gonglv_jiaoer_c_miao;
      ValidatorEditText jiaoerCMiaoEdit = (ValidatorEditText) rootView.findViewById(id);
      if (jiaoerCMiaoEdit == null) {
        break missingId;
      }

      id = R.id.edittext_gonglv_mizhimali;
      ValidatorEditText mizhimaliEdit = (ValidatorEditText) rootView.findViewById(id);
      if (mizhimaliEdit == null) {
        break missingId;
      }

      id = R.id.edittext_gonglv_niudun_x_mi_c_miao;
      ValidatorEditText niudunXMiCMiaoEdit = (ValidatorEditText) rootView.findViewById(id);
      if (niudunXMiCMiaoEdit == null) {
        break missingId;
      }

      id = R.id.edittext_gonglv_qianka_c_miao;
      ValidatorEditText qiankaCMiaoEdit = (ValidatorEditText) rootView.findViewById(id);
      if (qiankaCMiaoEdit == null) {
        break missingId;
      }

      id = R.id.edittext_gonglv_qianwa;
      ValidatorEditText qianwaEdit = (ValidatorEditText) rootView.findViewById(id);
      if (qianwaEdit == null) {
        break missingId;
      }

      id = R.id.edittext_gonglv_wa;
      ValidatorEditText waEdit = (ValidatorEditText) rootView.findViewById(id);
      if (waEdit == null) {
        break missingId;
      }

      id = R.id.edittext_gonglv_yinchi_x_bang_c_miao;
      ValidatorEditText yinchiXBangCMiaoEdit = (ValidatorEditText) rootView.findViewById(id);
      if (yinchiXBangCMiaoEdit == null) {
        break missingId;
      }

      id = R.id.edittext_gonglv_yinredanwei_c_miao;
      ValidatorEditText yinredanweiCMiaoEdit = (ValidatorEditText) rootView.findViewById(id);
      if (yinredanweiCMiaoEdit == null) {
        break missingId;
      }

      id = R.id.edittext_gonglv_yinzhimali;
      ValidatorEditText yinzhimaliEdit = (ValidatorEditText) rootView.findViewById(id);
      if (yinzhimaliEdit == null) {
        break missingId;
      }

      return new FragmentZhuanhuanGonglvBinding((LinearLayout) rootView, clearButton, operateButton,
          gongjinXMiCMiaoEdit, jiaoerCMiaoEdit, mizhimaliEdit, niudunXMiCMiaoEdit, qiankaCMiaoEdit,
          qianwaEdit, waEdit, yinchiXBangCMiaoEdit, yinredanweiCMiaoEdit, yinzhimaliEdit);
    }
    // The message uses the resource name rather than the raw int, so the log shows which layout
    // entry is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
