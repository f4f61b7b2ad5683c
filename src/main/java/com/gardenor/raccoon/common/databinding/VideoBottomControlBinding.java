/*
 * Holds typed references to the views of the videoplayer_layout_bottom_control_view layout: a
 * FrameLayout root holding a container, a progress bar, a seek bar, two time labels and two image
 * buttons. Both inflate methods pass the new root to bind. bind checks the seven ids in a fixed
 * order and throws on the first one absent. Only when all are found does it call the private
 * constructor, so no field of a returned binding is null. The root is taken by cast, and a root of
 * another class throws ClassCastException after all lookups succeed.
 */
package com.gardenor.raccoon.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gardenor.raccoon.common.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class VideoBottomControlBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Found by id among rootView's descendants, so it is a different view from the FrameLayout root.
   */
  @NonNull
  public final LinearLayout bottomContainer;

  /**
   * Separate from seekBar; the two are found under different ids and both must exist.
   */
  @NonNull
  public final ProgressBar bottomProgress;

  @NonNull
  public final TextView currTimeTv;

  @NonNull
  public final ImageView fullscreenIv;

  @NonNull
  public final ImageView playIv;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView totalTimeTv;

  private VideoBottomControlBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout bottomContainer, @NonNull ProgressBar bottomProgress,
      @NonNull TextView currTimeTv, @NonNull ImageView fullscreenIv, @NonNull ImageView playIv,
      @NonNull SeekBar seekBar, @NonNull TextView totalTimeTv) {
    this.rootView = rootView;
    this.bottomContainer = bottomContainer;
    this.bottomProgress = bottomProgress;
    this.currTimeTv = currTimeTv;
    this.fullscreenIv = fullscreenIv;
    this.playIv = playIv;
    this.seekBar = seekBar;
    this.totalTimeTv = totalTimeTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoBottomControlBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's layout_ attributes are ignored until the caller places it in a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoBottomControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never done by the inflater. Parent is passed only so layout params are created
    // for it. When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.videoplayer_layout_bottom_control_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoBottomControlBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below with its id.
    int id;
    // The label lets any failed lookup skip the rest and the constructor, while id keeps the value
    // that failed.
    missingId: {
      // Order of checks sets which id is reported. If curr_time and total_time are both missing,
      // the message names curr_time only.
      id = R.id.bottom_container;
      LinearLayout bottomContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.bottom_progress;
      ProgressBar bottomProgress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (bottomProgress == null) {
        break missingId;
      }

      id = R.id.curr_time;
      TextView currTimeTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (currTimeTv == null) {
        break missingId;
      }

      id = R.id.fullscreen;
      ImageView fullscreenIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (fullscreenIv == null) {
        break missingId;
      }

      // The id is iv_play while the neighbouring ids carry no prefix; the field name follows
      // neither exactly.
      id = R.id.iv_play;
      ImageView playIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (playIv == null) {
        break missingId;
      }

      // A view found under seekBar that is not a SeekBar throws ClassCastException instead of the
      // missing-view error.
      id = R.id.seekBar;
      SeekBar seekBar = (SeekBar) ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.total_time;
      TextView totalTimeTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (totalTimeTv == null) {
        break missingId;
      }

      // The root cast happens only here, after all seven lookups have passed.
      return new VideoBottomControlBinding((FrameLayout) rootView, bottomContainer, bottomProgress,
          currTimeTv, fullscreenIv, playIv, seekBar, totalTimeTv);
    }
    // getResourceName turns the failed id into its package:type/entry name, which is appended to
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
