/*
 * Binds record_play_layout. bind finds the required play label beneath the RelativeLayout root and
 * stores the root twice, as the private rootView and as the public container. A missing play view
 * raises a NullPointerException with its resource name.
 */
package com.gardenor.coursedetail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.coursedetail.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RecordPlayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as getRoot(), not a separate child view.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final BaseTextView play;

  private RecordPlayBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout container,
      @NonNull BaseTextView play) {
    this.rootView = rootView;
    this.container = container;
    this.play = play;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecordPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecordPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.record_play_layout, parent, false);
    // Needs a non-null parent when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecordPlayBinding bind(@NonNull View rootView) {
    int id = R.id.play;
    BaseTextView play = (BaseTextView) ViewBindings.findChildViewById(rootView, id);
    if (play == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Cast after the play lookup, so a missing play view is reported before a wrong root type can
    // raise ClassCastException.
    RelativeLayout container = (RelativeLayout) rootView;

    return new RecordPlayBinding((RelativeLayout) rootView, container, play);
  }
}
