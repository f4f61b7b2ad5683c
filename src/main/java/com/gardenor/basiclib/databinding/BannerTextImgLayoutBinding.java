/*
 * Gives typed access to the banner_text_img_layout views: two images and two text views under a
 * RelativeLayout root. Either inflate overload builds the tree and passes its root to bind. bind
 * resolves all four children by ID before building the instance, so every returned binding has all
 * four references. The fields are set once in the private constructor and are never reassigned.
 */
package com.gardenor.basiclib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gardenor.basiclib.R;
import com.gardenor.basiclib.view.BaseTextView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class BannerTextImgLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView bgImage;

  @NonNull
  public final ImageView img;

  @NonNull
  public final BaseTextView contentText;

  @NonNull
  public final BaseTextView titleText;

  /**
   * Private, so instances come only from bind, which guarantees every argument was found.
   */
  private BannerTextImgLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBg,
      @NonNull ImageView ivImg, @NonNull BaseTextView tvContent, @NonNull BaseTextView tvTitle) {
    this.rootView = rootView;
    this.bgImage = ivBg;
    this.img = ivImg;
    this.contentText = tvContent;
    this.titleText = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerTextImgLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached; the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannerTextImgLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only for layout-param generation; attaching here would make inflate return the
    // parent instead of the banner root.
    View root = inflater.inflate(R.layout.banner_text_img_layout, parent, false);
    // attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerTextImgLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its ID for the error message.
    int id;
    missingId: {
      // Lookups stop at the first miss in the order iv_bg, iv_img, tv_content, tv_title; with
      // iv_bg and iv_img both absent, only iv_bg is reported.
      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_img;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.tv_content;
      BaseTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      BaseTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The RelativeLayout cast happens only after all four children are found, so a root of the
      // wrong type with a missing child reports the missing ID rather than a ClassCastException.
      return new BannerTextImgLayoutBinding((RelativeLayout) rootView, ivBg, ivImg, tvContent,
          tvTitle);
    }
    // Only reachable via break, with id set to the ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
