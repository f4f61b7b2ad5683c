/*
 * Binds one playlist row layout to typed fields: inflate builds the layout from fm_item_playlist
 * and passes its root to bind, which looks up three children by id and hands them with the root to
 * the private constructor. Any missing child stops bind with a NullPointerException naming that
 * id, so a returned binding always has every field set.
 */
package com.gardenor.mirorel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.gardenor.mirorel.R;

public final class PlaylistItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Lottie animation view found under iv_playing_indicator.
   */
  @NonNull
  public final LottieAnimationView playingIndicator;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final TextView lessonTitleText;

  /**
   * Called only from bind once all three lookups have returned non-null views.
   */
  private PlaylistItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView playingIndicator, @NonNull TextView durationText,
      @NonNull TextView lessonTitleText) {
    this.rootView = rootView;
    this.playingIndicator = playingIndicator;
    this.durationText = durationText;
    this.lessonTitleText = lessonTitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlaylistItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlaylistItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false so the row's own root comes back for bind; parent only
    // lends layout params.
    View root = inflater.inflate(R.layout.fm_item_playlist, parent, false);
    // A null parent here would throw NullPointerException, so callers without a container must
    // pass false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlaylistItemBinding bind(@NonNull View rootView) {
    // Look up each child; the first missing one is reported by its resource name.
    int id;
    // id is updated before each lookup, so on a break it still holds the id that was not found.
    missingId: {
      // Order matters for the error: with both iv_playing_indicator and tv_duration absent, only
      // iv_playing_indicator is reported.
      id = R.id.iv_playing_indicator;
      LottieAnimationView playingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (playingIndicator == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView durationText = ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }

      id = R.id.tv_lesson_title;
      TextView lessonTitleText = ViewBindings.findChildViewById(rootView, id);
      if (lessonTitleText == null) {
        break missingId;
      }

      // The root view must be a ConstraintLayout or this cast throws ClassCastException.
      return new PlaylistItemBinding((ConstraintLayout) rootView, playingIndicator, durationText,
          lessonTitleText);
    }
    // The resource name is in package:type/entry form, making the failing id readable in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
