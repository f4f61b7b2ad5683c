/*
 * Binds the "nothing to do" after-class layout, whose one required child is a text view under a
 * LinearLayout root. inflate builds the layout and passes it to bind. bind checks that child and
 * either builds the binding or throws with the child's resource name.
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

public final class AfterClassNothingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final BaseTextView achNothingTv;

  private AfterClassNothingBinding(@NonNull LinearLayout rootView,
      @NonNull BaseTextView achNothingTv) {
    this.root = rootView;
    this.achNothingTv = achNothingTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static AfterClassNothingBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AfterClassNothingBinding inflate(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends only layout params here; attaching is done by addView below when requested.
    View root = inflater.inflate(R.layout.view_after_class_nothing_to_do, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AfterClassNothingBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // With a single lookup, the only name that can appear in the error is ach_nothing_tv.
    missingId: {
      id = R.id.ach_nothing_tv;
      BaseTextView achNothingTv = ViewBindings.findChildViewById(rootView, id);
      if (achNothingTv == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root and throws ClassCastException for any other root
      // type.
      return new AfterClassNothingBinding((LinearLayout) rootView, achNothingTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
