/*
 * Holds typed references to the six required views of the next-unit card layout. Either inflate
 * overload builds the tree from R.layout.item_lesson_card_next_unit and passes its root to bind.
 * bind finds each child by id in a fixed order and throws at the first one it cannot find, so a
 * built binding never has a null field.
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

public final class ItemLessonCardNextUnitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clNextUnitCardAll;

  @NonNull
  public final ImageView ivNextUnitCardLock;

  @NonNull
  public final ConstraintLayout llNextUnitCardIntoEntry;

  @NonNull
  public final TextView tvNextUnitCardIntoEntry;

  @NonNull
  public final TextView tvNextUnitCardTitle;

  @NonNull
  public final TextView tvNextUnitCardTop;

  private ItemLessonCardNextUnitBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clNextUnitCardAll, @NonNull ImageView ivNextUnitCardLock,
      @NonNull ConstraintLayout llNextUnitCardIntoEntry,
      @NonNull TextView tvNextUnitCardIntoEntry, @NonNull TextView tvNextUnitCardTitle,
      @NonNull TextView tvNextUnitCardTop) {
    this.rootView = rootView;
    this.clNextUnitCardAll = clNextUnitCardAll;
    this.ivNextUnitCardLock = ivNextUnitCardLock;
    this.llNextUnitCardIntoEntry = llNextUnitCardIntoEntry;
    this.tvNextUnitCardIntoEntry = tvNextUnitCardIntoEntry;
    this.tvNextUnitCardTitle = tvNextUnitCardTitle;
    this.tvNextUnitCardTop = tvNextUnitCardTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLessonCardNextUnitBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and does not attach, so the caller must add getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLessonCardNextUnitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflating, so the view passed to bind is always the card
    // root and never the parent.
    View root = inflater.inflate(R.layout.item_lesson_card_next_unit, parent, false);
    // A true flag with a null parent fails in addView, so a caller that attaches must pass a
    // container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLessonCardNextUnitBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order. The first null breaks out of this block with id still set to
    // that view's id, and the later lookups are skipped.
    missingId: {
      id = R.id.cl_next_unit_card_all;
      ConstraintLayout clNextUnitCardAll = ViewBindings.findChildViewById(rootView, id);
      if (clNextUnitCardAll == null) {
        break missingId;
      }

      id = R.id.iv_next_unit_card_lock;
      ImageView ivNextUnitCardLock = ViewBindings.findChildViewById(rootView, id);
      if (ivNextUnitCardLock == null) {
        break missingId;
      }

      id = R.id.ll_next_unit_card_into_entry;
      ConstraintLayout llNextUnitCardIntoEntry = ViewBindings.findChildViewById(rootView, id);
      if (llNextUnitCardIntoEntry == null) {
        break missingId;
      }

      id = R.id.tv_next_unit_card_into_entry;
      TextView tvNextUnitCardIntoEntry = ViewBindings.findChildViewById(rootView, id);
      if (tvNextUnitCardIntoEntry == null) {
        break missingId;
      }

      id = R.id.tv_next_unit_card_title;
      TextView tvNextUnitCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNextUnitCardTitle == null) {
        break missingId;
      }

      id = R.id.tv_next_unit_card_top;
      TextView tvNextUnitCardTop = ViewBindings.findChildViewById(rootView, id);
      if (tvNextUnitCardTop == null) {
        break missingId;
      }

      // This return is reached only when all six lookups succeeded. The cast requires the layout
      // root to be a ConstraintLayout.
      return new ItemLessonCardNextUnitBinding((ConstraintLayout) rootView, clNextUnitCardAll,
          ivNextUnitCardLock, llNextUnitCardIntoEntry, tvNextUnitCardIntoEntry, tvNextUnitCardTitle,
          tvNextUnitCardTop);
    }
    // For example, if only tv_next_unit_card_title is missing, the first four lookups pass and id
    // is R.id.tv_next_unit_card_title, so its resource name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
