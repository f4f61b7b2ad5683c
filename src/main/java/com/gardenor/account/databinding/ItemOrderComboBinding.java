/*
 * Binds the item_order_combo layout, a LinearLayout root holding an ImageView and two
 * BaseTextViews. inflate builds the views and passes the root to bind, which looks up iv_icon,
 * tv_content and tv_order_time in that order. It returns the binding only if all three are found.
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

public final class ItemOrderComboBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final BaseTextView contentText;

  @NonNull
  public final BaseTextView orderTimeText;

  private ItemOrderComboBinding(@NonNull LinearLayout root, @NonNull ImageView icon,
      @NonNull BaseTextView contentText, @NonNull BaseTextView orderTimeText) {
    this.root = root;
    this.icon = icon;
    this.contentText = contentText;
    this.orderTimeText = orderTimeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemOrderComboBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderComboBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is the new root and not the parent; a true
    // attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_order_combo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout; the cast is done only when the binding is built, after the
   * three lookups succeed.
   */
  @NonNull
  public static ItemOrderComboBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.iv_icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.tv_content;
      BaseTextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.tv_order_time;
      BaseTextView orderTimeText = ViewBindings.findChildViewById(rootView, id);
      if (orderTimeText == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view, so all constructor arguments are non-null.
      return new ItemOrderComboBinding((LinearLayout) rootView, icon, contentText, orderTimeText);
    }
    // Example: with tv_content absent, iv_icon is found, id becomes R.id.tv_content, the block is
    // left, and the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
