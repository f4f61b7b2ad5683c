/*
 * Gives typed access to the fragment_standing_plans_tea_list layout: an included layout at
 * empty_view, an ImageView, a PtrClassicFrameLayout and a RecyclerView. inflate creates the layout
 * and hands its root to bind. bind checks the four ids in order and returns a new instance, or
 * throws a NullPointerException naming the first absent id.
 */
package com.gardenor.bespoke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.gardenor.basiclib.widget.loadingviewfinal.PtrClassicFrameLayout;
import com.gardenor.bespoke.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * 定排教师列表
 */
public final class FragmentStandingPlansTeaListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The binding built from the included view at empty_view rather than the view, so its children
   * are reached through this object.
   */
  @NonNull
  public final StandingPlansEmptyBinding emptyView;

  @NonNull
  public final ImageView ivTemp;

  @NonNull
  public final PtrClassicFrameLayout ptrRvLayout;

  @NonNull
  public final RecyclerView rvTeaList;

  private FragmentStandingPlansTeaListBinding(@NonNull ConstraintLayout rootView,
      @NonNull StandingPlansEmptyBinding emptyView, @NonNull ImageView ivTemp,
      @NonNull PtrClassicFrameLayout ptrRvLayout, @NonNull RecyclerView rvTeaList) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.ivTemp = ivTemp;
    this.ptrRvLayout = ptrRvLayout;
    this.rvTeaList = rvTeaList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so no container LayoutParams are applied to the root.
   */
  @NonNull
  public static FragmentStandingPlansTeaListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies LayoutParams unless attachToParent is true, in which case it also
   * receives the root through addView; a null parent with attachToParent true throws a
   * NullPointerException.
   */
  @NonNull
  public static FragmentStandingPlansTeaListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_standing_plans_tea_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStandingPlansTeaListBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.empty_view;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      // Bound as soon as it is found, before iv_temp and the remaining ids are checked.
      StandingPlansEmptyBinding binding_emptyView = StandingPlansEmptyBinding.bind(emptyView);

      id = R.id.iv_temp;
      ImageView ivTemp = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTemp == null) {
        break missingId;
      }

      id = R.id.ptr_rv_layout;
      PtrClassicFrameLayout ptrRvLayout = (PtrClassicFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (ptrRvLayout == null) {
        break missingId;
      }

      id = R.id.rv_tea_list;
      RecyclerView rvTeaList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvTeaList == null) {
        break missingId;
      }

      // Reached only when all four lookups found a view; the cast requires the root to be a
      // ConstraintLayout.
      return new FragmentStandingPlansTeaListBinding((ConstraintLayout) rootView, binding_emptyView,
          ivTemp, ptrRvLayout, rvTeaList);
    }
    // Example: if only rv_tea_list is absent, the first three checks pass, id still holds
    // R.id.rv_tea_list, and the message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
