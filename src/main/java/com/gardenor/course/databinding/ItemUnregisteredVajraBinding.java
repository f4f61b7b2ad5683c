/*
 * Binds the unregistered-vajra item layout, whose LinearLayout root also serves as the vajra
 * container, to typed fields for a RecyclerView and a plain view. inflate builds the tree and
 * calls bind. bind looks up the two real children by ID and throws naming the first one absent.
 */
package com.gardenor.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.course.R;

public final class ItemUnregisteredVajraBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llVajra;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View view;

  /**
   * view holds the child with ID mView; llVajra and rootView are given the same LinearLayout
   * object by bind.
   */
  private ItemUnregisteredVajraBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llVajra, @NonNull View mView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.llVajra = llVajra;
    this.view = mView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUnregisteredVajraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUnregisteredVajraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added by hand, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_unregistered_vajra, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUnregisteredVajraBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root view itself is the vajra container.
      LinearLayout llVajra = (LinearLayout) rootView;

      // ViewBindings.findChildViewById searches only the root's children, which is why the
      // container above comes from a cast rather than a lookup. mView is checked before
      // recycler_view.
      id = R.id.mView;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // rootView is passed twice, so getRoot() and llVajra return the same instance. The cast
      // throws ClassCastException if the root is not a LinearLayout.
      return new ItemUnregisteredVajraBinding((LinearLayout) rootView, llVajra, view,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
