/*
 * Maps the assets screen, R.layout.activity_my_assets, to its single PullRefreshListView under a
 * LinearLayout root. inflate always hands the new tree to bind, which throws a
 * NullPointerException naming lv_assets if that child is absent.
 */
package com.gardenor.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.account.R;
import com.gardenor.basiclib.widget.PullRefreshListView;

public final class MyAssetsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PullRefreshListView lvAssets;

  private MyAssetsBinding(@NonNull LinearLayout rootView, @NonNull PullRefreshListView lvAssets) {
    this.rootView = rootView;
    this.lvAssets = lvAssets;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyAssetsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyAssetsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, because addView below is called on it
    // directly.
    View root = inflater.inflate(R.layout.activity_my_assets, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyAssetsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.lv_assets;
      PullRefreshListView lvAssets = ViewBindings.findChildViewById(rootView, id);
      if (lvAssets == null) {
        break missingId;
      }

      // Reached once the list is found. The cast throws a ClassCastException if the layout root is
      // not a LinearLayout.
      return new MyAssetsBinding((LinearLayout) rootView, lvAssets);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
