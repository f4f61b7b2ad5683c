/*
 * Collects the issue-upload dialog's nineteen required child views into final public fields, so
 * callers need no findViewById calls. Inflate builds the dialog_upload_issue tree detached and
 * hands it to bind. bind searches below the root for each id in field order and builds the binding
 * only if every view is found. Otherwise it throws an exception that names the first missing id.
 * The fields are set once in the private constructor and keep pointing at the same view objects
 * for the life of the binding.
 */
package com.gardenor.baseclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.baseclass.R;
import com.gardenor.baseclass.view.UploadProCallBackView;
import com.gardenor.baseclass.view.UploadResultView;
import com.gardenor.basiclib.view.BaseButtonView;
import com.gardenor.basiclib.view.BaseEditText;
import com.gardenor.basiclib.view.BaseTextView;

/**
 * 问题上传弹窗的view绑定
 */
public final class UploadIssueDialogBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot, while the public fields reach the children.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final BaseButtonView btnSubmit;

  @NonNull
  public final View divider;

  @NonNull
  public final BaseEditText etInputContent;

  @NonNull
  public final LinearLayout gvMsg;

  @NonNull
  public final LinearLayout gvVideo;

  @NonNull
  public final LinearLayout gvVoice;

  @NonNull
  public final RelativeLayout rlSelect;

  @NonNull
  public final ScrollView scrollContent;

  @NonNull
  public final BaseTextView tvCameraStatus;

  @NonNull
  public final BaseTextView tvHint;

  @NonNull
  public final BaseTextView tvMicStatus;

  @NonNull
  public final BaseTextView tvMsgTitle;

  @NonNull
  public final BaseTextView tvNetworkStatus;

  @NonNull
  public final BaseTextView tvVideoTitle;

  @NonNull
  public final BaseTextView tvVoiceTitle;

  @NonNull
  public final UploadProCallBackView vCallBack;

  @NonNull
  public final UploadResultView vUploadResult;

  /**
   * Holds the stub object found at bind time. Once a ViewStub is inflated it removes itself from
   * the hierarchy, so this field still refers to the detached stub and not to the inflated
   * content.
   */
  @NonNull
  public final ViewStub vsUploadSuccess;

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null.
   */
  private UploadIssueDialogBinding(@NonNull FrameLayout rootView, @NonNull ImageButton btnClose,
      @NonNull BaseButtonView btnSubmit, @NonNull View divider,
      @NonNull BaseEditText etInputContent, @NonNull LinearLayout gvMsg,
      @NonNull LinearLayout gvVideo, @NonNull LinearLayout gvVoice,
      @NonNull RelativeLayout rlSelect, @NonNull ScrollView scrollContent,
      @NonNull BaseTextView tvCameraStatus, @NonNull BaseTextView tvHint,
      @NonNull BaseTextView tvMicStatus, @NonNull BaseTextView tvMsgTitle,
      @NonNull BaseTextView tvNetworkStatus, @NonNull BaseTextView tvVideoTitle,
      @NonNull BaseTextView tvVoiceTitle, @NonNull UploadProCallBackView vCallBack,
      @NonNull UploadResultView vUploadResult, @NonNull ViewStub vsUploadSuccess) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnSubmit = btnSubmit;
    this.divider = divider;
    this.etInputContent = etInputContent;
    this.gvMsg = gvMsg;
    this.gvVideo = gvVideo;
    this.gvVoice = gvVoice;
    this.rlSelect = rlSelect;
    this.scrollContent = scrollContent;
    this.tvCameraStatus = tvCameraStatus;
    this.tvHint = tvHint;
    this.tvMicStatus = tvMicStatus;
    this.tvMsgTitle = tvMsgTitle;
    this.tvNetworkStatus = tvNetworkStatus;
    this.tvVideoTitle = tvVideoTitle;
    this.tvVoiceTitle = tvVoiceTitle;
    this.vCallBack = vCallBack;
    this.vUploadResult = vUploadResult;
    this.vsUploadSuccess = vsUploadSuccess;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UploadIssueDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UploadIssueDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root, but the root is attached only by the
    // explicit addView below.
    View root = inflater.inflate(R.layout.dialog_upload_issue, parent, false);
    // A true attachToParent with a null parent fails on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UploadIssueDialogBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one ends in the exception below.
    int id;
    // Breaking out of this labelled block sends control to the error path with id still holding
    // the failed lookup's resource id. Reaching the return inside the block means all nineteen
    // lookups succeeded.
    missingId: {
      // id is set before each lookup so that the message names the view that failed. For example,
      // if gv_video is absent, id is R.id.gv_video when the block exits, and gv_voice and the
      // later ids are never searched.
      id = R.id.btn_close;
      // The result is assigned to the declared type. A view with this id but a different class
      // therefore throws ClassCastException instead of taking the missing-id path.
      ImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      BaseButtonView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.et_input_content;
      BaseEditText etInputContent = ViewBindings.findChildViewById(rootView, id);
      if (etInputContent == null) {
        break missingId;
      }

      id = R.id.gv_msg;
      LinearLayout gvMsg = ViewBindings.findChildViewById(rootView, id);
      if (gvMsg == null) {
        break missingId;
      }

      id = R.id.gv_video;
      LinearLayout gvVideo = ViewBindings.findChildViewById(rootView, id);
      if (gvVideo == null) {
        break missingId;
      }

      id = R.id.gv_voice;
      LinearLayout gvVoice = ViewBindings.findChildViewById(rootView, id);
      if (gvVoice == null) {
        break missingId;
      }

      id = R.id.rl_select;
      RelativeLayout rlSelect = ViewBindings.findChildViewById(rootView, id);
      if (rlSelect == null) {
        break missingId;
      }

      id = R.id.scroll_content;
      ScrollView scrollContent = ViewBindings.findChildViewById(rootView, id);
      if (scrollContent == null) {
        break missingId;
      }

      id = R.id.tv_camera_status;
      BaseTextView tvCameraStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvCameraStatus == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      BaseTextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_mic_status;
      BaseTextView tvMicStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvMicStatus == null) {
        break missingId;
      }

      id = R.id.tv_msg_title;
      BaseTextView tvMsgTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgTitle == null) {
        break missingId;
      }

      id = R.id.tv_network_status;
      BaseTextView tvNetworkStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvNetworkStatus == null) {
        break missingId;
      }

      id = R.id.tv_video_title;
      BaseTextView tvVideoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTitle == null) {
        break missingId;
      }

      id = R.id.tv_voice_title;
      BaseTextView tvVoiceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceTitle == null) {
        break missingId;
      }

      id = R.id.v_call_back;
      UploadProCallBackView vCallBack = ViewBindings.findChildViewById(rootView, id);
      if (vCallBack == null) {
        break missingId;
      }

      id = R.id.v_upload_result;
      UploadResultView vUploadResult = ViewBindings.findChildViewById(rootView, id);
      if (vUploadResult == null) {
        break missingId;
      }

      id = R.id.vs_upload_success;
      ViewStub vsUploadSuccess = ViewBindings.findChildViewById(rootView, id);
      if (vsUploadSuccess == null) {
        break missingId;
      }

      // The root is cast only after every lookup has passed. A root that is not a FrameLayout
      // fails here with ClassCastException, not with the missing-view message.
      return new UploadIssueDialogBinding((FrameLayout) rootView, btnClose, btnSubmit, divider,
          etInputContent, gvMsg, gvVideo, gvVoice, rlSelect, scrollContent, tvCameraStatus, tvHint,
          tvMicStatus, tvMsgTitle, tvNetworkStatus, tvVideoTitle, tvVoiceTitle, vCallBack,
          vUploadResult, vsUploadSuccess);
    }
    // getResourceName turns the int id into its package:type/name form, so the message ends in
    // something like id/btn_submit rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException reports a layout that lacks a required view. It is never returned
    // as a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
