/*
 * Wraps the gesture control layout in one object with a typed field for each child: a FrameLayout
 * root holding a centre container, an icon, a progress bar and a percent label. Both inflate
 * overloads end in bind. bind finds each child by id and builds the binding only when all four are
 * present. Otherwise it throws, naming the first id it could not find.
 */
package com.gardenor.bespoke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.bespoke.R;

/**
 * 手势控制
 */
public final class GestureControlViewBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final FrameLayout rootView;

  @androidx.annotation.NonNull
  public final LinearLayout llCenterContainer;

  @androidx.annotation.NonNull
  public final ImageView ivIcon;

  @androidx.annotation.NonNull
  public final ProgressBar proPercent;

  @androidx.annotation.NonNull
  public final TextView tvPercent;

  private GestureControlViewBinding(@androidx.annotation.NonNull FrameLayout rootView,
      @androidx.annotation.NonNull LinearLayout llCenterContainer,
      @androidx.annotation.NonNull ImageView ivIcon, @androidx.annotation.NonNull ProgressBar proPercent,
      @androidx.annotation.NonNull TextView tvPercent) {
    this.rootView = rootView;
    this.llCenterContainer = llCenterContainer;
    this.ivIcon = ivIcon;
    this.proPercent = proPercent;
    this.tvPercent = tvPercent;
  }

  @Override
  @androidx.annotation.NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout attributes on the XML root are not applied until the
   * root is added to some container.
   */
  @androidx.annotation.NonNull
  public static GestureControlViewBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static GestureControlViewBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets parent supply only the layout params. The root is
    // then added by hand below, so a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.videoplayer_layout_gesture_control_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static GestureControlViewBinding bind(@androidx.annotation.NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      id = R.id.center_container;
      LinearLayout llCenterContainer = ViewBindings.findChildViewById(rootView, id);
      if (llCenterContainer == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.pro_percent;
      ProgressBar proPercent = ViewBindings.findChildViewById(rootView, id);
      if (proPercent == null) {
        break missingId;
      }

      id = R.id.tv_percent;
      TextView tvPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvPercent == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a FrameLayout; any other root type throws
      // ClassCastException here rather than the missing-view error.
      return new GestureControlViewBinding((FrameLayout) rootView, llCenterContainer, ivIcon,
          proPercent, tvPercent);
    }
    // id still holds the last id tried, so the message names the child that failed. For example,
    // it names iv_icon when the container was found but the icon was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
