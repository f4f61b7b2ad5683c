/*
 * Binds the upload-result dialog, whose RelativeLayout root holds one ImageView and five
 * BaseTextViews, all required. Inflate builds dialog_upload_pro_result detached and calls bind.
 * bind looks up the six children in field order and builds the binding once all are found. It
 * throws an exception naming the first one that is absent.
 */
package com.gardenor.baseclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.baseclass.R;
import com.gardenor.basiclib.view.BaseTextView;

/**
 * 问题上传结果弹窗的view绑定
 */
public final class UploadProResultDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivTipIcon;

  @NonNull
  public final BaseTextView tvNowCallBack;

  @NonNull
  public final BaseTextView tvTipText;

  @NonNull
  public final BaseTextView tvUploadActionTip;

  @NonNull
  public final BaseTextView tvUploadResultTip;

  @NonNull
  public final BaseTextView tvWillCallBack;

  /**
   * Private; bind is its only caller and passes only views that passed the null checks.
   */
  private UploadProResultDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivTipIcon, @NonNull BaseTextView tvNowCallBack,
      @NonNull BaseTextView tvTipText, @NonNull BaseTextView tvUploadActionTip,
      @NonNull BaseTextView tvUploadResultTip, @NonNull BaseTextView tvWillCallBack) {
    this.rootView = rootView;
    this.ivTipIcon = ivTipIcon;
    this.tvNowCallBack = tvNowCallBack;
    this.tvTipText = tvTipText;
    this.tvUploadActionTip = tvUploadActionTip;
    this.tvUploadResultTip = tvUploadResultTip;
    this.tvWillCallBack = tvWillCallBack;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UploadProResultDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UploadProResultDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root gets parent's layout params without being attached; attachment is left to the
    // explicit step below.
    View root = inflater.inflate(R.layout.dialog_upload_pro_result, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UploadProResultDialogBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one ends in the exception below.
    int id;
    // The block is left at the first null. If tv_tip_text is absent, icon and tv_now_call_back are
    // found, id is R.id.tv_tip_text when the block exits, and tv_upload_action_tip and later ids
    // are never searched.
    missingId: {
      id = R.id.iv_tip_icon;
      ImageView ivTipIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTipIcon == null) {
        break missingId;
      }

      id = R.id.tv_now_call_back;
      BaseTextView tvNowCallBack = ViewBindings.findChildViewById(rootView, id);
      if (tvNowCallBack == null) {
        break missingId;
      }

      id = R.id.tv_tip_text;
      BaseTextView tvTipText = ViewBindings.findChildViewById(rootView, id);
      if (tvTipText == null) {
        break missingId;
      }

      id = R.id.tv_upload_action_tip;
      BaseTextView tvUploadActionTip = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadActionTip == null) {
        break missingId;
      }

      id = R.id.tv_upload_result_tip;
      BaseTextView tvUploadResultTip = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadResultTip == null) {
        break missingId;
      }

      id = R.id.tv_will_call_back;
      BaseTextView tvWillCallBack = ViewBindings.findChildViewById(rootView, id);
      if (tvWillCallBack == null) {
        break missingId;
      }

      // The root is cast last, so a root that is not a RelativeLayout throws ClassCastException
      // only after all six lookups succeed.
      return new UploadProResultDialogBinding((RelativeLayout) rootView, ivTipIcon, tvNowCallBack,
          tvTipText, tvUploadActionTip, tvUploadResultTip, tvWillCallBack);
    }
    // Converts the failed int id into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
