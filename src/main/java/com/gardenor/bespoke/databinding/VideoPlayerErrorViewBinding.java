/*
 * Binds the videoplayer_layout_error_view layout, whose top element is a FrameLayout, to two typed
 * child views. inflate inflates the layout and passes its root to bind. bind looks up each child
 * by id and throws with the resource name of the first one not found.
 */
package com.gardenor.bespoke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.bespoke.R;

/**
 * @noinspection ClassInitializerMayBeStatic, JavadocBlankLines, DefaultAnnotationParam, UnnecessaryJavaDocLink, unused
 */
@SuppressWarnings("all")
public final class VideoPlayerErrorViewBinding implements ViewBinding {
  /**
   * Top view returned by getRoot. bind casts its argument to FrameLayout.
   */
  @NonNull
  private final FrameLayout root;

  /**
   * Filled from R.id.iv_replay.
   */
  @NonNull
  public final ImageView replayIcon;

  /**
   * Filled from R.id.message.
   */
  @NonNull
  public final TextView messageText;

  private VideoPlayerErrorViewBinding(@NonNull final FrameLayout root,
      @NonNull final ImageView replayIcon, @NonNull final TextView messageText) {
    this.root = root;
    this.replayIcon = replayIcon;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static VideoPlayerErrorViewBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot stays false, and attaching is done by addView. If attachToParent is true, parent
   * must be non-null. A missing child then throws after the root has already been added to parent.
   */
  @NonNull
  public static VideoPlayerErrorViewBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    final View root = inflater.inflate(R.layout.videoplayer_layout_error_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return VideoPlayerErrorViewBinding.bind(root);
  }

  /**
   * id holds the current lookup's id, so a break reports the first view not found. For example, if
   * iv_replay is missing, message is never looked up.
   */
  @NonNull
  public static VideoPlayerErrorViewBinding bind(@NonNull final View rootView) {
    // Any missing view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.iv_replay;
      final ImageView replayIcon = ViewBindings.findChildViewById(rootView, id);
      if (replayIcon == null) {
        break missingId;
      }
      id = R.id.message;
      final TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }
      // Only reached after both views were found. The cast of rootView comes last.
      return new VideoPlayerErrorViewBinding((FrameLayout) rootView, replayIcon, messageText);
    }
    // The failing id is shown by its package:type/entry resource name rather than its number. The
    // exception thrown is unchecked.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
