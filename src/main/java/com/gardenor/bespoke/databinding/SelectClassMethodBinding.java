/*
 * Gives typed access to the thirty-seven child views of the activity_selclass_method layout, whose
 * root must be a RelativeLayout. Either inflate overload creates the layout and passes the new
 * root to bind. bind looks up every ID in a fixed order and fails with a NullPointerException
 * naming the first ID it cannot find. All fields are final and set once in the private
 * constructor, so callers read views from the binding but never reassign them.
 */
package com.gardenor.bespoke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.view.BaseButtonView;
import com.gardenor.basiclib.view.BaseEditText;
import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.bespoke.R;

public final class SelectClassMethodBinding implements ViewBinding {
  /**
   * The inflated layout's top view; bind casts it to RelativeLayout, so any other root type fails
   * with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Bound from R.id.btn_method_ok; like every public field here it is set only through bind and is
   * never null once the binding exists.
   */
  @NonNull
  public final BaseButtonView btnMethodOk;

  /**
   * Bound from R.id.edit_method_qq; editMethodSkype below comes from R.id.edit_method_skype, and
   * both must be present.
   */
  @NonNull
  public final BaseEditText editMethodQq;

  @NonNull
  public final BaseEditText editMethodSkype;

  /**
   * Bound from R.id.fl_btn_method_ok and looked up separately from btnMethodOk, so both IDs must
   * exist under the root.
   */
  @NonNull
  public final FrameLayout flBtnMethodOk;

  /**
   * The ten ImageView fields from here to ivSelfIntroduction each map to the snake_case ID of the
   * same name, for example ivCheckboxNophone to R.id.iv_checkbox_nophone.
   */
  @NonNull
  public final ImageView ivCheckboxNophone;

  @NonNull
  public final ImageView ivCorrectionDuly;

  @NonNull
  public final ImageView ivCorrectionRightnow;

  @NonNull
  public final ImageView ivMethodCheckboxAc;

  @NonNull
  public final ImageView ivMethodCheckboxNoAc;

  @NonNull
  public final ImageView ivMethodCheckboxPhone;

  @NonNull
  public final ImageView ivMethodCheckboxQq;

  @NonNull
  public final ImageView ivMethodCheckboxSkype;

  @NonNull
  public final ImageView ivNoSelfIntroduction;

  @NonNull
  public final ImageView ivSelfIntroduction;

  /**
   * Four LinearLayout fields; each found view must be a LinearLayout or a subclass, because the
   * lookup result is cast to that type on assignment.
   */
  @NonNull
  public final LinearLayout llCorrectionDuly;

  @NonNull
  public final LinearLayout llCorrectionRightnow;

  @NonNull
  public final LinearLayout llSelfIntro;

  @NonNull
  public final LinearLayout llSelfNoIntro;

  /**
   * Eight RelativeLayout containers, bound from the rl_ IDs in the same order as they are
   * declared.
   */
  @NonNull
  public final RelativeLayout rlCorrectionDuly;

  @NonNull
  public final RelativeLayout rlCorrectionRightnow;

  /**
   * rlMethodHasAc and rlMethodNoAc are separate required views with separate IDs; bind needs both
   * to be present, not one or the other.
   */
  @NonNull
  public final RelativeLayout rlMethodHasAc;

  @NonNull
  public final RelativeLayout rlMethodHasPhone;

  @NonNull
  public final RelativeLayout rlMethodNoAc;

  @NonNull
  public final RelativeLayout rlMethodNoPhone;

  @NonNull
  public final RelativeLayout rlNoSelfIntroduction;

  @NonNull
  public final RelativeLayout rlSelfIntroduction;

  /**
   * Eleven BaseTextView fields; a view of another type at one of these IDs makes bind fail with
   * ClassCastException rather than the missing-ID exception.
   */
  @NonNull
  public final BaseTextView tvMethodNophone;

  @NonNull
  public final BaseTextView tvMethodPhone;

  @NonNull
  public final BaseTextView tvMethodTeaNoAc;

  @NonNull
  public final BaseTextView tvMethodTeaNoAcDesc;

  @NonNull
  public final BaseTextView tvMethodTitleAc;

  @NonNull
  public final BaseTextView tvMethodTitlePhone;

  @NonNull
  public final BaseTextView tvMethodTitleQq;

  @NonNull
  public final BaseTextView tvMethodTitleSkype;

  @NonNull
  public final BaseTextView tvNotAvailable;

  @NonNull
  public final BaseTextView tvSelectClassSoftware;

  @NonNull
  public final BaseTextView tvSettingPreferenceTitle;

  /**
   * Private, so instances only come from bind, which has already confirmed that every argument was
   * found; the constructor stores the references without further checks.
   */
  private SelectClassMethodBinding(@NonNull RelativeLayout rootView,
      @NonNull BaseButtonView btnMethodOk, @NonNull BaseEditText editMethodQq,
      @NonNull BaseEditText editMethodSkype, @NonNull FrameLayout flBtnMethodOk,
      @NonNull ImageView ivCheckboxNophone, @NonNull ImageView ivCorrectionDuly,
      @NonNull ImageView ivCorrectionRightnow, @NonNull ImageView ivMethodCheckboxAc,
      @NonNull ImageView ivMethodCheckboxNoAc, @NonNull ImageView ivMethodCheckboxPhone,
      @NonNull ImageView ivMethodCheckboxQq, @NonNull ImageView ivMethodCheckboxSkype,
      @NonNull ImageView ivNoSelfIntroduction, @NonNull ImageView ivSelfIntroduction,
      @NonNull LinearLayout llCorrectionDuly, @NonNull LinearLayout llCorrectionRightnow,
      @NonNull LinearLayout llSelfIntro, @NonNull LinearLayout llSelfNoIntro,
      @NonNull RelativeLayout rlCorrectionDuly, @NonNull RelativeLayout rlCorrectionRightnow,
      @NonNull RelativeLayout rlMethodHasAc, @NonNull RelativeLayout rlMethodHasPhone,
      @NonNull RelativeLayout rlMethodNoAc, @NonNull RelativeLayout rlMethodNoPhone,
      @NonNull RelativeLayout rlNoSelfIntroduction, @NonNull RelativeLayout rlSelfIntroduction,
      @NonNull BaseTextView tvMethodNophone, @NonNull BaseTextView tvMethodPhone,
      @NonNull BaseTextView tvMethodTeaNoAc, @NonNull BaseTextView tvMethodTeaNoAcDesc,
      @NonNull BaseTextView tvMethodTitleAc, @NonNull BaseTextView tvMethodTitlePhone,
      @NonNull BaseTextView tvMethodTitleQq, @NonNull BaseTextView tvMethodTitleSkype,
      @NonNull BaseTextView tvNotAvailable, @NonNull BaseTextView tvSelectClassSoftware,
      @NonNull BaseTextView tvSettingPreferenceTitle) {
    this.rootView = rootView;
    this.btnMethodOk = btnMethodOk;
    this.editMethodQq = editMethodQq;
    this.editMethodSkype = editMethodSkype;
    this.flBtnMethodOk = flBtnMethodOk;
    this.ivCheckboxNophone = ivCheckboxNophone;
    this.ivCorrectionDuly = ivCorrectionDuly;
    this.ivCorrectionRightnow = ivCorrectionRightnow;
    this.ivMethodCheckboxAc = ivMethodCheckboxAc;
    this.ivMethodCheckboxNoAc = ivMethodCheckboxNoAc;
    this.ivMethodCheckboxPhone = ivMethodCheckboxPhone;
    this.ivMethodCheckboxQq = ivMethodCheckboxQq;
    this.ivMethodCheckboxSkype = ivMethodCheckboxSkype;
    this.ivNoSelfIntroduction = ivNoSelfIntroduction;
    this.ivSelfIntroduction = ivSelfIntroduction;
    this.llCorrectionDuly = llCorrectionDuly;
    this.llCorrectionRightnow = llCorrectionRightnow;
    this.llSelfIntro = llSelfIntro;
    this.llSelfNoIntro = llSelfNoIntro;
    this.rlCorrectionDuly = rlCorrectionDuly;
    this.rlCorrectionRightnow = rlCorrectionRightnow;
    this.rlMethodHasAc = rlMethodHasAc;
    this.rlMethodHasPhone = rlMethodHasPhone;
    this.rlMethodNoAc = rlMethodNoAc;
    this.rlMethodNoPhone = rlMethodNoPhone;
    this.rlNoSelfIntroduction = rlNoSelfIntroduction;
    this.rlSelfIntroduction = rlSelfIntroduction;
    this.tvMethodNophone = tvMethodNophone;
    this.tvMethodPhone = tvMethodPhone;
    this.tvMethodTeaNoAc = tvMethodTeaNoAc;
    this.tvMethodTeaNoAcDesc = tvMethodTeaNoAcDesc;
    this.tvMethodTitleAc = tvMethodTitleAc;
    this.tvMethodTitlePhone = tvMethodTitlePhone;
    this.tvMethodTitleQq = tvMethodTitleQq;
    this.tvMethodTitleSkype = tvMethodTitleSkype;
    this.tvNotAvailable = tvNotAvailable;
    this.tvSelectClassSoftware = tvSelectClassSoftware;
    this.tvSettingPreferenceTitle = tvSettingPreferenceTitle;
  }

  /**
   * Returns the RelativeLayout type rather than plain View, so callers can use RelativeLayout
   * methods without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectClassMethodBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, the one combination in which the null
    // parent is never dereferenced; the root gets no layout params from a parent and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectClassMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater build layout params from the
    // parent while leaving attachment to the step below, so root is always the inflated view and
    // not the parent.
    View root = inflater.inflate(R.layout.activity_selclass_method, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectClassMethodBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // The labeled block lets each failed lookup jump straight to the error code below, with id
    // still holding the ID that failed. The checks run in field order, so when several IDs are
    // missing the message names the first. For example, if both edit_method_skype and
    // tv_not_available are absent, it reports edit_method_skype.
    missingId: {
      id = R.id.btn_method_ok;
      // findChildViewById is generic, so the result is cast to BaseButtonView at this assignment;
      // null means no view with this ID was found among rootView's descendants.
      BaseButtonView btnMethodOk = ViewBindings.findChildViewById(rootView, id);
      if (btnMethodOk == null) {
        break missingId;
      }

      id = R.id.edit_method_qq;
      BaseEditText editMethodQq = ViewBindings.findChildViewById(rootView, id);
      if (editMethodQq == null) {
        break missingId;
      }

      id = R.id.edit_method_skype;
      BaseEditText editMethodSkype = ViewBindings.findChildViewById(rootView, id);
      if (editMethodSkype == null) {
        break missingId;
      }

      id = R.id.fl_btn_method_ok;
      FrameLayout flBtnMethodOk = ViewBindings.findChildViewById(rootView, id);
      if (flBtnMethodOk == null) {
        break missingId;
      }

      id = R.id.iv_checkbox_nophone;
      ImageView ivCheckboxNophone = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckboxNophone == null) {
        break missingId;
      }

      id = R.id.iv_correction_duly;
      ImageView ivCorrectionDuly = ViewBindings.findChildViewById(rootView, id);
      if (ivCorrectionDuly == null) {
        break missingId;
      }

      id = R.id.iv_correction_rightnow;
      ImageView ivCorrectionRightnow = ViewBindings.findChildViewById(rootView, id);
      if (ivCorrectionRightnow == null) {
        break missingId;
      }

      id = R.id.iv_method_checkbox_ac;
      ImageView ivMethodCheckboxAc = ViewBindings.findChildViewById(rootView, id);
      if (ivMethodCheckboxAc == null) {
        break missingId;
      }

      id = R.id.iv_method_checkbox_no_ac;
      ImageView ivMethodCheckboxNoAc = ViewBindings.findChildViewById(rootView, id);
      if (ivMethodCheckboxNoAc == null) {
        break missingId;
      }

      id = R.id.iv_method_checkbox_phone;
      ImageView ivMethodCheckboxPhone = ViewBindings.findChildViewById(rootView, id);
      if (ivMethodCheckboxPhone == null) {
        break missingId;
      }

      id = R.id.iv_method_checkbox_qq;
      ImageView ivMethodCheckboxQq = ViewBindings.findChildViewById(rootView, id);
      if (ivMethodCheckboxQq == null) {
        break missingId;
      }

      id = R.id.iv_method_checkbox_skype;
      ImageView ivMethodCheckboxSkype = ViewBindings.findChildViewById(rootView, id);
      if (ivMethodCheckboxSkype == null) {
        break missingId;
      }

      id = R.id.iv_no_self_introduction;
      ImageView ivNoSelfIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (ivNoSelfIntroduction == null) {
        break missingId;
      }

      id = R.id.iv_self_introduction;
      ImageView ivSelfIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (ivSelfIntroduction == null) {
        break missingId;
      }

      // The LinearLayout lookups follow the ImageView ones; reordering the lookups only changes
      // which ID is reported when more than one is missing.
      id = R.id.ll_correction_duly;
      LinearLayout llCorrectionDuly = ViewBindings.findChildViewById(rootView, id);
      if (llCorrectionDuly == null) {
        break missingId;
      }

      id = R.id.ll_correction_rightnow;
      LinearLayout llCorrectionRightnow = ViewBindings.findChildViewById(rootView, id);
      if (llCorrectionRightnow == null) {
        break missingId;
      }

      id = R.id.ll_self_intro;
      LinearLayout llSelfIntro = ViewBindings.findChildViewById(rootView, id);
      if (llSelfIntro == null) {
        break missingId;
      }

      id = R.id.ll_self_no_intro;
      LinearLayout llSelfNoIntro = ViewBindings.findChildViewById(rootView, id);
      if (llSelfNoIntro == null) {
        break missingId;
      }

      id = R.id.rl_correction_duly;
      RelativeLayout rlCorrectionDuly = ViewBindings.findChildViewById(rootView, id);
      if (rlCorrectionDuly == null) {
        break missingId;
      }

      id = R.id.rl_correction_rightnow;
      RelativeLayout rlCorrectionRightnow = ViewBindings.findChildViewById(rootView, id);
      if (rlCorrectionRightnow == null) {
        break missingId;
      }

      id = R.id.rl_method_has_ac;
      RelativeLayout rlMethodHasAc = ViewBindings.findChildViewById(rootView, id);
      if (rlMethodHasAc == null) {
        break missingId;
      }

      id = R.id.rl_method_has_phone;
      RelativeLayout rlMethodHasPhone = ViewBindings.findChildViewById(rootView, id);
      if (rlMethodHasPhone == null) {
        break missingId;
      }

      id = R.id.rl_method_no_ac;
      RelativeLayout rlMethodNoAc = ViewBindings.findChildViewById(rootView, id);
      if (rlMethodNoAc == null) {
        break missingId;
      }

      id = R.id.rl_method_no_phone;
      RelativeLayout rlMethodNoPhone = ViewBindings.findChildViewById(rootView, id);
      if (rlMethodNoPhone == null) {
        break missingId;
      }

      id = R.id.rl_no_self_introduction;
      RelativeLayout rlNoSelfIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (rlNoSelfIntroduction == null) {
        break missingId;
      }

      id = R.id.rl_self_introduction;
      RelativeLayout rlSelfIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (rlSelfIntroduction == null) {
        break missingId;
      }

      // From here on every lookup expects a BaseTextView.
      id = R.id.tv_method_nophone;
      BaseTextView tvMethodNophone = ViewBindings.findChildViewById(rootView, id);
      if (tvMethodNophone == null) {
        break missingId;
      }

      id = R.id.tv_method_phone;
      BaseTextView tvMethodPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvMethodPhone == null) {
        break missingId;
      }

      id = R.id.tv_method_tea_no_ac;
      BaseTextView tvMethodTeaNoAc = ViewBindings.findChildViewById(rootView, id);
      if (tvMethodTeaNoAc == null) {
        break missingId;
      }

      id = R.id.tv_method_tea_no_ac_desc;
      BaseTextView tvMethodTeaNoAcDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvMethodTeaNoAcDesc == null) {
        break missingId;
      }

      id = R.id.tv_method_title_ac;
      BaseTextView tvMethodTitleAc = ViewBindings.findChildViewById(rootView, id);
      if (tvMethodTitleAc == null) {
        break missingId;
      }

      id = R.id.tv_method_title_phone;
      BaseTextView tvMethodTitlePhone = ViewBindings.findChildViewById(rootView, id);
      if (tvMethodTitlePhone == null) {
        break missingId;
      }

      id = R.id.tv_method_title_qq;
      BaseTextView tvMethodTitleQq = ViewBindings.findChildViewById(rootView, id);
      if (tvMethodTitleQq == null) {
        break missingId;
      }

      id = R.id.tv_method_title_skype;
      BaseTextView tvMethodTitleSkype = ViewBindings.findChildViewById(rootView, id);
      if (tvMethodTitleSkype == null) {
        break missingId;
      }

      id = R.id.tv_not_available;
      BaseTextView tvNotAvailable = ViewBindings.findChildViewById(rootView, id);
      if (tvNotAvailable == null) {
        break missingId;
      }

      id = R.id.tv_select_class_software;
      BaseTextView tvSelectClassSoftware = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectClassSoftware == null) {
        break missingId;
      }

      // Last required view; once it is found, control falls through to the constructor call.
      id = R.id.tv_setting_preference_title;
      BaseTextView tvSettingPreferenceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingPreferenceTitle == null) {
        break missingId;
      }

      // Reached only when all thirty-seven lookups returned a view. The root is cast here, after
      // the lookups, so a wrong root type surfaces only when every child was found.
      return new SelectClassMethodBinding((RelativeLayout) rootView, btnMethodOk, editMethodQq,
          editMethodSkype, flBtnMethodOk, ivCheckboxNophone, ivCorrectionDuly, ivCorrectionRightnow,
          ivMethodCheckboxAc, ivMethodCheckboxNoAc, ivMethodCheckboxPhone, ivMethodCheckboxQq,
          ivMethodCheckboxSkype, ivNoSelfIntroduction, ivSelfIntroduction, llCorrectionDuly,
          llCorrectionRightnow, llSelfIntro, llSelfNoIntro, rlCorrectionDuly, rlCorrectionRightnow,
          rlMethodHasAc, rlMethodHasPhone, rlMethodNoAc, rlMethodNoPhone, rlNoSelfIntroduction,
          rlSelfIntroduction, tvMethodNophone, tvMethodPhone, tvMethodTeaNoAc, tvMethodTeaNoAcDesc,
          tvMethodTitleAc, tvMethodTitlePhone, tvMethodTitleQq, tvMethodTitleSkype, tvNotAvailable,
          tvSelectClassSoftware, tvSettingPreferenceTitle);
    }
    // Reached only via break missingId. getResourceName turns the numeric id into its
    // package:type/name form, and itself throws Resources.NotFoundException if the id is unknown
    // to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here reports the missing view at bind time, instead of leaving a null field to fail
    // later when it is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
