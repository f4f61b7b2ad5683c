/*
 * Wraps an inflated view_microphone layout holding a CircleProgress and a ConstraintLayout
 * container. Either inflate overload produces the view and passes it to bind. bind resolves both
 * children by id and throws NullPointerException with the resource name of the first missing one;
 * otherwise it returns a binding whose fields are all non-null. rootAlias and getRoot refer to the
 * same root object.
 */
package com.gardenor.raccoon.business.daltenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.gardenor.daltenix.customview.microphone.CircleProgress;
import com.gardenor.raccoon.business.daltenix.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MicrophoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleProgress microphoneProgress;

  @NonNull
  public final ConstraintLayout microphoneContainer;

  @NonNull
  public final ConstraintLayout rootAlias;

  private MicrophoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleProgress microphoneProgress,
      @NonNull ConstraintLayout microphoneContainer, @NonNull ConstraintLayout rootAlias) {
    this.rootView = rootView;
    this.microphoneProgress = microphoneProgress;
    this.microphoneContainer = microphoneContainer;
    this.rootAlias = rootAlias;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MicrophoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MicrophoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the new layout root rather than
    // parent, which is the view bind expects. Attaching is then done by addView.
    View root = inflater.inflate(R.layout.view_microphone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MicrophoneBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The field names do not follow the ids: book_microphone_circle_progress becomes
      // microphoneProgress and book_microphone_container becomes microphoneContainer.
      id = R.id.book_microphone_circle_progress;
      CircleProgress microphoneProgress = ViewBindings.findChildViewById(rootView, id);
      if (microphoneProgress == null) {
        break missingId;
      }

      id = R.id.book_microphone_container;
      ConstraintLayout microphoneContainer = ViewBindings.findChildViewById(rootView, id);
      if (microphoneContainer == null) {
        break missingId;
      }

      // Casting the root before construction means a root of another type fails with
      // ClassCastException, not the missing-view error.
      ConstraintLayout rootAlias = (ConstraintLayout) rootView;

      return new MicrophoneBinding((ConstraintLayout) rootView, microphoneProgress,
          microphoneContainer, rootAlias);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
