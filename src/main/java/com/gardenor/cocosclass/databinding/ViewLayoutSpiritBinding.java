/*
 * Binds the view_layout_spirit layout to typed fields for its seven required children and its
 * ConstraintLayout root. Either inflate overload leads to bind, which looks up each child id under
 * the root in a fixed order and passes all of them to the private constructor. The first lookup
 * that returns null stops binding with a NullPointerException naming that resource. Instances only
 * hold final references, so they can be kept as long as the inflated view is.
 */
package com.gardenor.cocosclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.cocosclass.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Only bind creates instances, and only once every child lookup has succeeded.
 */
public final class ViewLayoutSpiritBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clSpiritText;

  @NonNull
  public final ImageView ivLeftTop;

  @NonNull
  public final ImageView ivRightBottom;

  @NonNull
  public final ImageView ivSpiritBottom;

  @NonNull
  public final ImageView ivSpiritTextBg;

  @NonNull
  public final TextView tvSpiritTextFirst;

  @NonNull
  public final BaseTextView tvSpiritTextSec;

  private ViewLayoutSpiritBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clSpiritText, @NonNull ImageView ivLeftTop,
      @NonNull ImageView ivRightBottom, @NonNull ImageView ivSpiritBottom,
      @NonNull ImageView ivSpiritTextBg, @NonNull TextView tvSpiritTextFirst,
      @NonNull BaseTextView tvSpiritTextSec) {
    this.rootView = rootView;
    this.clSpiritText = clSpiritText;
    this.ivLeftTop = ivLeftTop;
    this.ivRightBottom = ivRightBottom;
    this.ivSpiritBottom = ivSpiritBottom;
    this.ivSpiritTextBg = ivSpiritTextBg;
    this.tvSpiritTextFirst = tvSpiritTextFirst;
    this.tvSpiritTextSec = tvSpiritTextSec;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLayoutSpiritBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the view is left unattached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLayoutSpiritBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root that bind expects;
    // attaching, when asked, is done with addView.
    View root = inflater.inflate(R.layout.view_layout_spirit, parent, false);
    // attachToParent set to true needs a non-null parent, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLayoutSpiritBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A null lookup breaks to the throw after this block, with id still set to the failing
    // resource.
    missingId: {
      // The first null in this sequence decides the message; if both iv_left_top and
      // tv_spirit_text_sec were absent, only iv_left_top would be named.
      id = R.id.cl_spirit_text;
      ConstraintLayout clSpiritText = ViewBindings.findChildViewById(rootView, id);
      if (clSpiritText == null) {
        break missingId;
      }

      id = R.id.iv_left_top;
      ImageView ivLeftTop = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftTop == null) {
        break missingId;
      }

      id = R.id.iv_right_bottom;
      ImageView ivRightBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivRightBottom == null) {
        break missingId;
      }

      id = R.id.iv_spirit_bottom;
      ImageView ivSpiritBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivSpiritBottom == null) {
        break missingId;
      }

      id = R.id.iv_spirit_text_bg;
      ImageView ivSpiritTextBg = ViewBindings.findChildViewById(rootView, id);
      if (ivSpiritTextBg == null) {
        break missingId;
      }

      id = R.id.tv_spirit_text_first;
      TextView tvSpiritTextFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvSpiritTextFirst == null) {
        break missingId;
      }

      // The lookup is typed as BaseTextView, so the view with this id must be a BaseTextView,
      // while tv_spirit_text_first only needs to be a TextView.
      id = R.id.tv_spirit_text_sec;
      BaseTextView tvSpiritTextSec = ViewBindings.findChildViewById(rootView, id);
      if (tvSpiritTextSec == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout, after all child
      // lookups have already passed.
      return new ViewLayoutSpiritBinding((ConstraintLayout) rootView, clSpiritText, ivLeftTop,
          ivRightBottom, ivSpiritBottom, ivSpiritTextBg, tvSpiritTextFirst, tvSpiritTextSec);
    }
    // Resolves the numeric id to its full resource name so the exception states which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
