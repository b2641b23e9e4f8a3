/*
 * Binds a layout whose root is a LinearLayout holding two ButtonViews and twenty-one
 * ValidatorEditText inputs, exposing each as a final field. inflate builds the tree from
 * R.layout.fragment_zhuanhuan_zhongliang and passes its root to bind. bind resolves the
 * twenty-three children one by one in a fixed order. If all are found, bind passes them to the
 * private constructor; otherwise it throws a NullPointerException naming the first id that was not
 * found. The root given to bind is kept and returned by getRoot.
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

public final class FragmentZhuanhuanZhongliangBinding implements ViewBinding {
  /**
   * Root of the bound tree. bind casts its argument to LinearLayout only after every child was
   * found, so a root of another type throws a ClassCastException at that point.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound to R.id.btn_clear, the same id the yali binding uses. The two do not clash, because each
   * bind searches only below the root it is given.
   */
  @NonNull
  public final ButtonView clearButton;

  /**
   * Bound to R.id.btn_operate, which is looked up second, right after btn_clear.
   */
  @NonNull
  public final ButtonView operateButton;

  /**
   * First of twenty-one ValidatorEditText fields, declared and looked up in alphabetical order of
   * name. Each field name is its id's last segment plus Edit, so angsiEdit comes from
   * R.id.edittext_zhongliang_angsi.
   */
  @NonNull
  public final ValidatorEditText angsiEdit;

  @NonNull
  public final ValidatorEditText bangEdit;

  @NonNull
  public final ValidatorEditText changdunEdit;

  @NonNull
  public final ValidatorEditText dalanEdit;

  @NonNull
  public final ValidatorEditText danEdit;

  @NonNull
  public final ValidatorEditText duandunEdit;

  @NonNull
  public final ValidatorEditText dunEdit;

  @NonNull
  public final ValidatorEditText gelingEdit;

  @NonNull
  public final ValidatorEditText gongjinEdit;

  @NonNull
  public final ValidatorEditText haokeEdit;

  /**
   * Bound to R.id.edittext_zhongliang_jinhengangsi. It is the eleventh input looked up, after
   * haokeEdit.
   */
  @NonNull
  public final ValidatorEditText jinhengangsiEdit;

  @NonNull
  public final ValidatorEditText jinhengbangEdit;

  @NonNull
  public final ValidatorEditText jinhenggelingEdit;

  @NonNull
  public final ValidatorEditText keEdit;

  @NonNull
  public final ValidatorEditText liangEdit;

  @NonNull
  public final ValidatorEditText meidanEdit;

  @NonNull
  public final ValidatorEditText qianEdit;

  @NonNull
  public final ValidatorEditText shijinEdit;

  @NonNull
  public final ValidatorEditText yindanEdit;

  @NonNull
  public final ValidatorEditText yinqianEdit;

  @NonNull
  public final ValidatorEditText yinshiEdit;

  private FragmentZhuanhuanZhongliangBinding(@NonNull LinearLayout rootView,
      @NonNull ButtonView clearButton, @NonNull ButtonView operateButton,
      @NonNull ValidatorEditText angsiEdit, @NonNull ValidatorEditText bangEdit,
      @NonNull ValidatorEditText changdunEdit, @NonNull ValidatorEditText dalanEdit,
      @NonNull ValidatorEditText danEdit, @NonNull ValidatorEditText duandunEdit,
      @NonNull ValidatorEditText dunEdit, @NonNull ValidatorEditText gelingEdit,
      @NonNull ValidatorEditText gongjinEdit, @NonNull ValidatorEditText haokeEdit,
      @NonNull ValidatorEditText jinhengangsiEdit, @NonNull ValidatorEditText jinhengbangEdit,
      @NonNull ValidatorEditText jinhenggelingEdit, @NonNull ValidatorEditText keEdit,
      @NonNull ValidatorEditText liangEdit, @NonNull ValidatorEditText meidanEdit,
      @NonNull ValidatorEditText qianEdit, @NonNull ValidatorEditText shijinEdit,
      @NonNull ValidatorEditText yindanEdit, @NonNull ValidatorEditText yinqianEdit,
      @NonNull ValidatorEditText yinshiEdit) {
    this.rootView = rootView;
    this.clearButton = clearButton;
    this.operateButton = operateButton;
    this.angsiEdit = angsiEdit;
    this.bangEdit = bangEdit;
    this.changdunEdit = changdunEdit;
    this.dalanEdit = dalanEdit;
    this.danEdit = danEdit;
    this.duandunEdit = duandunEdit;
    this.dunEdit = dunEdit;
    this.gelingEdit = gelingEdit;
    this.gongjinEdit = gongjinEdit;
    this.haokeEdit = haokeEdit;
    this.jinhengangsiEdit = jinhengangsiEdit;
    this.jinhengbangEdit = jinhengbangEdit;
    this.jinhenggelingEdit = jinhenggelingEdit;
    this.keEdit = keEdit;
    this.liangEdit = liangEdit;
    this.meidanEdit = meidanEdit;
    this.qianEdit = qianEdit;
    this.shijinEdit = shijinEdit;
    this.yindanEdit = yindanEdit;
    this.yinqianEdit = yinqianEdit;
    this.yinshiEdit = yinshiEdit;
  }

  /**
   * Returns the exact view passed to bind. For an instance from inflate, that is the inflated
   * LinearLayout, not the parent.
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
  public static FragmentZhuanhuanZhongliangBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and adding the view afterwards keeps root pointing at the layout's own
    // LinearLayout. An attached inflate would return the parent, and bind would then search and
    // cast the wrong view. parent is still passed so the root gets layout params built from it.
    View root = inflater.inflate(R.layout.fragment_zhuanhuan_zhongliang, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds these ids. It neither inflates nor attaches anything.
   */
  @NonNull
  public static FragmentZhuanhuanZhongliangBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that was not found.
    int id;
    // Example: if the first eleven lookups succeed and edittext_zhongliang_haoke is absent, id
    // holds R.id.edittext_zhongliang_haoke when the block is left. jinhengangsi through yinshi are
    // then never searched. Because the search stops at the first gap, a layout missing several
    // views reports only the earliest one in this order.
    missingId: {
      id = R.id.btn_clear;
      // If a view with this id exists but has another class, the cast throws a ClassCastException
      // before the null check runs. The same holds for every ValidatorEditText lookup below.
      ButtonView clearButton = (ButtonView) rootView.findViewById(id);
      if (clearButton == null) {
        break missingId;
      }

      id = R.id.btn_operate;
      ButtonView operateButton = (ButtonView) rootView.findViewById(id);
      if (operateButton == null) {
        break missingId;
      }

      id = R.id.edittext_zhongliang_angsi;
      ValidatorEditText angsiEdit = (ValidatorEditText) rootView.findViewById(id);
      if (angsiEdit == null) {
        break missingId;
      }

      id = R.id.edittext_zhongliang_bang;
      ValidatorEditText bangEdit = (ValidatorEditText) rootView.findViewById(id);
      if (bangEdit == null) {
        break missingId;
      }

      id = R.id.edittext_zhongliang_changdun;
      ValidatorEditText changdunEdit = (ValidatorEditText) rootView.findViewById(id);
      if (changdunEdit == null) {
        break missingId;
      }

      id = R.id.edittext_zhongliang_dalan;
      ValidatorEditText dalanEdit = (ValidatorEditText) rootView.findViewById(id);
      if (dalanEdit == null) {
        break missingId;
      }

      id = R.id.edittext_zhongliang_dan;
      ValidatorEditText danEdit = (ValidatorEditText) rootView.findViewById(id);
      if (danEdit == null) {
        break missingId;
      }

      id = R.id.edittext_zhongliang_duandun;
      ValidatorEditText duandunEdit = (ValidatorEditText) rootView.findViewById(id);
      if (duandunEdit == null) {
        break missingId;
      }

      id = R.id.edittext_zhongliang_dun;
      ValidatorEditText dunEdit = (ValidatorEditText) rootView.findViewById(id);
      if (dunEdit == null) {
        break missingId;
      }

      id = R.id.edittext_zhongliang_geling;
      ValidatorEditText gelingEdit = (ValidatorEditText) rootView.findViewById(id);
      if (gelingEdit == null) {
        break missingId;
      }

      id = R.id.edittext_zhongliang_gongjin;
      ValidatorEditText gongjinEdit = (ValidatorEditText) rootView.findViewById(id);
      if (gongjinEdit == null) {
        break missingId;
      }

      id = R.id.edittext_zhongliang_haoke;
      ValidatorEditText haokeEdit = (ValidatorEditText) rootView.findViewById(id);
      if (haokeEdit == null) {
        break missingId;
      }

      id = R.id.edittext_zhongliang_jinhengangsi;
      ValidatorEditText jinhengangsiEdit = (ValidatorEditText) rootView.findViewById(id);
      if (jinhengangsiEdit == null) {
        break missingId;
      }

      id = R.id.edittext_zhongliang_jinhengbang;
      ValidatorEditText jinhengbangEdit = (ValidatorEditText) rootView.findViewById(id);
      if (jinhengbangEdit == null) {
        break missingId;
      }

      id = R.id.edittext_zhongliang_jinhenggeling;
      ValidatorEditText jinhenggelingEdit = (ValidatorEditText) rootView.findViewById(id);
      if (jinhenggelingEdit == null) {
        break missingId;
      }

      id = R.id.edittext_zhongliang_ke;
      ValidatorEditText keEdit = (ValidatorEditText) rootView.findViewById(id);
      if (keEdit == null) {
        break missingId;
      }

      id = R.id.edittext_zhongliang_liang;
      ValidatorEditText liangEdit = (ValidatorEditText) rootView.findViewById(id);
      if (liangEdit == null) {
        break missingId;
      }

      id = R.id.edittext_zhongliang_meidan;
      ValidatorEditText meidanEdit = (ValidatorEditText) rootView.findViewById(id);
      if (meidanEdit == null) {
        break missingId;
      }

      id = R.id.edittext_zhongliang_qian;
      ValidatorEditText qianEdit = (ValidatorEditText) rootView.findViewById(id);
      if (qianEdit == null) {
        break missingId;
      }

      id = R.id.edittext_zhongliang_shijin;
      ValidatorEditText shijinEdit = (ValidatorEditText) rootView.findViewById(id);
      if (shijinEdit == null) {
        break missingId;
      }

      id = R.id.edittext_zhongliang_yindan;
      ValidatorEditText yindanEdit = (ValidatorEditText) rootView.findViewById(id);
      if (yindanEdit == null) {
        break missingId;
      }

      id = R.id.edittext_zhongliang_yinqian;
      ValidatorEditText yinqianEdit = (ValidatorEditText) rootView.findViewById(id);
      if (yinqianEdit == null) {
        break missingId;
      }

      id = R.id.edittext_zhongliang_yinshi;
      ValidatorEditText yinshiEdit = (ValidatorEditText) rootView.findViewById(id);
      if (yinshiEdit == null) {
        break missingId;
      }

      // Reached only when all twenty-three lookups returned a view. The argument list must stay in
      // the constructor's parameter order.
      return new FragmentZhuanhuanZhongliangBinding((LinearLayout) rootView, clearButton,
          operateButton, angsiEdit, bangEdit, changdunEdit, dalanEdit, danEdit, duandunEdit,
          dunEdit, gelingEdit, gongjinEdit, haokeEdit, jinhengangsiEdit, jinhengbangEdit,
          jinhenggelingEdit, keEdit, liangEdit, meidanEdit, qianEdit, shijinEdit, yindanEdit,
          yinqianEdit, yinshiEdit);
    }
    // Turns the numeric id into its full package:id/entry resource name, so the message names the
    // view rather than showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
