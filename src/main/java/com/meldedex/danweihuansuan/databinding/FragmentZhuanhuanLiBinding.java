/*
 * Binds layout fragment_zhuanhuan_li, a LinearLayout root with two ButtonView and eight
 * ValidatorEditText children. Control passes from inflate to bind and then to the private
 * constructor. bind can also be used alone on a tree inflated elsewhere, as long as its root is a
 * LinearLayout that holds every required id.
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
public final class FragmentZhuanhuanLiBinding implements ViewBinding {
  /**
   * Returned unchanged by getRoot; it is the same view that was passed to bind, not a wrapper.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ButtonView clearButton;

  @NonNull
  public final ButtonView operateButton;

  @NonNull
  public final ValidatorEditText bangliEdit;

  @NonNull
  public final ValidatorEditText dayinEdit;

  @NonNull
  public final ValidatorEditText gongdunliEdit;

  @NonNull
  public final ValidatorEditText keliEdit;

  @NonNull
  public final ValidatorEditText niuEdit;

  @NonNull
  public final ValidatorEditText qianbangliEdit;

  @NonNull
  public final ValidatorEditText qiankeliEdit;

  @NonNull
  public final ValidatorEditText qianniuEdit;

  /**
   * Each field is assigned exactly once here, and because the fields are final, views swapped into
   * the tree later are not reflected in this binding.
   */
  private FragmentZhuanhuanLiBinding(@NonNull LinearLayout rootView,
      @NonNull ButtonView clearButton, @NonNull ButtonView operateButton,
      @NonNull ValidatorEditText bangliEdit, @NonNull ValidatorEditText dayinEdit,
      @NonNull ValidatorEditText gongdunliEdit, @NonNull ValidatorEditText keliEdit,
      @NonNull ValidatorEditText niuEdit, @NonNull ValidatorEditText qianbangliEdit,
      @NonNull ValidatorEditText qiankeliEdit, @NonNull ValidatorEditText qianniuEdit) {
    this.rootView = rootView;
    this.clearButton = clearButton;
    this.operateButton = operateButton;
    this.bangliEdit = bangliEdit;
    this.dayinEdit = dayinEdit;
    this.gongdunliEdit = gongdunliEdit;
    this.keliEdit = keliEdit;
    this.niuEdit = niuEdit;
    this.qianbangliEdit = qianbangliEdit;
    this.qiankeliEdit = qiankeliEdit;
    this.qianniuEdit = qianniuEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The root of the returned binding is attached or not depending on attachToParent; either way,
   * the child lookups run on the freshly inflated root.
   */
  @NonNull
  public static FragmentZhuanhuanLiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_zhuanhuan_li, parent, false);
    // addView appends the root as parent's last child and keeps the layout parameters that inflate
    // created from parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentZhuanhuanLiBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // If the layout lacked both edittext_li_keli and edittext_li_qianniu, the break at keli fires
    // first, so the exception names keli and qianniu is never looked up.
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

      id = R.id.edittext_li_bangli;
      ValidatorEditText bangliEdit = (ValidatorEditText) rootView.findViewById(id);
      if (bangliEdit == null) {
        break missingId;
      }

      id = R.id.edittext_li_dayin;
      ValidatorEditText dayinEdit = (ValidatorEditText) rootView.findViewById(id);
      if (dayinEdit == null) {
        break missingId;
      }

      id = R.id.edittext_li_gongdunli;
      ValidatorEditText gongdunliEdit = (ValidatorEditText) rootView.findViewById(id);
      if (gongdunliEdit == null) {
        break missingId;
      }

      id = R.id.edittext_li_keli;
      ValidatorEditText keliEdit = (ValidatorEditText) rootView.findViewById(id);
      if (keliEdit == null) {
        break missingId;
      }

      id = R.id.edittext_li_niu;
      ValidatorEditText niuEdit = (ValidatorEditText) rootView.findViewById(id);
      if (niuEdit == null) {
        break missingId;
      }

      id = R.id.edittext_li_qianbangli;
      ValidatorEditText qianbangliEdit = (ValidatorEditText) rootView.findViewById(id);
      if (qianbangliEdit == null) {
        break missingId;
      }

      id = R.id.edittext_li_qiankeli;
      ValidatorEditText qiankeliEdit = (ValidatorEditText) rootView.findViewById(id);
      if (qiankeliEdit == null) {
        break missingId;
      }

      id = R.id.edittext_li_qianniu;
      ValidatorEditText qianniuEdit = (ValidatorEditText) rootView.findViewById(id);
      if (qianniuEdit == null) {
        break missingId;
      }

      // This is the only normal exit from the labelled block, and every argument here has passed
      // its null check.
      return new FragmentZhuanhuanLiBinding((LinearLayout) rootView, clearButton, operateButton,
          bangliEdit, dayinEdit, gongdunliEdit, keliEdit, niuEdit, qianbangliEdit, qiankeliEdit,
          qianniuEdit);
    }
    // The NullPointerException carries the full resource name, for example one ending in
    // id/edittext_li_keli for the case traced above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
