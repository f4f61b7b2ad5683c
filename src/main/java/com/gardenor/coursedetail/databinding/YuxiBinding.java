/*
 * Binds the activity_yuxi layout, a LinearLayout holding a TabLayout and a ViewPager2, to two
 * final typed fields. Inflation always passes through bind, which finds both children in order and
 * throws a NullPointerException naming the first one absent.
 */
package com.gardenor.coursedetail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.gardenor.coursedetail.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class YuxiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TabLayout llTab;

  @NonNull
  public final ViewPager2 vpItems;

  private YuxiBinding(@NonNull LinearLayout root, @NonNull TabLayout llTab,
      @NonNull ViewPager2 vpItems) {
    this.root = root;
    this.llTab = llTab;
    this.vpItems = vpItems;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static YuxiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YuxiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params here; the view joins it only when attachToParent is
    // true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_yuxi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YuxiBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.ll_tab;
      TabLayout llTab = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (llTab == null) {
        break missingId;
      }

      id = R.id.vp_items;
      ViewPager2 vpItems = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (vpItems == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise this cast throws ClassCastException.
      return new YuxiBinding((LinearLayout) rootView, llTab, vpItems);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
