/*
 * Inflates or binds R.layout.activity_hongbao and exposes its history list, its no-result layout
 * and its message text. bind looks the three views up in order and throws for the first missing
 * ID; the root must be a RelativeLayout because bind casts it.
 */
package com.gardenor.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.account.R;
import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.basiclib.widget.loadingviewfinal.ListViewFinal;

public final class HongbaoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListViewFinal listView;

  @NonNull
  public final RelativeLayout noResultLayout;

  @NonNull
  public final BaseTextView message;

  private HongbaoBinding(@NonNull RelativeLayout rootView, @NonNull ListViewFinal listView,
      @NonNull RelativeLayout noResultLayout, @NonNull BaseTextView message) {
    this.rootView = rootView;
    this.listView = listView;
    this.noResultLayout = noResultLayout;
    this.message = message;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HongbaoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HongbaoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_hongbao, parent, false);
    // attachToParent true needs a non-null parent, because the root is added to it here; with
    // false the parent, if given, only supplies layout params.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HongbaoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in this fixed order, so when several views are missing only the first one,
      // here the list, is named in the exception.
      id = R.id.lv_hongbao_history;
      ListViewFinal listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.rl_hongbao_noresult;
      RelativeLayout noResultLayout = ViewBindings.findChildViewById(rootView, id);
      if (noResultLayout == null) {
        break missingId;
      }

      id = R.id.tv_hongbao_msg;
      BaseTextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      return new HongbaoBinding((RelativeLayout) rootView, listView, noResultLayout, message);
    }
    // getResourceName turns the numeric ID into its full resource name, of the form
    // package:id/entry, so the exception text names the missing view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
