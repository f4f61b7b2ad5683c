/*
 * Holds direct references to the nine views of the item_pb_bookrack layout: the root plus eight
 * named children. inflate builds the layout and always hands the result to bind. bind checks eight
 * required child ids in a fixed order and only then casts the root to RelativeLayout, which
 * getRoot returns. A missing child stops binding with a NullPointerException naming its id, and a
 * root of another type fails the cast. The layout file and this class therefore have to change
 * together.
 */
package com.gardenor.raccoon.business.daltenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.daltenix.view.DalteNixItemView;
import com.gardenor.raccoon.business.daltenix.R;

public final class ItemPbBookrackBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final DalteNixItemView itemBook;

  @NonNull
  public final DalteNixItemView itemBook2;

  @NonNull
  public final DalteNixItemView itemBook3;

  @NonNull
  public final View viewBookRack;

  @NonNull
  public final View viewDivder;

  @NonNull
  public final View viewSpace;

  @NonNull
  public final View viewSpace2;

  /**
   * Only bind calls this constructor, after every lookup has returned a non-null view. All
   * instances are therefore fully populated.
   */
  private ItemPbBookrackBinding(@NonNull RelativeLayout rootLayout,
      @NonNull ConstraintLayout containerLayout, @NonNull DalteNixItemView itemBook,
      @NonNull DalteNixItemView itemBook2, @NonNull DalteNixItemView itemBook3,
      @NonNull View viewBookRack, @NonNull View viewDivder, @NonNull View viewSpace,
      @NonNull View viewSpace2) {
    this.rootLayout = rootLayout;
    this.containerLayout = containerLayout;
    this.itemBook = itemBook;
    this.itemBook2 = itemBook2;
    this.itemBook3 = itemBook3;
    this.viewBookRack = viewBookRack;
    this.viewDivder = viewDivder;
    this.viewSpace = viewSpace;
    this.viewSpace2 = viewSpace2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemPbBookrackBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no layout params from a container. The caller must
    // supply them when adding the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPbBookrackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater, which uses the parent only for layout
    // params. The view is added by hand below, and that step needs a non-null parent.
    View root = inflater.inflate(R.layout.item_pb_bookrack, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPbBookrackBinding bind(@NonNull View rootView) {
    // id is updated before every lookup, so after a break it names the first view found missing.
    // For example, if cl_book and item_book1 exist but item_book2 does not, the message names
    // item_book2, and item_book3 and the later ids are never checked.
    int id;
    missingId: {
      id = R.id.cl_book;
      ConstraintLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.item_book1;
      // The three DalteNixItemView lookups assign to that type. A view of another class under one
      // of these ids throws ClassCastException here instead of the missing-view exception.
      DalteNixItemView itemBook = ViewBindings.findChildViewById(rootView, id);
      if (itemBook == null) {
        break missingId;
      }

      id = R.id.item_book2;
      DalteNixItemView itemBook2 = ViewBindings.findChildViewById(rootView, id);
      if (itemBook2 == null) {
        break missingId;
      }

      id = R.id.item_book3;
      DalteNixItemView itemBook3 = ViewBindings.findChildViewById(rootView, id);
      if (itemBook3 == null) {
        break missingId;
      }

      id = R.id.view_book_rack;
      View viewBookRack = ViewBindings.findChildViewById(rootView, id);
      if (viewBookRack == null) {
        break missingId;
      }

      id = R.id.view_divder;
      View viewDivder = ViewBindings.findChildViewById(rootView, id);
      if (viewDivder == null) {
        break missingId;
      }

      id = R.id.view_space1;
      View viewSpace = ViewBindings.findChildViewById(rootView, id);
      if (viewSpace == null) {
        break missingId;
      }

      id = R.id.view_space2;
      View viewSpace2 = ViewBindings.findChildViewById(rootView, id);
      if (viewSpace2 == null) {
        break missingId;
      }

      // The cast runs only after all eight lookups succeed. A layout whose root is not a
      // RelativeLayout passes every id check and then throws ClassCastException here.
      return new ItemPbBookrackBinding((RelativeLayout) rootView, containerLayout, itemBook,
          itemBook2, itemBook3, viewBookRack, viewDivder, viewSpace, viewSpace2);
    }
    // getResourceName gives the id in package:type/entry form, so the message names the view
    // instead of printing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
