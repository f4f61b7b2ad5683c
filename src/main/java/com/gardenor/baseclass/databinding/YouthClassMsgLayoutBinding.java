/*
 * Binds the youth-class message layout, whose RelativeLayout root holds ten required child views.
 * Inflate builds youth_class_msg_layout detached and calls bind. bind looks up the children in
 * field order and casts the root partway through for rootLayout. It either builds the binding or
 * throws an exception naming the first missing id.
 */
package com.gardenor.baseclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.baseclass.R;
import com.gardenor.baseclass.view.ChatListView;
import com.gardenor.basiclib.view.BaseTextLTRView;
import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.basiclib.widget.ColumnLayout;

/**
 * 青少课堂消息布局的view绑定
 */
public final class YouthClassMsgLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnComm;

  @NonNull
  public final ImageView btnSend;

  @NonNull
  public final ColumnLayout clSentence;

  /**
   * Typed BaseTextLTRView here, whereas YouthInputDialogBinding binds et_content as BaseEditText.
   * The same id therefore maps to different classes in the two layouts.
   */
  @NonNull
  public final BaseTextLTRView etContent;

  @NonNull
  public final ImageView ivMsgClose;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final ChatListView lvMsg;

  @NonNull
  public final RelativeLayout rlBottom;

  /**
   * Same object as rootView; bind casts the root once for this field and again for rootView.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final BaseTextView tvMsgTitle;

  @NonNull
  public final View viewYouthMsgLine;

  /**
   * Private; bind is the only path that creates an instance, after every required lookup has
   * succeeded.
   */
  private YouthClassMsgLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnComm,
      @NonNull ImageView btnSend, @NonNull ColumnLayout clSentence,
      @NonNull BaseTextLTRView etContent, @NonNull ImageView ivMsgClose,
      @NonNull LinearLayout llBottom, @NonNull ChatListView lvMsg,
      @NonNull RelativeLayout rlBottom, @NonNull RelativeLayout rootLayout,
      @NonNull BaseTextView tvMsgTitle, @NonNull View viewYouthMsgLine) {
    this.rootView = rootView;
    this.btnComm = btnComm;
    this.btnSend = btnSend;
    this.clSentence = clSentence;
    this.etContent = etContent;
    this.ivMsgClose = ivMsgClose;
    this.llBottom = llBottom;
    this.lvMsg = lvMsg;
    this.rlBottom = rlBottom;
    this.rootLayout = rootLayout;
    this.tvMsgTitle = tvMsgTitle;
    this.viewYouthMsgLine = viewYouthMsgLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YouthClassMsgLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YouthClassMsgLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with parent for layout params only; attaching is done explicitly so the behaviour
    // is the same for every binding.
    View root = inflater.inflate(R.layout.youth_class_msg_layout, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YouthClassMsgLayoutBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one ends in the exception below.
    int id;
    missingId: {
      // btn_comm, btn_send and et_content are also used by YouthInputDialogBinding. Each bind
      // searches only below its own root, so the shared ids do not collide.
      id = R.id.btn_comm;
      ImageView btnComm = ViewBindings.findChildViewById(rootView, id);
      if (btnComm == null) {
        break missingId;
      }

      id = R.id.btn_send;
      ImageView btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.cl_sentence;
      ColumnLayout clSentence = ViewBindings.findChildViewById(rootView, id);
      if (clSentence == null) {
        break missingId;
      }

      id = R.id.et_content;
      BaseTextLTRView etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.iv_msg_close;
      ImageView ivMsgClose = ViewBindings.findChildViewById(rootView, id);
      if (ivMsgClose == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.lv_msg;
      ChatListView lvMsg = ViewBindings.findChildViewById(rootView, id);
      if (lvMsg == null) {
        break missingId;
      }

      id = R.id.rl_bottom;
      RelativeLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlBottom == null) {
        break missingId;
      }

      // This cast sits between lookups. A root that is not a RelativeLayout throws
      // ClassCastException only when the first eight lookups have all passed, and it never reaches
      // the missing-id message.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.tv_msg_title;
      BaseTextView tvMsgTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgTitle == null) {
        break missingId;
      }

      id = R.id.view_youth_msg_line;
      View viewYouthMsgLine = ViewBindings.findChildViewById(rootView, id);
      if (viewYouthMsgLine == null) {
        break missingId;
      }

      // The root is cast a second time for rootView, giving the same object as rootLayout.
      return new YouthClassMsgLayoutBinding((RelativeLayout) rootView, btnComm, btnSend,
          clSentence, etContent, ivMsgClose, llBottom, lvMsg, rlBottom, rootLayout, tvMsgTitle,
          viewYouthMsgLine);
    }
    // Resolves the int id of the first failed lookup to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
