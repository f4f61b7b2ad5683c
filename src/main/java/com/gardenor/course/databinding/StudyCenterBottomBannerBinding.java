/*
 * Binds the study center bottom banner: a close button and an image inside a RelativeLayout root.
 * inflate creates the layout and passes it to bind. bind finds the button and then the image, and
 * fails on the first one absent. The root is stored twice, as root and as rlStudyCenterDownload,
 * so both refer to one object.
 */
package com.gardenor.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.view.BaseButtonView;
import com.gardenor.course.R;

public final class StudyCenterBottomBannerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final BaseButtonView btnStudyCenterDownloadClose;

  @NonNull
  public final ImageView ivStudyCenterDownload;

  @NonNull
  public final RelativeLayout rlStudyCenterDownload;

  /**
   * Private, so bind is the only caller and its checks always come first.
   */
  private StudyCenterBottomBannerBinding(@NonNull RelativeLayout rootView,
      @NonNull BaseButtonView btnStudyCenterDownloadClose,
      @NonNull ImageView ivStudyCenterDownload, @NonNull RelativeLayout rlStudyCenterDownload) {
    this.root = rootView;
    this.btnStudyCenterDownloadClose = btnStudyCenterDownloadClose;
    this.ivStudyCenterDownload = ivStudyCenterDownload;
    this.rlStudyCenterDownload = rlStudyCenterDownload;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static StudyCenterBottomBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Skips the parent, so the banner root has no container layout params until a caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudyCenterBottomBannerBinding inflate(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for it; addView below
    // attaches, and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_study_center_bottom_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudyCenterBottomBannerBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Only two ids are searched, so the error can name only btn_study_center_download_close or
    // iv_study_center_download.
    missingId: {
      id = R.id.btn_study_center_download_close;
      // The declared type is the project's BaseButtonView, so the view in the layout must be of
      // that class or the cast fails.
      BaseButtonView btnStudyCenterDownloadClose = ViewBindings.findChildViewById(rootView, id);
      if (btnStudyCenterDownloadClose == null) {
        break missingId;
      }

      id = R.id.iv_study_center_download;
      ImageView ivStudyCenterDownload = ViewBindings.findChildViewById(rootView, id);
      if (ivStudyCenterDownload == null) {
        break missingId;
      }

      // Taken from the root by cast with no lookup, so it can never be reported as missing; a
      // non-RelativeLayout root throws ClassCastException here.
      RelativeLayout rlStudyCenterDownload = (RelativeLayout) rootView;

      return new StudyCenterBottomBannerBinding((RelativeLayout) rootView,
          btnStudyCenterDownloadClose, ivStudyCenterDownload, rlStudyCenterDownload);
    }
    // id still holds the failed lookup when this runs, since the successful path returns from
    // inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
