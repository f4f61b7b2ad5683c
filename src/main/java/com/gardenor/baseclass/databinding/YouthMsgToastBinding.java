/*
 * Binds the youth message toast layout, a RelativeLayout root with a close image and two text
 * views, to typed fields. inflate builds the layout and calls bind, which looks up the close
 * image, the content text and the flag text in that order. It builds the binding when all three
 * are found and otherwise throws NullPointerException naming the first ID that was absent.
 */
package com.gardenor.baseclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gardenor.baseclass.R;
import com.gardenor.basiclib.view.BaseTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class YouthMsgToastBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivMsgClose;

  @NonNull
  public final BaseTextView tvMsgContent;

  @NonNull
  public final BaseTextView tvMsgTeaFlag;

  private YouthMsgToastBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivMsgClose,
      @NonNull BaseTextView tvMsgContent, @NonNull BaseTextView tvMsgTeaFlag) {
    this.rootView = rootView;
    this.ivMsgClose = ivMsgClose;
    this.tvMsgContent = tvMsgContent;
    this.tvMsgTeaFlag = tvMsgTeaFlag;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YouthMsgToastBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the root with no parent, so it has no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YouthMsgToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_youth_msg_toast, parent, false);
    // parent must be non-null in this branch.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YouthMsgToastBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so the error path after the block always reports the view that
    // failed. For example, a layout without tv_msg_content fails after iv_msg_close is found and
    // names tv_msg_content.
    missingId: {
      id = R.id.iv_msg_close;
      ImageView ivMsgClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivMsgClose == null) {
        break missingId;
      }

      id = R.id.tv_msg_content;
      BaseTextView tvMsgContent = (BaseTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMsgContent == null) {
        break missingId;
      }

      id = R.id.tv_msg_tea_flag;
      BaseTextView tvMsgTeaFlag = (BaseTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMsgTeaFlag == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new YouthMsgToastBinding((RelativeLayout) rootView, ivMsgClose, tvMsgContent,
          tvMsgTeaFlag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
