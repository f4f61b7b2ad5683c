/*
 * Binds the common title bar layout. inflate builds R.layout.common_title_base, and bind looks up
 * the left and right image and text views, the left and right containers, the normal title layout
 * and the title text. These are kept in public final fields next to the root, which is also
 * exposed as container. bind returns only when every lookup succeeds; otherwise it throws, naming
 * the first missing id.
 */
package com.gardenor.raccoon.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gardenor.raccoon.common.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TitleBaseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The root itself, not a child; bind assigns it by casting rootView.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivRight;

  /**
   * Found under the id left; rightContainer pairs with it under the id right.
   */
  @NonNull
  public final LinearLayout leftContainer;

  @NonNull
  public final RelativeLayout titleNormalLayout;

  @NonNull
  public final LinearLayout rightContainer;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameter order differs from field order, and bind passes arguments in this constructor's
   * order. Swapping two arguments of the same type (ImageView, LinearLayout or TextView) would
   * still compile and silently put views in the wrong fields.
   */
  private TitleBaseBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLeft,
      @NonNull ImageView ivRight, @NonNull LinearLayout leftContainer, @NonNull LinearLayout container,
      @NonNull RelativeLayout titleNormalLayout, @NonNull LinearLayout rightContainer,
      @NonNull TextView tvLeft, @NonNull TextView tvRight, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.container = container;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.leftContainer = leftContainer;
    this.titleNormalLayout = titleNormalLayout;
    this.rightContainer = rightContainer;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleBaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached form: the returned root has no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The third argument stays false so the inflater returns the inflated root rather than the
    // parent; attaching happens by addView only when asked.
    View root = inflater.inflate(R.layout.common_title_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleBaseBinding bind(@NonNull View rootView) {
    // A missing required view breaks out so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.iv_left;
      ImageView ivLeft = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.left;
      LinearLayout leftContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (leftContainer == null) {
        break missingId;
      }

      // Needs no null check. A root that is not a LinearLayout throws ClassCastException here,
      // before the remaining ids are tried.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.ll_title_normal;
      RelativeLayout titleNormalLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (titleNormalLayout == null) {
        break missingId;
      }

      id = R.id.right;
      LinearLayout rightContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (rightContainer == null) {
        break missingId;
      }

      id = R.id.tv_left;
      TextView tvLeft = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      // Looked up last, so its id is reported only when all other views exist.
      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new TitleBaseBinding((LinearLayout) rootView, ivLeft, ivRight, leftContainer, container,
          titleNormalLayout, rightContainer, tvLeft, tvRight, tvTitle);
    }
    // Reports the id whose lookup failed; for example, a layout without R.id.tv_right stops at
    // that lookup and its resource name ends up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
