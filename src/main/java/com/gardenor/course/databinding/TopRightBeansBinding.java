/*
 * Binds an ImageView and a BaseTextView found by id under a LinearLayout root, and exposes the
 * root itself a second time as llTopRight. inflate builds the tree from
 * R.layout.view_top_right_beans and passes its root to bind, which throws a NullPointerException
 * naming the first of iv_take_beans or tv_take_beans it cannot find.
 */
package com.gardenor.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.course.R;

/**
 * @description view_top_right_beans
 */
public final class TopRightBeansBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView ivTakeBeans;

  /**
   * Refers to the same LinearLayout as root, so changes made through either field affect one view.
   */
  @NonNull
  public final LinearLayout llTopRight;

  @NonNull
  public final BaseTextView tvTakeBeans;

  private TopRightBeansBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivTakeBeans,
      @NonNull LinearLayout llTopRight, @NonNull BaseTextView tvTakeBeans) {
    this.root = rootView;
    this.ivTakeBeans = ivTakeBeans;
    this.llTopRight = llTopRight;
    this.tvTakeBeans = tvTakeBeans;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static TopRightBeansBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopRightBeansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_top_right_beans, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopRightBeansBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_take_beans;
      ImageView ivTakeBeans = ViewBindings.findChildViewById(rootView, id);
      if (ivTakeBeans == null) {
        break missingId;
      }

      // The root itself serves as llTopRight, so no lookup is made, id is not updated and this
      // view can never be reported missing; the cast throws ClassCastException if the root is not
      // a LinearLayout.
      LinearLayout llTopRight = (LinearLayout) rootView;

      id = R.id.tv_take_beans;
      BaseTextView tvTakeBeans = ViewBindings.findChildViewById(rootView, id);
      if (tvTakeBeans == null) {
        break missingId;
      }

      return new TopRightBeansBinding((LinearLayout) rootView, ivTakeBeans, llTopRight,
          tvTakeBeans);
    }
    // Example: with iv_take_beans present but tv_take_beans absent, id holds R.id.tv_take_beans
    // here and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
