/*
 * Binds the v_all_course layout, whose root is a RelativeLayout, to its content container and two
 * text views. bind searches for ll_content, tv_btn and tv_text in that order and stops at the
 * first one absent, raising an exception that names it. inflate only builds the tree and delegates
 * to bind.
 */
package com.gardenor.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.course.R;

public final class VAllCourseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * ActivityUnregisteredHomeBinding uses the ll_content id too; each binding searches only under
   * the root it is given, so the two do not collide.
   */
  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final BaseTextView tvBtn;

  @NonNull
  public final BaseTextView tvText;

  private VAllCourseBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llContent,
      @NonNull BaseTextView tvBtn, @NonNull BaseTextView tvText) {
    this.rootView = rootView;
    this.llContent = llContent;
    this.tvBtn = tvBtn;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VAllCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VAllCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's root, not parent.
    View root = inflater.inflate(R.layout.v_all_course, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VAllCourseBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // If tv_btn is absent, the break leaves id equal to R.id.tv_btn and tv_text is never searched.
    missingId: {
      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tv_btn;
      BaseTextView tvBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvBtn == null) {
        break missingId;
      }

      id = R.id.tv_text;
      BaseTextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, after all three
      // lookups have passed.
      return new VAllCourseBinding((RelativeLayout) rootView, llContent, tvBtn, tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
