/*
 * Binds a RelativeLayout-rooted layout to ten child views: an ImageView, two RelativeLayouts, a
 * ConstraintLayout and six BaseTextViews. The inflate pair creates the tree and hands it to bind;
 * bind can also be called on a tree inflated by other code. Lookups run in a fixed order, and the
 * first missing id ends the search with a NullPointerException naming that id, so a binding is
 * never built with absent views.
 */
package com.gardenor.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.account.R;
import com.gardenor.basiclib.view.BaseTextView;

/**
 * Each public field is final and points into the same view tree that getRoot returns; the binding
 * holds no other state.
 */
public final class AssetsItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final RelativeLayout rlDetail;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final ConstraintLayout rlWhole;

  @NonNull
  public final BaseTextView tvContent;

  @NonNull
  public final BaseTextView tvDetail;

  @NonNull
  public final BaseTextView tvProtocol;

  @NonNull
  public final BaseTextView tvTime;

  @NonNull
  public final BaseTextView tvType;

  @NonNull
  public final BaseTextView tvUseDetail;

  private AssetsItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivIcon,
      @NonNull RelativeLayout rlDetail, @NonNull RelativeLayout rlTitle,
      @NonNull ConstraintLayout rlWhole, @NonNull BaseTextView tvContent,
      @NonNull BaseTextView tvDetail, @NonNull BaseTextView tvProtocol,
      @NonNull BaseTextView tvTime, @NonNull BaseTextView tvType,
      @NonNull BaseTextView tvUseDetail) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.rlDetail = rlDetail;
    this.rlTitle = rlTitle;
    this.rlWhole = rlWhole;
    this.tvContent = tvContent;
    this.tvDetail = tvDetail;
    this.tvProtocol = tvProtocol;
    this.tvTime = tvTime;
    this.tvType = tvType;
    this.tvUseDetail = tvUseDetail;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AssetsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssetsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the inflated root itself, never parent, which is
    // the view bind expects to receive.
    View root = inflater.inflate(R.layout.item_assets, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssetsItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      // Order matters only for the error: if both iv_icon and tv_time are absent, the exception
      // names iv_icon because it is checked first.
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.rl_detail;
      RelativeLayout rlDetail = ViewBindings.findChildViewById(rootView, id);
      if (rlDetail == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.rl_whole;
      // The view found for rl_whole is cast to ConstraintLayout when assigned; a different widget
      // type under that id throws ClassCastException.
      ConstraintLayout rlWhole = ViewBindings.findChildViewById(rootView, id);
      if (rlWhole == null) {
        break missingId;
      }

      id = R.id.tv_content;
      BaseTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      BaseTextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tv_protocol;
      BaseTextView tvProtocol = ViewBindings.findChildViewById(rootView, id);
      if (tvProtocol == null) {
        break missingId;
      }

      id = R.id.tv_time;
      BaseTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_type;
      BaseTextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tv_use_detail;
      BaseTextView tvUseDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvUseDetail == null) {
        break missingId;
      }

      // The cast of rootView to RelativeLayout happens only after all ten lookups succeed, so a
      // wrong root type surfaces as ClassCastException only when every child is present.
      return new AssetsItemBinding((RelativeLayout) rootView, ivIcon, rlDetail, rlTitle, rlWhole,
          tvContent, tvDetail, tvProtocol, tvTime, tvType, tvUseDetail);
    }
    // A missing id that still exists as a resource gives its full name here; getResourceName
    // throws Resources.NotFoundException instead when the id is not a valid resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
