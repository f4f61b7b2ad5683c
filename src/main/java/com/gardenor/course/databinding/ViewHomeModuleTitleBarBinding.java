/*
 * Binds the view_home_module_title_bar layout, rooted at a RelativeLayout, to its title and
 * more_text_view text views. inflate builds the tree and calls bind. bind looks up more_text_view,
 * then title, and throws naming the first one missing.
 */
package com.gardenor.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.course.R;

public final class ViewHomeModuleTitleBarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BaseTextView moreTextView;

  @NonNull
  public final BaseTextView title;

  private ViewHomeModuleTitleBarBinding(@NonNull RelativeLayout rootView,
      @NonNull BaseTextView moreTextView, @NonNull BaseTextView title) {
    this.rootView = rootView;
    this.moreTextView = moreTextView;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHomeModuleTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHomeModuleTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so bind gets the title bar's own root; a given parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.view_home_module_title_bar, parent, false);
    // Calling this with attachToParent true and a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHomeModuleTitleBarBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // The order matters for the error: if both views are missing, only more_text_view is reported.
    missingId: {
      id = R.id.more_text_view;
      BaseTextView moreTextView = ViewBindings.findChildViewById(rootView, id);
      if (moreTextView == null) {
        break missingId;
      }

      id = R.id.title;
      BaseTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast assumes a RelativeLayout root; any other root throws ClassCastException instead
      // of the missing-view error.
      return new ViewHomeModuleTitleBarBinding((RelativeLayout) rootView, moreTextView, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
