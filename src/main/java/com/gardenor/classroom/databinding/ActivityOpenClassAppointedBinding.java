/*
 * Gives typed access to a layout whose root is a RelativeLayout holding a PtrClassicFrameLayout
 * and a RecyclerViewFinal. Callers either inflate the layout through one of the two inflate
 * methods or hand an already inflated root to bind. Both paths end in bind, which resolves each
 * child by id and builds the instance through the private constructor. The returned object keeps
 * fixed references to those views, and getRoot yields the root passed to bind.
 */
package com.gardenor.classroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gardenor.basiclib.widget.loadingviewfinal.PtrClassicFrameLayout;
import com.gardenor.basiclib.widget.loadingviewfinal.RecyclerViewFinal;
import com.gardenor.classroom.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityOpenClassAppointedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PtrClassicFrameLayout ptrRvLayout;

  @NonNull
  public final RecyclerViewFinal rvOpenclass;

  private ActivityOpenClassAppointedBinding(@NonNull RelativeLayout rootView,
      @NonNull PtrClassicFrameLayout ptrRvLayout, @NonNull RecyclerViewFinal rvOpenclass) {
    this.rootView = rootView;
    this.ptrRvLayout = ptrRvLayout;
    this.rvOpenclass = rvOpenclass;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOpenClassAppointedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOpenClassAppointedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching, so the parent's layout params are still
    // applied; the view is then added by hand. A true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.activity_open_class_appointed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOpenClassAppointedBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.ptr_rv_layout;
      PtrClassicFrameLayout ptrRvLayout = ViewBindings.findChildViewById(rootView, id);
      if (ptrRvLayout == null) {
        break missingId;
      }

      id = R.id.rv_openclass;
      RecyclerViewFinal rvOpenclass = ViewBindings.findChildViewById(rootView, id);
      if (rvOpenclass == null) {
        break missingId;
      }

      return new ActivityOpenClassAppointedBinding((RelativeLayout) rootView, ptrRvLayout,
          rvOpenclass);
    }
    // id still holds the lookup that failed. For example, with ptr_rv_layout present but
    // rv_openclass missing, the message names rv_openclass.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
