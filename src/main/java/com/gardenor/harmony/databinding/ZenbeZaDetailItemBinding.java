/*
 * Wraps the item_ai_course_detail layout: a RelativeLayout with a cover image, a lock icon, two
 * status text views and a course name. bind fetches the five children in order, aliases the root
 * as itemLayout, and throws with the resource name of the first id it cannot find. Callers keep
 * the instance with its tree and set content through the public fields.
 */
package com.gardenor.harmony.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.basiclib.widget.image.WebImageView;
import com.gardenor.harmony.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ZenbeZaDetailItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final WebImageView itemCover;

  @NonNull
  public final ImageView ivLocked;

  /**
   * Same object as rootView, exposed under its own name.
   */
  @NonNull
  public final RelativeLayout itemLayout;

  /**
   * Filled from R.id.status_compelete, whose spelling differs from this field's name.
   */
  @NonNull
  public final BaseTextView statusComplete;

  @NonNull
  public final BaseTextView statusStudy;

  @NonNull
  public final BaseTextView tvCourseName;

  private ZenbeZaDetailItemBinding(@NonNull RelativeLayout rootView,
      @NonNull WebImageView itemCover, @NonNull ImageView ivLocked,
      @NonNull RelativeLayout itemLayout, @NonNull BaseTextView statusComplete,
      @NonNull BaseTextView statusStudy, @NonNull BaseTextView tvCourseName) {
    this.rootView = rootView;
    this.itemCover = itemCover;
    this.ivLocked = ivLocked;
    this.itemLayout = itemLayout;
    this.statusComplete = statusComplete;
    this.statusStudy = statusStudy;
    this.tvCourseName = tvCourseName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZenbeZaDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent; otherwise parent only supplies layout params.
   */
  @NonNull
  public static ZenbeZaDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_ai_course_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZenbeZaDetailItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Order is item_cover, iv_locked, the root cast, then status_compelete, status_study,
    // tv_course_name; id tracks the step in progress.
    missingId: {
      id = R.id.item_cover;
      WebImageView itemCover = (WebImageView) ViewBindings.findChildViewById(rootView, id);
      if (itemCover == null) {
        break missingId;
      }

      id = R.id.iv_locked;
      ImageView ivLocked = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivLocked == null) {
        break missingId;
      }

      // The root is cast instead of searched, so itemLayout can never trigger the missing-view
      // path; a wrong root type throws ClassCastException here.
      RelativeLayout itemLayout = (RelativeLayout) rootView;

      id = R.id.status_compelete;
      BaseTextView statusComplete = (BaseTextView) ViewBindings.findChildViewById(rootView, id);
      if (statusComplete == null) {
        break missingId;
      }

      id = R.id.status_study;
      BaseTextView statusStudy = (BaseTextView) ViewBindings.findChildViewById(rootView, id);
      if (statusStudy == null) {
        break missingId;
      }

      id = R.id.tv_course_name;
      BaseTextView tvCourseName = (BaseTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCourseName == null) {
        break missingId;
      }

      return new ZenbeZaDetailItemBinding((RelativeLayout) rootView, itemCover, ivLocked,
          itemLayout, statusComplete, statusStudy, tvCourseName);
    }
    // For example, with every child present except status_study, this resolves and reports that
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
