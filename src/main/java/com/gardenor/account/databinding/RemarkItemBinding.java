/*
 * Inflates or binds R.layout.item_remarklist, a LinearLayout row with a user image, a teacher
 * name, class time, lesson content and title, a read tag, a time and a divider. bind fetches these
 * eight views by ID one at a time in a fixed order; each result is checked before the next lookup,
 * and the first null jumps out of the labeled block to throw with that ID's resource name. Only
 * when all eight are found is the private constructor called, so every public field of a built
 * binding is non-null.
 */
package com.gardenor.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.account.R;
import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.basiclib.widget.image.WebImageView;

public final class RemarkItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebImageView userImage;

  @NonNull
  public final BaseTextView teacherName;

  @NonNull
  public final BaseTextView classTime;

  @NonNull
  public final BaseTextView lessonContent;

  /**
   * lessonTitle is typed as a plain TextView while the other texts are BaseTextView, so callers
   * get only the TextView API for it.
   */
  @NonNull
  public final TextView lessonTitle;

  @NonNull
  public final BaseTextView readTag;

  @NonNull
  public final BaseTextView time;

  @NonNull
  public final View divider;

  private RemarkItemBinding(@NonNull LinearLayout rootView, @NonNull WebImageView userImage,
      @NonNull BaseTextView teacherName, @NonNull BaseTextView classTime,
      @NonNull BaseTextView lessonContent, @NonNull TextView lessonTitle,
      @NonNull BaseTextView readTag, @NonNull BaseTextView time, @NonNull View divider) {
    this.rootView = rootView;
    this.userImage = userImage;
    this.teacherName = teacherName;
    this.classTime = classTime;
    this.lessonContent = lessonContent;
    this.lessonTitle = lessonTitle;
    this.readTag = readTag;
    this.time = time;
    this.divider = divider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RemarkItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RemarkItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null; with false, any parent given only
    // supplies layout params and the row stays detached.
    View root = inflater.inflate(R.layout.item_remarklist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RemarkItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Example of the order: if both the teacher name and the divider were absent, id would hold
      // the teacher-name ID when the block breaks, so only that one is reported.
      id = R.id.img_itemRemark_userimg;
      WebImageView userImage = ViewBindings.findChildViewById(rootView, id);
      if (userImage == null) {
        break missingId;
      }

      id = R.id.tv_itemCourse_teaName;
      BaseTextView teacherName = ViewBindings.findChildViewById(rootView, id);
      if (teacherName == null) {
        break missingId;
      }

      id = R.id.tv_remarList_classTime;
      BaseTextView classTime = ViewBindings.findChildViewById(rootView, id);
      if (classTime == null) {
        break missingId;
      }

      id = R.id.tv_remarList_lessionContent;
      BaseTextView lessonContent = ViewBindings.findChildViewById(rootView, id);
      if (lessonContent == null) {
        break missingId;
      }

      id = R.id.tv_remarList_lessionTitle;
      TextView lessonTitle = ViewBindings.findChildViewById(rootView, id);
      if (lessonTitle == null) {
        break missingId;
      }

      id = R.id.tv_remarklist_readtag;
      BaseTextView readTag = ViewBindings.findChildViewById(rootView, id);
      if (readTag == null) {
        break missingId;
      }

      id = R.id.tv_time;
      BaseTextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      return new RemarkItemBinding((LinearLayout) rootView, userImage, teacherName, classTime,
          lessonContent, lessonTitle, readTag, time, divider);
    }
    // The message is built with concat on the full resource name, for example ending in
    // id/view_divider when only the divider is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
