/*
 * Wraps the purchase_item_beimei layout, whose root is a ScrollView, in an object holding typed
 * references to seven required child views. The inflate overloads create the tree and pass its
 * root to bind. bind resolves each child by ID in a fixed order and fails on the first one that is
 * absent, so every field of a returned binding is non-null.
 */
package com.gardenor.purchase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.purchase.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * ViewBinding for {@link R.layout#purchase_item_beimei}.
 */
public final class PurchaseItemBeimeiBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final BaseTextView descriptionView;

  @NonNull
  public final LinearLayout feature1Root;

  @NonNull
  public final LinearLayout feature2Root;

  @NonNull
  public final BaseTextView featureTitle1View;

  @NonNull
  public final BaseTextView featureTitle2View;

  @NonNull
  public final LinearLayout itemRoot;

  @NonNull
  public final BaseTextView titleView;

  /**
   * Only bind calls this, and only after every lookup has succeeded; no checks happen here.
   */
  private PurchaseItemBeimeiBinding(@NonNull ScrollView rootView,
      @NonNull BaseTextView descriptionView, @NonNull LinearLayout feature1Root,
      @NonNull LinearLayout feature2Root, @NonNull BaseTextView featureTitle1View,
      @NonNull BaseTextView featureTitle2View, @NonNull LinearLayout itemRoot,
      @NonNull BaseTextView titleView) {
    this.rootView = rootView;
    this.descriptionView = descriptionView;
    this.feature1Root = feature1Root;
    this.feature2Root = feature2Root;
    this.featureTitle1View = featureTitle1View;
    this.featureTitle2View = featureTitle2View;
    this.itemRoot = itemRoot;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PurchaseItemBeimeiBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PurchaseItemBeimeiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the ScrollView itself rather than the parent.
    // When attachToParent is true, the caller must supply a non-null parent for addView.
    View root = inflater.inflate(R.layout.purchase_item_beimei, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PurchaseItemBeimeiBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it still holds the ID that was not found and
    // the thrown message names it. If description and title were both absent, the message would
    // name description, which is checked first.
    missingId: {
      id = R.id.description;
      BaseTextView descriptionView = (BaseTextView) ViewBindings.findChildViewById(rootView, id);
      if (descriptionView == null) {
        break missingId;
      }

      id = R.id.feature1_root;
      LinearLayout feature1Root = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (feature1Root == null) {
        break missingId;
      }

      id = R.id.feature2_root;
      LinearLayout feature2Root = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (feature2Root == null) {
        break missingId;
      }

      id = R.id.feature_title1;
      BaseTextView featureTitle1View = (BaseTextView) ViewBindings.findChildViewById(rootView, id);
      if (featureTitle1View == null) {
        break missingId;
      }

      id = R.id.feature_title2;
      BaseTextView featureTitle2View = (BaseTextView) ViewBindings.findChildViewById(rootView, id);
      if (featureTitle2View == null) {
        break missingId;
      }

      // item_root is searched for below rootView, so it is a separate view from the ScrollView
      // root.
      id = R.id.item_root;
      LinearLayout itemRoot = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (itemRoot == null) {
        break missingId;
      }

      id = R.id.title;
      BaseTextView titleView = (BaseTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is given a root that is not a ScrollView.
      return new PurchaseItemBeimeiBinding((ScrollView) rootView, descriptionView, feature1Root,
          feature2Root, featureTitle1View, featureTitle2View, itemRoot, titleView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
