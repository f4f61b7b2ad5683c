/*
 * Wraps the purchase_list_layout layout, whose root is itself a ListView. The binding needs no
 * child lookups, and both of its fields refer to that same view.
 */
package com.gardenor.purchase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gardenor.purchase.R;

import androidx.viewbinding.ViewBinding;

/**
 * ViewBinding for {@link R.layout#purchase_list_layout}.
 */
public final class PurchaseListLayoutBinding implements ViewBinding {
  @NonNull
  private final ListView rootView;

  /**
   * The same object as rootView; there is no separate child to search for.
   */
  @NonNull
  public final ListView listView;

  private PurchaseListLayoutBinding(@NonNull ListView rootView, @NonNull ListView listView) {
    this.rootView = rootView;
    this.listView = listView;
  }

  @Override
  @NonNull
  public ListView getRoot() {
    return rootView;
  }

  @NonNull
  public static PurchaseListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PurchaseListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.purchase_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PurchaseListLayoutBinding bind(@NonNull View rootView) {
    // In Java a cast of null succeeds, so without this check bind could build a binding that holds
    // null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a ListView.
    ListView listView = (ListView) rootView;

    return new PurchaseListLayoutBinding((ListView) rootView, listView);
  }
}
