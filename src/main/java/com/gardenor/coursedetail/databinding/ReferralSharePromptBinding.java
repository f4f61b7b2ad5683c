/*
 * Gives typed access to thirteen views of the layout_referral_share_prompt layout under a
 * LinearLayout root. These include two ConstraintLayout containers, a ShapeableImageView and
 * several text views from the basiclib customtextview classes. The inflate overloads build the
 * tree and call bind, which looks up every id in a set order. It either constructs the binding
 * with all thirteen non-null references or throws a NullPointerException naming the first id it
 * could not find. The binding keeps no state beyond these final references, so one instance
 * belongs to exactly one inflated tree.
 */
package com.gardenor.coursedetail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.gardenor.basiclib.view.customtextview.CalloutSemiboldTextView;
import com.gardenor.basiclib.view.customtextview.Caption1RegularTextView;
import com.gardenor.basiclib.view.customtextview.FootnoteSemiboldTextView;
import com.gardenor.basiclib.view.customtextview.StyledTextView;
import com.gardenor.basiclib.view.customtextview.SubheadlineRegularTextView;
import com.gardenor.basiclib.view.customtextview.Title3SemiboldTextView;
import com.gardenor.coursedetail.R;

public final class ReferralSharePromptBinding implements ViewBinding {
  /**
   * Held privately; getRoot returns it typed as LinearLayout, the same class bind casts the root
   * to.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final FootnoteSemiboldTextView btnMaybeLater;

  @NonNull
  public final CalloutSemiboldTextView btnShare;

  /**
   * dialogPanel and sharePreviewCard are found by the same child search as the leaf views inside
   * them, so how deeply a view is nested does not matter to bind.
   */
  @NonNull
  public final ConstraintLayout dialogPanel;

  @NonNull
  public final ShapeableImageView ivSharePreview;

  @NonNull
  public final ImageView ivTopDecoration;

  @NonNull
  public final ImageView ivVideoIcon;

  @NonNull
  public final ConstraintLayout sharePreviewCard;

  @NonNull
  public final Caption1RegularTextView tvSharePreviewSubtitle;

  @NonNull
  public final FootnoteSemiboldTextView tvSharePreviewTitle;

  @NonNull
  public final SubheadlineRegularTextView tvSubtitle;

  @NonNull
  public final Title3SemiboldTextView tvTitle;

  @NonNull
  public final StyledTextView tvVideoDuration;

  /**
   * Private, so bind is the only path to an instance, which keeps every field non-null.
   */
  private ReferralSharePromptBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnClose,
      @NonNull FootnoteSemiboldTextView btnMaybeLater, @NonNull CalloutSemiboldTextView btnShare,
      @NonNull ConstraintLayout dialogPanel, @NonNull ShapeableImageView ivSharePreview,
      @NonNull ImageView ivTopDecoration, @NonNull ImageView ivVideoIcon,
      @NonNull ConstraintLayout sharePreviewCard,
      @NonNull Caption1RegularTextView tvSharePreviewSubtitle,
      @NonNull FootnoteSemiboldTextView tvSharePreviewTitle,
      @NonNull SubheadlineRegularTextView tvSubtitle, @NonNull Title3SemiboldTextView tvTitle,
      @NonNull StyledTextView tvVideoDuration) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnMaybeLater = btnMaybeLater;
    this.btnShare = btnShare;
    this.dialogPanel = dialogPanel;
    this.ivSharePreview = ivSharePreview;
    this.ivTopDecoration = ivTopDecoration;
    this.ivVideoIcon = ivVideoIcon;
    this.sharePreviewCard = sharePreviewCard;
    this.tvSharePreviewSubtitle = tvSharePreviewSubtitle;
    this.tvSharePreviewTitle = tvSharePreviewTitle;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
    this.tvVideoDuration = tvVideoDuration;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReferralSharePromptBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, giving a detached tree whose root XML layout
    // parameters are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReferralSharePromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only informs layout parameters here; the explicit addView below does the
    // attaching, and attachToParent true with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.layout_referral_share_prompt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReferralSharePromptBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Each id is assigned before its lookup, so after a break, id still names the view that was
    // absent; with btnShare and tvTitle both missing, the third lookup breaks first and only
    // btnShare is reported.
    missingId: {
      id = R.id.btnClose;
      // findChildViewById returns the found view cast to the declared type, so an entry of a
      // different class with this id fails with ClassCastException rather than yielding null.
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnMaybeLater;
      FootnoteSemiboldTextView btnMaybeLater = ViewBindings.findChildViewById(rootView, id);
      if (btnMaybeLater == null) {
        break missingId;
      }

      id = R.id.btnShare;
      CalloutSemiboldTextView btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.dialogPanel;
      ConstraintLayout dialogPanel = ViewBindings.findChildViewById(rootView, id);
      if (dialogPanel == null) {
        break missingId;
      }

      id = R.id.ivSharePreview;
      ShapeableImageView ivSharePreview = ViewBindings.findChildViewById(rootView, id);
      if (ivSharePreview == null) {
        break missingId;
      }

      id = R.id.ivTopDecoration;
      ImageView ivTopDecoration = ViewBindings.findChildViewById(rootView, id);
      if (ivTopDecoration == null) {
        break missingId;
      }

      id = R.id.ivVideoIcon;
      ImageView ivVideoIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoIcon == null) {
        break missingId;
      }

      id = R.id.sharePreviewCard;
      ConstraintLayout sharePreviewCard = ViewBindings.findChildViewById(rootView, id);
      if (sharePreviewCard == null) {
        break missingId;
      }

      id = R.id.tvSharePreviewSubtitle;
      Caption1RegularTextView tvSharePreviewSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSharePreviewSubtitle == null) {
        break missingId;
      }

      id = R.id.tvSharePreviewTitle;
      FootnoteSemiboldTextView tvSharePreviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSharePreviewTitle == null) {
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

      id = R.id.tvVideoDuration;
      StyledTextView tvVideoDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoDuration == null) {
        break missingId;
      }

      // Runs after all thirteen checks pass; a root that is not a LinearLayout throws
      // ClassCastException at this cast.
      return new ReferralSharePromptBinding((LinearLayout) rootView, btnClose, btnMaybeLater,
          btnShare, dialogPanel, ivSharePreview, ivTopDecoration, ivVideoIcon, sharePreviewCard,
          tvSharePreviewSubtitle, tvSharePreviewTitle, tvSubtitle, tvTitle, tvVideoDuration);
    }
    // Every failed lookup leads here, where the integer id becomes a readable resource name for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
