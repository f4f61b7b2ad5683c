/*
 * Turns an inflated R.layout.activity_account_gift_package_detail tree into a binding whose fields
 * point at its list and refresh layout. The inflate overloads inflate without attaching,
 * optionally add the view to parent, then call bind. bind looks up main_recycler_view, then
 * swipe_refresh_layout, and throws a NullPointerException naming the first missing id.
 */
package com.gardenor.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.account.R;

/**
 * Holds the views of R.layout.activity_account_gift_package_detail. It has the same shape as
 * AccountCyveNixBinding, but the list is a plain RecyclerView.
 */
public final class AccountCyveNixDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final RecyclerView mainRecyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private AccountCyveNixDetailBinding(@NonNull FrameLayout root,
      @NonNull RecyclerView mainRecyclerView, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.root = root;
    this.mainRecyclerView = mainRecyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static AccountCyveNixDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountCyveNixDetailBinding inflate(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so parent only supplies layout params. addView runs only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_account_gift_package_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountCyveNixDetailBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.main_recycler_view;
      // findChildViewById searches the root's descendants rather than the root itself, so an id
      // placed only on the FrameLayout would count as missing.
      RecyclerView mainRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mainRecyclerView == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // rootView goes in as root unchanged. A tree whose top view is not a FrameLayout throws
      // ClassCastException here rather than the missing-id error.
      return new AccountCyveNixDetailBinding((FrameLayout) rootView, mainRecyclerView,
          swipeRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
