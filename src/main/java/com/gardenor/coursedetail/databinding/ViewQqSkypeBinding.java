/*
 * Binds the three text views of the view_qq_skype layout to typed fields under a RelativeLayout
 * root. The inflate methods load the layout and pass the root to bind. bind checks for
 * tv_course_type_qq, tv_course_type_skape and tv_expand in that order, and throws with the first
 * missing id's resource name. If all three are found, it returns a binding whose fields keep those
 * references.
 */
package com.gardenor.coursedetail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.coursedetail.R;

public final class ViewQqSkypeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BaseTextView tvCourseTypeQq;

  @NonNull
  public final BaseTextView tvCourseTypeSkape;

  @NonNull
  public final BaseTextView tvExpand;

  /**
   * The constructor is private, so bind is the only way to obtain an instance. Every argument has
   * been checked for null before it gets here.
   */
  private ViewQqSkypeBinding(@NonNull RelativeLayout rootView,
      @NonNull BaseTextView tvCourseTypeQq, @NonNull BaseTextView tvCourseTypeSkape,
      @NonNull BaseTextView tvExpand) {
    this.rootView = rootView;
    this.tvCourseTypeQq = tvCourseTypeQq;
    this.tvCourseTypeSkape = tvCourseTypeSkape;
    this.tvExpand = tvExpand;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewQqSkypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewQqSkypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root the parent's layout params while returning the root
    // itself. When attachToParent is true, parent must be non-null, because addView is called on
    // it.
    View root = inflater.inflate(R.layout.view_qq_skype, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewQqSkypeBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress. For example, if tv_expand alone were missing, the first
    // two lookups would succeed and id would end as R.id.tv_expand when the block breaks.
    int id;
    missingId: {
      id = R.id.tv_course_type_qq;
      BaseTextView tvCourseTypeQq = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseTypeQq == null) {
        break missingId;
      }

      id = R.id.tv_course_type_skape;
      BaseTextView tvCourseTypeSkape = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseTypeSkape == null) {
        break missingId;
      }

      id = R.id.tv_expand;
      BaseTextView tvExpand = ViewBindings.findChildViewById(rootView, id);
      if (tvExpand == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ViewQqSkypeBinding((RelativeLayout) rootView, tvCourseTypeQq, tvCourseTypeSkape,
          tvExpand);
    }
    // The failing id's resource name makes the exception message name the exact view to restore.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
