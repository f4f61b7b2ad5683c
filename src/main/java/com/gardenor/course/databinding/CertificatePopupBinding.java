/*
 * Holds typed references to the ten child views of the certificate dialog so callers reach them as
 * fields instead of by id lookups. Either inflate builds the view tree from
 * R.layout.dialog_certificate_popup and hands its root to bind, or a caller passes an existing
 * root straight to bind. bind resolves every child id in a fixed order and constructs the object
 * only when all ten are found, so every public field is non-null once an instance exists. A
 * missing child ends in a NullPointerException naming that id's resource, and a root that is not a
 * FrameLayout ends in a ClassCastException.
 */
package com.gardenor.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.gardenor.course.R;

/**
 * @description dialog_certificate_popup
 */
public final class CertificatePopupBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot with the narrower FrameLayout type; it is the same
   * view that was passed to bind.
   */
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final TextView btnShare;

  @NonNull
  public final ConstraintLayout cardContainer;

  @NonNull
  public final LinearLayout centerContent;

  @NonNull
  public final ConstraintLayout certificateDesignContainer;

  @NonNull
  public final ImageView ivCertificateContent;

  @NonNull
  public final ImageView ivCertificateFrame;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LottieAnimationView lavCertificateAnim;

  @NonNull
  public final TextView tvCertificateDesc;

  @NonNull
  public final TextView tvCertificateTitle;

  private CertificatePopupBinding(@NonNull FrameLayout rootView, @NonNull TextView btnShare,
      @NonNull ConstraintLayout cardContainer, @NonNull LinearLayout centerContent,
      @NonNull ConstraintLayout certificateDesignContainer, @NonNull ImageView ivCertificateContent,
      @NonNull ImageView ivCertificateFrame, @NonNull ImageView ivClose,
      @NonNull LottieAnimationView lavCertificateAnim, @NonNull TextView tvCertificateDesc,
      @NonNull TextView tvCertificateTitle) {
    this.root = rootView;
    this.btnShare = btnShare;
    this.cardContainer = cardContainer;
    this.centerContent = centerContent;
    this.certificateDesignContainer = certificateDesignContainer;
    this.ivCertificateContent = ivCertificateContent;
    this.ivCertificateFrame = ivCertificateFrame;
    this.ivClose = ivClose;
    this.lavCertificateAnim = lavCertificateAnim;
    this.tvCertificateDesc = tvCertificateDesc;
    this.tvCertificateTitle = tvCertificateTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays detached
   * until the caller adds it somewhere.
   */
  @NonNull
  public static CertificatePopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CertificatePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater: a non-null parent only supplies layout
    // params here, and attaching is done by hand below. If attachToParent is true, parent must be
    // non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_certificate_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CertificatePopupBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so when a lookup fails and the labeled block is left, id still
    // names that view for the message below. Example: if btnShare and cardContainer are found but
    // centerContent is not, the message names R.id.centerContent and the remaining seven ids are
    // never searched.
    int id;
    missingId: {
      id = R.id.btnShare;
      TextView btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.cardContainer;
      ConstraintLayout cardContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardContainer == null) {
        break missingId;
      }

      id = R.id.centerContent;
      LinearLayout centerContent = ViewBindings.findChildViewById(rootView, id);
      if (centerContent == null) {
        break missingId;
      }

      id = R.id.certificateDesignContainer;
      ConstraintLayout certificateDesignContainer = ViewBindings.findChildViewById(rootView, id);
      if (certificateDesignContainer == null) {
        break missingId;
      }

      id = R.id.ivCertificateContent;
      ImageView ivCertificateContent = ViewBindings.findChildViewById(rootView, id);
      if (ivCertificateContent == null) {
        break missingId;
      }

      id = R.id.ivCertificateFrame;
      ImageView ivCertificateFrame = ViewBindings.findChildViewById(rootView, id);
      if (ivCertificateFrame == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.lavCertificateAnim;
      LottieAnimationView lavCertificateAnim = ViewBindings.findChildViewById(rootView, id);
      if (lavCertificateAnim == null) {
        break missingId;
      }

      id = R.id.tvCertificateDesc;
      TextView tvCertificateDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvCertificateDesc == null) {
        break missingId;
      }

      id = R.id.tvCertificateTitle;
      TextView tvCertificateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCertificateTitle == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned views; the cast requires the root itself to be
      // a FrameLayout.
      return new CertificatePopupBinding((FrameLayout) rootView, btnShare, cardContainer,
          centerContent, certificateDesignContainer, ivCertificateContent, ivCertificateFrame,
          ivClose, lavCertificateAnim, tvCertificateDesc, tvCertificateTitle);
    }
    // getResourceName turns the failing numeric id into its full resource name, so the message is
    // readable rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
