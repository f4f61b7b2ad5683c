/*
 * Binds layout fragment_exp_course_module_item to typed fields for two image views, a name text
 * view and a plain View, under a ConstraintLayout root. An instance comes from either inflate
 * overload or from bind on a view that is already inflated. Every path ends in bind, which checks
 * the four children in a fixed order and then either builds the object or throws. The constructor
 * is private and only bind calls it, so every public field refers to a view that was found.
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

/**
 * A view binding class for the layout {@code fragment_exp_course_module_item}.
 */
public final class FragmentExpCourseModuleItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivModuleSubVideo;

  @NonNull
  public final ImageView ivModuleSubVideoIcon;

  @NonNull
  public final BaseTextView tvModuleSubName;

  /**
   * Typed only as View, so a view of any class with this ID passes the lookup.
   */
  @NonNull
  public final View vModuleItemGap;

  private FragmentExpCourseModuleItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivModuleSubVideo, @NonNull ImageView ivModuleSubVideoIcon,
      @NonNull BaseTextView tvModuleSubName, @NonNull View vModuleItemGap) {
    this.rootView = rootView;
    this.ivModuleSubVideo = ivModuleSubVideo;
    this.ivModuleSubVideoIcon = ivModuleSubVideoIcon;
    this.tvModuleSubName = tvModuleSubName;
    this.vModuleItemGap = vModuleItemGap;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExpCourseModuleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExpCourseModuleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_exp_course_module_item, parent, false);
    // addView uses the layout params that inflate built from this same parent, so the root keeps
    // the sizing declared in its XML.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExpCourseModuleItemBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.iv_module_sub_video;
      // findChildViewById is generic and casts its result on assignment, so a view with this ID
      // but another class throws ClassCastException instead of breaking out.
      ImageView ivModuleSubVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivModuleSubVideo == null) {
        break missingId;
      }

      id = R.id.iv_module_sub_video_icon;
      ImageView ivModuleSubVideoIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivModuleSubVideoIcon == null) {
        break missingId;
      }

      id = R.id.tv_module_sub_name;
      BaseTextView tvModuleSubName = ViewBindings.findChildViewById(rootView, id);
      if (tvModuleSubName == null) {
        break missingId;
      }

      id = R.id.v_module_item_gap;
      View vModuleItemGap = ViewBindings.findChildViewById(rootView, id);
      if (vModuleItemGap == null) {
        break missingId;
      }

      // The root cast is checked only at runtime. A layout whose root is not a ConstraintLayout
      // fails here with ClassCastException even when every child was found.
      return new FragmentExpCourseModuleItemBinding((ConstraintLayout) rootView, ivModuleSubVideo,
          ivModuleSubVideoIcon, tvModuleSubName, vModuleItemGap);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
