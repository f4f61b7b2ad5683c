/*
 * Binds exp_course_huiben_item_v2, a ConstraintLayout item with two images and one text view.
 * inflate builds the tree and passes it to bind. bind finds the three views in field order and
 * either returns a binding holding them with the root, or throws a NullPointerException naming the
 * first missing id.
 */
package com.gardenor.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.course.R;

public final class ExpCourseHuibenItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivModuleHuiBen;

  @NonNull
  public final ImageView ivModuleHuiBenStart;

  @NonNull
  public final BaseTextView tvModuleHuiBenName;

  /**
   * Private, so instances come only from bind, after all three views are found.
   */
  private ExpCourseHuibenItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivModuleHuiBen, @NonNull ImageView ivModuleHuiBenStart,
      @NonNull BaseTextView tvModuleHuiBenName) {
    this.rootView = rootView;
    this.ivModuleHuiBen = ivModuleHuiBen;
    this.ivModuleHuiBenStart = ivModuleHuiBenStart;
    this.tvModuleHuiBenName = tvModuleHuiBenName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpCourseHuibenItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpCourseHuibenItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, and attaching is done by addView.
    // attachToParent true with a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.exp_course_huiben_item_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpCourseHuibenItemBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // The order is main image, start image, then name text. For example, if both images are
    // missing, the first break fires with id set to R.id.iv_module_hui_ben, and the second image
    // is never looked up.
    missingId: {
      id = R.id.iv_module_hui_ben;
      ImageView ivModuleHuiBen = ViewBindings.findChildViewById(rootView, id);
      if (ivModuleHuiBen == null) {
        break missingId;
      }

      id = R.id.iv_module_hui_ben_start;
      ImageView ivModuleHuiBenStart = ViewBindings.findChildViewById(rootView, id);
      if (ivModuleHuiBenStart == null) {
        break missingId;
      }

      id = R.id.tv_module_hui_ben_name;
      BaseTextView tvModuleHuiBenName = ViewBindings.findChildViewById(rootView, id);
      if (tvModuleHuiBenName == null) {
        break missingId;
      }

      // The cast comes after every lookup, so a root that is not a ConstraintLayout throws a
      // ClassCastException, not the missing-view error.
      return new ExpCourseHuibenItemBinding((ConstraintLayout) rootView, ivModuleHuiBen,
          ivModuleHuiBenStart, tvModuleHuiBenName);
    }
    // The id left by the failed lookup is turned into its resource name here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
