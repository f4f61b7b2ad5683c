/*
 * Binds the item_study_fun layout, whose ConstraintLayout root holds an included title layout and
 * a RecyclerView under rvStudyCards. bind finds the included layout's root by id and wraps it in
 * its own LayoutItemTitleBinding, so callers reach the title's views through itemTitle rather than
 * through this class. inflate creates the tree unattached, attaches it on request, then calls
 * bind.
 */
package com.gardenor.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.course.R;

public final class ItemStudyFunBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * Holds a nested binding rather than a View; it is built from the view found under
   * layout_item_title.
   */
  @NonNull
  public final LayoutItemTitleBinding itemTitle;

  @NonNull
  public final RecyclerView studyCards;

  private ItemStudyFunBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutItemTitleBinding layoutItemTitle, @NonNull RecyclerView rvStudyCards) {
    this.root = rootView;
    this.itemTitle = layoutItemTitle;
    this.studyCards = rvStudyCards;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemStudyFunBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStudyFunBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_study_fun, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStudyFunBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.layout_item_title;
      View layoutItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutItemTitle == null) {
        break missingId;
      }
      // Runs before rvStudyCards is checked, so any exception thrown by
      // LayoutItemTitleBinding.bind propagates unchanged and ahead of this method's own
      // missing-view message.
      LayoutItemTitleBinding binding_layoutItemTitle = LayoutItemTitleBinding.bind(layoutItemTitle);

      id = R.id.rvStudyCards;
      RecyclerView rvStudyCards = ViewBindings.findChildViewById(rootView, id);
      if (rvStudyCards == null) {
        break missingId;
      }

      return new ItemStudyFunBinding((ConstraintLayout) rootView, binding_layoutItemTitle,
          rvStudyCards);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
