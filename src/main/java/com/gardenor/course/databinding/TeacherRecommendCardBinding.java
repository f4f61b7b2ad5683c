/*
 * Binds the item_teacher_recommend_card layout under a ConstraintLayout root, exposing a
 * ShapeableImageView avatar, an ImageView star and three StyledTextViews for book, name and score.
 * inflate builds the layout and hands its root to bind. bind looks up the five children by id in a
 * fixed order and constructs the binding only when all are present, throwing otherwise.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.gardenor.basiclib.view.customtextview.StyledTextView;
import com.gardenor.course.R;

public final class TeacherRecommendCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final ImageView ivStar;

  @NonNull
  public final StyledTextView tvBook;

  @NonNull
  public final StyledTextView tvName;

  @NonNull
  public final StyledTextView tvScore;

  /**
   * Private, so instances come only from bind with all five views non-null.
   */
  private TeacherRecommendCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView ivAvatar, @NonNull ImageView ivStar,
      @NonNull StyledTextView tvBook, @NonNull StyledTextView tvName,
      @NonNull StyledTextView tvScore) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivStar = ivStar;
    this.tvBook = tvBook;
    this.tvName = tvName;
    this.tvScore = tvScore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeacherRecommendCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeacherRecommendCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent for layout params but does not attach, so the card root is
    // returned; addView attaches it afterwards only on request, and then parent must be non-null.
    View root = inflater.inflate(R.layout.item_teacher_recommend_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeacherRecommendCardBinding bind(@NonNull View rootView) {
    int id;
    // The first missing id stops the search. For example, with ivAvatar and ivStar found but
    // tvBook absent, id equals R.id.tvBook and the message names it, while tvName and tvScore are
    // never checked.
    missingId: {
      id = R.id.ivAvatar;
      ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivStar;
      ImageView ivStar = ViewBindings.findChildViewById(rootView, id);
      if (ivStar == null) {
        break missingId;
      }

      id = R.id.tvBook;
      StyledTextView tvBook = ViewBindings.findChildViewById(rootView, id);
      if (tvBook == null) {
        break missingId;
      }

      id = R.id.tvName;
      StyledTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvScore;
      StyledTextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      // Requires the root to be a ConstraintLayout; any other root throws ClassCastException even
      // with all children present.
      return new TeacherRecommendCardBinding((ConstraintLayout) rootView, ivAvatar, ivStar, tvBook,
          tvName, tvScore);
    }
    // The resource name is resolved only on failure, so a successful bind never touches
    // getResources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
