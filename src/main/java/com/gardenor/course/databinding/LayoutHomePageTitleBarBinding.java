/*
 * Gives typed access to the views of the layout_home_page_title_bar layout. inflate creates the
 * tree from that layout and passes its root to bind. bind looks up five child views by ID and
 * throws if one is absent. The sixth field, clTopTitle, is the root itself.
 */
package com.gardenor.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.course.R;

public final class LayoutHomePageTitleBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView and getRoot(). bind takes it from a cast of the root, not from an ID
   * lookup, so it can never be reported missing.
   */
  @NonNull
  public final ConstraintLayout clTopTitle;

  @NonNull
  public final FrameLayout flMessage;

  @NonNull
  public final ImageView ivCustomerService;

  @NonNull
  public final ImageView ivMessage;

  @NonNull
  public final ImageView ivRedDot;

  @NonNull
  public final LinearLayout llActionArea;

  private LayoutHomePageTitleBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTopTitle, @NonNull FrameLayout flMessage,
      @NonNull ImageView ivCustomerService, @NonNull ImageView ivMessage,
      @NonNull ImageView ivRedDot, @NonNull LinearLayout llActionArea) {
    this.rootView = rootView;
    this.clTopTitle = clTopTitle;
    this.flMessage = flMessage;
    this.ivCustomerService = ivCustomerService;
    this.ivMessage = ivMessage;
    this.ivRedDot = ivRedDot;
    this.llActionArea = llActionArea;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomePageTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomePageTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false gives the root layout params based on the
    // parent, while still returning the root itself for bind. If attachToParent is true and parent
    // is null, the call fails at addView.
    View root = inflater.inflate(R.layout.layout_home_page_title_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomePageTitleBarBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still set to the ID just searched, so the error names
    // the first missing view in lookup order. For instance, a missing iv_message is reported even
    // if iv_red_dot is also absent.
    missingId: {
      // This cast comes before any ID lookup, so a root that is not a ConstraintLayout fails here
      // with a ClassCastException before any lookup runs.
      ConstraintLayout clTopTitle = (ConstraintLayout) rootView;

      id = R.id.fl_message;
      FrameLayout flMessage = ViewBindings.findChildViewById(rootView, id);
      if (flMessage == null) {
        break missingId;
      }

      id = R.id.iv_customer_service;
      ImageView ivCustomerService = ViewBindings.findChildViewById(rootView, id);
      if (ivCustomerService == null) {
        break missingId;
      }

      id = R.id.iv_message;
      ImageView ivMessage = ViewBindings.findChildViewById(rootView, id);
      if (ivMessage == null) {
        break missingId;
      }

      id = R.id.iv_red_dot;
      ImageView ivRedDot = ViewBindings.findChildViewById(rootView, id);
      if (ivRedDot == null) {
        break missingId;
      }

      id = R.id.ll_action_area;
      LinearLayout llActionArea = ViewBindings.findChildViewById(rootView, id);
      if (llActionArea == null) {
        break missingId;
      }

      return new LayoutHomePageTitleBarBinding((ConstraintLayout) rootView, clTopTitle, flMessage,
          ivCustomerService, ivMessage, ivRedDot, llActionArea);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
