/*
 * Binds the agreement dialog layout, a RelativeLayout root holding four BaseTextView children, to
 * typed fields. Either inflate overload inflates the layout and hands the root to bind. bind looks
 * up each child by ID in a fixed order and builds the holder only when all four are found. The
 * first missing ID ends the lookup with an exception that names it.
 */
package com.gardenor.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.login.R;

public final class DialogAgreementBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BaseTextView agree;

  @NonNull
  public final BaseTextView agreementTitle;

  @NonNull
  public final BaseTextView dialogContent;

  @NonNull
  public final BaseTextView exit;

  /**
   * Parameter order (content, title, agree, exit) differs from field order; bind passes its values
   * in this parameter order.
   */
  private DialogAgreementBinding(@NonNull RelativeLayout rootView,
      @NonNull BaseTextView dialogContent, @NonNull BaseTextView agreementTitle,
      @NonNull BaseTextView agree, @NonNull BaseTextView exit) {
    this.rootView = rootView;
    this.agree = agree;
    this.agreementTitle = agreementTitle;
    this.dialogContent = dialogContent;
    this.exit = exit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout parameters and never attaches. Attaching happens
    // below only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAgreementBinding bind(@NonNull View rootView) {
    // id always holds the ID being looked up, so after a break it names the missing view; if
    // tv_agree is absent, for example, the message carries the resource name of R.id.tv_agree.
    int id;
    missingId: {
      id = R.id.dialog_content;
      BaseTextView dialogContent = ViewBindings.findChildViewById(rootView, id);
      if (dialogContent == null) {
        break missingId;
      }

      id = R.id.mTvAgreementTitle;
      BaseTextView agreementTitle = ViewBindings.findChildViewById(rootView, id);
      if (agreementTitle == null) {
        break missingId;
      }

      id = R.id.tv_agree;
      BaseTextView agree = ViewBindings.findChildViewById(rootView, id);
      if (agree == null) {
        break missingId;
      }

      id = R.id.tv_exit;
      BaseTextView exit = ViewBindings.findChildViewById(rootView, id);
      if (exit == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, after all four lookups
      // have succeeded.
      return new DialogAgreementBinding((RelativeLayout) rootView, dialogContent, agreementTitle,
          agree, exit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
