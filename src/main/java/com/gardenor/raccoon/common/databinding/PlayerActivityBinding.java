/*
 * Binds the common_activity_player layout: a ConstraintLayout root with a back ImageView, a
 * VideoView from the doikki player library and a video name TextView. inflate creates the tree and
 * calls bind, which resolves the three children by id in that order and throws with the resource
 * name of the first one absent; otherwise it returns a binding whose final fields always hold
 * those views.
 */
package com.gardenor.raccoon.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.gardenor.raccoon.common.R;
import xyz.doikki.videoplayer.player.VideoView;

public final class PlayerActivityBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final VideoView player;

  @NonNull
  public final TextView videoName;

  private PlayerActivityBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backIcon,
      @NonNull VideoView player, @NonNull TextView videoName) {
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.player = player;
    this.videoName = videoName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params; attachment is the addView below, which requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.common_activity_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // For instance, a layout with iv_back and player but no tv_video_name reaches the third break
    // with id still set to tv_video_name.
    missingId: {
      id = R.id.iv_back;
      ImageView backIcon = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.player;
      VideoView player = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (player == null) {
        break missingId;
      }

      id = R.id.tv_video_name;
      TextView videoName = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (videoName == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new PlayerActivityBinding((ConstraintLayout) rootView, backIcon, player, videoName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
