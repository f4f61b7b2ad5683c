/*
 * Holds the three child views of the view_bookquiz_word layout, a ConstraintLayout, a status
 * ImageView and a TextView, along with its root ConstraintLayout. inflate loads the layout and
 * hands the root to bind, which resolves the children in order and constructs the binding only if
 * all three are present.
 */
package com.gardenor.raccoon.business.daltenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.gardenor.raccoon.business.daltenix.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BookQuizWordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Distinct from rootView: lookups search only below the root, so quiz_root_cl must name a
   * descendant, not the top view itself.
   */
  @NonNull
  public final ConstraintLayout quizRootCl;

  @NonNull
  public final ImageView quizWordStatusIv;

  @NonNull
  public final TextView quizWordTv;

  private BookQuizWordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout quizRootCl, @NonNull ImageView quizWordStatusIv,
      @NonNull TextView quizWordTv) {
    this.rootView = rootView;
    this.quizRootCl = quizRootCl;
    this.quizWordStatusIv = quizWordStatusIv;
    this.quizWordTv = quizWordTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookQuizWordBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is neither attached nor given container layout params; the caller
    // adds getRoot() to a view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookQuizWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so layout params can be built; attachment is left to the explicit
    // check below.
    View root = inflater.inflate(R.layout.view_bookquiz_word, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, otherwise NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookQuizWordBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    // A missing child breaks out of this block with id still naming it, which the code after the
    // block turns into the error message.
    missingId: {
      id = R.id.quiz_root_cl;
      ConstraintLayout quizRootCl = ViewBindings.findChildViewById(rootView, id);
      if (quizRootCl == null) {
        break missingId;
      }

      id = R.id.quiz_word_status_iv;
      ImageView quizWordStatusIv = ViewBindings.findChildViewById(rootView, id);
      if (quizWordStatusIv == null) {
        break missingId;
      }

      id = R.id.quiz_word_tv;
      TextView quizWordTv = ViewBindings.findChildViewById(rootView, id);
      if (quizWordTv == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top view is not a
      // ConstraintLayout.
      return new BookQuizWordBinding((ConstraintLayout) rootView, quizRootCl, quizWordStatusIv,
          quizWordTv);
    }
    // Example: if quiz_word_status_iv is absent, quizRootCl is found first, the block exits with
    // id equal to R.id.quiz_word_status_iv, and quiz_word_tv is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
