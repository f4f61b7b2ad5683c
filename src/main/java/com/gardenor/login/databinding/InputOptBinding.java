/*
 * Collects the views of the activity_input_opt layout into one object, so callers reach each
 * required child through a typed final field instead of repeated id lookups. inflate builds the
 * view tree from that layout and hands its root to bind. bind looks up the children by id in a
 * fixed order, stops at the first one that is absent and throws with its resource name, and
 * otherwise passes every view to the private constructor. The container field and the root
 * returned by getRoot are the same RelativeLayout, so the layout's root must be of that class.
 */
package com.gardenor.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.basiclib.view.verificationCodeView.VerificationCodeInputView;
import com.gardenor.login.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class InputOptBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which returns the RelativeLayout subtype rather than
   * the plain View that ViewBinding declares.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout clEmailTips;

  @NonNull
  public final ImageView ivSendSuccess;

  @NonNull
  public final VerificationCodeInputView codeInputView;

  /**
   * Holds the same object as rootView: bind fills it by casting the root, not by an id lookup.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final BaseTextView tvEmail;

  @NonNull
  public final TextView tvGetCodeAgain;

  @NonNull
  public final TextView tvOptHint;

  @NonNull
  public final TextView tvOptTitle;

  @NonNull
  public final BaseTextView tvSendSuccessTips;

  @NonNull
  public final BaseTextView tvSendSuccessTitle;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null
   * before calling it.
   */
  private InputOptBinding(@NonNull RelativeLayout rootView, @NonNull ConstraintLayout clEmailTips,
      @NonNull ImageView ivSendSuccess, @NonNull VerificationCodeInputView codeInputView,
      @NonNull RelativeLayout container, @NonNull BaseTextView tvEmail,
      @NonNull TextView tvGetCodeAgain, @NonNull TextView tvOptHint, @NonNull TextView tvOptTitle,
      @NonNull BaseTextView tvSendSuccessTips, @NonNull BaseTextView tvSendSuccessTitle) {
    this.rootView = rootView;
    this.clEmailTips = clEmailTips;
    this.ivSendSuccess = ivSendSuccess;
    this.codeInputView = codeInputView;
    this.container = container;
    this.tvEmail = tvEmail;
    this.tvGetCodeAgain = tvGetCodeAgain;
    this.tvOptHint = tvOptHint;
    this.tvOptTitle = tvOptTitle;
    this.tvSendSuccessTips = tvSendSuccessTips;
    this.tvSendSuccessTitle = tvSendSuccessTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InputOptBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a parent and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InputOptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false, using the parent only for layout params, so the
    // inflated root itself, not the parent, is what reaches bind.
    View root = inflater.inflate(R.layout.activity_input_opt, parent, false);
    // When attachToParent is true the parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InputOptBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name below.
    int id;
    // The labeled block lets any failed lookup jump past the return to the throw at the end, with
    // id still holding the id that failed.
    missingId: {
      id = R.id.cl_email_tips;
      ConstraintLayout clEmailTips = ViewBindings.findChildViewById(rootView, id);
      if (clEmailTips == null) {
        break missingId;
      }

      id = R.id.iv_send_success;
      ImageView ivSendSuccess = ViewBindings.findChildViewById(rootView, id);
      if (ivSendSuccess == null) {
        break missingId;
      }

      id = R.id.mCodeInputView;
      VerificationCodeInputView codeInputView = ViewBindings.findChildViewById(rootView, id);
      if (codeInputView == null) {
        break missingId;
      }

      // This cast runs after the first three lookups: if one of those views is absent, the
      // missing-view error comes first; if all three are found and the root is not a
      // RelativeLayout, this line throws ClassCastException.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.tv_email;
      BaseTextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_get_code_again;
      TextView tvGetCodeAgain = ViewBindings.findChildViewById(rootView, id);
      if (tvGetCodeAgain == null) {
        break missingId;
      }

      id = R.id.tv_opt_hint;
      TextView tvOptHint = ViewBindings.findChildViewById(rootView, id);
      if (tvOptHint == null) {
        break missingId;
      }

      id = R.id.tv_opt_title;
      TextView tvOptTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOptTitle == null) {
        break missingId;
      }

      id = R.id.tv_send_success_tips;
      BaseTextView tvSendSuccessTips = ViewBindings.findChildViewById(rootView, id);
      if (tvSendSuccessTips == null) {
        break missingId;
      }

      id = R.id.tv_send_success_title;
      BaseTextView tvSendSuccessTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSendSuccessTitle == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root is cast again for the private rootView
      // field.
      return new InputOptBinding((RelativeLayout) rootView, clEmailTips, ivSendSuccess,
          codeInputView, container, tvEmail, tvGetCodeAgain, tvOptHint, tvOptTitle, tvSendSuccessTips,
          tvSendSuccessTitle);
    }
    // getResourceName turns the numeric id into its full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
