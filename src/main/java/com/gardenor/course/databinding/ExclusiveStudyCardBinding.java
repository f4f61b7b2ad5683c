/*
 * Binds the exclusive study card: inflate builds item_exclusive_study_card from a LayoutInflater
 * and bind resolves its arrow, icon, hint and title views by id into public fields. The four
 * lookups run in a fixed order and stop at the first one that finds nothing, which bind reports by
 * resource name in a NullPointerException. The root is cast to ConstraintLayout and returned by
 * getRoot.
 */
package com.gardenor.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.view.customtextview.Caption1MediumTextView;
import com.gardenor.basiclib.view.customtextview.SubheadlineSemiboldTextView;
import com.gardenor.course.R;

public final class ExclusiveStudyCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final Caption1MediumTextView tvHint;

  @NonNull
  public final SubheadlineSemiboldTextView tvTitle;

  private ExclusiveStudyCardBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivArrow,
      @NonNull ImageView ivIcon, @NonNull Caption1MediumTextView tvHint,
      @NonNull SubheadlineSemiboldTextView tvTitle) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.ivIcon = ivIcon;
    this.tvHint = tvHint;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExclusiveStudyCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExclusiveStudyCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so the call returns it, not the parent; it is then added by
    // hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_exclusive_study_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExclusiveStudyCardBinding bind(@NonNull View rootView) {
    // id holds the last looked-up id, so the error names the first missing view.
    int id;
    missingId: {
      id = R.id.ivArrow;
      // A null result means no child carries this id; a child of the wrong class throws
      // ClassCastException at the assignment.
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      Caption1MediumTextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      SubheadlineSemiboldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Every field is non-null here; the cast fails if the layout root is not a ConstraintLayout.
      return new ExclusiveStudyCardBinding((ConstraintLayout) rootView, ivArrow, ivIcon, tvHint,
          tvTitle);
    }
    // For example, if tv_hint is absent after ivArrow and ivIcon are found, id still holds tv_hint
    // and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
