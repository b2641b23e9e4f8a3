/*
 * Wraps the inflated fragment_set_random_number layout and gives typed references to its views, so
 * callers do not make their own findViewById calls. inflate builds the view tree and passes its
 * root to bind. bind looks up twelve views by id in a fixed order and stops at the first one that
 * is absent, naming it in the exception. Only when every lookup succeeds does it build the object
 * through the private constructor. The instance holds only the root and ten view references, all
 * final and set once.
 */
package com.meldedex.danweihuansuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.meldedex.danweihuansuan.R;
import com.xuexiang.xui.widget.button.ButtonView;
import com.xuexiang.xui.widget.edittext.ValidatorEditText;
import com.xuexiang.xui.widget.picker.XSeekBar;

public final class FragmentSetRandomNumberBinding implements ViewBinding {
  /**
   * This is the view bind received. bind casts it to LinearLayout, so the layout's top view must
   * be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under the id background_color_imageview, which does not follow the field name the way
   * the other ids do.
   */
  @NonNull
  public final AppCompatImageView backgroundColorImage;

  @NonNull
  public final ButtonView btnResumeDefault;

  @NonNull
  public final ButtonView btnSaveCurrent;

  @NonNull
  public final ValidatorEditText edittextMaxNum;

  @NonNull
  public final ValidatorEditText edittextMinNum;

  @NonNull
  public final ValidatorEditText edittextNumberNum;

  @NonNull
  public final Spinner spinnerShowSplit;

  @NonNull
  public final Spinner spinnerSortType;

  @NonNull
  public final AppCompatImageView textColorImageview;

  @NonNull
  public final XSeekBar textsizeSeekbar;

  /**
   * Private, so instances come only from bind, and only after all of its lookups have succeeded.
   */
  private FragmentSetRandomNumberBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView backgroundColorImage, @NonNull ButtonView btnResumeDefault,
      @NonNull ButtonView btnSaveCurrent, @NonNull ValidatorEditText edittextMaxNum,
      @NonNull ValidatorEditText edittextMinNum, @NonNull ValidatorEditText edittextNumberNum,
      @NonNull RadioButton radiobtnAllow, @NonNull RadioButton radiobtnNotAllow,
      @NonNull Spinner spinnerShowSplit, @NonNull Spinner spinnerSortType,
      @NonNull AppCompatImageView textColorImageview, @NonNull XSeekBar textsizeSeekbar) {
    this.rootView = rootView;
    this.backgroundColorImage = backgroundColorImage;
    this.btnResumeDefault = btnResumeDefault;
    this.btnSaveCurrent = btnSaveCurrent;
    this.edittextMaxNum = edittextMaxNum;
    this.edittextMinNum = edittextMinNum;
    this.edittextNumberNum = edittextNumberNum;
    this.spinnerShowSplit = spinnerShowSplit;
    this.spinnerSortType = spinnerSortType;
    this.textColorImageview = textColorImageview;
    this.textsizeSeekbar = textsizeSeekbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSetRandomNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given, so the parent only supplies
    // layout parameters for the root. Attaching, if asked for, is done in the next step.
    View root = inflater.inflate(R.layout.fragment_set_random_number, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws here, a root already added to the parent stays attached.
    return bind(root);
  }

  @NonNull
  public static FragmentSetRandomNumberBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it identifies the view that was not
    // found.
    int id;
    // Every lookup breaks out of this labeled block on null. The return inside it is reached only
    // when all twelve views were found.
    missingId: {
      id = R.id.background_color_imageview;
      AppCompatImageView backgroundColorImage = rootView.findViewById(id);
      if (backgroundColorImage == null) {
        break missingId;
      }

      id = R.id.btn_resume_default;
      ButtonView btnResumeDefault = rootView.findViewById(id);
      if (btnResumeDefault == null) {
        break missingId;
      }

      id = R.id.btn_save_current;
      ButtonView btnSaveCurrent = rootView.findViewById(id);
      if (btnSaveCurrent == null) {
        break missingId;
      }

      id = R.id.edittext_max_num;
      ValidatorEditText edittextMaxNum = rootView.findViewById(id);
      if (edittextMaxNum == null) {
        break missingId;
      }

      id = R.id.edittext_min_num;
      ValidatorEditText edittextMinNum = rootView.findViewById(id);
      if (edittextMinNum == null) {
        break missingId;
      }

      id = R.id.edittext_number_num;
      ValidatorEditText edittextNumberNum = rootView.findViewById(id);
      if (edittextNumberNum == null) {
        break missingId;
      }

      // The two radio buttons are required like the other views; if either is absent, bind throws.
      id = R.id.radiobtn_allow;
      RadioButton radiobtnAllow = rootView.findViewById(id);
      if (radiobtnAllow == null) {
        break missingId;
      }

      id = R.id.radiobtn_not_allow;
      RadioButton radiobtnNotAllow = rootView.findViewById(id);
      if (radiobtnNotAllow == null) {
        break missingId;
      }

      id = R.id.spinner_show_split;
      Spinner spinnerShowSplit = rootView.findViewById(id);
      if (spinnerShowSplit == null) {
        break missingId;
      }

      id = R.id.spinner_sort_type;
      Spinner spinnerSortType = rootView.findViewById(id);
      if (spinnerSortType == null) {
        break missingId;
      }

      id = R.id.text_color_imageview;
      AppCompatImageView textColorImageview = rootView.findViewById(id);
      if (textColorImageview == null) {
        break missingId;
      }

      id = R.id.textsize_seekbar;
      XSeekBar textsizeSeekbar = rootView.findViewById(id);
      if (textsizeSeekbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout.
      return new FragmentSetRandomNumberBinding((LinearLayout) rootView, backgroundColorImage,
          btnResumeDefault, btnSaveCurrent, edittextMaxNum, edittextMinNum, edittextNumberNum,
          radiobtnAllow, radiobtnNotAllow, spinnerShowSplit, spinnerSortType, textColorImageview,
          textsizeSeekbar);
    }
    // Example: if the layout lacks btn_save_current, the two earlier lookups succeed and id is
    // left at R.id.btn_save_current. The nine later views are never looked up, and the message
    // ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
