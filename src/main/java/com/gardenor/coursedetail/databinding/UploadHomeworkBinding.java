/*
 * Resolves the four required children of the upload homework layout (two BaseTextView labels, an
 * ImageView and a LinearLayout) under a RelativeLayout root and keeps them in final fields.
 * Inflation and binding are separate steps, so a view inflated elsewhere can go straight to bind,
 * while inflate does both. bind either returns a fully populated holder or throws, never a partial
 * one.
 */
package com.gardenor.coursedetail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.coursedetail.R;

/**
 * This class contains references to the views in this layout.
 */
public final class UploadHomeworkBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final com.gardenor.basiclib.view.BaseTextView cancelText;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final com.gardenor.basiclib.view.BaseTextView uploadText;

  private UploadHomeworkBinding(@NonNull RelativeLayout rootView,
      @NonNull com.gardenor.basiclib.view.BaseTextView cancelText, @NonNull ImageView image,
      @NonNull LinearLayout topLayout, @NonNull com.gardenor.basiclib.view.BaseTextView uploadText) {
    this.rootView = rootView;
    this.cancelText = cancelText;
    this.image = image;
    this.topLayout = topLayout;
    this.uploadText = uploadText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UploadHomeworkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UploadHomeworkBinding inflate(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // parent is also handed to the inflater, so with a non-null parent the root's XML layout
    // params are built for it even when attachToParent is false.
    View root = inflater.inflate(R.layout.upload_homework_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UploadHomeworkBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      // The lookup order cancel, img, toplayout, upload decides which id the error reports when
      // several are missing. If img and upload are both absent, the message names img.
      id = R.id.cancel;
      BaseTextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.toplayout;
      LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.upload;
      BaseTextView uploadText = ViewBindings.findChildViewById(rootView, id);
      if (uploadText == null) {
        break missingId;
      }

      return new UploadHomeworkBinding((RelativeLayout) rootView, cancelText, image, topLayout,
          uploadText);
    }
    // Reached only through a break, so id is always set here. The resource name makes the message
    // readable instead of showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
