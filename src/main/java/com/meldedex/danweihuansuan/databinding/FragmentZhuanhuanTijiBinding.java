/*
 * Binds the views of layout fragment_zhuanhuan_tiji to typed final fields: one LinearLayout root,
 * two ButtonView fields and 37 ValidatorEditText fields. A caller either passes a LayoutInflater
 * to inflate, or calls bind directly on a view it already has. inflate builds the layout,
 * optionally adds it to a parent and hands the root to bind. bind looks up every field by resource
 * id in a fixed order and builds the instance only when each lookup succeeds; otherwise it throws,
 * so a returned binding never holds a null view. No field changes after construction.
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
 * Instances come only from bind, since the constructor is private; all references point into the
 * single view tree given to bind, so inflating the layout again needs a new binding.
 */
public final class FragmentZhuanhuanTijiBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot; it is the very view bind received, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up under R.id.btn_clear; bind fails if the layout lacks it.
   */
  @NonNull
  public final ButtonView btnClear;

  /**
   * Looked up under R.id.btn_operate; bind fails if the layout lacks it.
   */
  @NonNull
  public final ButtonView btnOperate;

  /**
   * This and each following ValidatorEditText field is looked up as edittext_ plus the field name
   * split at capitals and lowercased, e.g. tijiGongzhiFensheng under
   * R.id.edittext_tiji_gongzhi_fensheng and tijiMeiyintongzhiLifangma under
   * R.id.edittext_tiji_meiyintongzhi_lifangma; all are non-null once bind returns.
   */
  @NonNull
  public final ValidatorEditText tijiGongzhiFensheng;

  @NonNull
  public final ValidatorEditText tijiGongzhiGongshi;

  @NonNull
  public final ValidatorEditText tijiGongzhiHaosheng;

  @NonNull
  public final ValidatorEditText tijiGongzhiLifangfenmi;

  @NonNull
  public final ValidatorEditText tijiGongzhiLifanghaomi;

  @NonNull
  public final ValidatorEditText tijiGongzhiLifanglimi;

  @NonNull
  public final ValidatorEditText tijiGongzhiLifangmi;

  @NonNull
  public final ValidatorEditText tijiGongzhiLisheng;

  @NonNull
  public final ValidatorEditText tijiGongzhiSheng;

  @NonNull
  public final ValidatorEditText tijiGongzhiShisheng;

  @NonNull
  public final ValidatorEditText tijiGongzhipengtiaoTangshao;

  @NonNull
  public final ValidatorEditText tijiGongzhipengtiaoTiaogeng;

  @NonNull
  public final ValidatorEditText tijiMeiyintongzhiLifangma;

  @NonNull
  public final ValidatorEditText tijiMeiyintongzhiLifangyinchi;

  @NonNull
  public final ValidatorEditText tijiMeiyintongzhiLifangyincun;

  @NonNull
  public final ValidatorEditText tijiMeiyintongzhiMuyinchi;

  @NonNull
  public final ValidatorEditText tijiMeizhiganliangKuatuo;

  @NonNull
  public final ValidatorEditText tijiMeizhiganliangPeike;

  @NonNull
  public final ValidatorEditText tijiMeizhiganliangPintuo;

  @NonNull
  public final ValidatorEditText tijiMeizhiganliangPushier;

  @NonNull
  public final ValidatorEditText tijiMeizhiganliangTong;

  @NonNull
  public final ValidatorEditText tijiMeizhipengtiaoBei;

  @NonNull
  public final ValidatorEditText tijiMeizhipengtiaoTangshao;

  @NonNull
  public final ValidatorEditText tijiMeizhipengtiaoTiaogeng;

  @NonNull
  public final ValidatorEditText tijiMeizhiyeliangJialun;

  @NonNull
  public final ValidatorEditText tijiMeizhiyeliangJier;

  @NonNull
  public final ValidatorEditText tijiMeizhiyeliangKuatuo;

  @NonNull
  public final ValidatorEditText tijiMeizhiyeliangLiangdi;

  @NonNull
  public final ValidatorEditText tijiMeizhiyeliangPintuo;

  @NonNull
  public final ValidatorEditText tijiMeizhiyeliangTong;

  @NonNull
  public final ValidatorEditText tijiMeizhiyeliangYeliangangsi;

  @NonNull
  public final ValidatorEditText tijiMeizhiyeliangYeliangdalan;

  @NonNull
  public final ValidatorEditText tijiYinzhiJialun;

  @NonNull
  public final ValidatorEditText tijiYinzhiPintuo;

  @NonNull
  public final ValidatorEditText tijiYinzhiPushier;

  @NonNull
  public final ValidatorEditText tijiYinzhiTong;

  @NonNull
  public final ValidatorEditText tijiYinzhiYeliangangsi;

  /**
   * Only bind calls this, after checking every view for null, so the constructor copies references
   * without checks. The parameter order must match both the field list and the argument list at
   * the end of bind: all 37 text parameters share one type, so a swapped pair would still compile
   * and silently point a field at the wrong view.
   */
  private FragmentZhuanhuanTijiBinding(@NonNull LinearLayout rootView, @NonNull ButtonView btnClear,
      @NonNull ButtonView btnOperate, @NonNull ValidatorEditText tijiGongzhiFensheng,
      @NonNull ValidatorEditText tijiGongzhiGongshi, @NonNull ValidatorEditText tijiGongzhiHaosheng,
      @NonNull ValidatorEditText tijiGongzhiLifangfenmi, @NonNull ValidatorEditText tijiGongzhiLifanghaomi,
      @NonNull ValidatorEditText tijiGongzhiLifanglimi, @NonNull ValidatorEditText tijiGongzhiLifangmi,
      @NonNull ValidatorEditText tijiGongzhiLisheng, @NonNull ValidatorEditText tijiGongzhiSheng,
      @NonNull ValidatorEditText tijiGongzhiShisheng,
      @NonNull ValidatorEditText tijiGongzhipengtiaoTangshao,
      @NonNull ValidatorEditText tijiGongzhipengtiaoTiaogeng,
      @NonNull ValidatorEditText tijiMeiyintongzhiLifangma,
      @NonNull ValidatorEditText tijiMeiyintongzhiLifangyinchi,
      @NonNull ValidatorEditText tijiMeiyintongzhiLifangyincun,
      @NonNull ValidatorEditText tijiMeiyintongzhiMuyinchi,
      @NonNull ValidatorEditText tijiMeizhiganliangKuatuo,
      @NonNull ValidatorEditText tijiMeizhiganliangPeike,
      @NonNull ValidatorEditText tijiMeizhiganliangPintuo,
      @NonNull ValidatorEditText tijiMeizhiganliangPushier,
      @NonNull ValidatorEditText tijiMeizhiganliangTong, @NonNull ValidatorEditText tijiMeizhipengtiaoBei,
      @NonNull ValidatorEditText tijiMeizhipengtiaoTangshao,
      @NonNull ValidatorEditText tijiMeizhipengtiaoTiaogeng,
      @NonNull ValidatorEditText tijiMeizhiyeliangJialun,
      @NonNull ValidatorEditText tijiMeizhiyeliangJier,
      @NonNull ValidatorEditText tijiMeizhiyeliangKuatuo,
      @NonNull ValidatorEditText tijiMeizhiyeliangLiangdi,
      @NonNull ValidatorEditText tijiMeizhiyeliangPintuo,
      @NonNull ValidatorEditText tijiMeizhiyeliangTong,
      @NonNull ValidatorEditText tijiMeizhiyeliangYeliangangsi,
      @NonNull ValidatorEditText tijiMeizhiyeliangYeliangdalan,
      @NonNull ValidatorEditText tijiYinzhiJialun, @NonNull ValidatorEditText tijiYinzhiPintuo,
      @NonNull ValidatorEditText tijiYinzhiPushier, @NonNull ValidatorEditText tijiYinzhiTong,
      @NonNull ValidatorEditText tijiYinzhiYeliangangsi) {
    // Assignment only; no text, listener or validator is set, so each view keeps the state the
    // layout gave it.
    this.rootView = rootView;
    this.btnClear = btnClear;
    this.btnOperate = btnOperate;
    this.tijiGongzhiFensheng = tijiGongzhiFensheng;
    this.tijiGongzhiGongshi = tijiGongzhiGongshi;
    this.tijiGongzhiHaosheng = tijiGongzhiHaosheng;
    this.tijiGongzhiLifangfenmi = tijiGongzhiLifangfenmi;
    this.tijiGongzhiLifanghaomi = tijiGongzhiLifanghaomi;
    this.tijiGongzhiLifanglimi = tijiGongzhiLifanglimi;
    this.tijiGongzhiLifangmi = tijiGongzhiLifangmi;
    this.tijiGongzhiLisheng = tijiGongzhiLisheng;
    this.tijiGongzhiSheng = tijiGongzhiSheng;
    this.tijiGongzhiShisheng = tijiGongzhiShisheng;
    this.tijiGongzhipengtiaoTangshao = tijiGongzhipengtiaoTangshao;
    this.tijiGongzhipengtiaoTiaogeng = tijiGongzhipengtiaoTiaogeng;
    this.tijiMeiyintongzhiLifangma = tijiMeiyintongzhiLifangma;
    this.tijiMeiyintongzhiLifangyinchi = tijiMeiyintongzhiLifangyinchi;
    this.tijiMeiyintongzhiLifangyincun = tijiMeiyintongzhiLifangyincun;
    this.tijiMeiyintongzhiMuyinchi = tijiMeiyintongzhiMuyinchi;
    this.tijiMeizhiganliangKuatuo = tijiMeizhiganliangKuatuo;
    this.tijiMeizhiganliangPeike = tijiMeizhiganliangPeike;
    this.tijiMeizhiganliangPintuo = tijiMeizhiganliangPintuo;
    this.tijiMeizhiganliangPushier = tijiMeizhiganliangPushier;
    this.tijiMeizhiganliangTong = tijiMeizhiganliangTong;
    this.tijiMeizhipengtiaoBei = tijiMeizhipengtiaoBei;
    this.tijiMeizhipengtiaoTangshao = tijiMeizhipengtiaoTangshao;
    this.tijiMeizhipengtiaoTiaogeng = tijiMeizhipengtiaoTiaogeng;
    this.tijiMeizhiyeliangJialun = tijiMeizhiyeliangJialun;
    this.tijiMeizhiyeliangJier = tijiMeizhiyeliangJier;
    this.tijiMeizhiyeliangKuatuo = tijiMeizhiyeliangKuatuo;
    this.tijiMeizhiyeliangLiangdi = tijiMeizhiyeliangLiangdi;
    this.tijiMeizhiyeliangPintuo = tijiMeizhiyeliangPintuo;
    this.tijiMeizhiyeliangTong = tijiMeizhiyeliangTong;
    this.tijiMeizhiyeliangYeliangangsi = tijiMeizhiyeliangYeliangangsi;
    this.tijiMeizhiyeliangYeliangdalan = tijiMeizhiyeliangYeliangdalan;
    this.tijiYinzhiJialun = tijiYinzhiJialun;
    this.tijiYinzhiPintuo = tijiYinzhiPintuo;
    this.tijiYinzhiPushier = tijiYinzhiPushier;
    this.tijiYinzhiTong = tijiYinzhiTong;
    this.tijiYinzhiYeliangangsi = tijiYinzhiYeliangangsi;
  }

  /**
   * Meets the ViewBinding contract; every call returns the same LinearLayout that bind received.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * parent may be null only when attachToParent is false, because the true branch calls addView on
   * it.
   */
  @NonNull
  public static FragmentZhuanhuanTijiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater derive layout parameters from
    // parent without adding the view, so the view is attached at most once, by the step below.
    View root = inflater.inflate(R.layout.fragment_zhuanhuan_tiji, parent, false);
    // Attaching happens before bind, so if a lookup fails the exception is thrown after the root
    // has already been added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind gets the new root, not parent, so lookups search only the freshly inflated subtree.
    return bind(root);
  }

  /**
   * Each lookup calls findViewById on rootView, which searches rootView and its descendants; the
   * lookup order decides which id is reported when several views are missing.
   */
  @NonNull
  public static FragmentZhuanhuanTijiBinding bind(@NonNull View rootView) {
    // On the first view that cannot be found, leave the block with its id for the error message.
    int id;
    // Example: if btn_clear and btn_operate exist but edittext_tiji_gongzhi_fensheng does not, the
    // third check breaks out with id equal to R.id.edittext_tiji_gongzhi_fensheng and none of the
    // later lookups run.
    missingId: {
      // btn_clear is checked first, so a layout lacking every view reports btn_clear.
      id = R.id.btn_clear;
      // The generic findViewById casts to the declared type, so a view of another class under this
      // id throws ClassCastException here instead of reaching the null check.
      ButtonView btnClear = rootView.findViewById(id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.btn_operate;
      ButtonView btnOperate = rootView.findViewById(id);
      if (btnOperate == null) {
        break missingId;
      }

      // The 37 text-field lookups start here and follow the field and constructor order, so the
      // error always names the earliest missing id in that order.
      id = R.id.edittext_tiji_gongzhi_fensheng;
      ValidatorEditText tijiGongzhiFensheng = rootView.findViewById(id);
      if (tijiGongzhiFensheng == null) {
        break missingId;
      }

      id = R.id.edittext_tiji_gongzhi_gongshi;
      ValidatorEditText tijiGongzhiGongshi = rootView.findViewById(id);
      if (tijiGongzhiGongshi == null) {
        break missingId;
      }

      id = R.id.edittext_tiji_gongzhi_haosheng;
      ValidatorEditText tijiGongzhiHaosheng = rootView.findViewById(id);
      if (tijiGongzhiHaosheng == null) {
        break missingId;
      }

      id = R.id.edittext_tiji_gongzhi_lifangfenmi;
      ValidatorEditText tijiGongzhiLifangfenmi = rootView.findViewById(id);
      if (tijiGongzhiLifangfenmi == null) {
        break missingId;
      }

      id = R.id.edittext_tiji_gongzhi_lifanghaomi;
      ValidatorEditText tijiGongzhiLifanghaomi = rootView.findViewById(id);
      if (tijiGongzhiLifanghaomi == null) {
        break missingId;
      }

      id = R.id.edittext_tiji_gongzhi_lifanglimi;
      ValidatorEditText tijiGongzhiLifanglimi = rootView.findViewById(id);
      if (tijiGongzhiLifanglimi == null) {
        break missingId;
      }

      id = R.id.edittext_tiji_gongzhi_lifangmi;
      ValidatorEditText tijiGongzhiLifangmi = rootView.findViewById(id);
      if (tijiGongzhiLifangmi == null) {
        break missingId;
      }

      id = R.id.edittext_tiji_gongzhi_lisheng;
      ValidatorEditText tijiGongzhiLisheng = rootView.findViewById(id);
      if (tijiGongzhiLisheng == null) {
        break missingId;
      }

      id = R.id.edittext_tiji_gongzhi_sheng;
      ValidatorEditText tijiGongzhiSheng = rootView.findViewById(id);
      if (tijiGongzhiSheng == null) {
        break missingId;
      }

      id = R.id.edittext_tiji_gongzhi_shisheng;
      ValidatorEditText tijiGongzhiShisheng = rootView.findViewById(id);
      if (tijiGongzhiShisheng == null) {
        break missingId;
      }

      id = R.id.edittext_tiji_gongzhipengtiao_tangshao;
      ValidatorEditText tijiGongzhipengtiaoTangshao = rootView.findViewById(id);
      if (tijiGongzhipengtiaoTangshao == null) {
        break missingId;
      }

      id = R.id.edittext_tiji_gongzhipengtiao_tiaogeng;
      ValidatorEditText tijiGongzhipengtiaoTiaogeng = rootView.findViewById(id);
      if (tijiGongzhipengtiaoTiaogeng == null) {
        break missingId;
      }

      id = R.id.edittext_tiji_meiyintongzhi_lifangma;
      ValidatorEditText tijiMeiyintongzhiLifangma = rootView.findViewById(id);
      if (tijiMeiyintongzhiLifangma == null) {
        break missingId;
      }

      id = R.id.edittext_tiji_meiyintongzhi_lifangyinchi;
      ValidatorEditText tijiMeiyintongzhiLifangyinchi = rootView.findViewById(id);
      if (tijiMeiyintongzhiLifangyinchi == null) {
        break missingId;
      }

      id = R.id.edittext_tiji_meiyintongzhi_lifangyincun;
      ValidatorEditText tijiMeiyintongzhiLifangyincun = rootView.findViewById(id);
      if (tijiMeiyintongzhiLifangyincun == null) {
        break missingId;
      }

      id = R.id.edittext_tiji_meiyintongzhi_muyinchi;
      ValidatorEditText tijiMeiyintongzhiMuyinchi = rootView.findViewById(id);
      if (tijiMeiyintongzhiMuyinchi == null) {
        break missingId;
      }

      id = R.id.edittext_tiji_meizhiganliang_kuatuo;
      ValidatorEditText tijiMeizhiganliangKuatuo = rootView.findViewById(id);
      if (tijiMeizhiganliangKuatuo == null) {
        break missingId;
      }

      id = R.id.edittext_tiji_meizhiganliang_peike;
      ValidatorEditText tijiMeizhiganliangPeike = rootView.findViewById(id);
      if (tijiMeizhiganliangPeike == null) {
        break missingId;
      }

      id = R.id.edittext_tiji_meizhiganliang_pintuo;
      ValidatorEditText tijiMeizhiganliangPintuo = rootView.findViewById(id);
      if (tijiMeizhiganliangPintuo == null) {
        break missingId;
      }

      id = R.id.edittext_tiji_meizhiganliang_pushier;
      ValidatorEditText tijiMeizhiganliangPushier = rootView.findViewById(id);
      if (tijiMeizhiganliangPushier == null) {
        break missingId;
      }

      id = R.id.edittext_tiji_meizhiganliang_tong;
      ValidatorEditText tijiMeizhiganliangTong = rootView.findViewById(id);
      if (tijiMeizhiganliangTong == null) {
        break missingId;
      }

      id = R.id.edittext_tiji_meizhipengtiao_bei;
      ValidatorEditText tijiMeizhipengtiaoBei = rootView.findViewById(id);
      if (tijiMeizhipengtiaoBei == null) {
        break missingId;
      }

      id = R.id.edittext_tiji_meizhipengtiao_tangshao;
      ValidatorEditText tijiMeizhipengtiaoTangshao = rootView.findViewById(id);
      if (tijiMeizhipengtiaoTangshao == null) {
        break missingId;
      }

      id = R.id.edittext_tiji_meizhipengtiao_tiaogeng;
      ValidatorEditText tijiMeizhipengtiaoTiaogeng = rootView.findViewById(id);
      if (tijiMeizhipengtiaoTiaogeng == null) {
        break missingId;
      }

      id = R.id.edittext_tiji_meizhiyeliang_jialun;
      ValidatorEditText tijiMeizhiyeliangJialun = rootView.findViewById(id);
      if (tijiMeizhiyeliangJialun == null) {
        break missingId;
      }

      id = R.id.edittext_tiji_meizhiyeliang_jier;
      ValidatorEditText tijiMeizhiyeliangJier = rootView.findViewById(id);
      if (tijiMeizhiyeliangJier == null) {
        break missingId;
      }

      id = R.id.edittext_tiji_meizhiyeliang_kuatuo;
      ValidatorEditText tijiMeizhiyeliangKuatuo = rootView.findViewById(id);
      if (tijiMeizhiyeliangKuatuo == null) {
        break missingId;
      }

      id = R.id.edittext_tiji_meizhiyeliang_liangdi;
      ValidatorEditText tijiMeizhiyeliangLiangdi = rootView.findViewById(id);
      if (tijiMeizhiyeliangLiangdi == null) {
        break missingId;
      }

      id = R.id.edittext_tiji_meizhiyeliang_pintuo;
      ValidatorEditText tijiMeizhiyeliangPintuo = rootView.findViewById(id);
      if (tijiMeizhiyeliangPintuo == null) {
        break missingId;
      }

      id = R.id.edittext_tiji_meizhiyeliang_tong;
      ValidatorEditText tijiMeizhiyeliangTong = rootView.findViewById(id);
      if (tijiMeizhiyeliangTong == null) {
        break missingId;
      }

      id = R.id.edittext_tiji_meizhiyeliang_yeliangangsi;
      ValidatorEditText tijiMeizhiyeliangYeliangangsi = rootView.findViewById(id);
      if (tijiMeizhiyeliangYeliangangsi == null) {
        break missingId;
      }

      id = R.id.edittext_tiji_meizhiyeliang_yeliangdalan;
      ValidatorEditText tijiMeizhiyeliangYeliangdalan = rootView.findViewById(id);
      if (tijiMeizhiyeliangYeliangdalan == null) {
        break missingId;
      }

      id = R.id.edittext_tiji_yinzhi_jialun;
      ValidatorEditText tijiYinzhiJialun = rootView.findViewById(id);
      if (tijiYinzhiJialun == null) {
        break missingId;
      }

      id = R.id.edittext_tiji_yinzhi_pintuo;
      ValidatorEditText tijiYinzhiPintuo = rootView.findViewById(id);
      if (tijiYinzhiPintuo == null) {
        break missingId;
      }

      id = R.id.edittext_tiji_yinzhi_pushier;
      ValidatorEditText tijiYinzhiPushier = rootView.findViewById(id);
      if (tijiYinzhiPushier == null) {
        break missingId;
      }

      id = R.id.edittext_tiji_yinzhi_tong;
      ValidatorEditText tijiYinzhiTong = rootView.findViewById(id);
      if (tijiYinzhiTong == null) {
        break missingId;
      }

      // Last lookup; getting past this check means all 39 views were found.
      id = R.id.edittext_tiji_yinzhi_yeliangangsi;
      ValidatorEditText tijiYinzhiYeliangangsi = rootView.findViewById(id);
      if (tijiYinzhiYeliangangsi == null) {
        break missingId;
      }

      // The cast needs rootView to be a LinearLayout; any other root type throws
      // ClassCastException here, after every lookup has already succeeded.
      return new FragmentZhuanhuanTijiBinding((LinearLayout) rootView, btnClear, btnOperate,
          tijiGongzhiFensheng, tijiGongzhiGongshi, tijiGongzhiHaosheng, tijiGongzhiLifangfenmi,
          tijiGongzhiLifanghaomi, tijiGongzhiLifanglimi, tijiGongzhiLifangmi, tijiGongzhiLisheng,
          tijiGongzhiSheng, tijiGongzhiShisheng, tijiGongzhipengtiaoTangshao,
          tijiGongzhipengtiaoTiaogeng, tijiMeiyintongzhiLifangma, tijiMeiyintongzhiLifangyinchi,
          tijiMeiyintongzhiLifangyincun, tijiMeiyintongzhiMuyinchi, tijiMeizhiganliangKuatuo,
          tijiMeizhiganliangPeike, tijiMeizhiganliangPintuo, tijiMeizhiganliangPushier,
          tijiMeizhiganliangTong, tijiMeizhipengtiaoBei, tijiMeizhipengtiaoTangshao,
          tijiMeizhipengtiaoTiaogeng, tijiMeizhiyeliangJialun, tijiMeizhiyeliangJier,
          tijiMeizhiyeliangKuatuo, tijiMeizhiyeliangLiangdi, tijiMeizhiyeliangPintuo,
          tijiMeizhiyeliangTong, tijiMeizhiyeliangYeliangangsi, tijiMeizhiyeliangYeliangdalan,
          tijiYinzhiJialun, tijiYinzhiPintuo, tijiYinzhiPushier, tijiYinzhiTong,
          tijiYinzhiYeliangangsi);
    }
    // Reached only through a break, with id still holding the failed lookup's id; getResourceName
    // turns it into the full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException rather than by returning null, so callers
    // never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
