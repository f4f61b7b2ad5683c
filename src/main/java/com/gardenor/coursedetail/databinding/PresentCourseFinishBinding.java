/*
 * Binds the dialog_present_course_finish_layout layout, a LinearLayout root with three
 * BaseTextView children, to public final fields. Either inflate overload builds the tree and calls
 * bind, which finds the children in the order tv_close, tv_content, tv_look and throws on the
 * first one absent. A caller that already has the inflated view can call bind directly.
 */
package com.gardenor.coursedetail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.coursedetail.R;

public final class PresentCourseFinishBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseTextView tvClose;

  @NonNull
  public final BaseTextView tvContent;

  @NonNull
  public final BaseTextView tvLook;

  /**
   * Private, so a binding exists only once bind has found all three views.
   */
  private PresentCourseFinishBinding(@NonNull LinearLayout rootView,
      @NonNull BaseTextView tvClose, @NonNull BaseTextView tvContent,
      @NonNull BaseTextView tvLook) {
    this.rootView = rootView;
    this.tvClose = tvClose;
    this.tvContent = tvContent;
    this.tvLook = tvLook;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PresentCourseFinishBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PresentCourseFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; the add happens below when attachToParent is
    // true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_present_course_finish_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PresentCourseFinishBinding bind(@NonNull View rootView) {
    // Every child view is required; the first one missing is reported by its id.
    int id;
    // id keeps the last id tried; if tv_close and tv_content are found but tv_look is not, the
    // break leaves id as R.id.tv_look and that name goes into the message.
    missingId: {
      id = R.id.tv_close;
      BaseTextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_content;
      BaseTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_look;
      BaseTextView tvLook = ViewBindings.findChildViewById(rootView, id);
      if (tvLook == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a LinearLayout.
      return new PresentCourseFinishBinding((LinearLayout) rootView, tvClose, tvContent, tvLook);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
