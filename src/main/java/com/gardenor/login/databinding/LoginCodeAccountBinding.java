/*
 * Collects the views of the activity_login_code_account layout into one object, with a typed final
 * field for each required view. inflate builds the view tree and passes its root to bind. bind
 * runs 24 id lookups in a fixed order and also takes the root itself as llContainer. The first
 * lookup that finds nothing ends the search with a NullPointerException naming that id; otherwise
 * all 25 views and the root go to the private constructor. The layout's root must be a
 * LinearLayout, both for llContainer and for getRoot.
 */
package com.gardenor.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.basiclib.view.FocusAwareEditText;
import com.gardenor.basiclib.view.customtextview.CalloutRegularTextView;
import com.gardenor.login.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LoginCodeAccountBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which narrows the return type to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseTextView btnLoginOrGetOpt;

  @NonNull
  public final ConstraintLayout clPassword;

  @NonNull
  public final ConstraintLayout clReferralCode;

  @NonNull
  public final FocusAwareEditText editPassword;

  @NonNull
  public final FocusAwareEditText editPhoneNum;

  @NonNull
  public final FocusAwareEditText editReferralCode;

  @NonNull
  public final ImageView ivAgreementCheckBox;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final LinearLayout llAgreement;

  @NonNull
  public final LinearLayout llCountryCode;

  @NonNull
  public final ConstraintLayout llMobile;

  /**
   * The same object as rootView; bind assigns it by casting the root, not by looking up an id.
   */
  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final ConstraintLayout clLanguage;

  @NonNull
  public final BaseTextView tvLanguage;

  @NonNull
  public final BaseTextView tvAgreementTip;

  @NonNull
  public final TextView tvChangeLoginType;

  @NonNull
  public final CalloutRegularTextView tvConfig;

  @NonNull
  public final BaseTextView tvCountryCode;

  @NonNull
  public final TextView tvCustomerService;

  @NonNull
  public final TextView tvForgetPassword;

  @NonNull
  public final BaseTextView tvHasAccounts;

  @NonNull
  public final BaseTextView tvLoginTitle;

  @NonNull
  public final BaseTextView tvLoginTypeHint;

  /**
   * Typed as plain View, as is viewHotArea, so bind accepts a view of any class under that id.
   */
  @NonNull
  public final View viewCheckBoxHitArea;

  @NonNull
  public final View viewHotArea;

  /**
   * The arguments are passed by position in field order, and many share a type, such as the three
   * FocusAwareEditText fields and the many BaseTextView fields. Two of the same type swapped in
   * bind would still compile but would put views in the wrong fields.
   */
  private LoginCodeAccountBinding(@NonNull LinearLayout rootView,
      @NonNull BaseTextView btnLoginOrGetOpt, @NonNull ConstraintLayout clPassword,
      @NonNull ConstraintLayout clReferralCode, @NonNull FocusAwareEditText editPassword,
      @NonNull FocusAwareEditText editPhoneNum, @NonNull FocusAwareEditText editReferralCode,
      @NonNull ImageView ivAgreementCheckBox, @NonNull ImageView ivLeft,
      @NonNull LinearLayout llAgreement, @NonNull LinearLayout llCountryCode,
      @NonNull ConstraintLayout llMobile, @NonNull LinearLayout llContainer,
      @NonNull ConstraintLayout clLanguage, @NonNull BaseTextView tvLanguage,
      @NonNull BaseTextView tvAgreementTip, @NonNull TextView tvChangeLoginType,
      @NonNull CalloutRegularTextView tvConfig, @NonNull BaseTextView tvCountryCode,
      @NonNull TextView tvCustomerService, @NonNull TextView tvForgetPassword,
      @NonNull BaseTextView tvHasAccounts, @NonNull BaseTextView tvLoginTitle,
      @NonNull BaseTextView tvLoginTypeHint, @NonNull View viewCheckBoxHitArea,
      @NonNull View viewHotArea) {
    this.rootView = rootView;
    this.btnLoginOrGetOpt = btnLoginOrGetOpt;
    this.clPassword = clPassword;
    this.clReferralCode = clReferralCode;
    this.editPassword = editPassword;
    this.editPhoneNum = editPhoneNum;
    this.editReferralCode = editReferralCode;
    this.ivAgreementCheckBox = ivAgreementCheckBox;
    this.ivLeft = ivLeft;
    this.llAgreement = llAgreement;
    this.llCountryCode = llCountryCode;
    this.llMobile = llMobile;
    this.llContainer = llContainer;
    this.clLanguage = clLanguage;
    this.tvLanguage = tvLanguage;
    this.tvAgreementTip = tvAgreementTip;
    this.tvChangeLoginType = tvChangeLoginType;
    this.tvConfig = tvConfig;
    this.tvCountryCode = tvCountryCode;
    this.tvCustomerService = tvCustomerService;
    this.tvForgetPassword = tvForgetPassword;
    this.tvHasAccounts = tvHasAccounts;
    this.tvLoginTitle = tvLoginTitle;
    this.tvLoginTypeHint = tvLoginTypeHint;
    this.viewCheckBoxHitArea = viewCheckBoxHitArea;
    this.viewHotArea = viewHotArea;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginCodeAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is neither given parent layout params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginCodeAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that the returned view is the layout's root; attaching, if asked for,
    // is done by addView afterwards.
    View root = inflater.inflate(R.layout.activity_login_code_account, parent, false);
    // A true attachToParent with a null parent fails at addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginCodeAccountBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name below.
    int id;
    // Any null lookup breaks out of this block to the throw below; id always holds the last id
    // tried.
    missingId: {
      // Lookups run in field order, so when several views are absent only the first is reported.
      // For example, if both edit_password and iv_left are absent, the message names edit_password
      // and iv_left is never looked up.
      id = R.id.btn_login_or_get_opt;
      BaseTextView btnLoginOrGetOpt = ViewBindings.findChildViewById(rootView, id);
      if (btnLoginOrGetOpt == null) {
        break missingId;
      }

      id = R.id.cl_password;
      ConstraintLayout clPassword = ViewBindings.findChildViewById(rootView, id);
      if (clPassword == null) {
        break missingId;
      }

      id = R.id.cl_referral_code;
      ConstraintLayout clReferralCode = ViewBindings.findChildViewById(rootView, id);
      if (clReferralCode == null) {
        break missingId;
      }

      id = R.id.edit_password;
      FocusAwareEditText editPassword = ViewBindings.findChildViewById(rootView, id);
      if (editPassword == null) {
        break missingId;
      }

      id = R.id.edit_phone_num;
      FocusAwareEditText editPhoneNum = ViewBindings.findChildViewById(rootView, id);
      if (editPhoneNum == null) {
        break missingId;
      }

      id = R.id.edit_referral_code;
      FocusAwareEditText editReferralCode = ViewBindings.findChildViewById(rootView, id);
      if (editReferralCode == null) {
        break missingId;
      }

      id = R.id.iv_agreement_check_box;
      ImageView ivAgreementCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (ivAgreementCheckBox == null) {
        break missingId;
      }

      id = R.id.iv_left;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.ll_agreement;
      LinearLayout llAgreement = ViewBindings.findChildViewById(rootView, id);
      if (llAgreement == null) {
        break missingId;
      }

      id = R.id.ll_country_code;
      LinearLayout llCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (llCountryCode == null) {
        break missingId;
      }

      id = R.id.ll_mobile;
      ConstraintLayout llMobile = ViewBindings.findChildViewById(rootView, id);
      if (llMobile == null) {
        break missingId;
      }

      // Taken after the eleven lookups above, so a root that is not a LinearLayout throws
      // ClassCastException only once those eleven views are found.
      LinearLayout llContainer = (LinearLayout) rootView;

      // The generic result is cast to the declared type at the assignment, so a view of another
      // class under mRlLanguage throws ClassCastException here rather than the missing-view error;
      // the same holds for every typed lookup.
      id = R.id.mRlLanguage;
      ConstraintLayout clLanguage = ViewBindings.findChildViewById(rootView, id);
      if (clLanguage == null) {
        break missingId;
      }

      id = R.id.mTvLanguage;
      BaseTextView tvLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguage == null) {
        break missingId;
      }

      id = R.id.tv_agreement_tip;
      BaseTextView tvAgreementTip = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreementTip == null) {
        break missingId;
      }

      id = R.id.tv_change_login_type;
      TextView tvChangeLoginType = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeLoginType == null) {
        break missingId;
      }

      id = R.id.tv_config;
      // Requires a CalloutRegularTextView or a subclass under tv_config; a plain TextView with
      // that id fails the cast.
      CalloutRegularTextView tvConfig = ViewBindings.findChildViewById(rootView, id);
      if (tvConfig == null) {
        break missingId;
      }

      id = R.id.tv_country_code;
      BaseTextView tvCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryCode == null) {
        break missingId;
      }

      id = R.id.tv_customer_service;
      TextView tvCustomerService = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerService == null) {
        break missingId;
      }

      id = R.id.tv_forget_password;
      TextView tvForgetPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvForgetPassword == null) {
        break missingId;
      }

      id = R.id.tv_has_accounts;
      BaseTextView tvHasAccounts = ViewBindings.findChildViewById(rootView, id);
      if (tvHasAccounts == null) {
        break missingId;
      }

      id = R.id.tv_login_title;
      BaseTextView tvLoginTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginTitle == null) {
        break missingId;
      }

      id = R.id.tv_login_type_hint;
      BaseTextView tvLoginTypeHint = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginTypeHint == null) {
        break missingId;
      }

      id = R.id.view_check_box_hit_area;
      View viewCheckBoxHitArea = ViewBindings.findChildViewById(rootView, id);
      if (viewCheckBoxHitArea == null) {
        break missingId;
      }

      // The last of the 24 lookups; reaching the return below means every id resolved to a view.
      id = R.id.view_hot_area;
      View viewHotArea = ViewBindings.findChildViewById(rootView, id);
      if (viewHotArea == null) {
        break missingId;
      }

      // The root is cast once more for the private rootView field; it is the same object as
      // llContainer.
      return new LoginCodeAccountBinding((LinearLayout) rootView, btnLoginOrGetOpt, clPassword,
          clReferralCode, editPassword, editPhoneNum, editReferralCode, ivAgreementCheckBox, ivLeft,
          llAgreement, llCountryCode, llMobile, llContainer, clLanguage, tvLanguage, tvAgreementTip,
          tvChangeLoginType, tvConfig, tvCountryCode, tvCustomerService, tvForgetPassword,
          tvHasAccounts, tvLoginTitle, tvLoginTypeHint, viewCheckBoxHitArea, viewHotArea);
    }
    // The message uses the full resource name of the failed id rather than its number, which makes
    // the absent view easy to find in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is a NullPointerException, so code that catches one to handle null arguments
    // will also catch this error.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
