/*
 * Binds the fragment_tab_new_school layout to a top bar, a pull-to-refresh frame, a
 * RecyclerViewFinal and a nested binding for the stick_header subtree. bind looks up the four
 * children in order. The last child is checked only as a View, then handed to
 * OpenClassStickyHeaderBinding.bind, and that result is stored. A miss among this class's own
 * lookups throws a NullPointerException naming the id.
 */
package com.gardenor.classroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.widget.BaseTalkTopBar;
import com.gardenor.basiclib.widget.loadingviewfinal.PtrClassicFrameLayout;
import com.gardenor.basiclib.widget.loadingviewfinal.RecyclerViewFinal;
import com.gardenor.classroom.R;

public final class TabNewSchoolBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final BaseTalkTopBar topBar;

  @NonNull
  public final PtrClassicFrameLayout refreshLayout;

  @NonNull
  public final RecyclerViewFinal recyclerView;

  /**
   * A nested binding whose root is the view found under stick_header. Header views are reached
   * through its fields.
   */
  @NonNull
  public final OpenClassStickyHeaderBinding stickHeader;

  private TabNewSchoolBinding(@NonNull RelativeLayout root, @NonNull BaseTalkTopBar topBar,
      @NonNull PtrClassicFrameLayout refreshLayout, @NonNull RecyclerViewFinal recyclerView,
      @NonNull OpenClassStickyHeaderBinding stickHeader) {
    this.root = root;
    this.topBar = topBar;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
    this.stickHeader = stickHeader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static TabNewSchoolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabNewSchoolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly. Otherwise parent only shapes the root's layout params.
    View root = inflater.inflate(R.layout.fragment_tab_new_school, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabNewSchoolBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.open_class_top_column;
      BaseTalkTopBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.ptr_rv_layout;
      PtrClassicFrameLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_openclass;
      RecyclerViewFinal recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.stick_header;
      // Only presence is checked here, as a plain View.
      View stickHeader = ViewBindings.findChildViewById(rootView, id);
      if (stickHeader == null) {
        break missingId;
      }
      // Runs last, after all of this class's own lookups have succeeded. A failure inside it
      // propagates directly instead of through the missing-view message below; on success the
      // instance is built right after.
      OpenClassStickyHeaderBinding binding_stickHeader = OpenClassStickyHeaderBinding.bind(stickHeader);

      return new TabNewSchoolBinding((RelativeLayout) rootView, topBar, refreshLayout, recyclerView,
          binding_stickHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
