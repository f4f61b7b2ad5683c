/*
 * Holds typed references to the views of the dialog_screen_record_permission layout. The inflate
 * overloads load that layout and pass its root to bind, which checks each required child by id in
 * a fixed order and builds an instance only when all are present. Otherwise bind throws a
 * NullPointerException naming the first missing id.
 */
package com.gardenor.coursedetail.databinding;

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

import com.gardenor.coursedetail.R;

/**
 * Immutable holder whose final fields are filled only through bind.
 */
public final class DialogScreenRecordPermissionBinding implements ViewBinding {
  /**
   * bind casts its argument to ConstraintLayout, so the layout's top element must be of that class
   * or bind throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnAllow;

  @NonNull
  public final TextView btnDeny;

  @NonNull
  public final View circleLine1;

  @NonNull
  public final View circleLine2;

  @NonNull
  public final ImageView iconBackground;

  @NonNull
  public final TextView tvLine1;

  @NonNull
  public final TextView tvLine2;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final TextView tvTitle;

  private DialogScreenRecordPermissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnAllow, @NonNull TextView btnDeny, @NonNull View circleLine1,
      @NonNull View circleLine2, @NonNull ImageView iconBackground, @NonNull TextView tvLine1,
      @NonNull TextView tvLine2, @NonNull TextView tvPrivacy, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnAllow = btnAllow;
    this.btnDeny = btnDeny;
    this.circleLine1 = circleLine1;
    this.circleLine2 = circleLine2;
    this.iconBackground = iconBackground;
    this.tvLine1 = tvLine1;
    this.tvLine2 = tvLine2;
    this.tvPrivacy = tvPrivacy;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogScreenRecordPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null whenever attachToParent is true, since addView is called on it.
   */
  @NonNull
  public static DialogScreenRecordPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root rather than parent;
    // attachment is done by hand just below.
    View root = inflater.inflate(R.layout.dialog_screen_record_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogScreenRecordPermissionBinding bind(@NonNull View rootView) {
    // Every required child view must exist; otherwise the missing id is reported.
    int id;
    // A failed lookup breaks here past the return, and id keeps the id that was being tried for
    // the error message.
    missingId: {
      id = R.id.btnAllow;
      TextView btnAllow = ViewBindings.findChildViewById(rootView, id);
      if (btnAllow == null) {
        break missingId;
      }

      id = R.id.btnDeny;
      TextView btnDeny = ViewBindings.findChildViewById(rootView, id);
      if (btnDeny == null) {
        break missingId;
      }

      id = R.id.circleLine1;
      View circleLine1 = ViewBindings.findChildViewById(rootView, id);
      if (circleLine1 == null) {
        break missingId;
      }

      id = R.id.circleLine2;
      View circleLine2 = ViewBindings.findChildViewById(rootView, id);
      if (circleLine2 == null) {
        break missingId;
      }

      id = R.id.iconBackground;
      ImageView iconBackground = ViewBindings.findChildViewById(rootView, id);
      if (iconBackground == null) {
        break missingId;
      }

      id = R.id.tvLine1;
      TextView tvLine1 = ViewBindings.findChildViewById(rootView, id);
      if (tvLine1 == null) {
        break missingId;
      }

      id = R.id.tvLine2;
      TextView tvLine2 = ViewBindings.findChildViewById(rootView, id);
      if (tvLine2 == null) {
        break missingId;
      }

      id = R.id.tvPrivacy;
      TextView tvPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacy == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Only reached once all nine lookups have succeeded.
      return new DialogScreenRecordPermissionBinding((ConstraintLayout) rootView, btnAllow, btnDeny,
          circleLine1, circleLine2, iconBackground, tvLine1, tvLine2, tvPrivacy, tvTitle);
    }
    // The id is resolved to its resource name so the exception text is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
