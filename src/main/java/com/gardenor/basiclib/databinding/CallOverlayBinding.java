/*
 * Binds the call overlay layout to typed fields. inflate expands the layout without attaching it,
 * adds it to a parent only when asked, and hands the root to bind. bind finds three required
 * children and throws if any is absent. The root itself doubles as the overlay field, so overlay
 * and getRoot() return the same RelativeLayout, and a binding only exists once every field is
 * non-null.
 */
package com.gardenor.basiclib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.R;

public final class CallOverlayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout overlay;

  @NonNull
  public final TextView overlayTime;

  @NonNull
  public final View clickArea;

  @NonNull
  public final ImageView icon;

  private CallOverlayBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout llOverlay,
      @NonNull TextView mtvOverlayTime, @NonNull View viewClickArea, @NonNull ImageView viewIcon) {
    this.rootView = rootView;
    this.overlay = llOverlay;
    this.overlayTime = mtvOverlayTime;
    this.clickArea = viewClickArea;
    this.icon = viewIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CallOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CallOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from parent without
    // attaching the view. Because addView is called on parent directly, a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_call_overlay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CallOverlayBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      // This needs no lookup. The cast throws ClassCastException if the root is not a
      // RelativeLayout, before any child is checked.
      RelativeLayout llOverlay = (RelativeLayout) rootView;

      id = R.id.mtvOverlayTime;
      TextView mtvOverlayTime = ViewBindings.findChildViewById(rootView, id);
      if (mtvOverlayTime == null) {
        break missingId;
      }

      id = R.id.view_click_area;
      View viewClickArea = ViewBindings.findChildViewById(rootView, id);
      if (viewClickArea == null) {
        break missingId;
      }

      id = R.id.view_icon;
      ImageView viewIcon = ViewBindings.findChildViewById(rootView, id);
      if (viewIcon == null) {
        break missingId;
      }

      return new CallOverlayBinding((RelativeLayout) rootView, llOverlay, mtvOverlayTime,
          viewClickArea, viewIcon);
    }
    // This is reached only through a break, so id holds the first missing ID. For example, a
    // layout lacking view_click_area yields a message ending in id/view_click_area.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
