/*
 * Wraps the inflated tab_account_top_bar layout and keeps final references to its child views, so
 * callers read them as fields instead of searching the view tree. Both inflate overloads inflate
 * the layout and pass the root to bind. bind looks up each child by id in a fixed order and throws
 * on the first one that is absent. bind can also be called directly on a root that was inflated
 * elsewhere.
 */
package com.gardenor.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.account.R;
import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.basiclib.widget.image.WebImageView;

public final class AccountTopBarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final WebImageView imgTag;

  @NonNull
  public final ImageView arrowRight;

  @NonNull
  public final LinearLayout languageRow;

  @NonNull
  public final BaseTextView languageText;

  /**
   * Not found by id: bind fills it with the root view itself, so it is the same object that
   * getRoot returns.
   */
  @NonNull
  public final RelativeLayout contentRoot;

  @NonNull
  public final BaseTextView mobileText;

  @NonNull
  public final BaseTextView levelText;

  @NonNull
  public final BaseTextView usernameText;

  @NonNull
  public final View centerView;

  private AccountTopBarBinding(@NonNull RelativeLayout root, @NonNull WebImageView imgTag,
      @NonNull ImageView arrowRight, @NonNull LinearLayout languageRow,
      @NonNull BaseTextView languageText, @NonNull RelativeLayout contentRoot,
      @NonNull BaseTextView mobileText, @NonNull BaseTextView levelText,
      @NonNull BaseTextView usernameText, @NonNull View centerView) {
    this.root = root;
    this.imgTag = imgTag;
    this.arrowRight = arrowRight;
    this.languageRow = languageRow;
    this.languageText = languageText;
    this.contentRoot = contentRoot;
    this.mobileText = mobileText;
    this.levelText = levelText;
    this.usernameText = usernameText;
    this.centerView = centerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static AccountTopBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated with attach set to false so the inflater returns the new root rather
   * than the parent. Attachment, when requested, is done by the explicit addView, so a true
   * attachToParent needs a non-null parent.
   */
  @NonNull
  public static AccountTopBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tab_account_top_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Children are searched below rootView, not rootView itself. rootView must be a RelativeLayout,
   * or the cast further down throws ClassCastException.
   */
  @NonNull
  public static AccountTopBarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.img_myaccount_tag;
      WebImageView imgTag = ViewBindings.findChildViewById(rootView, id);
      if (imgTag == null) {
        break missingId;
      }

      id = R.id.iv_arrow_right;
      ImageView arrowRight = ViewBindings.findChildViewById(rootView, id);
      if (arrowRight == null) {
        break missingId;
      }

      id = R.id.mRlLanguage;
      LinearLayout languageRow = ViewBindings.findChildViewById(rootView, id);
      if (languageRow == null) {
        break missingId;
      }

      id = R.id.mTvLanguage;
      BaseTextView languageText = ViewBindings.findChildViewById(rootView, id);
      if (languageText == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so id is not changed here. A root of another type
      // fails at this point, before the last four lookups run.
      RelativeLayout contentRoot = (RelativeLayout) rootView;

      id = R.id.tv_mobile;
      BaseTextView mobileText = ViewBindings.findChildViewById(rootView, id);
      if (mobileText == null) {
        break missingId;
      }

      id = R.id.tv_myAccount_currentLevel;
      BaseTextView levelText = ViewBindings.findChildViewById(rootView, id);
      if (levelText == null) {
        break missingId;
      }

      id = R.id.tv_myacc_username;
      BaseTextView usernameText = ViewBindings.findChildViewById(rootView, id);
      if (usernameText == null) {
        break missingId;
      }

      id = R.id.view_center;
      View centerView = ViewBindings.findChildViewById(rootView, id);
      if (centerView == null) {
        break missingId;
      }

      return new AccountTopBarBinding((RelativeLayout) rootView, imgTag, arrowRight, languageRow,
          languageText, contentRoot, mobileText, levelText, usernameText, centerView);
    }
    // Example: if the first five lookups succeed but tv_myAccount_currentLevel returns null, id
    // still holds R.id.tv_myAccount_currentLevel, and the message ends with that id's full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
