/*
 * Binds the cell_openclass_left_part layout, whose root is a FrameLayout holding an animation
 * view, an image, a cover layout and two text labels. bind finds each child in order and throws
 * naming the first missing id. The root itself is also exposed as container, so container and
 * getRoot() return the same FrameLayout. OpenClassSchoolTabBinding calls bind on its relLeft child
 * to reach these views.
 */
package com.gardenor.classroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.classroom.R;

public final class OpenClassLeftPartBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as plain View, so any view class carrying the animation id satisfies the lookup.
   */
  @NonNull
  public final View animation;

  @NonNull
  public final ImageView image;

  @NonNull
  public final BaseTextView tvOpenClassing;

  /**
   * Same object as rootView; it needs no lookup and can never be missing.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final RelativeLayout rlClassingCover;

  @NonNull
  public final BaseTextView tvClassTypeName;

  private OpenClassLeftPartBinding(@NonNull FrameLayout rootView, @NonNull View animation,
      @NonNull ImageView image, @NonNull BaseTextView tvOpenClassing,
      @NonNull FrameLayout container, @NonNull RelativeLayout rlClassingCover,
      @NonNull BaseTextView tvClassTypeName) {
    this.rootView = rootView;
    this.animation = animation;
    this.image = image;
    this.tvOpenClassing = tvOpenClassing;
    this.container = container;
    this.rlClassingCover = rlClassingCover;
    this.tvClassTypeName = tvClassTypeName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OpenClassLeftPartBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OpenClassLeftPartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done below so bind receives the
    // FrameLayout root. With attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.cell_openclass_left_part, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OpenClassLeftPartBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id.
    int id;
    missingId: {
      id = R.id.animation;
      View animation = ViewBindings.findChildViewById(rootView, id);
      if (animation == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // Field tvOpenClassing is bound to id mTvOpenClassing.
      id = R.id.mTvOpenClassing;
      BaseTextView tvOpenClassing = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenClassing == null) {
        break missingId;
      }

      // The cast runs after the first three lookups, so a root that is not a FrameLayout throws
      // ClassCastException here even if rl_classing_cover or tv_class_type_name is also missing.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.rl_classing_cover;
      RelativeLayout rlClassingCover = ViewBindings.findChildViewById(rootView, id);
      if (rlClassingCover == null) {
        break missingId;
      }

      id = R.id.tv_class_type_name;
      BaseTextView tvClassTypeName = ViewBindings.findChildViewById(rootView, id);
      if (tvClassTypeName == null) {
        break missingId;
      }

      // rootView and container are the same instance passed twice.
      return new OpenClassLeftPartBinding((FrameLayout) rootView, animation, image, tvOpenClassing,
          container, rlClassingCover, tvClassTypeName);
    }
    // The id still holds the lookup that failed, shown in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
