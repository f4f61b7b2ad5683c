/*
 * Gives typed access to the yellow-button dialog's title text, message text, OK button and the
 * panel holding them, all under a RelativeLayout root. Both inflate overloads end in bind. bind
 * checks the four ids in turn and either builds the binding or throws a NullPointerException
 * naming the missing one. As a result, any binding that exists has every field set.
 */
package com.gardenor.basiclib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.R;
import com.gardenor.basiclib.view.BaseButtonView;
import com.gardenor.basiclib.view.BaseTextView;

/**
 * Description: 黄色按钮Dialog布局
 */
public final class YellowButtonDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BaseButtonView okButton;

  @NonNull
  public final LinearLayout parentPanel;

  @NonNull
  public final BaseTextView messageText;

  @NonNull
  public final BaseTextView titleText;

  private YellowButtonDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull BaseButtonView btnDialogOk, @NonNull LinearLayout parentPanel,
      @NonNull BaseTextView tvDialogMsg, @NonNull BaseTextView tvDialogTitle) {
    this.rootView = rootView;
    this.okButton = btnDialogOk;
    this.parentPanel = parentPanel;
    this.messageText = tvDialogMsg;
    this.titleText = tvDialogTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YellowButtonDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller must place the returned root
    // into a window or container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YellowButtonDialogBinding inflate(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only used for layout params here; attaching is done separately below so the
    // returned root is the dialog view, and parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_yellow_btn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YellowButtonDialogBinding bind(@NonNull View rootView) {

    // id is reassigned before each lookup, so after a break it identifies exactly the view that
    // was missing.
    int id;
    missingId: {
      id = R.id.btn_dialog_ok;
      BaseButtonView okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.parentPanel;
      LinearLayout parentPanel = ViewBindings.findChildViewById(rootView, id);
      if (parentPanel == null) {
        break missingId;
      }

      id = R.id.tv_dialog_msg;
      BaseTextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      BaseTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout, matching the declared root
      // field type.
      return new YellowButtonDialogBinding((RelativeLayout) rootView, okButton, parentPanel,
          messageText, titleText);
    }
    // If the id has no resource name, getResourceName itself throws Resources.NotFoundException
    // instead of the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
