/*
 * Wraps the inflated card-result layout in an object whose public final fields give typed access
 * to its share button and frame, card container, two images, title and content texts and scroll
 * view. Callers use an inflate overload, which inflates the layout and hands its root to bind, or
 * they call bind directly on a view they already have. bind looks up each required child by id and
 * builds the object only when all of them are found. Otherwise it throws, naming the first id that
 * was absent. Fields are set once in the private constructor and never reassigned.
 */
package com.gardenor.coursedetail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.view.BaseButtonView;
import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.basiclib.widget.ColumnLayout;
import com.gardenor.coursedetail.R;

public final class CardResultBinding implements ViewBinding {
  /**
   * Exposed through getRoot; cardLayout holds this same ConstraintLayout instance.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final BaseButtonView shareButton;

  @NonNull
  public final FrameLayout shareFrame;

  @NonNull
  public final ColumnLayout cardView;

  @NonNull
  public final ImageView leftImage;

  @NonNull
  public final ImageView rightImage;

  @NonNull
  public final ConstraintLayout cardLayout;

  @NonNull
  public final BaseTextView contentText;

  @NonNull
  public final BaseTextView titleText;

  @NonNull
  public final NestedScrollView cardScroll;

  private CardResultBinding(@NonNull ConstraintLayout root, @NonNull BaseButtonView shareButton,
      @NonNull FrameLayout shareFrame, @NonNull ColumnLayout cardView, @NonNull ImageView leftImage,
      @NonNull ImageView rightImage, @NonNull ConstraintLayout cardLayout,
      @NonNull BaseTextView contentText, @NonNull BaseTextView titleText,
      @NonNull NestedScrollView cardScroll) {
    this.root = root;
    this.shareButton = shareButton;
    this.shareFrame = shareFrame;
    this.cardView = cardView;
    this.leftImage = leftImage;
    this.rightImage = rightImage;
    this.cardLayout = cardLayout;
    this.contentText = contentText;
    this.titleText = titleText;
    this.cardScroll = cardScroll;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static CardResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attaching, so the root's XML layout params are not resolved
    // against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardResultBinding inflate(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout root rather than the
    // parent, which is what bind needs. Attaching is left to addView below, and passing
    // attachToParent as true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_card_result_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardResultBinding bind(@NonNull View rootView) {
    // Always holds the id of the latest lookup, so after a break it names the view that was
    // missing.
    int id;
    missingId: {
      id = R.id.btn_share;
      BaseButtonView shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.fl_share;
      FrameLayout shareFrame = ViewBindings.findChildViewById(rootView, id);
      if (shareFrame == null) {
        break missingId;
      }

      id = R.id.fm_card_view;
      ColumnLayout cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.iv_card_left;
      ImageView leftImage = ViewBindings.findChildViewById(rootView, id);
      if (leftImage == null) {
        break missingId;
      }

      id = R.id.iv_card_right;
      ImageView rightImage = ViewBindings.findChildViewById(rootView, id);
      if (rightImage == null) {
        break missingId;
      }

      // Taken from the root, not looked up: a root that is not a ConstraintLayout throws
      // ClassCastException here, after the first five lookups pass.
      ConstraintLayout cardLayout = (ConstraintLayout) rootView;

      id = R.id.tv_card_content;
      BaseTextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.tv_card_title;
      BaseTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.vp_card;
      NestedScrollView cardScroll = ViewBindings.findChildViewById(rootView, id);
      if (cardScroll == null) {
        break missingId;
      }

      return new CardResultBinding((ConstraintLayout) rootView, shareButton, shareFrame, cardView,
          leftImage, rightImage, cardLayout, contentText, titleText, cardScroll);
    }
    // Reached only by a break, since success returns inside the block. Example: if btn_share is
    // found but fl_share is absent, id is left at R.id.fl_share and its full resource name goes
    // into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
