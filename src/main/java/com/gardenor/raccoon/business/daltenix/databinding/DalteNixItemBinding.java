/*
 * Holds typed references to the views of the item_picture_book layout: a rounded cover image, a
 * view behind the cover, a title and a VIP label. Callers either inflate the layout through one of
 * the inflate overloads or pass an already inflated root to bind, and both paths end in bind. bind
 * looks up each required child by ID and throws as soon as one is absent. The root doubles as
 * contentLayout, so both fields point at the same ConstraintLayout.
 */
package com.gardenor.raccoon.business.daltenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.gardenor.raccoon.business.daltenix.R;
import com.gardenor.raccoon.common.view.RoundImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DalteNixItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, because bind casts the root itself rather than looking up a child.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final RoundImageView coverImage;

  @NonNull
  public final View coverBackground;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView vipText;

  private DalteNixItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull RoundImageView coverImage,
      @NonNull View coverBackground, @NonNull TextView titleText, @NonNull TextView vipText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.coverImage = coverImage;
    this.coverBackground = coverBackground;
    this.titleText = titleText;
    this.vipText = vipText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DalteNixItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere; the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DalteNixItemBinding inflate(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params, and attaching is
    // done by addView below; when attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.item_picture_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DalteNixItemBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block while id still holds the ID being
    // searched, so the message names the first missing view. For example, a layout lacking both
    // tv_title and tv_vip fails at tv_title.
    missingId: {
      // The root itself is cast here, before any child lookup, so a root that is not a
      // ConstraintLayout throws ClassCastException first.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.iv_cover;
      // findChildViewById searches below the root, not the root itself; a view with this ID but of
      // another type throws ClassCastException instead of reaching the null check.
      RoundImageView coverImage = (RoundImageView) ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.iv_cover_bg;
      View coverBackground = ViewBindings.findChildViewById(rootView, id);
      if (coverBackground == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_vip;
      TextView vipText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (vipText == null) {
        break missingId;
      }

      return new DalteNixItemBinding((ConstraintLayout) rootView, contentLayout, coverImage,
          coverBackground, titleText, vipText);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
