/*
 * Binds the history task row: inflate builds view_course_history_task and bind looks up its five
 * child views by id, in a fixed order, into public final fields. The constructor is private, so an
 * instance exists only once every lookup has found its view. When a lookup finds nothing, bind
 * throws a NullPointerException that names that view's resource. The root must be a
 * RelativeLayout.
 */
package com.gardenor.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.course.R;

public final class CourseHistoryTaskBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final BaseTextView hint;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView redPoint;

  @NonNull
  public final BaseTextView title;

  private CourseHistoryTaskBinding(@NonNull RelativeLayout rootView, @NonNull ImageView arrow,
      @NonNull BaseTextView hint, @NonNull ImageView icon, @NonNull ImageView redPoint,
      @NonNull BaseTextView title) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.hint = hint;
    this.icon = icon;
    this.redPoint = redPoint;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseHistoryTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseHistoryTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the inflated view rather than the parent, while parent still
    // supplies layout params; a null parent with attachToParent true throws on addView.
    View root = inflater.inflate(R.layout.view_course_history_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseHistoryTaskBinding bind(@NonNull View rootView) {
    // id holds the last looked-up id, so the error names the first missing view.
    int id;
    missingId: {
      id = R.id.item_arrow;
      // findChildViewById searches below rootView and returns null when nothing matches; a match
      // of another type fails this assignment with ClassCastException.
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.item_hint;
      BaseTextView hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      id = R.id.item_icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.item_red_point;
      ImageView redPoint = ViewBindings.findChildViewById(rootView, id);
      if (redPoint == null) {
        break missingId;
      }

      id = R.id.item_title;
      BaseTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new CourseHistoryTaskBinding((RelativeLayout) rootView, arrow, hint, icon, redPoint,
          title);
    }
    // Reached only through a break; for example, if item_icon is absent, arrow and hint were
    // already found, id still holds item_icon, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
