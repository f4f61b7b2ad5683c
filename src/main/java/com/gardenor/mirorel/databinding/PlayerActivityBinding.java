/*
 * Binds the views of the fm_activity_player layout, whose root is a ConstraintLayout, to nineteen
 * typed, final fields. Both inflate methods inflate the layout and end in bind, and bind can also
 * be called on a root inflated elsewhere. bind looks up each child by id in a fixed order. It
 * reaches the private constructor only when all children are present; otherwise it throws for the
 * first missing id. Field names differ from the ids (nextButton is found by btn_next), so the ids,
 * not the field names, must match the layout.
 */
package com.gardenor.mirorel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.gardenor.basiclib.widget.image.WebImageView;
import com.gardenor.mirorel.R;

public final class PlayerActivityBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to ConstraintLayout; getRoot narrows the ViewBinding return type
   * to it, so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView nextButton;

  @NonNull
  public final ImageView playModeButton;

  @NonNull
  public final ImageView playPauseButton;

  @NonNull
  public final ImageView playlistButton;

  @NonNull
  public final ImageView previousButton;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final WebImageView coverImage;

  @NonNull
  public final ImageView vinylBackground;

  /**
   * vinylDisc and vinylTexture are both LottieAnimationView; they are found by the ids
   * iv_vinyl_disc and iv_vinyl_texiao.
   */
  @NonNull
  public final LottieAnimationView vinylDisc;

  @NonNull
  public final LottieAnimationView vinylTexture;

  @NonNull
  public final ConstraintLayout centerLayout;

  @NonNull
  public final LinearLayout controlsLayout;

  @NonNull
  public final FrameLayout lyricsLayout;

  @NonNull
  public final RecyclerView lyricsRecycler;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView currentTimeText;

  @NonNull
  public final TextView songTitleText;

  @NonNull
  public final TextView totalTimeText;

  @NonNull
  public final FrameLayout vinylDiscContainer;

  /**
   * Private and only called from bind after every lookup succeeded, so no field is ever null in a
   * built binding.
   */
  private PlayerActivityBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView nextButton,
      @NonNull ImageView playModeButton, @NonNull ImageView playPauseButton,
      @NonNull ImageView playlistButton, @NonNull ImageView previousButton,
      @NonNull ImageView backgroundImage, @NonNull WebImageView coverImage,
      @NonNull ImageView vinylBackground, @NonNull LottieAnimationView vinylDisc,
      @NonNull LottieAnimationView vinylTexture, @NonNull ConstraintLayout centerLayout,
      @NonNull LinearLayout controlsLayout, @NonNull FrameLayout lyricsLayout,
      @NonNull RecyclerView lyricsRecycler, @NonNull SeekBar seekBar,
      @NonNull TextView currentTimeText, @NonNull TextView songTitleText,
      @NonNull TextView totalTimeText, @NonNull FrameLayout vinylDiscContainer) {
    this.rootView = rootView;
    this.nextButton = nextButton;
    this.playModeButton = playModeButton;
    this.playPauseButton = playPauseButton;
    this.playlistButton = playlistButton;
    this.previousButton = previousButton;
    this.backgroundImage = backgroundImage;
    this.coverImage = coverImage;
    this.vinylBackground = vinylBackground;
    this.vinylDisc = vinylDisc;
    this.vinylTexture = vinylTexture;
    this.centerLayout = centerLayout;
    this.controlsLayout = controlsLayout;
    this.lyricsLayout = lyricsLayout;
    this.lyricsRecycler = lyricsRecycler;
    this.seekBar = seekBar;
    this.currentTimeText = currentTimeText;
    this.songTitleText = songTitleText;
    this.totalTimeText = totalTimeText;
    this.vinylDiscContainer = vinylDiscContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout_ attributes are not applied; the caller sets
    // LayoutParams when it adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, because with attachToRoot true inflate would return parent
    // instead of the new root that bind needs; attaching is done by addView below.
    View root = inflater.inflate(R.layout.fm_activity_player, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerActivityBinding bind(@NonNull View rootView) {
    // Look up each child; the first missing one is reported by its resource name.
    int id;
    // Only a break leaves this block without returning, so the code after it always sees id set to
    // the failed lookup. Because the checks run in the order written, if both seek_bar and
    // tv_total_time are missing, the exception names seek_bar.
    missingId: {
      id = R.id.btn_next;
      // findChildViewById searches rootView's children, not rootView itself, and returns null when
      // nothing matches instead of throwing.
      ImageView nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.btn_play_mode;
      ImageView playModeButton = ViewBindings.findChildViewById(rootView, id);
      if (playModeButton == null) {
        break missingId;
      }

      id = R.id.btn_play_pause;
      ImageView playPauseButton = ViewBindings.findChildViewById(rootView, id);
      if (playPauseButton == null) {
        break missingId;
      }

      id = R.id.btn_playlist;
      ImageView playlistButton = ViewBindings.findChildViewById(rootView, id);
      if (playlistButton == null) {
        break missingId;
      }

      id = R.id.btn_previous;
      ImageView previousButton = ViewBindings.findChildViewById(rootView, id);
      if (previousButton == null) {
        break missingId;
      }

      id = R.id.iv_background;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      // iv_cover, btn_play_pause and iv_vinyl_texiao are also ids in the mini player layout; each
      // lookup is limited to this rootView, so the two bindings never pick up each other's views.
      id = R.id.iv_cover;
      WebImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.iv_vinyl_background;
      ImageView vinylBackground = ViewBindings.findChildViewById(rootView, id);
      if (vinylBackground == null) {
        break missingId;
      }

      id = R.id.iv_vinyl_disc;
      LottieAnimationView vinylDisc = ViewBindings.findChildViewById(rootView, id);
      if (vinylDisc == null) {
        break missingId;
      }

      id = R.id.iv_vinyl_texiao;
      LottieAnimationView vinylTexture = ViewBindings.findChildViewById(rootView, id);
      if (vinylTexture == null) {
        break missingId;
      }

      id = R.id.layout_center;
      ConstraintLayout centerLayout = ViewBindings.findChildViewById(rootView, id);
      if (centerLayout == null) {
        break missingId;
      }

      id = R.id.layout_controls;
      LinearLayout controlsLayout = ViewBindings.findChildViewById(rootView, id);
      if (controlsLayout == null) {
        break missingId;
      }

      id = R.id.layout_lyrics;
      FrameLayout lyricsLayout = ViewBindings.findChildViewById(rootView, id);
      if (lyricsLayout == null) {
        break missingId;
      }

      // Only the RecyclerView reference is bound here; nothing in this class sets its adapter or
      // layout manager.
      id = R.id.recycler_lyrics;
      RecyclerView lyricsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (lyricsRecycler == null) {
        break missingId;
      }

      id = R.id.seek_bar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.tv_current_time;
      TextView currentTimeText = ViewBindings.findChildViewById(rootView, id);
      if (currentTimeText == null) {
        break missingId;
      }

      id = R.id.tv_song_title;
      TextView songTitleText = ViewBindings.findChildViewById(rootView, id);
      if (songTitleText == null) {
        break missingId;
      }

      id = R.id.tv_total_time;
      TextView totalTimeText = ViewBindings.findChildViewById(rootView, id);
      if (totalTimeText == null) {
        break missingId;
      }

      id = R.id.vinyl_disc_container;
      FrameLayout vinylDiscContainer = ViewBindings.findChildViewById(rootView, id);
      if (vinylDiscContainer == null) {
        break missingId;
      }

      // The cast fails with ClassCastException when rootView is not a ConstraintLayout, and only
      // after all nineteen children were found.
      return new PlayerActivityBinding((ConstraintLayout) rootView, nextButton, playModeButton,
          playPauseButton, playlistButton, previousButton, backgroundImage, coverImage,
          vinylBackground, vinylDisc, vinylTexture, centerLayout, controlsLayout, lyricsLayout,
          lyricsRecycler, seekBar, currentTimeText, songTitleText, totalTimeText,
          vinylDiscContainer);
    }
    // getResourceName returns package:type/entry; for example, a missing seek bar is reported by a
    // name ending in :id/seek_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
