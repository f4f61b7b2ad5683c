/*
 * Inflates or binds R.layout.item_remember_word_list, a LinearLayout row with word, explain and
 * reset texts and a divider. bind resolves the four views in order, stopping at the first missing
 * ID and throwing with its resource name; otherwise it wraps them with the root in a new binding.
 */
package com.gardenor.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.account.R;
import com.gardenor.basiclib.view.BaseTextView;

public final class RememberWordItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseTextView explain;

  @NonNull
  public final BaseTextView reset;

  @NonNull
  public final BaseTextView word;

  /**
   * divider is typed as a plain View, so any view type carrying the divider ID is accepted.
   */
  @NonNull
  public final View divider;

  private RememberWordItemBinding(@NonNull LinearLayout rootView, @NonNull BaseTextView explain,
      @NonNull BaseTextView reset, @NonNull BaseTextView word, @NonNull View divider) {
    this.rootView = rootView;
    this.explain = explain;
    this.reset = reset;
    this.word = word;
    this.divider = divider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RememberWordItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RememberWordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated against parent without attaching, so the returned view is the row
    // itself; addView is only called on parent when attachToParent is true, which then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_remember_word_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RememberWordItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup overwrites id before searching, which keeps id pointing at the view that
      // failed when the block is left early.
      id = R.id.tv_explain;
      BaseTextView explain = ViewBindings.findChildViewById(rootView, id);
      if (explain == null) {
        break missingId;
      }

      id = R.id.tv_reset;
      BaseTextView reset = ViewBindings.findChildViewById(rootView, id);
      if (reset == null) {
        break missingId;
      }

      id = R.id.tv_word;
      BaseTextView word = ViewBindings.findChildViewById(rootView, id);
      if (word == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      return new RememberWordItemBinding((LinearLayout) rootView, explain, reset, word, divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
