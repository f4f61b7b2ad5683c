/*
 * View binding for a layout whose root is itself the lyric TextView, so bind does no child lookup
 * and stores the same view as both rootView and lyricText. inflate builds the layout unattached
 * and adds it to parent only when asked, so a null parent must come with attachToParent false, or
 * addView throws NullPointerException.
 */
package com.gardenor.mirorel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gardenor.mirorel.R;

public final class LyricItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView lyricText;

  private LyricItemBinding(@NonNull TextView rootView, @NonNull TextView lyricText) {
    this.rootView = rootView;
    this.lyricText = lyricText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LyricItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LyricItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fm_item_lyric, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LyricItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A layout root that is not a TextView fails here with ClassCastException instead of the
    // missing-view error the other bindings use.
    return new LyricItemBinding((TextView) rootView, (TextView) rootView);
  }
}
