/*
 * Binds the common_tip_pop layout, a ConstraintLayout root holding one TextView. inflate builds
 * the tree and passes it to bind, which finds tv_pop_tip by ID and throws with that resource name
 * if it is absent.
 */
package com.gardenor.raccoon.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.gardenor.raccoon.common.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TipPopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvPopTip;

  private TipPopBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvPopTip) {
    this.rootView = rootView;
    this.tvPopTip = tvPopTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TipPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TipPopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so the layout root is what reaches bind; the parent, if given, only
    // supplies layout parameters and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.common_tip_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TipPopBinding bind(@NonNull View rootView) {
    // A missing required view breaks out so its resource name can be reported.
    int id;
    // With a single lookup, tv_pop_tip is the only ID that can be reported.
    missingId: {
      id = R.id.tv_pop_tip;
      TextView tvPopTip = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPopTip == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout; any other root fails
      // here with a ClassCastException.
      return new TipPopBinding((ConstraintLayout) rootView, tvPopTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
