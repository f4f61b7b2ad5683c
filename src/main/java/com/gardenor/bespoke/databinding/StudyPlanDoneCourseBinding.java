/*
 * Binds the item_study_plan_done_course layout: a ConstraintLayout root with eight children, two
 * ImageViews and six BaseTextViews. Either inflate overload inflates the layout and delegates to
 * bind, which can also wrap an existing tree. bind looks up the children in alphabetical ID order
 * and stops at the first absent one, so only a complete set reaches the private constructor.
 */
package com.gardenor.bespoke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.bespoke.R;

public final class StudyPlanDoneCourseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final BaseTextView content;

  /**
   * Bound to item_icon. icon and status are both ImageViews, so swapping them in a call compiles
   * but binds the wrong views.
   */
  @NonNull
  public final ImageView icon;

  @NonNull
  public final BaseTextView preview;

  @NonNull
  public final BaseTextView review;

  /**
   * Bound to item_status, which is looked up between item_review and item_time.
   */
  @NonNull
  public final ImageView status;

  @NonNull
  public final BaseTextView time;

  @NonNull
  public final BaseTextView title;

  @NonNull
  public final BaseTextView type;

  /**
   * Parameter order matches both the field order and the argument order in bind.
   */
  private StudyPlanDoneCourseBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull BaseTextView content, @NonNull ImageView icon, @NonNull BaseTextView preview,
      @NonNull BaseTextView review, @NonNull ImageView status, @NonNull BaseTextView time,
      @NonNull BaseTextView title, @NonNull BaseTextView type) {
    this.rootLayout = rootLayout;
    this.content = content;
    this.icon = icon;
    this.preview = preview;
    this.review = review;
    this.status = status;
    this.time = time;
    this.title = title;
    this.type = type;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static StudyPlanDoneCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudyPlanDoneCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent only sets layout parameters; the addView below runs only
    // for attachToParent true and then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_study_plan_done_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudyPlanDoneCourseBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // Each step sets id before the search, so the message names the first child missing in this
    // order. With item_status and item_title both absent, item_status is reported.
    missingId: {
      id = R.id.item_content;
      BaseTextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.item_icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.item_preview;
      BaseTextView preview = ViewBindings.findChildViewById(rootView, id);
      if (preview == null) {
        break missingId;
      }

      id = R.id.item_review;
      BaseTextView review = ViewBindings.findChildViewById(rootView, id);
      if (review == null) {
        break missingId;
      }

      id = R.id.item_status;
      ImageView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.item_time;
      BaseTextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.item_title;
      BaseTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.item_type;
      BaseTextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      // The cast demands a ConstraintLayout root; any other root class throws ClassCastException
      // even after all eight lookups succeed.
      return new StudyPlanDoneCourseBinding((ConstraintLayout) rootView, content, icon, preview,
          review, status, time, title, type);
    }
    // Reached only through a break; getResourceName supplies the package:type/entry form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
