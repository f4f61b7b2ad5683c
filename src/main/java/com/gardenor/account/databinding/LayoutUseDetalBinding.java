/*
 * View binding for layout_use_detal: a LinearLayoutWithBottomLine root holding two BaseTextViews,
 * tv_key and tv_value, which bind looks up once.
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

public final class LayoutUseDetalBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutWithBottomLine rootView;

  @NonNull
  public final BaseTextView tvKey;

  @NonNull
  public final BaseTextView tvValue;

  private LayoutUseDetalBinding(@NonNull LinearLayoutWithBottomLine rootView,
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
  public static LayoutUseDetalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUseDetalBinding inflate(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the parent still supplies the layout params; the view is added
    // to the parent only when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_use_detal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUseDetalBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so leaving the block early leaves it naming the view that was
    // not found.
    missingId: {
      id = R.id.tv_key;
      BaseTextView tvKey = ViewBindings.findChildViewById(rootView, id);
      if (tvKey == null) {
        break missingId;
      }

      id = R.id.tv_value;
      BaseTextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // Reached only when both views exist; the cast expects the layout's root to be a
      // LinearLayoutWithBottomLine.
      return new LayoutUseDetalBinding((LinearLayoutWithBottomLine) rootView, tvKey, tvValue);
    }
    // getResourceName gives the full resource name, so a missing tv_value yields a message ending
    // in "id/tv_value".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
