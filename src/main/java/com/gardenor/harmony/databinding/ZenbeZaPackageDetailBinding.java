/*
 * Wraps activity_zenbeza_package_detail, a LinearLayout whose content is a pull-to-refresh
 * container and its list. inflate creates the tree, attaches it only when asked, and passes it to
 * bind, which checks ptr_rv_layout before rv_ai_course_list and returns a binding only when both
 * are found.
 */
package com.gardenor.harmony.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gardenor.basiclib.widget.loadingviewfinal.PtrClassicFrameLayout;
import com.gardenor.basiclib.widget.loadingviewfinal.RecyclerViewFinal;
import com.gardenor.harmony.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for activity_zenbeza_package_detail with two required children.
 */
public final class ZenbeZaPackageDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PtrClassicFrameLayout ptrRvLayout;

  /**
   * Filled from R.id.rv_ai_course_list; the field name and the id differ.
   */
  @NonNull
  public final RecyclerViewFinal rvZenbeZaList;

  private ZenbeZaPackageDetailBinding(@NonNull LinearLayout rootView,
      @NonNull PtrClassicFrameLayout ptrRvLayout, @NonNull RecyclerViewFinal rvZenbeZaList) {
    this.rootView = rootView;
    this.ptrRvLayout = ptrRvLayout;
    this.rvZenbeZaList = rvZenbeZaList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZenbeZaPackageDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZenbeZaPackageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation stays detached, with parent only supplying layout params; attachToParent true
    // requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_zenbeza_package_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZenbeZaPackageDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // id is reassigned before each lookup so the break leaves it on the failing one, e.g.
    // rv_ai_course_list when only the refresh container exists.
    missingId: {
      id = R.id.ptr_rv_layout;
      PtrClassicFrameLayout ptrRvLayout = (PtrClassicFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (ptrRvLayout == null) {
        break missingId;
      }

      id = R.id.rv_ai_course_list;
      RecyclerViewFinal rvZenbeZaList = (RecyclerViewFinal) ViewBindings.findChildViewById(rootView, id);
      if (rvZenbeZaList == null) {
        break missingId;
      }

      // Casting the root assumes a LinearLayout; any other root type throws ClassCastException
      // here.
      return new ZenbeZaPackageDetailBinding((LinearLayout) rootView, ptrRvLayout,
          rvZenbeZaList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
