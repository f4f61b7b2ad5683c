/*
 * Binds item_teacher_evaluation: a card with an avatar, title and subtitle styled text views, an
 * options container, a top Barrier, and an included title layout held as its own binding. inflate
 * produces the item and calls bind, which resolves seven children in order and throws with the
 * name of the first missing ID. The included layout is wrapped by LayoutItemTitleBinding.bind as
 * soon as it is found, before the later lookups run.
 */
package com.gardenor.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.gardenor.basiclib.view.customtextview.StyledTextView;
import com.gardenor.course.R;

public final class TeacherEvaluationItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final Barrier barrierTop;

  @NonNull
  public final CardView cardRoot;

  @NonNull
  public final ShapeableImageView teacherAvatar;

  /**
   * Nested binding for the included layout_item_title view; its fields are reached through this
   * object rather than directly.
   */
  @NonNull
  public final LayoutItemTitleBinding titleItem;

  @NonNull
  public final LinearLayout evaluationOptions;

  @NonNull
  public final StyledTextView subtitle;

  @NonNull
  public final StyledTextView title;

  private TeacherEvaluationItemBinding(@NonNull LinearLayout rootView,
      @NonNull Barrier barrierTop, @NonNull CardView cvCardRoot,
      @NonNull ShapeableImageView ivTeacherAvatar, @NonNull LayoutItemTitleBinding layoutItemTitle,
      @NonNull LinearLayout llEvaluationOptions, @NonNull StyledTextView tvSubtitle,
      @NonNull StyledTextView tvTitle) {
    this.root = rootView;
    this.barrierTop = barrierTop;
    this.cardRoot = cvCardRoot;
    this.teacherAvatar = ivTeacherAvatar;
    this.titleItem = layoutItemTitle;
    this.evaluationOptions = llEvaluationOptions;
    this.subtitle = tvSubtitle;
    this.title = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static TeacherEvaluationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeacherEvaluationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false gives the inflated view parent's layout parameters
    // while still returning the item itself. addView then attaches it when the caller asks.
    View root = inflater.inflate(R.layout.item_teacher_evaluation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeacherEvaluationItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.barrier_top;
      Barrier barrierTop = ViewBindings.findChildViewById(rootView, id);
      if (barrierTop == null) {
        break missingId;
      }

      id = R.id.cv_card_root;
      CardView cvCardRoot = ViewBindings.findChildViewById(rootView, id);
      if (cvCardRoot == null) {
        break missingId;
      }

      id = R.id.iv_teacher_avatar;
      ShapeableImageView ivTeacherAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivTeacherAvatar == null) {
        break missingId;
      }

      id = R.id.layout_item_title;
      // Found as a plain View because it is the root of an included layout, whose typed children
      // are resolved by the nested binding.
      View layoutItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutItemTitle == null) {
        break missingId;
      }
      // If the included layout lacks one of its own views, this nested bind throws its own error,
      // and the lookups for the options, subtitle and title never run.
      LayoutItemTitleBinding binding_layoutItemTitle = LayoutItemTitleBinding.bind(layoutItemTitle);

      id = R.id.ll_evaluation_options;
      LinearLayout llEvaluationOptions = ViewBindings.findChildViewById(rootView, id);
      if (llEvaluationOptions == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      StyledTextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      StyledTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Only reached when all seven lookups succeeded, so every field passed in is non-null; the
      // cast requires the root to be a LinearLayout.
      return new TeacherEvaluationItemBinding((LinearLayout) rootView, barrierTop, cvCardRoot,
          ivTeacherAvatar, binding_layoutItemTitle, llEvaluationOptions, tvSubtitle, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
