/*
 * Wraps one view_tabbar_item layout: a Lottie animation view and a text label under a LinearLayout
 * root. inflate builds the view, and bind finds both children by id, throwing a
 * NullPointerException with the resource name of whichever is missing first. The tab bar binding
 * calls bind on each of its four plain tab views, so each of those must contain both ids.
 */
package com.gardenor.international.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.international.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewTabbarItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LottieAnimationView tabAnimation;

  @NonNull
  public final BaseTextView tabName;

  /**
   * Called only from bind, after both children have been found.
   */
  private ViewTabbarItemBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView tabAnimation, @NonNull BaseTextView tabName) {
    this.rootView = rootView;
    this.tabAnimation = tabAnimation;
    this.tabName = tabName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTabbarItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, if any, supplies layout params only; attaching needs a non-null parent and happens
   * in the addView below.
   */
  @NonNull
  public static ViewTabbarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_tabbar_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTabbarItemBinding bind(@NonNull View rootView) {
    // Required children are looked up in order; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.lottie_tab;
      // The animation view is searched first, so a tab lacking both children reports lottie_tab.
      LottieAnimationView tabAnimation = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (tabAnimation == null) {
        break missingId;
      }

      id = R.id.tv_tab_name;
      BaseTextView tabName = (BaseTextView) ViewBindings.findChildViewById(rootView, id);
      if (tabName == null) {
        break missingId;
      }

      // The root is cast only after both children are found; a root that is not a LinearLayout
      // throws ClassCastException here.
      return new ViewTabbarItemBinding((LinearLayout) rootView, tabAnimation, tabName);
    }
    // Example: a view holding lottie_tab but no tv_tab_name leaves id at R.id.tv_tab_name, and the
    // message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
