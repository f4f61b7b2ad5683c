/*
 * Binds the level/unit dialog layout R.layout.layout_level_unit_dialog and exposes a FrameLayout
 * container and a top view. Inflating goes through bind, which requires both children. If one is
 * missing, bind throws with the name of the first one it cannot find.
 */
package com.gardenor.ecstudy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.ecstudy.R;

public final class LayoutLevelUnitDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The field is typed as FrameLayout, so the view with this id must be a FrameLayout.
   * findChildViewById returns it through a generic cast, and a wrong type fails when assigned in
   * bind.
   */
  @NonNull
  public final FrameLayout flLevelContainer;

  /**
   * This is held only as a plain View, so it offers no type-specific methods.
   */
  @NonNull
  public final View rootLevelUnitTop;

  private LayoutLevelUnitDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flLevelContainer, @NonNull View rootLevelUnitTop) {
    this.rootView = rootView;
    this.flLevelContainer = flLevelContainer;
    this.rootLevelUnitTop = rootLevelUnitTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLevelUnitDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLevelUnitDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_level_unit_dialog, parent, false);
    // parent must be non-null when this is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLevelUnitDialogBinding bind(@NonNull View rootView) {
    int id;
    // fl_level_container is checked before root_level_unit_top, so if both are absent the message
    // names the container.
    missingId: {
      id = R.id.fl_level_container;
      FrameLayout flLevelContainer = ViewBindings.findChildViewById(rootView, id);
      if (flLevelContainer == null) {
        break missingId;
      }

      id = R.id.root_level_unit_top;
      View rootLevelUnitTop = ViewBindings.findChildViewById(rootView, id);
      if (rootLevelUnitTop == null) {
        break missingId;
      }

      // The root is cast here, so the dialog layout's top view must be a ConstraintLayout.
      return new LayoutLevelUnitDialogBinding((ConstraintLayout) rootView, flLevelContainer,
          rootLevelUnitTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
