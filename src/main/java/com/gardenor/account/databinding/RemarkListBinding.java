/*
 * Binds the R.layout.activity_remarklist tree, whose top view is a PtrClassicFrameLayout holding a
 * ListViewFinal. bind needs only one id lookup, for listView_remark. contentFrame is the root
 * itself.
 */
package com.gardenor.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.account.R;
import com.gardenor.basiclib.widget.loadingviewfinal.ListViewFinal;
import com.gardenor.basiclib.widget.loadingviewfinal.PtrClassicFrameLayout;

public final class RemarkListBinding implements ViewBinding {
  @NonNull
  private final PtrClassicFrameLayout root;

  @NonNull
  public final ListViewFinal remarkListView;

  /**
   * Refers to the same object as root, so getRoot() and contentFrame are interchangeable.
   */
  @NonNull
  public final PtrClassicFrameLayout contentFrame;

  private RemarkListBinding(@NonNull PtrClassicFrameLayout root,
      @NonNull ListViewFinal remarkListView, @NonNull PtrClassicFrameLayout contentFrame) {
    this.root = root;
    this.remarkListView = remarkListView;
    this.contentFrame = contentFrame;
  }

  @Override
  @NonNull
  public PtrClassicFrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static RemarkListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RemarkListBinding inflate(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the lines below. parent, when given, only supplies layout params, and
    // it must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.activity_remarklist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RemarkListBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.listView_remark;
      ListViewFinal remarkListView = ViewBindings.findChildViewById(rootView, id);
      if (remarkListView == null) {
        break missingId;
      }

      // The cast runs after the list lookup. A wrong-typed root still reports a missing
      // listView_remark first if that id is absent; otherwise it throws ClassCastException here.
      PtrClassicFrameLayout contentFrame = (PtrClassicFrameLayout) rootView;

      return new RemarkListBinding((PtrClassicFrameLayout) rootView, remarkListView, contentFrame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
