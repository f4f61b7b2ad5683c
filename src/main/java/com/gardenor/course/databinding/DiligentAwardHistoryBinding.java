/*
 * Binds the activity_diligent_award_history layout by finding the ListViewFinal with id lv_history
 * and exposing it as history, alongside the RelativeLayout root. The inflate overloads build the
 * layout, with or without a parent, and pass its root to bind, which is also the entry point for
 * an already inflated view.
 */
package com.gardenor.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.widget.loadingviewfinal.ListViewFinal;
import com.gardenor.course.R;

public final class DiligentAwardHistoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListViewFinal history;

  /**
   * Holds the same object as rootView, because bind assigns it from the root instead of searching
   * for it.
   */
  @NonNull
  public final RelativeLayout listLayout;

  private DiligentAwardHistoryBinding(@NonNull RelativeLayout rootView,
      @NonNull ListViewFinal history, @NonNull RelativeLayout listLayout) {
    this.rootView = rootView;
    this.history = history;
    this.listLayout = listLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiligentAwardHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiligentAwardHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is the layout root; addView below does the
    // attaching when asked, and then parent must not be null.
    View root = inflater.inflate(R.layout.activity_diligent_award_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiligentAwardHistoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.lv_history;
      ListViewFinal history = ViewBindings.findChildViewById(rootView, id);
      // On a missing list, id still holds R.id.lv_history, so the exception message names that
      // resource.
      if (history == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here.
      RelativeLayout listLayout = (RelativeLayout) rootView;

      return new DiligentAwardHistoryBinding((RelativeLayout) rootView, history, listLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
