/*
 * Binds a layout whose root is a LinearLayout holding two ButtonViews and fourteen
 * ValidatorEditText inputs, so callers read each child as a final field instead of calling
 * findViewById themselves. inflate builds the tree from R.layout.fragment_zhuanhuan_yali and
 * passes its root to bind. bind looks up the sixteen children in a fixed order and either hands
 * all of them to the private constructor or throws on the first id it cannot find. getRoot returns
 * the same root view that bind received.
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

public final class FragmentZhuanhuanYaliBinding implements ViewBinding {
  /**
   * Root of the bound tree. bind casts the view it receives to LinearLayout, so a layout with
   * another root type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound to R.id.btn_clear; operateButton below comes from R.id.btn_operate. The field names do
   * not always mirror the id names, so check bind to find a field's id.
   */
  @NonNull
  public final ButtonView clearButton;

  @NonNull
  public final ButtonView operateButton;

  /**
   * Bound to R.id.edittext_yali_ba. The ValidatorEditText fields are declared in alphabetical
   * order of name, and bind looks them up in that same order.
   */
  @NonNull
  public final ValidatorEditText yaliBaEdit;

  @NonNull
  public final ValidatorEditText yaliBaipaEdit;

  /**
   * Bound to R.id.edittext_yali_bangli_c_yinchi_2. The _c_ segment of the id is dropped from the
   * field name, as it is for the other bangli and gongjinli fields.
   */
  @NonNull
  public final ValidatorEditText yaliBangliYinchi2Edit;

  @NonNull
  public final ValidatorEditText yaliBangliYincun2Edit;

  @NonNull
  public final ValidatorEditText yaliBiaozhundaqiyaEdit;

  @NonNull
  public final ValidatorEditText yaliGongjinliLimi2Edit;

  @NonNull
  public final ValidatorEditText yaliGongjinliMi2Edit;

  @NonNull
  public final ValidatorEditText yaliHaobaEdit;

  @NonNull
  public final ValidatorEditText yaliHaomigongzhuEdit;

  @NonNull
  public final ValidatorEditText yaliHaomishuizhuEdit;

  @NonNull
  public final ValidatorEditText yaliPaEdit;

  @NonNull
  public final ValidatorEditText yaliQianpaEdit;

  @NonNull
  public final ValidatorEditText yaliYincungongzhuEdit;

  @NonNull
  public final ValidatorEditText yaliZhaopaEdit;

  private FragmentZhuanhuanYaliBinding(@NonNull LinearLayout rootView,
      @NonNull ButtonView clearButton, @NonNull ButtonView operateButton,
      @NonNull ValidatorEditText yaliBaEdit, @NonNull ValidatorEditText yaliBaipaEdit,
      @NonNull ValidatorEditText yaliBangliYinchi2Edit,
      @NonNull ValidatorEditText yaliBangliYincun2Edit,
      @NonNull ValidatorEditText yaliBiaozhundaqiyaEdit,
      @NonNull ValidatorEditText yaliGongjinliLimi2Edit,
      @NonNull ValidatorEditText yaliGongjinliMi2Edit, @NonNull ValidatorEditText yaliHaobaEdit,
      @NonNull ValidatorEditText yaliHaomigongzhuEdit,
      @NonNull ValidatorEditText yaliHaomishuizhuEdit, @NonNull ValidatorEditText yaliPaEdit,
      @NonNull ValidatorEditText yaliQianpaEdit,
      @NonNull ValidatorEditText yaliYincungongzhuEdit,
      @NonNull ValidatorEditText yaliZhaopaEdit) {
    this.rootView = rootView;
    this.clearButton = clearButton;
    this.operateButton = operateButton;
    this.yaliBaEdit = yaliBaEdit;
    this.yaliBaipaEdit = yaliBaipaEdit;
    this.yaliBangliYinchi2Edit = yaliBangliYinchi2Edit;
    this.yaliBangliYincun2Edit = yaliBangliYincun2Edit;
    this.yaliBiaozhundaqiyaEdit = yaliBiaozhundaqiyaEdit;
    this.yaliGongjinliLimi2Edit = yaliGongjinliLimi2Edit;
    this.yaliGongjinliMi2Edit = yaliGongjinliMi2Edit;
    this.yaliHaobaEdit = yaliHaobaEdit;
    this.yaliHaomigongzhuEdit = yaliHaomigongzhuEdit;
    this.yaliHaomishuizhuEdit = yaliHaomishuizhuEdit;
    this.yaliPaEdit = yaliPaEdit;
    this.yaliQianpaEdit = yaliQianpaEdit;
    this.yaliYincungongzhuEdit = yaliYincungongzhuEdit;
    this.yaliZhaopaEdit = yaliZhaopaEdit;
  }

  /**
   * Returns the exact view passed to bind. For an instance made by inflate, that is the newly
   * inflated LinearLayout, not the parent.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * parent may be null only when attachToParent is false. With true, addView is called on parent
   * directly and a null parent throws a NullPointerException.
   */
  @NonNull
  public static FragmentZhuanhuanYaliBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view afterwards keeps root pointing at the
    // layout's own LinearLayout. Inflating attached would return the parent instead, and bind
    // would then search and cast the wrong view. parent is still passed so the inflater can build
    // layout params for the root.
    View root = inflater.inflate(R.layout.fragment_zhuanhuan_yali, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds these ids, including one inflated elsewhere. It neither
   * inflates nor attaches anything.
   */
  @NonNull
  public static FragmentZhuanhuanYaliBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that was not found.
    int id;
    // Each lookup stores its id in id before calling findViewById, so a break leaves id naming the
    // absent view. Example: if btn_clear and btn_operate are found but edittext_yali_ba is not,
    // the third check breaks with id equal to R.id.edittext_yali_ba, and the eleven later ids are
    // never searched.
    missingId: {
      id = R.id.btn_clear;
      // If a view with this id exists but is not a ButtonView, the cast throws a
      // ClassCastException before this null check runs. The same holds for each ValidatorEditText
      // lookup below.
      ButtonView clearButton = (ButtonView) rootView.findViewById(id);
      if (clearButton == null) {
        break missingId;
      }

      id = R.id.btn_operate;
      ButtonView operateButton = (ButtonView) rootView.findViewById(id);
      if (operateButton == null) {
        break missingId;
      }

      id = R.id.edittext_yali_ba;
      ValidatorEditText yaliBaEdit = (ValidatorEditText) rootView.findViewById(id);
      if (yaliBaEdit == null) {
        break missingId;
      }

      id = R.id.edittext_yali_baipa;
      ValidatorEditText yaliBaipaEdit = (ValidatorEditText) rootView.findViewById(id);
      if (yaliBaipaEdit == null) {
        break missingId;
      }

      id = R.id.edittext_yali_bangli_c_yinchi_2;
      ValidatorEditText yaliBangliYinchi2Edit = (ValidatorEditText) rootView.findViewById(id);
      if (yaliBangliYinchi2Edit == null) {
        break missingId;
      }

      id = R.id.edittext_yali_bangli_c_yincun_2;
      ValidatorEditText yaliBangliYincun2Edit = (ValidatorEditText) rootView.findViewById(id);
      if (yaliBangliYincun2Edit == null) {
        break missingId;
      }

      id = R.id.edittext_yali_biaozhundaqiya;
      ValidatorEditText yaliBiaozhundaqiyaEdit = (ValidatorEditText) rootView.findViewById(id);
      if (yaliBiaozhundaqiyaEdit == null) {
        break missingId;
      }

      id = R.id.edittext_yali_gongjinli_c_limi_2;
      ValidatorEditText yaliGongjinliLimi2Edit = (ValidatorEditText) rootView.findViewById(id);
      if (yaliGongjinliLimi2Edit == null) {
        break missingId;
      }

      id = R.id.edittext_yali_gongjinli_c_mi_2;
      ValidatorEditText yaliGongjinliMi2Edit = (ValidatorEditText) rootView.findViewById(id);
      if (yaliGongjinliMi2Edit == null) {
        break missingId;
      }

      id = R.id.edittext_yali_haoba;
      ValidatorEditText yaliHaobaEdit = (ValidatorEditText) rootView.findViewById(id);
      if (yaliHaobaEdit == null) {
        break missingId;
      }

      id = R.id.edittext_yali_haomigongzhu;
      ValidatorEditText yaliHaomigongzhuEdit = (ValidatorEditText) rootView.findViewById(id);
      if (yaliHaomigongzhuEdit == null) {
        break missingId;
      }

      id = R.id.edittext_yali_haomishuizhu;
      ValidatorEditText yaliHaomishuizhuEdit = (ValidatorEditText) rootView.findViewById(id);
      if (yaliHaomishuizhuEdit == null) {
        break missingId;
      }

      id = R.id.edittext_yali_pa;
      ValidatorEditText yaliPaEdit = (ValidatorEditText) rootView.findViewById(id);
      if (yaliPaEdit == null) {
        break missingId;
      }

      id = R.id.edittext_yali_qianpa;
      ValidatorEditText yaliQianpaEdit = (ValidatorEditText) rootView.findViewById(id);
      if (yaliQianpaEdit == null) {
        break missingId;
      }

      id = R.id.edittext_yali_yincungongzhu;
      ValidatorEditText yaliYincungongzhuEdit = (ValidatorEditText) rootView.findViewById(id);
      if (yaliYincungongzhuEdit == null) {
        break missingId;
      }

      id = R.id.edittext_yali_zhaopa;
      ValidatorEditText yaliZhaopaEdit = (ValidatorEditText) rootView.findViewById(id);
      if (yaliZhaopaEdit == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups found a view. The argument order must match the
      // constructor's parameter order.
      return new FragmentZhuanhuanYaliBinding((LinearLayout) rootView, clearButton, operateButton,
          yaliBaEdit, yaliBaipaEdit, yaliBangliYinchi2Edit, yaliBangliYincun2Edit,
          yaliBiaozhundaqiyaEdit, yaliGongjinliLimi2Edit, yaliGongjinliMi2Edit, yaliHaobaEdit,
          yaliHaomigongzhuEdit, yaliHaomishuizhuEdit, yaliPaEdit, yaliQianpaEdit,
          yaliYincungongzhuEdit, yaliZhaopaEdit);
    }
    // Turns the numeric id into its full resource name, of the form package:id/entry. In the case
    // above the message ends in id/edittext_yali_ba rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
