/*
 * Binds layout_grading_option_step1, a selectable option row with a selection image and an option
 * label. inflate creates the view tree and passes its root to bind, which finds both children and
 * returns a binding, or throws naming the first id it could not find.
 */
package com.gardenor.raccoon.business.daltenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.raccoon.business.daltenix.R;

public final class GradingOptionStep1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up under the id mIvSelect.
   */
  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final TextView tvOption;

  /**
   * Called only from bind, once both lookups have succeeded.
   */
  private GradingOptionStep1Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivSelect, @NonNull TextView tvOption) {
    this.rootView = rootView;
    this.ivSelect = ivSelect;
    this.tvOption = tvOption;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GradingOptionStep1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GradingOptionStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the layout root, not parent, reaches bind; attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_grading_option_step1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GradingOptionStep1Binding bind(@NonNull View rootView) {
    // Each missing required view breaks out to the exception below.
    int id;
    // If mIvSelect is found but tv_option is not, id holds tv_option at the break, and the
    // exception names tv_option.
    missingId: {
      id = R.id.mIvSelect;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.tv_option;
      TextView tvOption = ViewBindings.findChildViewById(rootView, id);
      if (tvOption == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout, otherwise ClassCastException
      // is thrown.
      return new GradingOptionStep1Binding((ConstraintLayout) rootView, ivSelect, tvOption);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
