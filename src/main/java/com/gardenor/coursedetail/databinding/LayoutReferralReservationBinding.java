/*
 * Binds the views of the layout_referral_reservation resource to typed fields under a
 * ConstraintLayout root: the close and share controls, a prize image, and four text views. The
 * inflate overloads load the layout and always hand its root to bind. bind looks up the seven ids
 * in a fixed order below the root, stops at the first one it cannot find, and throws with that
 * id's resource name. Otherwise it returns a binding whose final fields keep those same view
 * references for its lifetime.
 */
package com.gardenor.coursedetail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.view.customtextview.CalloutSemiboldTextView;
import com.gardenor.basiclib.view.customtextview.SubheadlineRegularTextView;
import com.gardenor.basiclib.view.customtextview.Title3SemiboldTextView;
import com.gardenor.coursedetail.R;

/**
 * 转介绍预约课程
 */
public final class LayoutReferralReservationBinding implements ViewBinding {
  /**
   * getRoot returns this view with its ConstraintLayout type, so constraint-specific calls need no
   * cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final CalloutSemiboldTextView btnShare;

  @NonNull
  public final ImageView ivReservationPrize;

  @NonNull
  public final SubheadlineRegularTextView tvReservationCredit;

  @NonNull
  public final SubheadlineRegularTextView tvReservationFootnote;

  @NonNull
  public final SubheadlineRegularTextView tvSubtitle;

  @NonNull
  public final Title3SemiboldTextView tvTitle;

  /**
   * The constructor is private, so bind is the only way to obtain an instance. Every argument has
   * been checked for null before it gets here.
   */
  private LayoutReferralReservationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnClose, @NonNull CalloutSemiboldTextView btnShare,
      @NonNull ImageView ivReservationPrize,
      @NonNull SubheadlineRegularTextView tvReservationCredit,
      @NonNull SubheadlineRegularTextView tvReservationFootnote,
      @NonNull SubheadlineRegularTextView tvSubtitle, @NonNull Title3SemiboldTextView tvTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnShare = btnShare;
    this.ivReservationPrize = ivReservationPrize;
    this.tvReservationCredit = tvReservationCredit;
    this.tvReservationFootnote = tvReservationFootnote;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutReferralReservationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReferralReservationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to supply layout params. false keeps the inflated view as the
    // returned value, and attaching is done separately below.
    View root = inflater.inflate(R.layout.layout_referral_reservation, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReferralReservationBinding bind(@NonNull View rootView) {
    // id is updated before every lookup, so when the block is left early it names the view that
    // was missing.
    int id;
    missingId: {
      // Lookups follow this order. For example, if ivReservationPrize were absent, btnClose and
      // btnShare would already be found, the break would leave id as R.id.ivReservationPrize, and
      // the four text-view ids after it would not be searched.
      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnShare;
      CalloutSemiboldTextView btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.ivReservationPrize;
      ImageView ivReservationPrize = ViewBindings.findChildViewById(rootView, id);
      if (ivReservationPrize == null) {
        break missingId;
      }

      id = R.id.tvReservationCredit;
      // The generic lookup is assigned straight to the declared type. A view of another class
      // under this id throws ClassCastException here instead of breaking.
      SubheadlineRegularTextView tvReservationCredit = ViewBindings.findChildViewById(rootView, id);
      if (tvReservationCredit == null) {
        break missingId;
      }

      id = R.id.tvReservationFootnote;
      SubheadlineRegularTextView tvReservationFootnote = ViewBindings.findChildViewById(rootView, id);
      if (tvReservationFootnote == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      SubheadlineRegularTextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      Title3SemiboldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws.
      return new LayoutReferralReservationBinding((ConstraintLayout) rootView, btnClose, btnShare,
          ivReservationPrize, tvReservationCredit, tvReservationFootnote, tvSubtitle, tvTitle);
    }
    // getResourceName turns the int id into its resource name, so the exception points at the
    // layout entry to check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
