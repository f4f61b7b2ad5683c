/*
 * Exposes the videoplayer_layout_prepare_view tree through seven typed references: the FrameLayout
 * root, a ProgressBar, a TextView, a nested FrameLayout and three ImageViews. Both inflate
 * overloads delegate to bind after inflation, and bind can also be used on a view inflated
 * elsewhere. bind searches for six children by id in a fixed order and returns a binding only if
 * every search succeeds. Otherwise it throws a NullPointerException carrying the resource name of
 * the first absent id.
 */
package com.gardenor.bespoke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.bespoke.R;

/**
 * 视频播放准备视图
 */
public final class PrepareViewBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final FrameLayout rootView;

  @androidx.annotation.NonNull
  public final ProgressBar loading;

  @androidx.annotation.NonNull
  public final TextView message;

  /**
   * A FrameLayout nested inside the root FrameLayout; it is a distinct object from rootView and is
   * found by its own id.
   */
  @androidx.annotation.NonNull
  public final FrameLayout netWarningLayout;

  @androidx.annotation.NonNull
  public final ImageView startPlay;

  @androidx.annotation.NonNull
  public final ImageView statusBtn;

  @androidx.annotation.NonNull
  public final ImageView thumb;

  private PrepareViewBinding(@androidx.annotation.NonNull FrameLayout rootView,
      @androidx.annotation.NonNull ProgressBar loading, @androidx.annotation.NonNull TextView message,
      @androidx.annotation.NonNull FrameLayout netWarningLayout, @androidx.annotation.NonNull ImageView startPlay,
      @androidx.annotation.NonNull ImageView statusBtn, @androidx.annotation.NonNull ImageView thumb) {
    this.rootView = rootView;
    this.loading = loading;
    this.message = message;
    this.netWarningLayout = netWarningLayout;
    this.startPlay = startPlay;
    this.statusBtn = statusBtn;
    this.thumb = thumb;
  }

  @Override
  @androidx.annotation.NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static PrepareViewBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static PrepareViewBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation lets parent supply layout params without adding the view twice; the
    // following addView is the only attach step and requires a non-null parent.
    View root = inflater.inflate(R.layout.videoplayer_layout_prepare_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static PrepareViewBinding bind(@androidx.annotation.NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      // Example: if loading and message exist but net_warning_layout does not, id equals
      // R.id.net_warning_layout when the break runs, and start_play, status_btn and thumb are
      // never searched.
      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.net_warning_layout;
      FrameLayout netWarningLayout = ViewBindings.findChildViewById(rootView, id);
      if (netWarningLayout == null) {
        break missingId;
      }

      id = R.id.start_play;
      ImageView startPlay = ViewBindings.findChildViewById(rootView, id);
      if (startPlay == null) {
        break missingId;
      }

      id = R.id.status_btn;
      ImageView statusBtn = ViewBindings.findChildViewById(rootView, id);
      if (statusBtn == null) {
        break missingId;
      }

      id = R.id.thumb;
      ImageView thumb = ViewBindings.findChildViewById(rootView, id);
      if (thumb == null) {
        break missingId;
      }

      // All six lookups have returned non-null by this point; the cast to FrameLayout is the
      // remaining step that can still fail.
      return new PrepareViewBinding((FrameLayout) rootView, loading, message, netWarningLayout,
          startPlay, statusBtn, thumb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
