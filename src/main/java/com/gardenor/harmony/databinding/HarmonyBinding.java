/*
 * Wraps the activity_harmony layout, whose ConstraintLayout root must contain a child with id btn.
 * inflate creates the tree without attaching it, optionally adds it to the parent afterwards, and
 * passes the root to bind, which resolves the button or throws.
 */
package com.gardenor.harmony.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.gardenor.basiclib.view.BaseButtonView;
import com.gardenor.harmony.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HarmonyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BaseButtonView btn;

  private HarmonyBinding(@NonNull ConstraintLayout rootView, @NonNull BaseButtonView btn) {
    this.rootView = rootView;
    this.btn = btn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HarmonyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HarmonyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Supplying parent lets the inflater derive layout params; the tree is attached only by the
    // explicit addView that follows.
    View root = inflater.inflate(R.layout.activity_harmony, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HarmonyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.btn;
      BaseButtonView btn = (BaseButtonView) ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      return new HarmonyBinding((ConstraintLayout) rootView, btn);
    }
    // Reached only through the break, when id still holds R.id.btn; the resource name turns the
    // numeric id into a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
