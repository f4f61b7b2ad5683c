/*
 * Exposes the views of the surface media layout: a FrameLayout root holding a TextureView for
 * rendering, close and control image views, a control row, a seek bar and two time labels. inflate
 * creates the view tree and passes the root to bind. bind resolves each required child by ID in a
 * fixed order and builds the binding, or throws NullPointerException naming the first missing
 * view. root and getRoot() refer to the same FrameLayout object, because bind assigns root by
 * casting rootView.
 */
package com.gardenor.baseclass.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gardenor.baseclass.R;
import com.gardenor.basiclib.view.BaseTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SurfaceMediaBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView control;

  @NonNull
  public final LinearLayout controlLl;

  @NonNull
  public final SeekBar seekBar;

  /**
   * Identical to rootView; it is taken from the root directly rather than looked up.
   */
  @NonNull
  public final FrameLayout root;

  /**
   * Declared and cast as a TextureView, so the layout's surface_view element must be a TextureView
   * or bind throws ClassCastException.
   */
  @NonNull
  public final TextureView surfaceView;

  @NonNull
  public final BaseTextView time;

  @NonNull
  public final BaseTextView totTime;

  private SurfaceMediaBinding(@NonNull FrameLayout rootView, @NonNull ImageView close,
      @NonNull ImageView control, @NonNull LinearLayout controlLl, @NonNull SeekBar seekBar,
      @NonNull FrameLayout root, @NonNull TextureView surfaceView, @NonNull BaseTextView time,
      @NonNull BaseTextView totTime) {
    this.rootView = rootView;
    this.close = close;
    this.control = control;
    this.controlLl = controlLl;
    this.seekBar = seekBar;
    this.root = root;
    this.surfaceView = surfaceView;
    this.time = time;
    this.totTime = totTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SurfaceMediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SurfaceMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value as the media root; parent only supplies layout
    // params.
    View root = inflater.inflate(R.layout.surface_media_layout, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SurfaceMediaBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so a break leaves it naming the missing view. For example, if
    // seek_bar is absent the block exits there, the message names seek_bar, and surface_view, time
    // and tot_time are never searched.
    missingId: {
      id = R.id.close;
      ImageView close = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.control;
      ImageView control = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (control == null) {
        break missingId;
      }

      id = R.id.control_ll;
      LinearLayout controlLl = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (controlLl == null) {
        break missingId;
      }

      id = R.id.seek_bar;
      SeekBar seekBar = (SeekBar) ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      // No search happens here and id is left unchanged, because the root cannot be missing.
      FrameLayout root = (FrameLayout) rootView;

      id = R.id.surface_view;
      TextureView surfaceView = (TextureView) ViewBindings.findChildViewById(rootView, id);
      if (surfaceView == null) {
        break missingId;
      }

      id = R.id.time;
      BaseTextView time = (BaseTextView) ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.tot_time;
      BaseTextView totTime = (BaseTextView) ViewBindings.findChildViewById(rootView, id);
      if (totTime == null) {
        break missingId;
      }

      return new SurfaceMediaBinding((FrameLayout) rootView, close, control, controlLl, seekBar,
          root, surfaceView, time, totTime);
    }
    // Converts the failed ID to its resource name, which the exception reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
