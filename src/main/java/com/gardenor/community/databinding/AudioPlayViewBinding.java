/*
 * View binding for the audio_play_view layout, a RelativeLayout holding a time text, a loading
 * image, a play/pause image and a SeekBar. inflate builds the tree and passes its root to bind.
 * bind looks up the four views in order and throws with the first missing view's name, so a
 * returned binding has every field filled.
 */
package com.gardenor.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.community.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AudioPlayViewBinding implements ViewBinding {
  /**
   * This is typed as RelativeLayout because bind casts the root to it unchecked, and getRoot
   * returns it with this type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BaseTextView audioTime;

  @NonNull
  public final ImageView downLoadingView;

  @NonNull
  public final ImageView playPause;

  @NonNull
  public final SeekBar seekBar;

  private AudioPlayViewBinding(@NonNull RelativeLayout rootView, @NonNull BaseTextView audioTime,
      @NonNull ImageView downLoadingView, @NonNull ImageView playPause, @NonNull SeekBar seekBar) {
    this.rootView = rootView;
    this.audioTime = audioTime;
    this.downLoadingView = downLoadingView;
    this.playPause = playPause;
    this.seekBar = seekBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AudioPlayViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AudioPlayViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false takes the parent's layout params without attaching. The
    // add below runs only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.audio_play_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AudioPlayViewBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id it is about to look up, so a break sends that id to the exception
    // message below and skips the remaining lookups.
    missingId: {
      id = R.id.audioTime;
      BaseTextView audioTime = (BaseTextView) ViewBindings.findChildViewById(rootView, id);
      if (audioTime == null) {
        break missingId;
      }

      id = R.id.downLoadingView;
      ImageView downLoadingView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (downLoadingView == null) {
        break missingId;
      }

      id = R.id.playPause;
      ImageView playPause = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (playPause == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBar seekBar = (SeekBar) ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a RelativeLayout.
      return new AudioPlayViewBinding((RelativeLayout) rootView, audioTime, downLoadingView,
          playPause, seekBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
