/*
 * Binds fragment_bespoke_filter_label, a RelativeLayout root holding two included sub-layouts that
 * each get their own binding object. bind first takes the root as container. It then finds each
 * include's root view by id and delegates to that include's bind, so the nested bindings are ready
 * as soon as this one is returned.
 */
package com.gardenor.bespoke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.bespoke.R;

public final class FragmentBespokeFilterLabelBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The same object as the private root; bind assigns it from the cast root rather than from a
   * lookup.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final VBespokeFilterBtnBinding vBespokeFilterBtn;

  @NonNull
  public final VBespokeFilterLabelBinding vBespokeFilterLabel;

  private FragmentBespokeFilterLabelBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout container, @NonNull VBespokeFilterBtnBinding vBespokeFilterBtn,
      @NonNull VBespokeFilterLabelBinding vBespokeFilterLabel) {
    this.rootView = rootView;
    this.container = container;
    this.vBespokeFilterBtn = vBespokeFilterBtn;
    this.vBespokeFilterLabel = vBespokeFilterLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBespokeFilterLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBespokeFilterLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_bespoke_filter_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBespokeFilterLabelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a RelativeLayout fails with
      // ClassCastException before the id checks run.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.v_bespoke_filter_btn;
      // Only the include's top view is found here. Its inner views are resolved by
      // VBespokeFilterBtnBinding.bind a few lines down, after this null check has ruled out a null
      // argument.
      View vBespokeFilterBtn = ViewBindings.findChildViewById(rootView, id);
      if (vBespokeFilterBtn == null) {
        break missingId;
      }
      VBespokeFilterBtnBinding binding_vBespokeFilterBtn = VBespokeFilterBtnBinding.bind(vBespokeFilterBtn);

      id = R.id.v_bespoke_filter_label;
      View vBespokeFilterLabel = ViewBindings.findChildViewById(rootView, id);
      if (vBespokeFilterLabel == null) {
        break missingId;
      }
      // Same pattern as the button include: find the include's root first, then let its binding
      // resolve the children.
      VBespokeFilterLabelBinding binding_vBespokeFilterLabel = VBespokeFilterLabelBinding.bind(vBespokeFilterLabel);

      return new FragmentBespokeFilterLabelBinding((RelativeLayout) rootView, container,
          binding_vBespokeFilterBtn, binding_vBespokeFilterLabel);
    }
    // id still holds the last id tried, so the message names whichever include root was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
