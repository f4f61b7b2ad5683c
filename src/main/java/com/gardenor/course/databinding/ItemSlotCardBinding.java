/*
 * Binds the item_slot_card layout: the ConstraintLayout root, exposed both as rootView and as
 * clSlotCard, plus an icon and a title found by id. bind casts the root first, then looks up
 * ivSlotIcon and tvSlotTitle, throwing with the name of the first one absent. The inflate
 * overloads create the tree and pass its root to bind.
 */
package com.gardenor.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.view.customtextview.Caption1SemiboldTextView;
import com.gardenor.course.R;

public final class ItemSlotCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clSlotCard;

  @NonNull
  public final ImageView ivSlotIcon;

  @NonNull
  public final Caption1SemiboldTextView tvSlotTitle;

  private ItemSlotCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clSlotCard, @NonNull ImageView ivSlotIcon,
      @NonNull Caption1SemiboldTextView tvSlotTitle) {
    this.rootView = rootView;
    this.clSlotCard = clSlotCard;
    this.ivSlotIcon = ivSlotIcon;
    this.tvSlotTitle = tvSlotTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSlotCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSlotCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so bind receives the card root itself; if attachToParent
    // is true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_slot_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSlotCardBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      // This cast comes before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException even when both children exist. id is still unset here, which is fine
      // because no break can happen until the first lookup assigns it.
      ConstraintLayout clSlotCard = (ConstraintLayout) rootView;

      id = R.id.ivSlotIcon;
      ImageView ivSlotIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSlotIcon == null) {
        break missingId;
      }

      id = R.id.tvSlotTitle;
      Caption1SemiboldTextView tvSlotTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSlotTitle == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; rootView and clSlotCard end up as the same
      // object.
      return new ItemSlotCardBinding((ConstraintLayout) rootView, clSlotCard, ivSlotIcon,
          tvSlotTitle);
    }
    // id here is either R.id.ivSlotIcon or R.id.tvSlotTitle, whichever lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
