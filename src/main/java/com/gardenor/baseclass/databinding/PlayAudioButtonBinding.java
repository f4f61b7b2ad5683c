/*
 * Binds the play-audio button layout, a RelativeLayout root with an icon, a progress bar, a text
 * view and a background view, to typed fields. inflate creates the layout and calls bind, which
 * looks up the four children in a fixed order and throws NullPointerException naming the first
 * missing ID. The root field and getRoot() return the same RelativeLayout, since bind fills root
 * by casting rootView instead of searching for it.
 */
package com.gardenor.baseclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gardenor.baseclass.R;
import com.gardenor.basiclib.view.BaseTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PlayAudioButtonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView iconPlay;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Same object as rootView; bind assigns it by casting the root, not by an ID lookup.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final BaseTextView tvText;

  /**
   * Typed as a plain View, so bind stores it without a cast.
   */
  @NonNull
  public final View vBg;

  private PlayAudioButtonBinding(@NonNull RelativeLayout rootView, @NonNull ImageView iconPlay,
      @NonNull ProgressBar progressBar, @NonNull RelativeLayout root,
      @NonNull BaseTextView tvText, @NonNull View vBg) {
    this.rootView = rootView;
    this.iconPlay = iconPlay;
    this.progressBar = progressBar;
    this.root = root;
    this.tvText = tvText;
    this.vBg = vBg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayAudioButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayAudioButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.btn_play_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayAudioButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.icon_play;
      ImageView iconPlay = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconPlay == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // No lookup and no id update happen here; the root is reused directly, so this step can
      // never break out of the block.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.tv_text;
      BaseTextView tvText = (BaseTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.v_bg;
      // No cast is needed because the field's type is View.
      View vBg = ViewBindings.findChildViewById(rootView, id);
      if (vBg == null) {
        break missingId;
      }

      return new PlayAudioButtonBinding((RelativeLayout) rootView, iconPlay, progressBar, root,
          tvText, vBg);
    }
    // Turns the missing numeric ID into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
