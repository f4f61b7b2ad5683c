/*
 * Binds the activity_myorder layout, whose root is itself the PullRefreshListView, so the private
 * root and the public list field are the same object. Both inflate overloads end in bind, which
 * does no child lookup at all: it only rejects a null root and then casts it.
 */
package com.gardenor.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.gardenor.account.R;
import com.gardenor.basiclib.widget.PullRefreshListView;

public final class MyOrderBinding implements ViewBinding {
  @NonNull
  private final PullRefreshListView rootView;

  @NonNull
  public final PullRefreshListView list;

  private MyOrderBinding(@NonNull PullRefreshListView rootView, @NonNull PullRefreshListView list) {
    this.rootView = rootView;
    this.list = list;
  }

  @Override
  @NonNull
  public PullRefreshListView getRoot() {
    return rootView;
  }

  @NonNull
  public static MyOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyOrderBinding inflate(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_myorder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyOrderBinding bind(@NonNull View rootView) {
    // Casting null succeeds silently in Java, so without this check a null root would be stored in
    // both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here.
    PullRefreshListView list = (PullRefreshListView) rootView;

    return new MyOrderBinding((PullRefreshListView) rootView, list);
  }
}
