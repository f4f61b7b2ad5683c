/*
 * Gives typed access to the views of the question_dlg_layout layout, rooted in a RelativeLayout: a
 * title, three answer text views, an ImageView, a nested RelativeLayout and a plain View. inflate
 * creates the tree and passes it to bind, which resolves the seven children by id in order and
 * returns the filled instance, or throws naming the first id not found.
 */
package com.gardenor.baseclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.baseclass.R;
import com.gardenor.basiclib.view.BaseTextView;

public final class QuestionDlgBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BaseTextView answerA;

  @NonNull
  public final BaseTextView answerB;

  @NonNull
  public final BaseTextView answerC;

  @NonNull
  public final ImageView giveup;

  /**
   * Filled from the id layout; this is a RelativeLayout below the root, not the root that getRoot
   * returns.
   */
  @NonNull
  public final RelativeLayout layout;

  /**
   * Held as a plain View, so a view of any class under the id line is accepted without a cast
   * failure.
   */
  @NonNull
  public final View line;

  @NonNull
  public final BaseTextView title;

  private QuestionDlgBinding(@NonNull RelativeLayout rootView, @NonNull BaseTextView answerA,
      @NonNull BaseTextView answerB, @NonNull BaseTextView answerC, @NonNull ImageView giveup,
      @NonNull RelativeLayout layout, @NonNull View line, @NonNull BaseTextView title) {
    this.rootView = rootView;
    this.answerA = answerA;
    this.answerB = answerB;
    this.answerC = answerC;
    this.giveup = giveup;
    this.layout = layout;
    this.line = line;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionDlgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionDlgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is always false so the inflated root is returned; with attachToParent true,
    // parent must not be null for the addView below.
    View root = inflater.inflate(R.layout.question_dlg_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionDlgBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // Lookups run answerA, answerB, answerC, giveup, layout, line, title; if answerA and answerB
    // exist but answerC does not, id stays at answerC and that name goes into the message.
    missingId: {
      id = R.id.answerA;
      BaseTextView answerA = ViewBindings.findChildViewById(rootView, id);
      if (answerA == null) {
        break missingId;
      }

      id = R.id.answerB;
      BaseTextView answerB = ViewBindings.findChildViewById(rootView, id);
      if (answerB == null) {
        break missingId;
      }

      id = R.id.answerC;
      BaseTextView answerC = ViewBindings.findChildViewById(rootView, id);
      if (answerC == null) {
        break missingId;
      }

      id = R.id.giveup;
      ImageView giveup = ViewBindings.findChildViewById(rootView, id);
      if (giveup == null) {
        break missingId;
      }

      id = R.id.layout;
      RelativeLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.title;
      BaseTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all seven children are found.
      return new QuestionDlgBinding((RelativeLayout) rootView, answerA, answerB, answerC, giveup,
          layout, line, title);
    }
    // getResourceName gives the full package:type/entry name of the failing id for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
