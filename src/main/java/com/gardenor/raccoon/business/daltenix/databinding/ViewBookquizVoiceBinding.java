/*
 * Binds the view_bookquiz_voice layout. inflate builds the tree and passes the root to bind. bind
 * finds two nested ConstraintLayouts and two ImageViews by id, and either returns the binding or
 * throws naming the first one absent. quizRootCl is found as a child by id, so it is a different
 * view from the one getRoot returns.
 */
package com.gardenor.raccoon.business.daltenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.raccoon.business.daltenix.R;

public final class ViewBookquizVoiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up beneath the root by findChildViewById, which does not test the root itself. This is
   * therefore a descendant ConstraintLayout, distinct from rootView.
   */
  @NonNull
  public final ConstraintLayout quizRootCl;

  @NonNull
  public final ConstraintLayout quizVoiceCl;

  @NonNull
  public final ImageView quizVoiceIv;

  @NonNull
  public final ImageView quizWordStatusIv;

  private ViewBookquizVoiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout quizRootCl, @NonNull ConstraintLayout quizVoiceCl,
      @NonNull ImageView quizVoiceIv, @NonNull ImageView quizWordStatusIv) {
    this.rootView = rootView;
    this.quizRootCl = quizRootCl;
    this.quizVoiceCl = quizVoiceCl;
    this.quizVoiceIv = quizVoiceIv;
    this.quizWordStatusIv = quizWordStatusIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBookquizVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBookquizVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the layout root, not the parent, is returned; the parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.view_bookquiz_voice, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBookquizVoiceBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run root container, voice container, voice icon, then status icon, so with several
    // views missing the earliest in that order is reported.
    missingId: {
      id = R.id.quiz_root_cl;
      ConstraintLayout quizRootCl = ViewBindings.findChildViewById(rootView, id);
      if (quizRootCl == null) {
        break missingId;
      }

      id = R.id.quiz_voice_cl;
      ConstraintLayout quizVoiceCl = ViewBindings.findChildViewById(rootView, id);
      if (quizVoiceCl == null) {
        break missingId;
      }

      id = R.id.quiz_voice_iv;
      ImageView quizVoiceIv = ViewBindings.findChildViewById(rootView, id);
      if (quizVoiceIv == null) {
        break missingId;
      }

      id = R.id.quiz_word_status_iv;
      ImageView quizWordStatusIv = ViewBindings.findChildViewById(rootView, id);
      if (quizWordStatusIv == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new ViewBookquizVoiceBinding((ConstraintLayout) rootView, quizRootCl, quizVoiceCl,
          quizVoiceIv, quizWordStatusIv);
    }
    // Yields a name such as package:id/quiz_voice_iv, so the message names the layout id rather
    // than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
