/*
 * Binds activity_account_gift_video_viewer, whose root is a VideoView and which is the only bound
 * view. bind casts the root rather than looking up an id, so videoView and getRoot() are the same
 * instance.
 */
package com.gardenor.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gardenor.account.R;
import com.gardenor.bespoke.video.VideoView;

public final class GiftVideoViewerBinding implements ViewBinding {
  @NonNull
  private final VideoView root;

  @NonNull
  public final VideoView videoView;

  private GiftVideoViewerBinding(@NonNull VideoView rootView, @NonNull VideoView videoView) {
    this.root = rootView;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public VideoView getRoot() {
    return root;
  }

  @NonNull
  public static GiftVideoViewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GiftVideoViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false, so bind gets the VideoView root rather than the parent.
    View root = inflater.inflate(R.layout.activity_account_gift_video_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftVideoViewerBinding bind(@NonNull View rootView) {
    // Casting null would succeed silently, so a null root is rejected here instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Fails with ClassCastException if the layout root is no longer a VideoView.
    VideoView videoView = (VideoView) rootView;

    return new GiftVideoViewerBinding((VideoView) rootView, videoView);
  }
}
