/*
 * Wraps activity_ai_course_package_list, a LinearLayout root with four required children: two
 * layouts, a list and a text view. bind looks them up in order and constructs the binding only
 * after all resolve; otherwise it throws with the name of the first absent id. The root is never
 * searched and is reached through getRoot.
 */
package com.gardenor.harmony.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.basiclib.widget.loadingviewfinal.RecyclerViewFinal;
import com.gardenor.harmony.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ZenbeZaPackageListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A BaseTextView, and the cast in bind requires that class for iv_empty.
   */
  @NonNull
  public final BaseTextView ivEmpty;

  /**
   * Filled from R.id.rv_ai_course_list, the same id ZenbeZaPackageDetailBinding uses for its list.
   */
  @NonNull
  public final RecyclerViewFinal rvZenbeZaList;

  /**
   * A RelativeLayout found by R.id.rv_empty, not a list.
   */
  @NonNull
  public final RelativeLayout rvEmpty;

  @NonNull
  public final LinearLayout topBannerLayout;

  private ZenbeZaPackageListBinding(@NonNull LinearLayout rootView, @NonNull BaseTextView ivEmpty,
      @NonNull RecyclerViewFinal rvZenbeZaList, @NonNull RelativeLayout rvEmpty,
      @NonNull LinearLayout topBannerLayout) {
    this.rootView = rootView;
    this.ivEmpty = ivEmpty;
    this.rvZenbeZaList = rvZenbeZaList;
    this.rvEmpty = rvEmpty;
    this.topBannerLayout = topBannerLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZenbeZaPackageListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZenbeZaPackageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attachToParent true requires it to be non-null for
    // addView.
    View root = inflater.inflate(R.layout.activity_ai_course_package_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZenbeZaPackageListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Lookup order is iv_empty, rv_ai_course_list, rv_empty, top_banner_layout; with the last two
    // missing, the message names rv_empty.
    missingId: {
      id = R.id.iv_empty;
      BaseTextView ivEmpty = (BaseTextView) ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.rv_ai_course_list;
      RecyclerViewFinal rvZenbeZaList = (RecyclerViewFinal) ViewBindings.findChildViewById(rootView, id);
      if (rvZenbeZaList == null) {
        break missingId;
      }

      id = R.id.rv_empty;
      RelativeLayout rvEmpty = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rvEmpty == null) {
        break missingId;
      }

      id = R.id.top_banner_layout;
      LinearLayout topBannerLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (topBannerLayout == null) {
        break missingId;
      }

      // Reached only when all four lookups are non-null; the root must also be a LinearLayout or
      // the cast throws.
      return new ZenbeZaPackageListBinding((LinearLayout) rootView, ivEmpty, rvZenbeZaList,
          rvEmpty, topBannerLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
