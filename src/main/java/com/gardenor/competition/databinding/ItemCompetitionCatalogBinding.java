/*
 * Wraps one row of the competition catalog list: a LinearLayout root holding a check image and a
 * title area with its text. Either inflate method ends in bind, which fetches each child by id in
 * order and throws, naming the first one that is absent. The container field is the root itself
 * rather than a looked-up child.
 */
package com.gardenor.competition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.competition.R;

public final class ItemCompetitionCatalogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivChecked;

  @NonNull
  public final RelativeLayout titleLayout;

  /**
   * The same object as rootView and getRoot(), set by bind from the cast root.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final BaseTextView titleText;

  private ItemCompetitionCatalogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivChecked, @NonNull RelativeLayout titleLayout,
      @NonNull LinearLayout container, @NonNull BaseTextView titleText) {
    this.rootView = rootView;
    this.ivChecked = ivChecked;
    this.titleLayout = titleLayout;
    this.container = container;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCompetitionCatalogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCompetitionCatalogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_competition_catalog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCompetitionCatalogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.iv_checked;
      ImageView ivChecked = ViewBindings.findChildViewById(rootView, id);
      if (ivChecked == null) {
        break missingId;
      }

      // These ids use a different naming style from iv_checked; the layout must keep mRlITitle and
      // mTvTitle, or bind throws naming them.
      id = R.id.mRlITitle;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // The cast sits between the lookups: a root that is not a LinearLayout throws
      // ClassCastException here, so the mTvTitle lookup never runs.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.mTvTitle;
      BaseTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast again and passed twice, as rootView and as container.
      return new ItemCompetitionCatalogBinding((LinearLayout) rootView, ivChecked, titleLayout,
          container, titleText);
    }
    // Reached only by a break, for example with id at mTvTitle when iv_checked and mRlITitle were
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
