/*
 * Binds a layout whose ScrollView root contains one required LinearLayout, ll_whole. inflate
 * creates the tree and bind checks for that child, returning the binding or throwing
 * NullPointerException with the id's resource name.
 */
package com.gardenor.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.account.R;

public final class PermissionsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * The one child the binding exposes; other views in the layout are reached through getRoot or
   * their own lookups.
   */
  @NonNull
  public final LinearLayout llWhole;

  private PermissionsBinding(@NonNull ScrollView rootView, @NonNull LinearLayout llWhole) {
    this.rootView = rootView;
    this.llWhole = llWhole;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PermissionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PermissionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_permissions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PermissionsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.ll_whole;
      LinearLayout llWhole = ViewBindings.findChildViewById(rootView, id);
      if (llWhole == null) {
        break missingId;
      }

      // The root must be a ScrollView; a ScrollView hosts a single direct child, but ll_whole may
      // be that child or nested deeper, since the lookup searches all descendants.
      return new PermissionsBinding((ScrollView) rootView, llWhole);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
