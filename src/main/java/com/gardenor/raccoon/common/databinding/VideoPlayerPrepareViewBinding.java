/*
 * Binds the videoplayer_layout_prepare_view layout, a FrameLayout root, to six children: a
 * progress bar, two texts, a nested FrameLayout and two images. inflate calls inflateAndAttach
 * without a parent, and inflateAndAttach inflates the tree and optionally adds the root to parent.
 * Both then rely on bind for the ID checks and construction. bind can also wrap a tree the caller
 * already has, as long as its root is a FrameLayout and all six IDs are present below it.
 */
package com.gardenor.raccoon.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.raccoon.common.R;

public final class VideoPlayerPrepareViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final ProgressBar loadingBar;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final FrameLayout netWarningLayout;

  @NonNull
  public final ImageView startPlayView;

  /**
   * Typed as TextView, so the view under status_btn must be a TextView or a subclass of it.
   */
  @NonNull
  public final TextView statusButton;

  @NonNull
  public final ImageView thumbView;

  private VideoPlayerPrepareViewBinding(@NonNull FrameLayout root, @NonNull ProgressBar loadingBar,
      @NonNull TextView messageText, @NonNull FrameLayout netWarningLayout,
      @NonNull ImageView startPlayView, @NonNull TextView statusButton,
      @NonNull ImageView thumbView) {
    this.root = root;
    this.loadingBar = loadingBar;
    this.messageText = messageText;
    this.netWarningLayout = netWarningLayout;
    this.startPlayView = startPlayView;
    this.statusButton = statusButton;
    this.thumbView = thumbView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static VideoPlayerPrepareViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is built without parent layout params and returned unattached.
    return inflateAndAttach(inflater, null, false);
  }

  @NonNull
  public static VideoPlayerPrepareViewBinding inflateAndAttach(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.videoplayer_layout_prepare_view, parent, false);
    // Attachment happens here rather than through the inflater, which was told not to attach, so
    // parent receives the root exactly once.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoPlayerPrepareViewBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Lookups run in field order; if loading is missing, the exception names loading even when
      // later IDs are also missing, since those are never checked.
      id = R.id.loading;
      ProgressBar loadingBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }

      id = R.id.message;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.net_warning_layout;
      FrameLayout netWarningLayout = ViewBindings.findChildViewById(rootView, id);
      if (netWarningLayout == null) {
        break missingId;
      }

      id = R.id.start_play;
      ImageView startPlayView = ViewBindings.findChildViewById(rootView, id);
      if (startPlayView == null) {
        break missingId;
      }

      id = R.id.status_btn;
      TextView statusButton = ViewBindings.findChildViewById(rootView, id);
      if (statusButton == null) {
        break missingId;
      }

      id = R.id.thumb;
      ImageView thumbView = ViewBindings.findChildViewById(rootView, id);
      if (thumbView == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root; any other type throws ClassCastException.
      return new VideoPlayerPrepareViewBinding((FrameLayout) rootView, loadingBar, messageText,
          netWarningLayout, startPlayView, statusButton, thumbView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
