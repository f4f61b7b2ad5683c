/*
 * Binds the umeng_socialize_oauth_dialog layout: a RelativeLayout root holding eight children
 * found by id. They are four RelativeLayouts, two BaseTextViews, a CheckBox and a WebView.
 * Inflation through either overload ends in bind, which looks up the children in field order and
 * throws on the first one absent, naming its resource. No public field aliases the root; only
 * getRoot() exposes it.
 */
package com.gardenor.basiclib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.R;
import com.gardenor.basiclib.view.BaseTextView;

/**
 * Every public field is final and assigned once in the private constructor, so a binding cannot be
 * re-pointed at another tree; a fresh inflation needs a new call to bind.
 */
public final class UmengSocializeOauthDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout progressBarParent;

  @NonNull
  public final RelativeLayout umengBack;

  @NonNull
  public final BaseTextView umengShareBtn;

  @NonNull
  public final RelativeLayout umengSocializeFollow;

  @NonNull
  public final CheckBox umengSocializeFollowCheck;

  @NonNull
  public final RelativeLayout umengSocializeTitlebar;

  @NonNull
  public final BaseTextView umengTitle;

  @NonNull
  public final WebView webView;

  private UmengSocializeOauthDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout progressBarParent, @NonNull RelativeLayout umengBack,
      @NonNull BaseTextView umengShareBtn, @NonNull RelativeLayout umengSocializeFollow,
      @NonNull CheckBox umengSocializeFollowCheck, @NonNull RelativeLayout umengSocializeTitlebar,
      @NonNull BaseTextView umengTitle, @NonNull WebView webView) {
    this.rootView = rootView;
    this.progressBarParent = progressBarParent;
    this.umengBack = umengBack;
    this.umengShareBtn = umengShareBtn;
    this.umengSocializeFollow = umengSocializeFollow;
    this.umengSocializeFollowCheck = umengSocializeFollowCheck;
    this.umengSocializeTitlebar = umengSocializeTitlebar;
    this.umengTitle = umengTitle;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UmengSocializeOauthDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UmengSocializeOauthDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root rather than the parent; a
    // given parent still supplies layout params. Attaching is left to addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.umeng_socialize_oauth_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UmengSocializeOauthDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    missingId: {
      // Lookups run in field order. findChildViewById searches below rootView, which is why views
      // that must be the root itself are taken by casting rather than looked up.
      id = R.id.progress_bar_parent;
      RelativeLayout progressBarParent = ViewBindings.findChildViewById(rootView, id);
      if (progressBarParent == null) {
        break missingId;
      }

      id = R.id.umeng_back;
      RelativeLayout umengBack = ViewBindings.findChildViewById(rootView, id);
      if (umengBack == null) {
        break missingId;
      }

      id = R.id.umeng_share_btn;
      BaseTextView umengShareBtn = ViewBindings.findChildViewById(rootView, id);
      if (umengShareBtn == null) {
        break missingId;
      }

      id = R.id.umeng_socialize_follow;
      RelativeLayout umengSocializeFollow = ViewBindings.findChildViewById(rootView, id);
      if (umengSocializeFollow == null) {
        break missingId;
      }

      id = R.id.umeng_socialize_follow_check;
      CheckBox umengSocializeFollowCheck = ViewBindings.findChildViewById(rootView, id);
      if (umengSocializeFollowCheck == null) {
        break missingId;
      }

      id = R.id.umeng_socialize_titlebar;
      RelativeLayout umengSocializeTitlebar = ViewBindings.findChildViewById(rootView, id);
      if (umengSocializeTitlebar == null) {
        break missingId;
      }

      id = R.id.umeng_title;
      BaseTextView umengTitle = ViewBindings.findChildViewById(rootView, id);
      if (umengTitle == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new UmengSocializeOauthDialogBinding((RelativeLayout) rootView, progressBarParent,
          umengBack, umengShareBtn, umengSocializeFollow, umengSocializeFollowCheck,
          umengSocializeTitlebar, umengTitle, webView);
    }
    // Only a break reaches here, with id holding the lookup that failed. For example, if
    // umeng_socialize_follow_check is missing, the four views before it were found and the message
    // names the CheckBox's id. getResourceName throws Resources.NotFoundException for an id the
    // resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
