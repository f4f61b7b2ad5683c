/*
 * Binds the fragment_open_class_chat_action_bar layout, a LinearLayout root with two image views
 * and an included mic section. bind looks up each id below the root. The mic section is found as a
 * plain View and handed to OpenClassMicBinding.bind, so its field holds a nested binding rather
 * than the view.
 */
package com.gardenor.classroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gardenor.classroom.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentOpenClassChatActionBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Built by OpenClassMicBinding.bind from the view found under fl_open_mic.
   */
  @NonNull
  public final OpenClassMicBinding flOpenMic;

  @NonNull
  public final ImageView ivOnlyTea;

  @NonNull
  public final ImageView ivOpenSendMsg;

  private FragmentOpenClassChatActionBarBinding(@NonNull LinearLayout rootView,
      @NonNull OpenClassMicBinding flOpenMic, @NonNull ImageView ivOnlyTea,
      @NonNull ImageView ivOpenSendMsg) {
    this.rootView = rootView;
    this.flOpenMic = flOpenMic;
    this.ivOnlyTea = ivOnlyTea;
    this.ivOpenSendMsg = ivOpenSendMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOpenClassChatActionBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is always inflated detached and added to parent only when attachToParent is true, and
   * parent must then be non-null.
   */
  @NonNull
  public static FragmentOpenClassChatActionBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_open_class_chat_action_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOpenClassChatActionBarBinding bind(@NonNull View rootView) {
    // Views are looked up in turn; on a missing one, id holds its id for the error message.
    int id;
    missingId: {
      id = R.id.fl_open_mic;
      View flOpenMic = ViewBindings.findChildViewById(rootView, id);
      if (flOpenMic == null) {
        break missingId;
      }
      // The nested bind runs before iv_only_tea is looked up, so a problem inside the mic section
      // surfaces first. Any exception it throws passes out of this method unchanged, not through
      // the missingId path.
      OpenClassMicBinding binding_flOpenMic = OpenClassMicBinding.bind(flOpenMic);

      id = R.id.iv_only_tea;
      ImageView ivOnlyTea = ViewBindings.findChildViewById(rootView, id);
      if (ivOnlyTea == null) {
        break missingId;
      }

      id = R.id.iv_open_send_msg;
      ImageView ivOpenSendMsg = ViewBindings.findChildViewById(rootView, id);
      if (ivOpenSendMsg == null) {
        break missingId;
      }

      return new FragmentOpenClassChatActionBarBinding((LinearLayout) rootView, binding_flOpenMic,
          ivOnlyTea, ivOpenSendMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
