/*
 * Binds the view_sidebar_layout layout, whose RelativeLayout root holds a tips container, an inner
 * sidebar RelativeLayout and a SideBarSortView. inflate builds the tree and calls bind, which
 * finds the three children by id and throws naming the first one absent.
 */
package com.gardenor.ecstudy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.ecstudy.R;
import com.gardenor.ecstudy.view.sidebar.SideBarSortView;

public final class SidebarLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llTips;

  /**
   * A child RelativeLayout looked up under the root by rl_sidebar; it is a different view from
   * rootView.
   */
  @NonNull
  public final RelativeLayout rlSidebar;

  @NonNull
  public final SideBarSortView sortView;

  private SidebarLayoutBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llTips,
      @NonNull RelativeLayout rlSidebar, @NonNull SideBarSortView sortView) {
    this.rootView = rootView;
    this.llTips = llTips;
    this.rlSidebar = rlSidebar;
    this.sortView = sortView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SidebarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SidebarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches afterwards only if asked; attachToParent true with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.view_sidebar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SidebarLayoutBinding bind(@NonNull View rootView) {
    int id;
    // No field besides rootView holds the root, so the RelativeLayout cast happens only at
    // construction, after all three lookups succeed.
    missingId: {
      id = R.id.llTips;
      LinearLayout llTips = ViewBindings.findChildViewById(rootView, id);
      if (llTips == null) {
        break missingId;
      }

      id = R.id.rl_sidebar;
      RelativeLayout rlSidebar = ViewBindings.findChildViewById(rootView, id);
      if (rlSidebar == null) {
        break missingId;
      }

      id = R.id.sortView;
      SideBarSortView sortView = ViewBindings.findChildViewById(rootView, id);
      if (sortView == null) {
        break missingId;
      }

      return new SidebarLayoutBinding((RelativeLayout) rootView, llTips, rlSidebar, sortView);
    }
    // The message is "Missing required view with ID: " plus the resource name of the failed
    // lookup, for example one for sortView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
