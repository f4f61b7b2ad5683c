/*
 * Binds a single country code list row, a ConstraintLayout root with one BaseTextView for the code
 * and one for the name. inflate passes the root to bind, which requires tv_country_code and then
 * tv_country_name. If either is absent it throws an exception naming that ID; otherwise it casts
 * the root and builds the holder.
 */
package com.gardenor.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.login.R;

public final class LayoutItemCountryCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BaseTextView tvCountryCode;

  @NonNull
  public final BaseTextView tvCountryName;

  private LayoutItemCountryCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull BaseTextView tvCountryCode, @NonNull BaseTextView tvCountryName) {
    this.rootView = rootView;
    this.tvCountryCode = tvCountryCode;
    this.tvCountryName = tvCountryName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemCountryCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemCountryCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets the row take layout parameters from it; attachToParent
    // true adds the row explicitly and requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_item_country_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemCountryCodeBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress, so the exception names whichever child was missing.
    int id;
    missingId: {
      id = R.id.tv_country_code;
      BaseTextView tvCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryCode == null) {
        break missingId;
      }

      id = R.id.tv_country_name;
      BaseTextView tvCountryName = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryName == null) {
        break missingId;
      }

      // The cast happens only after both lookups succeed; a root of another type throws
      // ClassCastException here.
      return new LayoutItemCountryCodeBinding((ConstraintLayout) rootView, tvCountryCode,
          tvCountryName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
