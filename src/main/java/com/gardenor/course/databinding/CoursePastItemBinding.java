/*
 * Exposes the avatar image and the four text views of one item_course_past row, so a caller can
 * fill them without repeated findViewById calls. inflate creates the row and hands it to bind,
 * which looks up all five children under the root. It builds the binding only when every one is
 * present; otherwise it throws with the resource name of the missing ID.
 */
package com.gardenor.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.basiclib.widget.image.WebImageView;
import com.gardenor.course.R;

public final class CoursePastItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final WebImageView teacherAvatar;

  @NonNull
  public final BaseTextView doText;

  @NonNull
  public final BaseTextView teacherName;

  @NonNull
  public final BaseTextView time;

  @NonNull
  public final BaseTextView title;

  private CoursePastItemBinding(@NonNull LinearLayout rootView, @NonNull WebImageView ivTeaAvatar,
      @NonNull BaseTextView tvDo, @NonNull BaseTextView tvTeaName, @NonNull BaseTextView tvTime,
      @NonNull BaseTextView tvTitle) {
    this.root = rootView;
    this.teacherAvatar = ivTeaAvatar;
    this.doText = tvDo;
    this.teacherName = tvTeaName;
    this.time = tvTime;
    this.title = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static CoursePastItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoursePastItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated unattached so that the returned view is the row itself. When
    // attachToParent is true it is added to parent afterwards, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_course_past, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoursePastItemBinding bind(@NonNull View rootView) {
    int id;
    // Break target for a failed lookup: the code after this block runs only when a view is
    // missing, while a successful bind returns from inside it.
    missingId: {
      id = R.id.iv_tea_avatar;
      WebImageView ivTeaAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivTeaAvatar == null) {
        break missingId;
      }

      id = R.id.tv_do;
      BaseTextView tvDo = ViewBindings.findChildViewById(rootView, id);
      if (tvDo == null) {
        break missingId;
      }

      id = R.id.tv_tea_name;
      BaseTextView tvTeaName = ViewBindings.findChildViewById(rootView, id);
      if (tvTeaName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      BaseTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      BaseTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a row whose top view is another type throws
      // ClassCastException instead of the missing-view error.
      return new CoursePastItemBinding((LinearLayout) rootView, ivTeaAvatar, tvDo, tvTeaName,
          tvTime, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
