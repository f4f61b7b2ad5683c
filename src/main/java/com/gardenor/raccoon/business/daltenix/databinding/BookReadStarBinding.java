/*
 * Gives typed access to the star line, score text and star index text of the view_bookread_star
 * layout, whose root is a RelativeLayout. inflate loads the layout and passes the root to bind.
 * bind finds the three children by id, stopping at the first missing one, and builds the immutable
 * binding only when all are present.
 */
package com.gardenor.raccoon.business.daltenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gardenor.raccoon.business.daltenix.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BookReadStarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as plain View, so bind accepts any view class under R.id.star_line.
   */
  @NonNull
  public final View starLine;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvStarIndex;

  private BookReadStarBinding(@NonNull RelativeLayout rootView, @NonNull View starLine,
      @NonNull TextView tvScore, @NonNull TextView tvStarIndex) {
    this.rootView = rootView;
    this.starLine = starLine;
    this.tvScore = tvScore;
    this.tvStarIndex = tvStarIndex;
  }

  /**
   * Returns the root typed as RelativeLayout, unlike the ConstraintLayout roots of the other
   * bindings here.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookReadStarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookReadStarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only informs layout params; attachment depends on attachToParent, and a true value
    // with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.view_bookread_star, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookReadStarBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    // Each null lookup jumps past this block with id still set to the missing view, so the error
    // below names exactly that view.
    missingId: {
      id = R.id.star_line;
      View starLine = ViewBindings.findChildViewById(rootView, id);
      if (starLine == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_star_index;
      TextView tvStarIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvStarIndex == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top view is not a RelativeLayout.
      return new BookReadStarBinding((RelativeLayout) rootView, starLine, tvScore, tvStarIndex);
    }
    // Example: if tv_score is absent, star_line is found, id is left at R.id.tv_score,
    // tv_star_index is not searched, and the message carries tv_score's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
