/*
 * Binds the courselist_item_more layout, exposing its RelativeLayout root and the single
 * BaseTextView under tv_title. inflate builds the view tree without attaching it, adds it to the
 * parent only on request, and hands it to bind. bind fails with a NullPointerException naming the
 * id when the title view is absent.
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

public final class CourselistItemMoreBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final BaseTextView titleText;

  private CourselistItemMoreBinding(@NonNull RelativeLayout rootView,
      @NonNull BaseTextView tvTitle) {
    this.root = rootView;
    this.titleText = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static CourselistItemMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no container resolves the layout attributes on the root tag, so those are
    // ignored until the view is added somewhere with its own params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourselistItemMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.courselist_item_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourselistItemMoreBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.tv_title;
      BaseTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the root is a RelativeLayout; any other root type throws
      // ClassCastException here rather than the missing-view error below.
      return new CourselistItemMoreBinding((RelativeLayout) rootView, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
