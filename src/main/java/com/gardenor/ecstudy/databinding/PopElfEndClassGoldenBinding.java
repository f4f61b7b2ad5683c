/*
 * Binds the golden end-of-class popup layout R.layout.pop_elf_end_class_golden. inflate builds the
 * tree and calls bind. bind takes the root as container and then requires one image and three text
 * views by id, throwing at the first missing one. The same view ends up in both rootView and
 * container.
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

public final class PopElfEndClassGoldenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is not a separate child: bind stores the cast root here, so it equals getRoot.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView ivTmpTip;

  @NonNull
  public final TextView tvIslandName;

  @NonNull
  public final TextView tvIslandText;

  @NonNull
  public final TextView tvPopOneBtn;

  private PopElfEndClassGoldenBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ImageView ivTmpTip,
      @NonNull TextView tvIslandName, @NonNull TextView tvIslandText,
      @NonNull TextView tvPopOneBtn) {
    this.rootView = rootView;
    this.container = container;
    this.ivTmpTip = ivTmpTip;
    this.tvIslandName = tvIslandName;
    this.tvIslandText = tvIslandText;
    this.tvPopOneBtn = tvPopOneBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopElfEndClassGoldenBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopElfEndClassGoldenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_elf_end_class_golden, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopElfEndClassGoldenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast happens before any id lookup, so a root of the wrong type fails here. No id is
      // needed, because the root is never searched for.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // Each id is set before its lookup, so a break leaves the id of the view that failed.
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

      id = R.id.tv_island_text;
      TextView tvIslandText = ViewBindings.findChildViewById(rootView, id);
      if (tvIslandText == null) {
        break missingId;
      }

      id = R.id.tv_pop_one_btn;
      TextView tvPopOneBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvPopOneBtn == null) {
        break missingId;
      }

      // This is reached only after all four lookups found their views.
      return new PopElfEndClassGoldenBinding((ConstraintLayout) rootView, container, ivTmpTip,
          tvIslandName, tvIslandText, tvPopOneBtn);
    }
    // For example, with tv_island_text absent, the image and name lookups pass and id holds
    // R.id.tv_island_text, so its resource name goes into the message. tv_pop_one_btn is never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
