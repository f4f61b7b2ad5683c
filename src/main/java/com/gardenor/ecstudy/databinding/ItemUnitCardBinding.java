/*
 * Binds the unit card layout R.layout.item_unit_card. inflate builds the tree and passes the root
 * to bind. bind finds the end icon, the bottom-line text and the unit name by id, throwing at the
 * first one missing. It then uses the root itself as container, so container and getRoot return
 * the same view.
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

public final class ItemUnitCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivUnitCardEnd;

  @NonNull
  public final TextView tvUnitCardBottomLine;

  @NonNull
  public final TextView tvUnitName;

  /**
   * This is the cast root view, not a child found by id.
   */
  @NonNull
  public final ConstraintLayout container;

  private ItemUnitCardBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivUnitCardEnd,
      @NonNull TextView tvUnitCardBottomLine, @NonNull TextView tvUnitName,
      @NonNull ConstraintLayout container) {
    this.rootView = rootView;
    this.ivUnitCardEnd = ivUnitCardEnd;
    this.tvUnitCardBottomLine = tvUnitCardBottomLine;
    this.tvUnitName = tvUnitName;
    this.container = container;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUnitCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUnitCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_unit_card, parent, false);
    // Requires a non-null parent when true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUnitCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in this order: end icon, bottom line, name. The first that returns null stops
      // the rest and leaves its id for the message.
      id = R.id.iv_unit_card_end;
      ImageView ivUnitCardEnd = ViewBindings.findChildViewById(rootView, id);
      if (ivUnitCardEnd == null) {
        break missingId;
      }

      id = R.id.tv_unit_card_bottom_line;
      TextView tvUnitCardBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitCardBottomLine == null) {
        break missingId;
      }

      id = R.id.tv_unit_name;
      TextView tvUnitName = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitName == null) {
        break missingId;
      }

      // The cast comes after the lookups, so a root of the wrong type is found only once all three
      // children are found.
      ConstraintLayout container = (ConstraintLayout) rootView;

      return new ItemUnitCardBinding((ConstraintLayout) rootView, ivUnitCardEnd,
          tvUnitCardBottomLine, tvUnitName, container);
    }
    // For example, with iv_unit_card_end absent, the block is left at once with id set to
    // R.id.iv_unit_card_end, and the other two ids are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
