/*
 * Wraps the inflated horizontal guide page layout so callers reach its guide view through a field
 * instead of looking it up. The inflate methods create the view tree and pass its root to bind.
 * Callers that already hold an inflated root can call bind directly. bind checks that the child
 * exists and then builds the instance.
 */
package com.gardenor.raccoon.business.daltenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.daltenix.customview.BookGuideView;
import com.gardenor.raccoon.business.daltenix.R;

/**
 * Binding for daltenix_view_content_page_hor_guide. The constructor is private, so instances
 * come only from inflate or bind, and both fields are always non-null.
 */
public final class DalteNixHorGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up under the id book_read_base_view rather than a guide-specific id, so the layout must
   * give its BookGuideView that id.
   */
  @NonNull
  public final BookGuideView guideView;

  private DalteNixHorGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull BookGuideView guideView) {
    this.rootView = rootView;
    this.guideView = guideView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DalteNixHorGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no parent from which to build layout params, so the root's
    // layout_* attributes are ignored until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DalteNixHorGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with false so the inflater can build layout params from it without
    // attaching the view. Attaching happens explicitly below, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.daltenix_view_content_page_hor_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DalteNixHorGuideBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.book_read_base_view;
      BookGuideView guideView = ViewBindings.findChildViewById(rootView, id);
      if (guideView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout, and any other root type throws
      // ClassCastException here.
      return new DalteNixHorGuideBinding((ConstraintLayout) rootView, guideView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
