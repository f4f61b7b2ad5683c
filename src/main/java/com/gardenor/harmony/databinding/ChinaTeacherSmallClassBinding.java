/*
 * Wraps the inflated layout_china_teacher_smllal_class layout, whose root is a LinearLayout
 * holding a HarmonyCourseItem and two BaseTextViews, and hands out typed references to those
 * views. Both inflate overloads inflate the layout and then pass its root to bind. bind looks up
 * each required child by id and either builds the holder or throws an exception naming the first
 * id it could not find.
 */
package com.gardenor.harmony.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.harmony.R;
import com.gardenor.harmony.view.HarmonyCourseItem;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ChinaTeacherSmallClassBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final HarmonyCourseItem includeLayout;

  @NonNull
  public final BaseTextView tvSubtitle;

  @NonNull
  public final BaseTextView tvTitle;

  private ChinaTeacherSmallClassBinding(@NonNull LinearLayout root,
      @NonNull HarmonyCourseItem includeLayout, @NonNull BaseTextView tvSubtitle,
      @NonNull BaseTextView tvTitle) {
    this.root = root;
    this.includeLayout = includeLayout;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ChinaTeacherSmallClassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChinaTeacherSmallClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so that the parent still supplies layout params, then
    // attaches by hand. parent must be non-null whenever attachToParent is true, because addView
    // is called on it directly.
    View root = inflater.inflate(R.layout.layout_china_teacher_smllal_class, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChinaTeacherSmallClassBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so after a break it names the missing view. For example,
    // with tv_subtitle absent, id stays R.id.tv_subtitle and the message ends in that view's
    // resource name.
    int id;
    missingId: {
      id = R.id.include_layout;
      HarmonyCourseItem includeLayout =
          (HarmonyCourseItem) ViewBindings.findChildViewById(rootView, id);
      if (includeLayout == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      BaseTextView tvSubtitle = (BaseTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      BaseTextView tvTitle = (BaseTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // If the inflated root is not a LinearLayout, this cast throws ClassCastException rather
      // than the NullPointerException below.
      return new ChinaTeacherSmallClassBinding((LinearLayout) rootView, includeLayout, tvSubtitle,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
