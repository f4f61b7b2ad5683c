/*
 * Wraps an inflated item_library_home_pb_bookrack layout, giving typed access to its
 * ConstraintLayout root, the cl_book container and one DalteNixItemView. Control runs from either
 * inflate overload into bind. bind checks both ids in turn and either builds the binding or throws
 * naming the missing one.
 */
package com.gardenor.raccoon.business.daltenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.gardenor.daltenix.view.DalteNixItemView;
import com.gardenor.raccoon.business.daltenix.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LibraryHomePbBookrackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBook;

  @NonNull
  public final DalteNixItemView itemBook1;

  private LibraryHomePbBookrackBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBook, @NonNull DalteNixItemView itemBook1) {
    this.rootView = rootView;
    this.clBook = clBook;
    this.itemBook1 = itemBook1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibraryHomePbBookrackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibraryHomePbBookrackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The one-argument overload passes a null parent together with false, so the addView branch is
    // never reached from it.
    View root = inflater.inflate(R.layout.item_library_home_pb_bookrack, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibraryHomePbBookrackBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // cl_book is checked before item_book1, so if both are absent only cl_book appears in the
      // exception message.
      id = R.id.cl_book;
      ConstraintLayout clBook = ViewBindings.findChildViewById(rootView, id);
      if (clBook == null) {
        break missingId;
      }

      id = R.id.item_book1;
      DalteNixItemView itemBook1 = ViewBindings.findChildViewById(rootView, id);
      if (itemBook1 == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout. Any other root type throws
      // ClassCastException here.
      return new LibraryHomePbBookrackBinding((ConstraintLayout) rootView, clBook, itemBook1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
