/*
 * Binds the keep_agreement_layout, a LinearLayout root with agree and giveUp BaseTextViews and a
 * title. inflate builds the tree unattached and adds it to the parent only when attachToParent is
 * true. bind then resolves agree, giveUp and tv_title in that order. A tree missing any of them
 * yields a NullPointerException naming the first absent id, so a partly filled binding is never
 * returned.
 */
package com.gardenor.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.course.R;

public final class KeepAgreementLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final BaseTextView agreeButton;

  @NonNull
  public final BaseTextView giveUpButton;

  /**
   * Uses the same tv_title id as CourselistItemMoreBinding.titleText; each binding searches only
   * the tree it is given, so the two never clash.
   */
  @NonNull
  public final BaseTextView titleText;

  private KeepAgreementLayoutBinding(@NonNull LinearLayout rootView, @NonNull BaseTextView agree,
      @NonNull BaseTextView giveUp, @NonNull BaseTextView tvTitle) {
    this.root = rootView;
    this.agreeButton = agree;
    this.giveUpButton = giveUp;
    this.titleText = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static KeepAgreementLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KeepAgreementLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.keep_agreement_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KeepAgreementLayoutBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.agree;
      BaseTextView agree = ViewBindings.findChildViewById(rootView, id);
      if (agree == null) {
        break missingId;
      }

      id = R.id.giveUp;
      BaseTextView giveUp = ViewBindings.findChildViewById(rootView, id);
      if (giveUp == null) {
        break missingId;
      }

      id = R.id.tv_title;
      BaseTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new KeepAgreementLayoutBinding((LinearLayout) rootView, agree, giveUp, tvTitle);
    }
    // Example: if agree and giveUp are found but tv_title is not, id holds R.id.tv_title at the
    // break and the message ends with tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
