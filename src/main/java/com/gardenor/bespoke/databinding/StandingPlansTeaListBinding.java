/*
 * Binds the activity_standing_plans_tea_list screen: a ConstraintLayout holding an image, a
 * pull-to-refresh layout, a RecyclerView and an included empty-state layout. bind resolves each
 * view once, in field order. The included layout is bound through StandingPlansEmptyBinding, so
 * emptyView exposes that binding, not a bare view. Any missing view, here or inside the include,
 * raises a NullPointerException.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.widget.loadingviewfinal.PtrClassicFrameLayout;
import com.gardenor.bespoke.R;

public final class StandingPlansTeaListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final StandingPlansEmptyBinding emptyView;

  @NonNull
  public final ImageView ivTemp;

  @NonNull
  public final PtrClassicFrameLayout ptrRvLayout;

  @NonNull
  public final RecyclerView rvTeaList;

  private StandingPlansTeaListBinding(@NonNull ConstraintLayout rootView,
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

  @NonNull
  public static StandingPlansTeaListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StandingPlansTeaListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only shapes layout params. A true attachToParent needs
    // a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_standing_plans_tea_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StandingPlansTeaListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    missingId: {
      id = R.id.empty_view;
      // Found as a plain View because its children are reached through the nested binding built
      // next.
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      // The nested bind checks the include's own children and throws its own missing-view error.
      // That error comes before ivTemp and the later views are checked.
      StandingPlansEmptyBinding binding_emptyView = StandingPlansEmptyBinding.bind(emptyView);

      id = R.id.iv_temp;
      ImageView ivTemp = ViewBindings.findChildViewById(rootView, id);
      if (ivTemp == null) {
        break missingId;
      }

      id = R.id.ptr_rv_layout;
      // As in the other lookups, the result is cast to the declared type, so a mismatched class
      // throws ClassCastException.
      PtrClassicFrameLayout ptrRvLayout = ViewBindings.findChildViewById(rootView, id);
      if (ptrRvLayout == null) {
        break missingId;
      }

      id = R.id.rv_tea_list;
      RecyclerView rvTeaList = ViewBindings.findChildViewById(rootView, id);
      if (rvTeaList == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws.
      return new StandingPlansTeaListBinding((ConstraintLayout) rootView, binding_emptyView, ivTemp,
          ptrRvLayout, rvTeaList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
