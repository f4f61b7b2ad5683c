/*
 * Inflates item_tabview_customview and binds its two text views, tvNew and tvTitle, under a
 * RelativeLayout root that is also exposed as rootLayout. bind casts the root first, then checks
 * tv_new and tv_title. It throws a NullPointerException naming the first id it cannot find.
 */
package com.gardenor.bespoke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.bespoke.R;

public final class TabViewItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as getRoot().
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final BaseTextView tvNew;

  @NonNull
  public final BaseTextView tvTitle;

  private TabViewItemBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout rootLayout,
      @NonNull BaseTextView tvNew, @NonNull BaseTextView tvTitle) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.tvNew = tvNew;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params; attaching happens below so bind receives this exact
    // root.
    View root = inflater.inflate(R.layout.item_tabview_customview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabViewItemBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported.
    int id;
    missingId: {
      // Cast before any lookup, so a root of another type fails with ClassCastException before any
      // id is checked. The root is taken directly because findChildViewById looks only beneath it.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.tv_new;
      BaseTextView tvNew = ViewBindings.findChildViewById(rootView, id);
      if (tvNew == null) {
        break missingId;
      }

      id = R.id.tv_title;
      BaseTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new TabViewItemBinding((RelativeLayout) rootView, rootLayout, tvNew, tvTitle);
    }
    // Only tv_new or tv_title can be reported here, since rootLayout needs no lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
