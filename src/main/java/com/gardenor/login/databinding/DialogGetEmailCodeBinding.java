/*
 * Binds the email code dialog layout, a ConstraintLayout root holding two ImageViews and four
 * TextViews. inflate hands the root to bind, which looks up the children in this order: close
 * icon, tips icon, email, get-email, subtitle, title. It constructs the holder only once all six
 * are found. The root also serves as contentLayout, so getRoot and contentLayout return the same
 * view. A missing child stops the lookup and raises an exception naming the first absent ID.
 */
package com.gardenor.login.databinding;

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

import com.gardenor.login.R;

public final class DialogGetEmailCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivTips;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvGetEmail;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  private DialogGetEmailCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull ImageView ivTips,
      @NonNull ConstraintLayout contentLayout, @NonNull TextView tvEmail,
      @NonNull TextView tvGetEmail, @NonNull TextView tvSubtitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.ivClose = ivClose;
    this.ivTips = ivTips;
    this.tvEmail = tvEmail;
    this.tvGetEmail = tvGetEmail;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGetEmailCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGetEmailCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so passing attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.dialog_get_email_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGetEmailCodeBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup; when iv_tips is missing, for example, the break leaves
    // R.id.iv_tips here and the message names it.
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_tips;
      ImageView ivTips = ViewBindings.findChildViewById(rootView, id);
      if (ivTips == null) {
        break missingId;
      }

      // The root view itself is also exposed as the content layout
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      // The root is cast to ConstraintLayout only after both icons are found, so a missing icon is
      // reported before a wrong root type could throw ClassCastException.
      id = R.id.tv_email;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_get_email;
      TextView tvGetEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvGetEmail == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // contentLayout fills both the rootView and the contentLayout constructor slots.
      return new DialogGetEmailCodeBinding(contentLayout, ivClose, ivTips, contentLayout,
          tvEmail, tvGetEmail, tvSubtitle, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
