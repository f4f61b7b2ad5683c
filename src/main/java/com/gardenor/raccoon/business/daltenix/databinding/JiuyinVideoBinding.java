/*
 * Wraps the video layout and exposes a card, an ExoPlayer PlayerView, a circular texture preview
 * and a loading text, plus the root under a second name. inflate builds the tree and passes the
 * root to bind. bind casts the root first, then looks up four children in order and throws at the
 * first one that is missing. The two root fields always refer to the same object.
 */
package com.gardenor.raccoon.business.daltenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;
import com.gardenor.raccoon.business.daltenix.R;
import com.gardenor.raccoon.common.view.CircleTextureView;

public final class JiuyinVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the same ConstraintLayout object as rootView, because bind assigns the root to it, so
   * changes through either field affect the same view.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final CardView playCardView;

  /**
   * Typed as the ExoPlayer PlayerView, so the layout's player_view must be that class or a
   * subclass, otherwise the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final PlayerView playerView;

  /**
   * texture_preview is also an id in the picture layout, where it holds a RoundTextureView. Here
   * it must be a CircleTextureView.
   */
  @NonNull
  public final CircleTextureView circleTexturePreview;

  @NonNull
  public final TextView loadingText;

  private JiuyinVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull CardView playCardView,
      @NonNull PlayerView playerView, @NonNull CircleTextureView circleTexturePreview,
      @NonNull TextView loadingText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.playCardView = playCardView;
    this.playerView = playerView;
    this.circleTexturePreview = circleTexturePreview;
    this.loadingText = loadingText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JiuyinVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JiuyinVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only for layout params and attaches separately. attachToParent true with a
    // null parent therefore throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.layout_jiuyin_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JiuyinVideoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The root is cast before any child lookup and never checked for null. A root of another
      // class throws ClassCastException before any missing-id check can run.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.mPlayCardView;
      CardView playCardView = ViewBindings.findChildViewById(rootView, id);
      if (playCardView == null) {
        break missingId;
      }

      id = R.id.player_view;
      // findChildViewById searches descendants only, so the lookup fails for an id carried by the
      // root itself.
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.texture_preview;
      CircleTextureView circleTexturePreview = ViewBindings.findChildViewById(rootView, id);
      if (circleTexturePreview == null) {
        break missingId;
      }

      id = R.id.tv_loading;
      TextView loadingText = ViewBindings.findChildViewById(rootView, id);
      if (loadingText == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as contentLayout, and both casts refer
      // to the same object.
      return new JiuyinVideoBinding((ConstraintLayout) rootView, contentLayout, playCardView,
          playerView, circleTexturePreview, loadingText);
    }
    // Reached with id holding the first missing child. For example, if only tv_loading is absent,
    // the message names tv_loading's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
