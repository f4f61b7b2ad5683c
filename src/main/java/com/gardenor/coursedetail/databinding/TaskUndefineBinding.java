/*
 * Gives typed, final references to the six children of the task_undefine layout: three
 * CustomTextViews, a RecycleImageView, a nested RelativeLayout and a plain View. inflate builds
 * the tree, and bind looks the children up by id in a fixed order, throwing at the first one not
 * found. Only then does the private constructor store them with the RelativeLayout root.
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

import com.gardenor.coursedetail.R;
import com.gardenor.coursedetail.view.CustomTextView;
import com.gardenor.coursedetail.view.RecycleImageView;

public final class TaskUndefineBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomTextView tvDown;

  @NonNull
  public final RecycleImageView rivUndefine;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final CustomTextView tvHide;

  @NonNull
  public final CustomTextView tvTitle;

  /**
   * This is declared as a plain View, so any view class under view_line satisfies the lookup; only
   * a missing id can make it fail.
   */
  @NonNull
  public final View viewLine;

  /**
   * tvDown, tvHide and tvTitle share the CustomTextView type, so swapping them at the call in bind
   * compiles but binds the wrong views.
   */
  private TaskUndefineBinding(@NonNull RelativeLayout rootView, @NonNull CustomTextView tvDown,
      @NonNull RecycleImageView rivUndefine, @NonNull RelativeLayout rlTitle,
      @NonNull CustomTextView tvHide, @NonNull CustomTextView tvTitle, @NonNull View viewLine) {
    this.rootView = rootView;
    this.tvDown = tvDown;
    this.rivUndefine = rivUndefine;
    this.rlTitle = rlTitle;
    this.tvHide = tvHide;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskUndefineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskUndefineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false. The root is added to parent only by the addView below, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.task_undefine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskUndefineBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The id is mTvDown while the field is tvDown, so renaming the id in the layout means
      // updating this constant.
      id = R.id.mTvDown;
      CustomTextView tvDown = ViewBindings.findChildViewById(rootView, id);
      if (tvDown == null) {
        break missingId;
      }

      id = R.id.riv_undefine;
      RecycleImageView rivUndefine = ViewBindings.findChildViewById(rootView, id);
      if (rivUndefine == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_hide;
      CustomTextView tvHide = ViewBindings.findChildViewById(rootView, id);
      if (tvHide == null) {
        break missingId;
      }

      id = R.id.tv_title;
      CustomTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // This is reached only when all six lookups succeeded. The root is cast to RelativeLayout
      // only at this point.
      return new TaskUndefineBinding((RelativeLayout) rootView, tvDown, rivUndefine, rlTitle,
          tvHide, tvTitle, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
