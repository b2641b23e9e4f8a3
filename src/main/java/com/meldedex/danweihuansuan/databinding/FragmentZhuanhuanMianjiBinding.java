/*
 * Builds and holds typed references to the views of the fragment_zhuanhuan_mianji layout: a
 * LinearLayout root, two ButtonView buttons and eighteen ValidatorEditText inputs. Callers get an
 * instance from inflate or from bind. inflate inflates the layout, adds it to a parent if asked,
 * and passes the root to bind. bind can also be called on a view the caller already has. bind
 * looks up every child by resource id in a fixed order and throws a NullPointerException naming
 * the first id it cannot find, so an instance exists only when every view was found. After that no
 * field changes, and getRoot hands back the root.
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
 * The constructor is private, so bind is the only place instances are made; all twenty-one fields
 * are final and set once.
 */
public final class FragmentZhuanhuanMianjiBinding implements ViewBinding {
  /**
   * bind casts the view it receives to LinearLayout, so the layout's top element must be one or
   * that cast throws ClassCastException before this is set.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under R.id.btn_clear, the same id the other bindings shown here look up, so each of
   * their layouts must contain a ButtonView with that id.
   */
  @NonNull
  public final ButtonView btnClear;

  @NonNull
  public final ButtonView btnOperate;

  /**
   * Each ValidatorEditText field holds the child found under its matching edittext_mianji_ id;
   * bind refuses to build a binding if any is absent, so none is null on a built instance.
   */
  @NonNull
  public final ValidatorEditText edittextMianjiFen;

  @NonNull
  public final ValidatorEditText edittextMianjiGongmu;

  @NonNull
  public final ValidatorEditText edittextMianjiGongqing;

  @NonNull
  public final ValidatorEditText edittextMianjiMu;

  @NonNull
  public final ValidatorEditText edittextMianjiPingfangchi;

  @NonNull
  public final ValidatorEditText edittextMianjiPingfangcun;

  @NonNull
  public final ValidatorEditText edittextMianjiPingfangfenmi;

  @NonNull
  public final ValidatorEditText edittextMianjiPingfanggan;

  @NonNull
  public final ValidatorEditText edittextMianjiPingfanggongli;

  @NonNull
  public final ValidatorEditText edittextMianjiPingfanghaomi;

  @NonNull
  public final ValidatorEditText edittextMianjiPingfanglimi;

  @NonNull
  public final ValidatorEditText edittextMianjiPingfangma;

  @NonNull
  public final ValidatorEditText edittextMianjiPingfangmi;

  @NonNull
  public final ValidatorEditText edittextMianjiPingfangyinchi;

  @NonNull
  public final ValidatorEditText edittextMianjiPingfangyincun;

  @NonNull
  public final ValidatorEditText edittextMianjiPingfangyinli;

  @NonNull
  public final ValidatorEditText edittextMianjiQing;

  @NonNull
  public final ValidatorEditText edittextMianjiYinmu;

  /**
   * Only stores views that bind has already checked; it does no lookups or null checks of its own.
   */
  private FragmentZhuanhuanMianjiBinding(@NonNull LinearLayout rootView, @NonNull ButtonView btnClear,
      @NonNull ButtonView btnOperate, @NonNull ValidatorEditText edittextMianjiFen,
      @NonNull ValidatorEditText edittextMianjiGongmu,
      @NonNull ValidatorEditText edittextMianjiGongqing,
      @NonNull ValidatorEditText edittextMianjiMu,
      @NonNull ValidatorEditText edittextMianjiPingfangchi,
      @NonNull ValidatorEditText edittextMianjiPingfangcun,
      @NonNull ValidatorEditText edittextMianjiPingfangfenmi,
      @NonNull ValidatorEditText edittextMianjiPingfanggan,
      @NonNull ValidatorEditText edittextMianjiPingfanggongli,
      @NonNull ValidatorEditText edittextMianjiPingfanghaomi,
      @NonNull ValidatorEditText edittextMianjiPingfanglimi,
      @NonNull ValidatorEditText edittextMianjiPingfangma,
      @NonNull ValidatorEditText edittextMianjiPingfangmi,
      @NonNull ValidatorEditText edittextMianjiPingfangyinchi,
      @NonNull ValidatorEditText edittextMianjiPingfangyincun,
      @NonNull ValidatorEditText edittextMianjiPingfangyinli,
      @NonNull ValidatorEditText edittextMianjiQing,
      @NonNull ValidatorEditText edittextMianjiYinmu) {
    this.rootView = rootView;
    this.btnClear = btnClear;
    this.btnOperate = btnOperate;
    this.edittextMianjiFen = edittextMianjiFen;
    this.edittextMianjiGongmu = edittextMianjiGongmu;
    this.edittextMianjiGongqing = edittextMianjiGongqing;
    this.edittextMianjiMu = edittextMianjiMu;
    this.edittextMianjiPingfangchi = edittextMianjiPingfangchi;
    this.edittextMianjiPingfangcun = edittextMianjiPingfangcun;
    this.edittextMianjiPingfangfenmi = edittextMianjiPingfangfenmi;
    this.edittextMianjiPingfanggan = edittextMianjiPingfanggan;
    this.edittextMianjiPingfanggongli = edittextMianjiPingfanggongli;
    this.edittextMianjiPingfanghaomi = edittextMianjiPingfanghaomi;
    this.edittextMianjiPingfanglimi = edittextMianjiPingfanglimi;
    this.edittextMianjiPingfangma = edittextMianjiPingfangma;
    this.edittextMianjiPingfangmi = edittextMianjiPingfangmi;
    this.edittextMianjiPingfangyinchi = edittextMianjiPingfangyinchi;
    this.edittextMianjiPingfangyincun = edittextMianjiPingfangyincun;
    this.edittextMianjiPingfangyinli = edittextMianjiPingfangyinli;
    this.edittextMianjiQing = edittextMianjiQing;
    this.edittextMianjiYinmu = edittextMianjiYinmu;
  }

  /**
   * Returns the LinearLayout stored at construction, the same instance on every call.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates and binds in one step; when attachToParent is true, parent must be non-null, because
   * the root is added to it directly.
   */
  @NonNull
  public static FragmentZhuanhuanMianjiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater take layout parameters from parent
    // without attaching, so the value returned is the layout's own top view rather than parent,
    // which is what bind needs to cast.
    View root = inflater.inflate(R.layout.fragment_zhuanhuan_mianji, parent, false);
    // Attaching here rather than through the inflater keeps root pointing at the LinearLayout;
    // with attachToParent true the parent gains one child and the binding wraps that child.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing-view failure is thrown with the root already
    // attached to parent.
    return bind(root);
  }

  /**
   * Returns a binding only when all twenty lookups, from btn_clear to edittext_mianji_yinmu, find
   * a view; otherwise it throws rather than returning null.
   */
  @NonNull
  public static FragmentZhuanhuanMianjiBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id for the error message.
    int id;
    // findViewById checks rootView and all its descendants, so a matching id anywhere below the
    // root passes a step, not only a direct child.
    missingId: {
      // id is assigned before each lookup, so when several views are missing the error names the
      // earliest in this order. For example, if the two buttons exist but edittext_mianji_fen and
      // edittext_mianji_mu do not, id equals R.id.edittext_mianji_fen at the break and the mu
      // lookup never runs.
      id = R.id.btn_clear;
      ButtonView btnClear = rootView.findViewById(id);
      // A null result ends the block at once and skips every later lookup.
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.btn_operate;
      ButtonView btnOperate = rootView.findViewById(id);
      if (btnOperate == null) {
        break missingId;
      }

      id = R.id.edittext_mianji_fen;
      ValidatorEditText edittextMianjiFen = rootView.findViewById(id);
      if (edittextMianjiFen == null) {
        break missingId;
      }

      id = R.id.edittext_mianji_gongmu;
      ValidatorEditText edittextMianjiGongmu = rootView.findViewById(id);
      if (edittextMianjiGongmu == null) {
        break missingId;
      }

      id = R.id.edittext_mianji_gongqing;
      ValidatorEditText edittextMianjiGongqing = rootView.findViewById(id);
      if (edittextMianjiGongqing == null) {
        break missingId;
      }

      id = R.id.edittext_mianji_mu;
      ValidatorEditText edittextMianjiMu = rootView.findViewById(id);
      if (edittextMianjiMu == null) {
        break missingId;
      }

      id = R.id.edittext_mianji_pingfangchi;
      ValidatorEditText edittextMianjiPingfangchi = rootView.findViewById(id);
      if (edittextMianjiPingfangchi == null) {
        break missingId;
      }

      id = R.id.edittext_mianji_pingfangcun;
      ValidatorEditText edittextMianjiPingfangcun = rootView.findViewById(id);
      if (edittextMianjiPingfangcun == null) {
        break missingId;
      }

      id = R.id.edittext_mianji_pingfangfenmi;
      ValidatorEditText edittextMianjiPingfangfenmi = rootView.findViewById(id);
      if (edittextMianjiPingfangfenmi == null) {
        break missingId;
      }

      id = R.id.edittext_mianji_pingfanggan;
      ValidatorEditText edittextMianjiPingfanggan = rootView.findViewById(id);
      if (edittextMianjiPingfanggan == null) {
        break missingId;
      }

      id = R.id.edittext_mianji_pingfanggongli;
      ValidatorEditText edittextMianjiPingfanggongli = rootView.findViewById(id);
      if (edittextMianjiPingfanggongli == null) {
        break missingId;
      }

      id = R.id.edittext_mianji_pingfanghaomi;
      ValidatorEditText edittextMianjiPingfanghaomi = rootView.findViewById(id);
      if (edittextMianjiPingfanghaomi == null) {
        break missingId;
      }

      id = R.id.edittext_mianji_pingfanglimi;
      ValidatorEditText edittextMianjiPingfanglimi = rootView.findViewById(id);
      if (edittextMianjiPingfanglimi == null) {
        break missingId;
      }

      id = R.id.edittext_mianji_pingfangma;
      ValidatorEditText edittextMianjiPingfangma = rootView.findViewById(id);
      if (edittextMianjiPingfangma == null) {
        break missingId;
      }

      id = R.id.edittext_mianji_pingfangmi;
      ValidatorEditText edittextMianjiPingfangmi = rootView.findViewById(id);
      if (edittextMianjiPingfangmi == null) {
        break missingId;
      }

      id = R.id.edittext_mianji_pingfangyinchi;
      ValidatorEditText edittextMianjiPingfangyinchi = rootView.findViewById(id);
      if (edittextMianjiPingfangyinchi == null) {
        break missingId;
      }

      id = R.id.edittext_mianji_pingfangyincun;
      ValidatorEditText edittextMianjiPingfangyincun = rootView.findViewById(id);
      if (edittextMianjiPingfangyincun == null) {
        break missingId;
      }

      id = R.id.edittext_mianji_pingfangyinli;
      ValidatorEditText edittextMianjiPingfangyinli = rootView.findViewById(id);
      if (edittextMianjiPingfangyinli == null) {
        break missingId;
      }

      id = R.id.edittext_mianji_qing;
      ValidatorEditText edittextMianjiQing = rootView.findViewById(id);
      if (edittextMianjiQing == null) {
        break missingId;
      }

      id = R.id.edittext_mianji_yinmu;
      ValidatorEditText edittextMianjiYinmu = rootView.findViewById(id);
      if (edittextMianjiYinmu == null) {
        break missingId;
      }

      // Reached only after all twenty checks pass; a layout whose root is not a LinearLayout
      // throws ClassCastException here instead of the NullPointerException below.
      return new FragmentZhuanhuanMianjiBinding((LinearLayout) rootView, btnClear, btnOperate,
          edittextMianjiFen, edittextMianjiGongmu, edittextMianjiGongqing, edittextMianjiMu,
          edittextMianjiPingfangchi, edittextMianjiPingfangcun, edittextMianjiPingfangfenmi,
          edittextMianjiPingfanggan, edittextMianjiPingfanggongli, edittextMianjiPingfanghaomi,
          edittextMianjiPingfanglimi, edittextMianjiPingfangma, edittextMianjiPingfangmi,
          edittextMianjiPingfangyinchi, edittextMianjiPingfangyincun, edittextMianjiPingfangyinli,
          edittextMianjiQing, edittextMianjiYinmu);
    }
    // getResourceName turns the numeric id into its full name in package:type/entry form, so the
    // message shows a readable id rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // This exception is the only failure signal; callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
