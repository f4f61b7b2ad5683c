/*
 * Binds the videoplayer_layout_top_title_view layout, a FrameLayout root, to two images, two texts
 * and a LinearLayout container. bind checks back, iv_battery, sys_time, title and title_container
 * in that order and constructs the instance only when all five are found. inflate and
 * inflateAndAttach produce the tree and hand it to bind. The fields are final, so one instance
 * points at the same views for its whole lifetime.
 */
package com.gardenor.raccoon.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.raccoon.common.R;

public final class VideoPlayerTopTitleViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView batteryIcon;

  @NonNull
  public final TextView systemTimeText;

  @NonNull
  public final TextView titleText;

  /**
   * Typed as LinearLayout; a view of another class under title_container makes the lookup's result
   * fail its cast in bind with ClassCastException.
   */
  @NonNull
  public final LinearLayout titleContainer;

  private VideoPlayerTopTitleViewBinding(@NonNull FrameLayout root, @NonNull ImageView backButton,
      @NonNull ImageView batteryIcon, @NonNull TextView systemTimeText,
      @NonNull TextView titleText, @NonNull LinearLayout titleContainer) {
    this.root = root;
    this.backButton = backButton;
    this.batteryIcon = batteryIcon;
    this.systemTimeText = systemTimeText;
    this.titleText = titleText;
    this.titleContainer = titleContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static VideoPlayerTopTitleViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateAndAttach(inflater, null, false);
  }

  @NonNull
  public static VideoPlayerTopTitleViewBinding inflateAndAttach(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent with attachToRoot false, so the root gets layout params suited to
    // parent while attachment is left to the check below.
    View root = inflater.inflate(R.layout.videoplayer_layout_top_title_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoPlayerTopTitleViewBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.back;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.iv_battery;
      ImageView batteryIcon = ViewBindings.findChildViewById(rootView, id);
      if (batteryIcon == null) {
        break missingId;
      }

      id = R.id.sys_time;
      TextView systemTimeText = ViewBindings.findChildViewById(rootView, id);
      if (systemTimeText == null) {
        break missingId;
      }

      // The title ID is also looked up by the version-update dialog binding; both can use it
      // because each searches only inside its own root.
      id = R.id.title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.title_container;
      LinearLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      return new VideoPlayerTopTitleViewBinding((FrameLayout) rootView, backButton, batteryIcon,
          systemTimeText, titleText, titleContainer);
    }
    // id holds the last ID tried, which is the missing one, since every earlier lookup succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
