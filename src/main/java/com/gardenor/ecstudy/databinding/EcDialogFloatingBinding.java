/*
 * Binds the ec_dialog_floating layout: a ConstraintLayout root holding one required ImageView,
 * exposed as lockIcon and found under id iv_next_unit_card_lock. inflate builds the tree and
 * delegates to bind. bind looks the image up, throws a NullPointerException naming the id when it
 * is absent, and casts the root to ConstraintLayout.
 */
package com.gardenor.ecstudy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.ecstudy.R;

public final class EcDialogFloatingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The field name differs from its layout id; a search of the layout for this view should use
   * iv_next_unit_card_lock.
   */
  @NonNull
  public final ImageView lockIcon;

  private EcDialogFloatingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView lockIcon) {
    this.rootView = rootView;
    this.lockIcon = lockIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EcDialogFloatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EcDialogFloatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ec_dialog_floating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EcDialogFloatingBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      id = R.id.iv_next_unit_card_lock;
      // The generic lookup casts to ImageView on assignment, so a view of another class under this
      // id throws ClassCastException rather than the missing-view error.
      ImageView lockIcon = ViewBindings.findChildViewById(rootView, id);
      if (lockIcon == null) {
        break missingId;
      }

      return new EcDialogFloatingBinding((ConstraintLayout) rootView, lockIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
