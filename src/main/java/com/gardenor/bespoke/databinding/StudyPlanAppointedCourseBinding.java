/*
 * Binds the item_study_plan_appointed_course layout: a ConstraintLayout root with nine children
 * (two ImageViews, one BaseButtonView and six BaseTextViews), all found by item_ IDs. Either
 * inflate overload inflates the layout and delegates to bind, which can also wrap a caller's
 * existing tree. bind resolves the children in alphabetical ID order, stops at the first absent
 * one, and only then builds the binding with final references.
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

import com.gardenor.basiclib.view.BaseButtonView;
import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.bespoke.R;

public final class StudyPlanAppointedCourseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * Bound to item_arrow. arrow and icon are the two ImageView fields, so a mix-up between them
   * would still compile.
   */
  @NonNull
  public final ImageView arrow;

  /**
   * Bound to item_button; it is the only BaseButtonView in this binding.
   */
  @NonNull
  public final BaseButtonView button;

  @NonNull
  public final BaseTextView content;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final BaseTextView preview;

  @NonNull
  public final BaseTextView review;

  @NonNull
  public final BaseTextView time;

  @NonNull
  public final BaseTextView title;

  @NonNull
  public final BaseTextView type;

  /**
   * Parameters follow the field order, and bind passes them in the same order. Six share the
   * BaseTextView type, so an argument swap among them compiles silently.
   */
  private StudyPlanAppointedCourseBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ImageView arrow, @NonNull BaseButtonView button, @NonNull BaseTextView content,
      @NonNull ImageView icon, @NonNull BaseTextView preview, @NonNull BaseTextView review,
      @NonNull BaseTextView time, @NonNull BaseTextView title, @NonNull BaseTextView type) {
    this.rootLayout = rootLayout;
    this.arrow = arrow;
    this.button = button;
    this.content = content;
    this.icon = icon;
    this.preview = preview;
    this.review = review;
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
  public static StudyPlanAppointedCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudyPlanAppointedCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent only sets layout parameters; addView runs only for
    // attachToParent true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_study_plan_appointed_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudyPlanAppointedCourseBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // id is set before each search, so after a break it names the failing child. If item_content
    // and item_type are both missing, item_content is tried first and reported.
    missingId: {
      id = R.id.item_arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.item_button;
      BaseButtonView button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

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

      // The cast requires rootView itself to be a ConstraintLayout; a root of another class throws
      // ClassCastException even after all nine lookups succeed.
      return new StudyPlanAppointedCourseBinding((ConstraintLayout) rootView, arrow, button,
          content, icon, preview, review, time, title, type);
    }
    // Reached only through a break; getResourceName gives the package:type/entry name used in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
