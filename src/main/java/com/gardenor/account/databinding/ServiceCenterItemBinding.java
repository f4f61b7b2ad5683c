/*
 * Binds activity_service_center_item, a LinearLayout row that must contain a check image, a
 * divider and a text label. inflate hands the tree to bind. bind finds the three children by id in
 * order and either builds the binding or throws, naming the first id it could not find.
 */
package com.gardenor.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.account.R;
import com.gardenor.basiclib.view.BaseTextView;

public final class ServiceCenterItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * Typed as ImageView even though it is found under R.id.checkBox_yueke_Item, so it has no
   * checked-state API of its own.
   */
  @NonNull
  public final ImageView checkBox;

  /**
   * A plain View found by id; only View methods are available on it.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final BaseTextView itemText;

  private ServiceCenterItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView checkBox,
      @NonNull View divider, @NonNull BaseTextView itemText) {
    this.root = rootView;
    this.checkBox = checkBox;
    this.divider = divider;
    this.itemText = itemText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ServiceCenterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServiceCenterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that bind receives the row root itself.
    View root = inflater.inflate(R.layout.activity_service_center_item, parent, false);
    // parent must be non-null whenever this is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServiceCenterItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out to the error below.
    int id;
    // Order is checkBox_yueke_Item, divider, txtView_yueke_ItemWhat; id keeps the one that failed.
    missingId: {
      id = R.id.checkBox_yueke_Item;
      ImageView checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.txtView_yueke_ItemWhat;
      BaseTextView itemText = ViewBindings.findChildViewById(rootView, id);
      if (itemText == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top view is not a LinearLayout.
      return new ServiceCenterItemBinding((LinearLayout) rootView, checkBox, divider, itemText);
    }
    // Converts the failing int id to its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
