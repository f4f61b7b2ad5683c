/*
 * View binding for activity_post_detail, a LinearLayout root holding a back text, title, share
 * icon, a right-side container, a guide container and a content container. inflate creates the
 * tree and passes its root to bind. bind looks up the six children in a fixed order and throws on
 * the first one absent, so a returned binding always has every field set.
 */
package com.gardenor.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.community.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityPostDetailBinding implements ViewBinding {
  /**
   * getRoot returns this with its LinearLayout type, and bind casts the root view to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout postRightRl;

  @NonNull
  public final ImageView postShare;

  @NonNull
  public final BaseTextView postTitle;

  @NonNull
  public final RelativeLayout rlAcGuide;

  /**
   * This is a child found by its own id and is a separate view from rootView, despite the similar
   * name.
   */
  @NonNull
  public final RelativeLayout rootContent;

  @NonNull
  public final BaseTextView tvPostBack;

  private ActivityPostDetailBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout postRightRl, @NonNull ImageView postShare,
      @NonNull BaseTextView postTitle, @NonNull RelativeLayout rlAcGuide,
      @NonNull RelativeLayout rootContent, @NonNull BaseTextView tvPostBack) {
    this.rootView = rootView;
    this.postRightRl = postRightRl;
    this.postShare = postShare;
    this.postTitle = postTitle;
    this.rlAcGuide = rlAcGuide;
    this.rootContent = rootContent;
    this.tvPostBack = tvPostBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPostDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPostDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the parent only supplies layout params. Attaching happens
    // below on request, and requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_post_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPostDetailBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so when a break leaves this block, getResourceName below
    // reports the view that failed. Later views are not checked.
    missingId: {
      id = R.id.post_right_rl;
      RelativeLayout postRightRl = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (postRightRl == null) {
        break missingId;
      }

      id = R.id.post_share;
      ImageView postShare = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (postShare == null) {
        break missingId;
      }

      id = R.id.post_title;
      BaseTextView postTitle = (BaseTextView) ViewBindings.findChildViewById(rootView, id);
      if (postTitle == null) {
        break missingId;
      }

      id = R.id.rl_ac_guide;
      RelativeLayout rlAcGuide = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlAcGuide == null) {
        break missingId;
      }

      id = R.id.root_content;
      RelativeLayout rootContent = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rootContent == null) {
        break missingId;
      }

      id = R.id.tv_post_back;
      BaseTextView tvPostBack = (BaseTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPostBack == null) {
        break missingId;
      }

      // Every lookup has succeeded by this point. The root cast still fails if the layout root
      // isn't a LinearLayout.
      return new ActivityPostDetailBinding((LinearLayout) rootView, postRightRl, postShare,
          postTitle, rlAcGuide, rootContent, tvPostBack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
