/*
 * Binds a layout rooted in a ScrollView to seven typed child references: four ImageViews, a
 * BaseTextView, a LinearLayout and a RelativeLayout. inflate builds the tree from its layout
 * resource and passes it to bind, which resolves each child by id in a fixed order and returns a
 * binding only when all seven exist. On the first absent child it throws NullPointerException
 * carrying that id's resource name, so later ids are never looked up.
 */
package com.gardenor.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.account.R;
import com.gardenor.basiclib.view.BaseTextView;

/**
 * Instances are created only through bind, since the constructor is private; every field is set
 * once and never reassigned.
 */
public final class AccountInviteBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView code;

  @NonNull
  public final BaseTextView content;

  @NonNull
  public final ImageView imOne;

  @NonNull
  public final ImageView imTwo;

  @NonNull
  public final LinearLayout shareIconParent;

  @NonNull
  public final ImageView shareTxt;

  @NonNull
  public final RelativeLayout topLayout;

  private AccountInviteBinding(@NonNull ScrollView rootView, @NonNull ImageView code,
      @NonNull BaseTextView content, @NonNull ImageView imOne, @NonNull ImageView imTwo,
      @NonNull LinearLayout shareIconParent, @NonNull ImageView shareTxt,
      @NonNull RelativeLayout topLayout) {
    this.rootView = rootView;
    this.code = code;
    this.content = content;
    this.imOne = imOne;
    this.imTwo = imTwo;
    this.shareIconParent = shareIconParent;
    this.shareTxt = shareTxt;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountInviteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.account_invite_layout, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountInviteBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.code;
      // findChildViewById searches below rootView and does not match rootView itself, so an id
      // placed on the root would be reported missing.
      ImageView code = ViewBindings.findChildViewById(rootView, id);
      if (code == null) {
        break missingId;
      }

      id = R.id.content;
      BaseTextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.im_one;
      ImageView imOne = ViewBindings.findChildViewById(rootView, id);
      if (imOne == null) {
        break missingId;
      }

      id = R.id.im_two;
      ImageView imTwo = ViewBindings.findChildViewById(rootView, id);
      if (imTwo == null) {
        break missingId;
      }

      id = R.id.share_icon_parent;
      LinearLayout shareIconParent = ViewBindings.findChildViewById(rootView, id);
      if (shareIconParent == null) {
        break missingId;
      }

      id = R.id.share_txt;
      ImageView shareTxt = ViewBindings.findChildViewById(rootView, id);
      if (shareTxt == null) {
        break missingId;
      }

      id = R.id.top_layout;
      RelativeLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      // All seven lookups succeeded at this point; the cast throws ClassCastException when the
      // root is not a ScrollView.
      return new AccountInviteBinding((ScrollView) rootView, code, content, imOne, imTwo,
          shareIconParent, shareTxt, topLayout);
    }
    // For a missing share_txt, getResourceName yields a string of the form package:id/share_txt,
    // which becomes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
