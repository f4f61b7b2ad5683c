/*
 * Gives typed access to the views of the activity_class_setting layout. inflate builds the view
 * tree and passes it to bind. bind looks up each required child by id in a fixed order. It either
 * builds the binding or throws, naming the first id it could not find. The root LinearLayout is
 * also exposed as container, next to two SwitchView controls and two BaseTextView labels.
 */
package com.gardenor.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ch.ielse.view.SwitchView;

import com.gardenor.account.R;
import com.gardenor.basiclib.view.BaseTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * 设置页面
 */
public final class ActivityClassSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final SwitchView cameraSwitch;

  @NonNull
  public final SwitchView h5AudioSwitch;

  @NonNull
  public final BaseTextView tvCameraSwitch;

  @NonNull
  public final BaseTextView tvH5AudioSwitch;

  /**
   * Private so that instances come only from bind, after every lookup there has returned a view.
   */
  private ActivityClassSettingBinding(@NonNull LinearLayout root, @NonNull LinearLayout container,
      @NonNull SwitchView cameraSwitch, @NonNull SwitchView h5AudioSwitch,
      @NonNull BaseTextView tvCameraSwitch, @NonNull BaseTextView tvH5AudioSwitch) {
    this.root = root;
    this.container = container;
    this.cameraSwitch = cameraSwitch;
    this.h5AudioSwitch = h5AudioSwitch;
    this.tvCameraSwitch = tvCameraSwitch;
    this.tvH5AudioSwitch = tvH5AudioSwitch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityClassSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given and nothing is attached, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClassSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching is asked for. A non-null parent only supplies
    // layout params, and the addView below does the attaching. With attachToParent true and parent
    // null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_class_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClassSettingBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      // container is the root view itself, so container and getRoot() are the same object. A root
      // that is not a LinearLayout throws ClassCastException here, before any child lookup.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.sw_camera_switch;
      SwitchView cameraSwitch = ViewBindings.findChildViewById(rootView, id);
      if (cameraSwitch == null) {
        break missingId;
      }

      id = R.id.sw_h5_audio_switch;
      SwitchView h5AudioSwitch = ViewBindings.findChildViewById(rootView, id);
      if (h5AudioSwitch == null) {
        break missingId;
      }

      id = R.id.tv_camera_switch;
      BaseTextView tvCameraSwitch = ViewBindings.findChildViewById(rootView, id);
      if (tvCameraSwitch == null) {
        break missingId;
      }

      id = R.id.tv_h5_audio_switch;
      BaseTextView tvH5AudioSwitch = ViewBindings.findChildViewById(rootView, id);
      if (tvH5AudioSwitch == null) {
        break missingId;
      }

      return new ActivityClassSettingBinding((LinearLayout) rootView, container,
          cameraSwitch, h5AudioSwitch, tvCameraSwitch, tvH5AudioSwitch);
    }
    // Reached only through a break, so id is the first lookup that returned null; getResourceName
    // turns it into the name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
