/*
 * Binds the fragment_zhuanhuan_cunchu layout to two ButtonView controls and eight
 * ValidatorEditText fields, with its LinearLayout root. inflate inflates the layout and passes the
 * root to bind. bind looks up ten views by id in a fixed order, remembering the id being tried. On
 * the first absent view it throws with that id's name; otherwise it builds the binding, whose
 * final fields never change afterwards.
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

public final class FragmentZhuanhuanCunchuBinding implements ViewBinding {
  /**
   * Must be a LinearLayout, since bind casts the root to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * btn_clear and btn_operate are also ids in the changdu layout. Each binding searches only under
   * its own root, so the shared names do not clash.
   */
  @NonNull
  public final ButtonView btnClear;

  @NonNull
  public final ButtonView btnOperate;

  /**
   * The eight edit fields map one for one to the edittext_cunchu_ ids; for example,
   * edittextCunchuQianzhaozijie comes from edittext_cunchu_qianzhaozijie.
   */
  @NonNull
  public final ValidatorEditText edittextCunchuAizijie;

  @NonNull
  public final ValidatorEditText edittextCunchuBite;

  @NonNull
  public final ValidatorEditText edittextCunchuPaizijie;

  @NonNull
  public final ValidatorEditText edittextCunchuQianzhaozijie;

  @NonNull
  public final ValidatorEditText edittextCunchuQianzijie;

  @NonNull
  public final ValidatorEditText edittextCunchuTaizijie;

  @NonNull
  public final ValidatorEditText edittextCunchuZhaozijie;

  @NonNull
  public final ValidatorEditText edittextCunchuZijie;

  /**
   * Private, so instances exist only after bind has found every view. The parameter order follows
   * bind's lookup order.
   */
  private FragmentZhuanhuanCunchuBinding(@NonNull LinearLayout rootView,
      @NonNull ButtonView btnClear, @NonNull ButtonView btnOperate,
      @NonNull ValidatorEditText edittextCunchuAizijie,
      @NonNull ValidatorEditText edittextCunchuBite,
      @NonNull ValidatorEditText edittextCunchuPaizijie,
      @NonNull ValidatorEditText edittextCunchuQianzhaozijie,
      @NonNull ValidatorEditText edittextCunchuQianzijie,
      @NonNull ValidatorEditText edittextCunchuTaizijie,
      @NonNull ValidatorEditText edittextCunchuZhaozijie,
      @NonNull ValidatorEditText edittextCunchuZijie) {
    this.rootView = rootView;
    this.btnClear = btnClear;
    this.btnOperate = btnOperate;
    this.edittextCunchuAizijie = edittextCunchuAizijie;
    this.edittextCunchuBite = edittextCunchuBite;
    this.edittextCunchuPaizijie = edittextCunchuPaizijie;
    this.edittextCunchuQianzhaozijie = edittextCunchuQianzhaozijie;
    this.edittextCunchuQianzijie = edittextCunchuQianzijie;
    this.edittextCunchuTaizijie = edittextCunchuTaizijie;
    this.edittextCunchuZhaozijie = edittextCunchuZhaozijie;
    this.edittextCunchuZijie = edittextCunchuZijie;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentZhuanhuanCunchuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only contributes layout parameters; attaching is done
    // in the next step.
    View root = inflater.inflate(R.layout.fragment_zhuanhuan_cunchu, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws, a root already added to the parent remains there.
    return bind(root);
  }

  @NonNull
  public static FragmentZhuanhuanCunchuBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so the code after the block can name the view that
    // was not found.
    int id;
    // Any null lookup breaks out of this block. The return at its end is reached only when all ten
    // views exist.
    missingId: {
      // The buttons are looked up first, then the edit fields in alphabetical order of their ids.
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

      id = R.id.edittext_cunchu_aizijie;
      ValidatorEditText edittextCunchuAizijie = rootView.findViewById(id);
      if (edittextCunchuAizijie == null) {
        break missingId;
      }

      id = R.id.edittext_cunchu_bite;
      ValidatorEditText edittextCunchuBite = rootView.findViewById(id);
      if (edittextCunchuBite == null) {
        break missingId;
      }

      id = R.id.edittext_cunchu_paizijie;
      ValidatorEditText edittextCunchuPaizijie = rootView.findViewById(id);
      if (edittextCunchuPaizijie == null) {
        break missingId;
      }

      id = R.id.edittext_cunchu_qianzhaozijie;
      ValidatorEditText edittextCunchuQianzhaozijie = rootView.findViewById(id);
      if (edittextCunchuQianzhaozijie == null) {
        break missingId;
      }

      id = R.id.edittext_cunchu_qianzijie;
      ValidatorEditText edittextCunchuQianzijie = rootView.findViewById(id);
      if (edittextCunchuQianzijie == null) {
        break missingId;
      }

      id = R.id.edittext_cunchu_taizijie;
      ValidatorEditText edittextCunchuTaizijie = rootView.findViewById(id);
      if (edittextCunchuTaizijie == null) {
        break missingId;
      }

      id = R.id.edittext_cunchu_zhaozijie;
      ValidatorEditText edittextCunchuZhaozijie = rootView.findViewById(id);
      if (edittextCunchuZhaozijie == null) {
        break missingId;
      }

      id = R.id.edittext_cunchu_zijie;
      ValidatorEditText edittextCunchuZijie = rootView.findViewById(id);
      if (edittextCunchuZijie == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a LinearLayout.
      return new FragmentZhuanhuanCunchuBinding((LinearLayout) rootView, btnClear, btnOperate,
          edittextCunchuAizijie, edittextCunchuBite, edittextCunchuPaizijie,
          edittextCunchuQianzhaozijie, edittextCunchuQianzijie, edittextCunchuTaizijie,
          edittextCunchuZhaozijie, edittextCunchuZijie);
    }
    // Example: if both edittext_cunchu_qianzijie and edittext_cunchu_zijie are absent, the six
    // lookups before qianzijie succeed and id holds R.id.edittext_cunchu_qianzijie. The message
    // names only qianzijie; zijie is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown from bind, so it also reaches callers of inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
