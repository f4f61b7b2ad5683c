/*
 * Binds the long mini-player layout to typed fields: inflate builds the layout and hands its root
 * to bind, which looks up fourteen child views by resource id and passes them with the root to the
 * private constructor. A binding exists only when every child is found, so callers can use each
 * field without null checks. The layout root must be a FrameLayout.
 */
package com.gardenor.mirorel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.gardenor.basiclib.widget.image.WebImageView;
import com.gardenor.mirorel.R;
import com.gardenor.mirorel.widget.ArcProgressView;

public final class MiniPlayerBinding implements ViewBinding {
  /**
   * Root of the inflated layout, exposed only through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView nextButton;

  @NonNull
  public final ImageView playPauseButton;

  @NonNull
  public final ImageView previousButton;

  @NonNull
  public final FrameLayout cardPlayer;

  @NonNull
  public final FrameLayout coverContainer;

  @NonNull
  public final WebImageView coverImage;

  @NonNull
  public final LottieAnimationView vinylTexture;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final ConstraintLayout miniPlayerLayout;

  @NonNull
  public final FrameLayout playProgressLayout;

  @NonNull
  public final ArcProgressView progressCircle;

  @NonNull
  public final TextView lessonTitleText;

  @NonNull
  public final TextView levelText;

  @NonNull
  public final TextView unitText;

  /**
   * Only bind calls this, after checking each view for null, which is what the NonNull annotations
   * on the fields rest on.
   */
  private MiniPlayerBinding(@NonNull FrameLayout rootView, @NonNull ImageView nextButton,
      @NonNull ImageView playPauseButton, @NonNull ImageView previousButton,
      @NonNull FrameLayout cardPlayer, @NonNull FrameLayout coverContainer,
      @NonNull WebImageView coverImage, @NonNull LottieAnimationView vinylTexture,
      @NonNull LinearLayout infoLayout, @NonNull ConstraintLayout miniPlayerLayout,
      @NonNull FrameLayout playProgressLayout, @NonNull ArcProgressView progressCircle,
      @NonNull TextView lessonTitleText, @NonNull TextView levelText, @NonNull TextView unitText) {
    this.rootView = rootView;
    this.nextButton = nextButton;
    this.playPauseButton = playPauseButton;
    this.previousButton = previousButton;
    this.cardPlayer = cardPlayer;
    this.coverContainer = coverContainer;
    this.coverImage = coverImage;
    this.vinylTexture = vinylTexture;
    this.infoLayout = infoLayout;
    this.miniPlayerLayout = miniPlayerLayout;
    this.playProgressLayout = playProgressLayout;
    this.progressCircle = progressCircle;
    this.lessonTitleText = lessonTitleText;
    this.levelText = levelText;
    this.unitText = unitText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MiniPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MiniPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToParent false makes inflate return the layout's own root rather than parent,
    // which bind needs; a non-null parent still supplies layout params for the root.
    View root = inflater.inflate(R.layout.fm_mini_player_long, parent, false);
    // parent is only used here, so it may be null only when attachToParent is false; otherwise
    // addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MiniPlayerBinding bind(@NonNull View rootView) {
    // Look up each child; the first missing one is reported by its resource name.
    int id;
    // id always holds the id of the lookup in progress, so after a break it names the missing
    // view; the labelled block lets every failure share one exit below.
    missingId: {
      // Lookups run in this fixed order, so if btn_next and tv_unit are both absent the error
      // names btn_next.
      id = R.id.btn_next;
      // findChildViewById searches only the root's descendants, never the root itself, and returns
      // null when the root is not a ViewGroup.
      ImageView nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.btn_play_pause;
      ImageView playPauseButton = ViewBindings.findChildViewById(rootView, id);
      if (playPauseButton == null) {
        break missingId;
      }

      id = R.id.btn_previous;
      ImageView previousButton = ViewBindings.findChildViewById(rootView, id);
      if (previousButton == null) {
        break missingId;
      }

      id = R.id.card_player;
      FrameLayout cardPlayer = ViewBindings.findChildViewById(rootView, id);
      if (cardPlayer == null) {
        break missingId;
      }

      id = R.id.cover_container;
      FrameLayout coverContainer = ViewBindings.findChildViewById(rootView, id);
      if (coverContainer == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      WebImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.iv_vinyl_texiao;
      LottieAnimationView vinylTexture = ViewBindings.findChildViewById(rootView, id);
      if (vinylTexture == null) {
        break missingId;
      }

      id = R.id.layout_info;
      LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.layout_mini_player;
      ConstraintLayout miniPlayerLayout = ViewBindings.findChildViewById(rootView, id);
      if (miniPlayerLayout == null) {
        break missingId;
      }

      id = R.id.layout_play_progress;
      FrameLayout playProgressLayout = ViewBindings.findChildViewById(rootView, id);
      if (playProgressLayout == null) {
        break missingId;
      }

      id = R.id.progress_circle;
      ArcProgressView progressCircle = ViewBindings.findChildViewById(rootView, id);
      if (progressCircle == null) {
        break missingId;
      }

      id = R.id.tv_lesson_title;
      TextView lessonTitleText = ViewBindings.findChildViewById(rootView, id);
      if (lessonTitleText == null) {
        break missingId;
      }

      id = R.id.tv_level;
      TextView levelText = ViewBindings.findChildViewById(rootView, id);
      if (levelText == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView unitText = ViewBindings.findChildViewById(rootView, id);
      if (unitText == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeed; the cast requires the layout root to be a
      // FrameLayout, else ClassCastException.
      return new MiniPlayerBinding((FrameLayout) rootView, nextButton, playPauseButton,
          previousButton, cardPlayer, coverContainer, coverImage, vinylTexture, infoLayout,
          miniPlayerLayout, playProgressLayout, progressCircle, lessonTitleText, levelText,
          unitText);
    }
    // getResourceName yields the full package:type/entry name, so the message identifies the exact
    // id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means bind never yields a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
