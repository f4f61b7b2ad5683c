/*
 * Binds the upload-success dialog: a RelativeLayout root with four required children and one
 * optional text view. Inflate builds dialog_upload_success detached and passes it to bind. bind
 * checks the required views in turn and stores the optional one as whatever the lookup returned,
 * possibly null. Only a missing required view raises the exception naming its id.
 */
package com.gardenor.baseclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.baseclass.R;
import com.gardenor.basiclib.view.BaseTextView;

/**
 * 上传成功弹窗的view绑定
 */
public final class UploadSuccessDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flConnectKefu;

  @NonNull
  public final ImageView imUploadStatus;

  /**
   * Callers must null-check this field. bind stores the lookup result as is and never breaks out
   * for it.
   */
  @Nullable
  public final BaseTextView tvCallCustomerServic;

  @NonNull
  public final BaseTextView tvSuccessText;

  @NonNull
  public final View viewCenter;

  private UploadSuccessDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flConnectKefu, @NonNull ImageView imUploadStatus,
      @Nullable BaseTextView tvCallCustomerServic, @NonNull BaseTextView tvSuccessText,
      @NonNull View viewCenter) {
    this.rootView = rootView;
    this.flConnectKefu = flConnectKefu;
    this.imUploadStatus = imUploadStatus;
    this.tvCallCustomerServic = tvCallCustomerServic;
    this.tvSuccessText = tvSuccessText;
    this.viewCenter = viewCenter;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UploadSuccessDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UploadSuccessDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the root is attached below when attachToParent is
    // true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_upload_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UploadSuccessDialogBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one ends in the exception below.
    int id;
    missingId: {
      id = R.id.fl_connect_kefu;
      FrameLayout flConnectKefu = ViewBindings.findChildViewById(rootView, id);
      if (flConnectKefu == null) {
        break missingId;
      }

      id = R.id.im_upload_status;
      ImageView imUploadStatus = ViewBindings.findChildViewById(rootView, id);
      if (imUploadStatus == null) {
        break missingId;
      }

      // Optional view: may be absent from some layout variants.
      BaseTextView tvCallCustomerServic = ViewBindings.findChildViewById(rootView, R.id.tv_call_customer_servic);

      // The optional lookup above leaves id untouched, so a later failure can only report a
      // required view's id.
      id = R.id.tv_success_text;
      BaseTextView tvSuccessText = ViewBindings.findChildViewById(rootView, id);
      if (tvSuccessText == null) {
        break missingId;
      }

      id = R.id.view_center;
      View viewCenter = ViewBindings.findChildViewById(rootView, id);
      if (viewCenter == null) {
        break missingId;
      }

      // The root is cast after all lookups; a root that is not a RelativeLayout throws
      // ClassCastException here.
      return new UploadSuccessDialogBinding((RelativeLayout) rootView, flConnectKefu, imUploadStatus,
          tvCallCustomerServic, tvSuccessText, viewCenter);
    }
    // Because only required lookups set id, the name resolved here is always one of the four
    // required views.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
