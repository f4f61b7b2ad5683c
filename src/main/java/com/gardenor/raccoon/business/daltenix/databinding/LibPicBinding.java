/*
 * Wraps an inflated view_lib_pic layout so callers reach its RelativeLayout root and three child
 * views through typed final fields. Both inflate overloads end in bind. bind looks each child up
 * by id once and either returns a complete instance or throws, so no field of a constructed
 * binding is null.
 */
package com.gardenor.raccoon.business.daltenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gardenor.raccoon.business.daltenix.R;
import com.gardenor.raccoon.common.view.image.DifferentCornerImageView;
import com.gardenor.raccoon.common.view.shadow.CustomShadowRelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LibPicBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView libNameTv;

  @NonNull
  public final CustomShadowRelativeLayout libPicCenterCl;

  @NonNull
  public final DifferentCornerImageView libPicIv;

  @NonNull
  public final RelativeLayout rootLayout;

  private LibPicBinding(@NonNull RelativeLayout rootView, @NonNull TextView libNameTv,
      @NonNull CustomShadowRelativeLayout libPicCenterCl,
      @NonNull DifferentCornerImageView libPicIv, @NonNull RelativeLayout rootLayout) {
    this.rootView = rootView;
    this.libNameTv = libNameTv;
    this.libPicCenterCl = libPicCenterCl;
    this.libPicIv = libPicIv;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibPicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflation never attaches by itself. parent only supplies layout params, and addView runs
    // afterwards when attachToParent is true.
    View root = inflater.inflate(R.layout.view_lib_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibPicBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, so breaking out of this block leaves id naming the first
    // view that was not found.
    missingId: {
      id = R.id.lib_name_tv;
      TextView libNameTv = ViewBindings.findChildViewById(rootView, id);
      if (libNameTv == null) {
        break missingId;
      }

      id = R.id.lib_pic_center_cl;
      CustomShadowRelativeLayout libPicCenterCl = ViewBindings.findChildViewById(rootView, id);
      if (libPicCenterCl == null) {
        break missingId;
      }

      id = R.id.lib_pic_iv;
      DifferentCornerImageView libPicIv = ViewBindings.findChildViewById(rootView, id);
      if (libPicIv == null) {
        break missingId;
      }

      // rootLayout is the same object as rootView. A root of any other type fails here with
      // ClassCastException instead of the missing-view error.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      return new LibPicBinding((RelativeLayout) rootView, libNameTv, libPicCenterCl, libPicIv,
          rootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
