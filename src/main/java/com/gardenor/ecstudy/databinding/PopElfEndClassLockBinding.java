/*
 * Binds the lock end-of-class popup layout R.layout.pop_elf_end_class_lock. inflate builds the
 * tree and passes its root to bind. bind uses the root as container and requires an image plus
 * name, name-tip and button text views, throwing at the first one it cannot find. rootView and
 * container therefore hold the same view.
 */
package com.gardenor.ecstudy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.ecstudy.R;

public final class PopElfEndClassLockBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the cast root itself, not a child found by id, so it is the same view getRoot returns.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView ivTmpTip;

  @NonNull
  public final TextView tvIslandName;

  @NonNull
  public final TextView tvIslandNameTip;

  @NonNull
  public final TextView tvPopOneBtn;

  private PopElfEndClassLockBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ImageView ivTmpTip,
      @NonNull TextView tvIslandName, @NonNull TextView tvIslandNameTip,
      @NonNull TextView tvPopOneBtn) {
    this.rootView = rootView;
    this.container = container;
    this.ivTmpTip = ivTmpTip;
    this.tvIslandName = tvIslandName;
    this.tvIslandNameTip = tvIslandNameTip;
    this.tvPopOneBtn = tvPopOneBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopElfEndClassLockBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopElfEndClassLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_elf_end_class_lock, parent, false);
    // parent must be non-null here, because addView is called on it when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopElfEndClassLockBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before the lookups, so a root that is not a ConstraintLayout fails before
      // any child is searched.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.iv_tmp_tip;
      ImageView ivTmpTip = ViewBindings.findChildViewById(rootView, id);
      if (ivTmpTip == null) {
        break missingId;
      }

      id = R.id.tv_island_name;
      TextView tvIslandName = ViewBindings.findChildViewById(rootView, id);
      if (tvIslandName == null) {
        break missingId;
      }

      // The name-tip view is looked up after the island name. If both are missing, the message
      // names tv_island_name.
      id = R.id.tv_island_name_tip;
      TextView tvIslandNameTip = ViewBindings.findChildViewById(rootView, id);
      if (tvIslandNameTip == null) {
        break missingId;
      }

      id = R.id.tv_pop_one_btn;
      TextView tvPopOneBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvPopOneBtn == null) {
        break missingId;
      }

      // This is reached only when all four children were found, so no field of the binding is
      // null.
      return new PopElfEndClassLockBinding((ConstraintLayout) rootView, container, ivTmpTip,
          tvIslandName, tvIslandNameTip, tvPopOneBtn);
    }
    // For example, if only tv_pop_one_btn is missing, the first three lookups succeed and id is
    // R.id.tv_pop_one_btn, so the exception reports that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
