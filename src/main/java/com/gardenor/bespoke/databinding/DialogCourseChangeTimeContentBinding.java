/*
 * Holds four TextView references from one layout with a LinearLayout root. Both inflate overloads
 * end in bind, which looks up the four ids in a fixed order. bind throws a NullPointerException
 * naming the first id it cannot find, and otherwise calls the private constructor, so every field
 * of an instance is non-null.
 */
package com.gardenor.bespoke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.bespoke.R;

public final class DialogCourseChangeTimeContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView changeTimeAfterText;

  @NonNull
  public final TextView changeTimeBeforeText;

  @NonNull
  public final TextView courseChangeAfterLabel;

  @NonNull
  public final TextView courseChangeBeforeLabel;

  /**
   * All four parameters are TextViews, so the compiler cannot catch swapped arguments; bind's call
   * must keep this exact order.
   */
  private DialogCourseChangeTimeContentBinding(@NonNull LinearLayout root,
      @NonNull TextView changeTimeAfterText, @NonNull TextView changeTimeBeforeText,
      @NonNull TextView courseChangeAfterLabel, @NonNull TextView courseChangeBeforeLabel) {
    this.root = root;
    this.changeTimeAfterText = changeTimeAfterText;
    this.changeTimeBeforeText = changeTimeBeforeText;
    this.courseChangeAfterLabel = courseChangeAfterLabel;
    this.courseChangeBeforeLabel = courseChangeBeforeLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogCourseChangeTimeContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCourseChangeTimeContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns this layout's root; attaching happens
    // separately below, and parent must then be non-null.
    View root = inflater.inflate(R.layout.dialog_course_change_time_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCourseChangeTimeContentBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported.
    int id;
    // Example: if the two time texts are found but tv_course_change_after_label is not, id holds
    // that id when the break fires, and the last lookup is never attempted.
    missingId: {
      id = R.id.tv_change_time_after;
      TextView changeTimeAfterText = ViewBindings.findChildViewById(rootView, id);
      if (changeTimeAfterText == null) {
        break missingId;
      }

      id = R.id.tv_change_time_before;
      TextView changeTimeBeforeText = ViewBindings.findChildViewById(rootView, id);
      if (changeTimeBeforeText == null) {
        break missingId;
      }

      id = R.id.tv_course_change_after_label;
      TextView courseChangeAfterLabel = ViewBindings.findChildViewById(rootView, id);
      if (courseChangeAfterLabel == null) {
        break missingId;
      }

      id = R.id.tv_course_change_before_label;
      TextView courseChangeBeforeLabel = ViewBindings.findChildViewById(rootView, id);
      if (courseChangeBeforeLabel == null) {
        break missingId;
      }

      return new DialogCourseChangeTimeContentBinding((LinearLayout) rootView,
          changeTimeAfterText, changeTimeBeforeText, courseChangeAfterLabel,
          courseChangeBeforeLabel);
    }
    // Names whichever id was assigned last before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
