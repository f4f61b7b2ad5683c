/*
 * Binds the item_rating_picker layout, made of a rating icon, a level label and a horizontal
 * guideline under a ConstraintLayout root. Both inflate overloads end in bind. bind checks the
 * three children in order and throws naming the first one it cannot find.
 */
package com.gardenor.raccoon.business.daltenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.gardenor.raccoon.business.daltenix.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RatingPickerItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Kept as a field so callers can reposition the guideline at runtime through the standard
   * Guideline setters.
   */
  @NonNull
  public final Guideline horizontalHalfGuide;

  @NonNull
  public final ImageView ratingIcon;

  @NonNull
  public final TextView levelText;

  private RatingPickerItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline horizontalHalfGuide, @NonNull ImageView ratingIcon,
      @NonNull TextView levelText) {
    this.rootView = rootView;
    this.horizontalHalfGuide = horizontalHalfGuide;
    this.ratingIcon = ratingIcon;
    this.levelText = levelText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RatingPickerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root carries no container layout params and stays detached until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RatingPickerItemBinding inflate(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params, and attachment is a separate addView; with
    // attachToParent true, a null parent throws NullPointerException here.
    View root = inflater.inflate(R.layout.item_rating_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RatingPickerItemBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id still set to the ID just searched, so the thrown message
    // names that view.
    missingId: {
      id = R.id.mGlHorizontalHalf;
      // The search covers the root's descendants only; a non-Guideline view under this ID throws
      // ClassCastException.
      Guideline horizontalHalfGuide = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (horizontalHalfGuide == null) {
        break missingId;
      }

      id = R.id.mIvRating;
      ImageView ratingIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ratingIcon == null) {
        break missingId;
      }

      id = R.id.tvLevel;
      TextView levelText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (levelText == null) {
        break missingId;
      }

      // The root is cast only here, so a root of another type throws ClassCastException only once
      // every child has been found.
      return new RatingPickerItemBinding((ConstraintLayout) rootView, horizontalHalfGuide,
          ratingIcon, levelText);
    }
    // Reached only through a break; the numeric ID becomes a readable resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
