/*
 * Binds the item_evaluate layout: two required text views under a LinearLayout root. The inflate
 * methods inflate the layout and call bind, which finds both children and throws, naming the first
 * missing id, instead of returning a partial binding.
 */
package com.gardenor.bespoke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.bespoke.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemEvaluateBinding implements ViewBinding {
  /**
   * bind casts the given root to LinearLayout, so the layout's top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseTextView tvContent;

  @NonNull
  public final BaseTextView tvTitle;

  /**
   * Stores the references unchecked; bind ensures that both are non-null.
   */
  private ItemEvaluateBinding(@NonNull LinearLayout rootView, @NonNull BaseTextView tvContent,
      @NonNull BaseTextView tvTitle) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root returns detached with no parent-based layout params.
   */
  @NonNull
  public static ItemEvaluateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used for layout params only. attachToParent true with a null parent fails at
   * addView.
   */
  @NonNull
  public static ItemEvaluateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed so that the returned view is the item root, not the parent.
    View root = inflater.inflate(R.layout.item_evaluate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEvaluateBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its resource name.
    int id;
    // tv_content is looked up first; if it is missing, tv_title is never searched and the message
    // names tv_content.
    missingId: {
      id = R.id.tv_content;
      BaseTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      BaseTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast fails if the root is not a LinearLayout.
      return new ItemEvaluateBinding((LinearLayout) rootView, tvContent, tvTitle);
    }
    // The resource name makes the message show which id is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
