/*
 * Wraps one key/value row from layout_use_detal_global: a LinearLayoutWithBottomLine root with two
 * BaseTextView children, tv_key and tv_value. Both inflate overloads pass the new row to bind,
 * which finds both children by id and casts the root last. A root of another type that holds both
 * ids therefore fails with ClassCastException, not with the missing-id message.
 */
package com.gardenor.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.account.R;
import com.gardenor.appstub.app.view.LinearLayoutWithBottomLine;
import com.gardenor.basiclib.view.BaseTextView;

/**
 * Same shape as LayoutUseDetalBinding (the same root type and the same tv_key and tv_value ids), but
 * inflated from layout_use_detal_global. Either class's bind accepts a root from either layout,
 * since bind checks only ids and the root type.
 */
public final class UseDetailGlobalBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutWithBottomLine rootView;

  @NonNull
  public final BaseTextView tvKey;

  @NonNull
  public final BaseTextView tvValue;

  private UseDetailGlobalBinding(@NonNull LinearLayoutWithBottomLine rootView,
      @NonNull BaseTextView tvKey, @NonNull BaseTextView tvValue) {
    this.rootView = rootView;
    this.tvKey = tvKey;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public LinearLayoutWithBottomLine getRoot() {
    return rootView;
  }

  @NonNull
  public static UseDetailGlobalBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and returns the row unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UseDetailGlobalBinding inflate(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens after inflation so bind gets the row rather than parent. attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_use_detal_global, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UseDetailGlobalBinding bind(@NonNull View rootView) {
    int id;
    // tv_key is looked up first, so when both children are missing only tv_key is named in the
    // exception.
    missingId: {
      id = R.id.tv_key;
      // A view with this id that is not a BaseTextView throws ClassCastException here instead of
      // taking the missing-id path.
      BaseTextView tvKey = ViewBindings.findChildViewById(rootView, id);
      if (tvKey == null) {
        break missingId;
      }

      id = R.id.tv_value;
      BaseTextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      return new UseDetailGlobalBinding((LinearLayoutWithBottomLine) rootView, tvKey, tvValue);
    }
    // Resolves the id left by the failed lookup to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
