/*
 * Wraps the item_harmony_menu layout, whose RelativeLayout root also serves as the layout field
 * and holds one BaseTextView title. inflate delegates to bind, which requires only tv_title and
 * throws a NullPointerException naming it when it is absent.
 */
package com.gardenor.harmony.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.harmony.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HarmonyMenuBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final BaseTextView tvTitle;

  private HarmonyMenuBinding(@NonNull RelativeLayout root, @NonNull RelativeLayout layout,
      @NonNull BaseTextView tvTitle) {
    this.root = root;
    this.layout = layout;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static HarmonyMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HarmonyMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. When attachToParent is true, parent must be
    // non-null because it is attached to by hand.
    View root = inflater.inflate(R.layout.item_harmony_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HarmonyMenuBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // layout is the root view itself, cast rather than looked up, so it cannot trigger the
      // missing-view error. A root that is not a RelativeLayout throws ClassCastException here.
      RelativeLayout layout = (RelativeLayout) rootView;

      id = R.id.tv_title;
      BaseTextView tvTitle = (BaseTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The same root object is passed twice, so getRoot() and layout refer to one view.
      return new HarmonyMenuBinding((RelativeLayout) rootView, layout, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
