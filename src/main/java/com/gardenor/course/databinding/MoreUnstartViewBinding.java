/*
 * Binds the "more unstarted" item layout, with two text views under a LinearLayout root. inflate
 * creates the layout and passes it to bind. bind finds tv_course_more and then
 * tv_course_more_hint, and throws with the resource name of the first one absent. Only when both
 * are found does it build the binding through the private constructor.
 */
package com.gardenor.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.course.R;

public final class MoreUnstartViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final BaseTextView tvCourseMore;

  @NonNull
  public final BaseTextView tvCourseMoreHint;

  /**
   * Holds references only; bind is the sole caller, after both children are confirmed non-null.
   */
  private MoreUnstartViewBinding(@NonNull LinearLayout rootView,
      @NonNull BaseTextView tvCourseMore, @NonNull BaseTextView tvCourseMoreHint) {
    this.root = rootView;
    this.tvCourseMore = tvCourseMore;
    this.tvCourseMoreHint = tvCourseMoreHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static MoreUnstartViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoreUnstartViewBinding inflate(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only; attaching waits for addView below, which requires
    // parent to be non-null.
    View root = inflater.inflate(R.layout.item_more_unstart_view_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoreUnstartViewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // If the first lookup fails, the hint lookup is skipped and tv_course_more alone is reported.
    missingId: {
      id = R.id.tv_course_more;
      BaseTextView tvCourseMore = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseMore == null) {
        break missingId;
      }

      id = R.id.tv_course_more_hint;
      BaseTextView tvCourseMoreHint = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseMoreHint == null) {
        break missingId;
      }

      // A non-LinearLayout root fails this cast with ClassCastException, even though both lookups
      // succeeded.
      return new MoreUnstartViewBinding((LinearLayout) rootView, tvCourseMore, tvCourseMoreHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
