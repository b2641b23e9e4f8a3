/*
 * Binds the fragment_zhuanhuan_changdu layout to two ButtonView controls and nineteen
 * ValidatorEditText fields, each kept in a final public field. inflate inflates the layout and
 * calls bind. bind looks up all twenty-one views in a fixed order and keeps the id of the current
 * lookup, so the first missing one can be named in the exception. The private constructor runs
 * only after every lookup succeeds, so a returned binding never holds a null view.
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

public final class FragmentZhuanhuanChangduBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so the layout's top view must be of that type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The ids btn_clear and btn_operate are also looked up by the cunchu binding. Since bind
   * searches only under its own root, the two layouts do not interfere.
   */
  @NonNull
  public final ButtonView btnClear;

  @NonNull
  public final ButtonView btnOperate;

  /**
   * The nineteen edit fields map one for one to the edittext_changdu_ ids; for example,
   * edittextChangduLi3sheng comes from edittext_changdu_li3sheng.
   */
  @NonNull
  public final ValidatorEditText edittextChangduChi;

  @NonNull
  public final ValidatorEditText edittextChangduCun;

  @NonNull
  public final ValidatorEditText edittextChangduFen;

  @NonNull
  public final ValidatorEditText edittextChangduFenmi;

  @NonNull
  public final ValidatorEditText edittextChangduFulong;

  @NonNull
  public final ValidatorEditText edittextChangduGongli;

  @NonNull
  public final ValidatorEditText edittextChangduHaili;

  @NonNull
  public final ValidatorEditText edittextChangduHaomi;

  @NonNull
  public final ValidatorEditText edittextChangduLi3sheng;

  @NonNull
  public final ValidatorEditText edittextChangduLi4sheng;

  @NonNull
  public final ValidatorEditText edittextChangduLimi;

  @NonNull
  public final ValidatorEditText edittextChangduMa;

  @NonNull
  public final ValidatorEditText edittextChangduMi;

  @NonNull
  public final ValidatorEditText edittextChangduWeimi;

  @NonNull
  public final ValidatorEditText edittextChangduYinchi;

  @NonNull
  public final ValidatorEditText edittextChangduYincun;

  @NonNull
  public final ValidatorEditText edittextChangduYinli;

  @NonNull
  public final ValidatorEditText edittextChangduYinxun;

  @NonNull
  public final ValidatorEditText edittextChangduZhang;

  /**
   * Parameter order matches the order in which bind finds and passes the views. Adding a view
   * therefore means changing the field, this list, the lookup and the call together.
   */
  private FragmentZhuanhuanChangduBinding(@NonNull LinearLayout rootView,
      @NonNull ButtonView btnClear, @NonNull ButtonView btnOperate,
      @NonNull ValidatorEditText edittextChangduChi, @NonNull ValidatorEditText edittextChangduCun,
      @NonNull ValidatorEditText edittextChangduFen,
      @NonNull ValidatorEditText edittextChangduFenmi,
      @NonNull ValidatorEditText edittextChangduFulong,
      @NonNull ValidatorEditText edittextChangduGongli,
      @NonNull ValidatorEditText edittextChangduHaili,
      @NonNull ValidatorEditText edittextChangduHaomi,
      @NonNull ValidatorEditText edittextChangduLi3sheng,
      @NonNull ValidatorEditText edittextChangduLi4sheng,
      @NonNull ValidatorEditText edittextChangduLimi, @NonNull ValidatorEditText edittextChangduMa,
      @NonNull ValidatorEditText edittextChangduMi, @NonNull ValidatorEditText edittextChangduWeimi,
      @NonNull ValidatorEditText edittextChangduYinchi,
      @NonNull ValidatorEditText edittextChangduYincun,
      @NonNull ValidatorEditText edittextChangduYinli,
      @NonNull ValidatorEditText edittextChangduYinxun,
      @NonNull ValidatorEditText edittextChangduZhang) {
    // All fields are final, so these references stay fixed for the object's life.
    this.rootView = rootView;
    this.btnClear = btnClear;
    this.btnOperate = btnOperate;
    this.edittextChangduChi = edittextChangduChi;
    this.edittextChangduCun = edittextChangduCun;
    this.edittextChangduFen = edittextChangduFen;
    this.edittextChangduFenmi = edittextChangduFenmi;
    this.edittextChangduFulong = edittextChangduFulong;
    this.edittextChangduGongli = edittextChangduGongli;
    this.edittextChangduHaili = edittextChangduHaili;
    this.edittextChangduHaomi = edittextChangduHaomi;
    this.edittextChangduLi3sheng = edittextChangduLi3sheng;
    this.edittextChangduLi4sheng = edittextChangduLi4sheng;
    this.edittextChangduLimi = edittextChangduLimi;
    this.edittextChangduMa = edittextChangduMa;
    this.edittextChangduMi = edittextChangduMi;
    this.edittextChangduWeimi = edittextChangduWeimi;
    this.edittextChangduYinchi = edittextChangduYinchi;
    this.edittextChangduYincun = edittextChangduYincun;
    this.edittextChangduYinli = edittextChangduYinli;
    this.edittextChangduYinxun = edittextChangduYinxun;
    this.edittextChangduZhang = edittextChangduZhang;
  }

  /**
   * Returns the root that bind received, the same view inflate created.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentZhuanhuanChangduBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only provides the root's layout parameters; attaching
    // happens in the next step.
    View root = inflater.inflate(R.layout.fragment_zhuanhuan_changdu, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws, a root already added above stays in the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentZhuanhuanChangduBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it holds the id that returned null.
    int id;
    // Any null result leaves this labeled block early. Reaching the constructor call at its end
    // means all twenty-one views were found.
    missingId: {
      // The buttons are looked up first, then the edit fields in alphabetical order of their ids.
      // This order decides which id is reported when more than one is missing.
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

      id = R.id.edittext_changdu_chi;
      ValidatorEditText edittextChangduChi = rootView.findViewById(id);
      if (edittextChangduChi == null) {
        break missingId;
      }

      id = R.id.edittext_changdu_cun;
      ValidatorEditText edittextChangduCun = rootView.findViewById(id);
      if (edittextChangduCun == null) {
        break missingId;
      }

      id = R.id.edittext_changdu_fen;
      ValidatorEditText edittextChangduFen = rootView.findViewById(id);
      if (edittextChangduFen == null) {
        break missingId;
      }

      id = R.id.edittext_changdu_fenmi;
      ValidatorEditText edittextChangduFenmi = rootView.findViewById(id);
      if (edittextChangduFenmi == null) {
        break missingId;
      }

      id = R.id.edittext_changdu_fulong;
      ValidatorEditText edittextChangduFulong = rootView.findViewById(id);
      if (edittextChangduFulong == null) {
        break missingId;
      }

      id = R.id.edittext_changdu_gongli;
      ValidatorEditText edittextChangduGongli = rootView.findViewById(id);
      if (edittextChangduGongli == null) {
        break missingId;
      }

      id = R.id.edittext_changdu_haili;
      ValidatorEditText edittextChangduHaili = rootView.findViewById(id);
      if (edittextChangduHaili == null) {
        break missingId;
      }

      id = R.id.edittext_changdu_haomi;
      ValidatorEditText edittextChangduHaomi = rootView.findViewById(id);
      if (edittextChangduHaomi == null) {
        break missingId;
      }

      // edittext_changdu_li3sheng and edittext_changdu_li4sheng are separate ids, and both must be
      // present.
      id = R.id.edittext_changdu_li3sheng;
      ValidatorEditText edittextChangduLi3sheng = rootView.findViewById(id);
      if (edittextChangduLi3sheng == null) {
        break missingId;
      }

      id = R.id.edittext_changdu_li4sheng;
      ValidatorEditText edittextChangduLi4sheng = rootView.findViewById(id);
      if (edittextChangduLi4sheng == null) {
        break missingId;
      }

      id = R.id.edittext_changdu_limi;
      ValidatorEditText edittextChangduLimi = rootView.findViewById(id);
      if (edittextChangduLimi == null) {
        break missingId;
      }

      id = R.id.edittext_changdu_ma;
      ValidatorEditText edittextChangduMa = rootView.findViewById(id);
      if (edittextChangduMa == null) {
        break missingId;
      }

      id = R.id.edittext_changdu_mi;
      ValidatorEditText edittextChangduMi = rootView.findViewById(id);
      if (edittextChangduMi == null) {
        break missingId;
      }

      id = R.id.edittext_changdu_weimi;
      ValidatorEditText edittextChangduWeimi = rootView.findViewById(id);
      if (edittextChangduWeimi == null) {
        break missingId;
      }

      id = R.id.edittext_changdu_yinchi;
      ValidatorEditText edittextChangduYinchi = rootView.findViewById(id);
      if (edittextChangduYinchi == null) {
        break missingId;
      }

      id = R.id.edittext_changdu_yincun;
      ValidatorEditText edittextChangduYincun = rootView.findViewById(id);
      if (edittextChangduYincun == null) {
        break missingId;
      }

      id = R.id.edittext_changdu_yinli;
      ValidatorEditText edittextChangduYinli = rootView.findViewById(id);
      if (edittextChangduYinli == null) {
        break missingId;
      }

      id = R.id.edittext_changdu_yinxun;
      ValidatorEditText edittextChangduYinxun = rootView.findViewById(id);
      if (edittextChangduYinxun == null) {
        break missingId;
      }

      id = R.id.edittext_changdu_zhang;
      ValidatorEditText edittextChangduZhang = rootView.findViewById(id);
      if (edittextChangduZhang == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new FragmentZhuanhuanChangduBinding((LinearLayout) rootView, btnClear, btnOperate,
          edittextChangduChi, edittextChangduCun, edittextChangduFen, edittextChangduFenmi,
          edittextChangduFulong, edittextChangduGongli, edittextChangduHaili, edittextChangduHaomi,
          edittextChangduLi3sheng, edittextChangduLi4sheng, edittextChangduLimi, edittextChangduMa,
          edittextChangduMi, edittextChangduWeimi, edittextChangduYinchi, edittextChangduYincun,
          edittextChangduYinli, edittextChangduYinxun, edittextChangduZhang);
    }
    // Example: if edittext_changdu_mi is absent, the fourteen lookups before it succeed and id
    // holds R.id.edittext_changdu_mi. The remaining six are never run, and the message ends with
    // that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception comes from bind and reaches callers of inflate unchanged.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
