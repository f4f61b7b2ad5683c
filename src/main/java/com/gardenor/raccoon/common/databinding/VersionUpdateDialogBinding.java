/*
 * Binds the common_dialog_version_update layout, rooted in a ConstraintLayout, to cancel and ok
 * buttons, two texts and one image. Every route to an instance passes through bind, which checks
 * btn_cancel, btn_ok, title, tv_update_content and view_top_ip in that order and throws on the
 * first absent one. The instance then exposes those views through final fields.
 */
package com.gardenor.raccoon.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.raccoon.common.R;

public final class VersionUpdateDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * Typed as Button, so the view under btn_cancel must be a Button or a subclass, or the lookup's
   * result fails its cast in bind.
   */
  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button okButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView updateContentText;

  @NonNull
  public final ImageView topIpImage;

  private VersionUpdateDialogBinding(@NonNull ConstraintLayout root,
      @NonNull Button cancelButton, @NonNull Button okButton, @NonNull TextView titleText,
      @NonNull TextView updateContentText, @NonNull ImageView topIpImage) {
    this.root = root;
    this.cancelButton = cancelButton;
    this.okButton = okButton;
    this.titleText = titleText;
    this.updateContentText = updateContentText;
    this.topIpImage = topIpImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static VersionUpdateDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false, so inflation needs no container and the
    // caller places getRoot() itself.
    return inflateAndAttach(inflater, null, false);
  }

  @NonNull
  public static VersionUpdateDialogBinding inflateAndAttach(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params for the root, while attachToRoot false keeps the inflater from
    // adding it; attachment happens only in the branch below.
    View root = inflater.inflate(R.layout.common_dialog_version_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VersionUpdateDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      Button okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_update_content;
      TextView updateContentText = ViewBindings.findChildViewById(rootView, id);
      if (updateContentText == null) {
        break missingId;
      }

      id = R.id.view_top_ip;
      ImageView topIpImage = ViewBindings.findChildViewById(rootView, id);
      if (topIpImage == null) {
        break missingId;
      }

      // Reached only after all five lookups returned non-null; the cast requires a
      // ConstraintLayout root.
      return new VersionUpdateDialogBinding((ConstraintLayout) rootView, cancelButton, okButton,
          titleText, updateContentText, topIpImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
