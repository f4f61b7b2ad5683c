/*
 * Binds the share dialog layout. inflate builds R.layout.common_layout_dialog_share and passes the
 * result to bind. bind finds nine views under the root by id (the title block, a linear layout, an
 * image, the pop root layout and five text views) and stores them in public final fields. Callers
 * reach the cancel, friend circle, wechat and title texts through these fields and the root
 * through getRoot. If any id is absent, bind throws a NullPointerException carrying that id's
 * resource name.
 */
package com.gardenor.raccoon.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.raccoon.common.R;

public final class ShareDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout shareTitle;

  @NonNull
  public final LinearLayout tmpLayout;

  /**
   * A ConstraintLayout found by id below the root, distinct from rootView.
   */
  @NonNull
  public final ConstraintLayout popRootLayout;

  @NonNull
  public final ImageView tmpBackground;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView friendCircleText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView titleExText;

  @NonNull
  public final TextView wechatText;

  private ShareDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout shareTitle, @NonNull LinearLayout tmpLayout,
      @NonNull ConstraintLayout popRootLayout, @NonNull ImageView tmpBackground,
      @NonNull TextView cancelText, @NonNull TextView friendCircleText, @NonNull TextView titleText,
      @NonNull TextView titleExText, @NonNull TextView wechatText) {
    this.rootView = rootView;
    this.shareTitle = shareTitle;
    this.tmpLayout = tmpLayout;
    this.popRootLayout = popRootLayout;
    this.tmpBackground = tmpBackground;
    this.cancelText = cancelText;
    this.friendCircleText = friendCircleText;
    this.titleText = titleText;
    this.titleExText = titleExText;
    this.wechatText = wechatText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent and no attach, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater. The parent only lends layout params, and the
    // addView below does the attaching, so bind always receives the inflated root rather than the
    // parent.
    View root = inflater.inflate(R.layout.common_layout_dialog_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareDialogBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.cl_share_dialog_share_title;
      // The view type is inferred from the variable, so no cast is written; a view of another
      // class under this id fails at this assignment with ClassCastException.
      ConstraintLayout shareTitle = ViewBindings.findChildViewById(rootView, id);
      if (shareTitle == null) {
        break missingId;
      }

      id = R.id.ll_tmp;
      LinearLayout tmpLayout = ViewBindings.findChildViewById(rootView, id);
      if (tmpLayout == null) {
        break missingId;
      }

      id = R.id.share_dialog_pop_root_cl;
      ConstraintLayout popRootLayout = ViewBindings.findChildViewById(rootView, id);
      if (popRootLayout == null) {
        break missingId;
      }

      id = R.id.tmp_bg_iv;
      ImageView tmpBackground = ViewBindings.findChildViewById(rootView, id);
      if (tmpBackground == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.tv_friend_circle;
      TextView friendCircleText = ViewBindings.findChildViewById(rootView, id);
      if (friendCircleText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_title_ex;
      TextView titleExText = ViewBindings.findChildViewById(rootView, id);
      if (titleExText == null) {
        break missingId;
      }

      id = R.id.tv_wechat;
      TextView wechatText = ViewBindings.findChildViewById(rootView, id);
      if (wechatText == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the root itself must be a ConstraintLayout
      // for this cast.
      return new ShareDialogBinding((ConstraintLayout) rootView, shareTitle, tmpLayout, popRootLayout, tmpBackground, cancelText, friendCircleText, titleText, titleExText, wechatText);
    }
    // id still holds the id that returned null, so getResourceName yields that view's full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
