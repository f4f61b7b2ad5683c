/*
 * Binds the record_layout resource, whose LinearLayout root holds an image, a text view, a play
 * container and a RectangleProgressBar. inflate inflates the layout and passes its root to bind,
 * and bind alone can wrap an existing tree. bind looks up four children by id and throws, naming
 * the first one absent. It exposes the root both through getRoot and as recordLayout.
 */
package com.gardenor.basiclib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.R;
import com.gardenor.basiclib.baseui.util.RectangleProgressBar;
import com.gardenor.basiclib.view.BaseTextView;

public final class RecordLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final LinearLayout play;

  /**
   * Same instance as the root view, because bind casts the root rather than searching for it.
   */
  @NonNull
  public final LinearLayout recordLayout;

  /**
   * A view with this id but another type fails with ClassCastException when bind assigns it.
   */
  @NonNull
  public final RectangleProgressBar rectangleProgressbar;

  @NonNull
  public final BaseTextView txt;

  private RecordLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView img,
      @NonNull LinearLayout play, @NonNull LinearLayout recordLayout,
      @NonNull RectangleProgressBar rectangleProgressbar, @NonNull BaseTextView txt) {
    this.rootView = rootView;
    this.img = img;
    this.play = play;
    this.recordLayout = recordLayout;
    this.rectangleProgressbar = rectangleProgressbar;
    this.txt = txt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecordLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecordLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; with attachToParent true, parent must be non-null for the addView
    // below.
    View root = inflater.inflate(R.layout.record_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecordLayoutBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its id.
    int id;
    missingId: {
      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.play;
      LinearLayout play = ViewBindings.findChildViewById(rootView, id);
      if (play == null) {
        break missingId;
      }

      // The cast comes after img and play are found; a non-LinearLayout root throws
      // ClassCastException here rather than the missing-view error.
      LinearLayout recordLayout = (LinearLayout) rootView;

      id = R.id.rectangle_progressbar;
      RectangleProgressBar rectangleProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (rectangleProgressbar == null) {
        break missingId;
      }

      id = R.id.txt;
      BaseTextView txt = ViewBindings.findChildViewById(rootView, id);
      if (txt == null) {
        break missingId;
      }

      return new RecordLayoutBinding((LinearLayout) rootView, img, play, recordLayout,
          rectangleProgressbar, txt);
    }
    // Only reached by a break, so id is the first of img, play, rectangle_progressbar or txt that
    // was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
