/*
 * Binds the third-step grading option layout: its ConstraintLayout root plus a nested background
 * ConstraintLayout, an icon ImageView and a label TextView. inflate builds the tree and hands its
 * root to bind. bind checks the three ids in turn and throws a NullPointerException naming the
 * first one not found.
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

public final class GradingOptionStep3Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clOptionBg;

  @NonNull
  public final ImageView ivOptionIcon;

  @NonNull
  public final TextView tvOption;

  private GradingOptionStep3Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clOptionBg, @NonNull ImageView ivOptionIcon,
      @NonNull TextView tvOption) {
    this.rootView = rootView;
    this.clOptionBg = clOptionBg;
    this.ivOptionIcon = ivOptionIcon;
    this.tvOption = tvOption;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GradingOptionStep3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GradingOptionStep3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_grading_option_step3, parent, false);
    if (attachToParent) {
      // Attaching is left to this step because an inflater told to attach would return the parent
      // rather than the option root. A true attachToParent needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GradingOptionStep3Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.cl_option_bg;
      // Searched only below rootView, so this is a nested ConstraintLayout distinct from the root
      // even though both have the same type.
      ConstraintLayout clOptionBg = ViewBindings.findChildViewById(rootView, id);
      if (clOptionBg == null) {
        break missingId;
      }

      id = R.id.iv_option_icon;
      ImageView ivOptionIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivOptionIcon == null) {
        break missingId;
      }

      // tv_option is also the id name used in the step-two option layout; each binding resolves it
      // only inside its own root.
      id = R.id.tv_option;
      TextView tvOption = ViewBindings.findChildViewById(rootView, id);
      if (tvOption == null) {
        break missingId;
      }

      // If the layout's root is not a ConstraintLayout, this cast throws ClassCastException after
      // all three children were found.
      return new GradingOptionStep3Binding((ConstraintLayout) rootView, clOptionBg, ivOptionIcon,
          tvOption);
    }
    // id still holds the last value assigned before the break, so the message names exactly the
    // child that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
