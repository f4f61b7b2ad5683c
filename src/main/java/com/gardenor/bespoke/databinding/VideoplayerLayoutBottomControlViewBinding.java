/*
 * Binds the videoplayer_layout_bottom_control_view layout, exposing seven required children of its
 * FrameLayout root. All of them are plain android.widget types rather than the basiclib views used
 * by the other bindings. The inflate methods inflate the layout and delegate to bind, which
 * resolves the ids in a fixed order. It constructs the binding only when every view is found, and
 * otherwise throws with the first missing id's name.
 */
package com.gardenor.bespoke.databinding;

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

import com.gardenor.bespoke.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * The private constructor limits construction to bind, so each instance has all seven views.
 */
public final class VideoplayerLayoutBottomControlViewBinding implements ViewBinding {
  /**
   * bind casts its argument to FrameLayout, so the layout's top element must be one.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout bottomContainer;

  /**
   * bottomProgress and seekBar are separate views with separate ids. Nothing in this class keeps
   * their values in step.
   */
  @NonNull
  public final ProgressBar bottomProgress;

  @NonNull
  public final TextView currTime;

  @NonNull
  public final ImageView fullscreen;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final SeekBar seekBar;

  /**
   * currTime and totalTime are both plain TextViews, so the layout elements with these ids must be
   * TextViews or subclasses.
   */
  @NonNull
  public final TextView totalTime;

  /**
   * Stores references without checking them; bind has already confirmed that each is non-null.
   */
  private VideoplayerLayoutBottomControlViewBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout bottomContainer, @NonNull ProgressBar bottomProgress,
      @NonNull TextView currTime, @NonNull ImageView fullscreen, @NonNull ImageView ivPlay,
      @NonNull SeekBar seekBar, @NonNull TextView totalTime) {
    this.rootView = rootView;
    this.bottomContainer = bottomContainer;
    this.bottomProgress = bottomProgress;
    this.currTime = currTime;
    this.fullscreen = fullscreen;
    this.ivPlay = ivPlay;
    this.seekBar = seekBar;
    this.totalTime = totalTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * A null parent leaves the root detached and without parent-derived layout params.
   */
  @NonNull
  public static VideoplayerLayoutBottomControlViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only for layout params. attachToParent true with a null parent fails when
   * addView is called.
   */
  @NonNull
  public static VideoplayerLayoutBottomControlViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed so that inflate returns the control layout's root rather than the
    // parent.
    View root = inflater.inflate(R.layout.videoplayer_layout_bottom_control_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Views are checked only in bind, so a root added to the parent above stays attached if bind
    // then throws.
    return bind(root);
  }

  @NonNull
  public static VideoplayerLayoutBottomControlViewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its resource name.
    int id;
    // Example: if iv_play is absent, the first four lookups succeed, id stays R.id.iv_play, and
    // seekBar and total_time are skipped.
    missingId: {
      id = R.id.bottom_container;
      LinearLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.bottom_progress;
      ProgressBar bottomProgress = ViewBindings.findChildViewById(rootView, id);
      if (bottomProgress == null) {
        break missingId;
      }

      id = R.id.curr_time;
      TextView currTime = ViewBindings.findChildViewById(rootView, id);
      if (currTime == null) {
        break missingId;
      }

      id = R.id.fullscreen;
      ImageView fullscreen = ViewBindings.findChildViewById(rootView, id);
      if (fullscreen == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      // This id name is seekBar, written in camel case unlike the others. Renaming it in the
      // layout changes this R.id reference.
      id = R.id.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.total_time;
      TextView totalTime = ViewBindings.findChildViewById(rootView, id);
      if (totalTime == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded. The cast fails if the root is not a
      // FrameLayout.
      return new VideoplayerLayoutBottomControlViewBinding((FrameLayout) rootView, bottomContainer,
          bottomProgress, currTime, fullscreen, ivPlay, seekBar, totalTime);
    }
    // The resource name in package:type/entry form identifies the missing view in the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
