/*
 * Binds the dialog_assignment layout, whose top view is a FrameLayout, to three fields: a button
 * and two text views. inflate hands the inflated top view to bind, which looks each child up by id
 * and throws naming the first one not found.
 */
package com.gardenor.cocosclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gardenor.basiclib.view.BaseButtonView;
import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.cocosclass.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogAssignmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BaseButtonView btnIKnow;

  @NonNull
  public final BaseTextView dialogLikeExplainContent;

  @NonNull
  public final BaseTextView dialogLikeExplainTitle;

  /**
   * Called only from bind once all three lookups have succeeded, so none of the fields is null.
   */
  private DialogAssignmentBinding(@NonNull FrameLayout rootView, @NonNull BaseButtonView btnIKnow,
      @NonNull BaseTextView dialogLikeExplainContent,
      @NonNull BaseTextView dialogLikeExplainTitle) {
    this.rootView = rootView;
    this.btnIKnow = btnIKnow;
    this.dialogLikeExplainContent = dialogLikeExplainContent;
    this.dialogLikeExplainTitle = dialogLikeExplainTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAssignmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAssignmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent so LayoutParams fit it, but not attached here; attachToParent true
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.dialog_assignment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAssignmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in this order and id tracks the current one, so if several views are absent
      // the error names btn_i_know first.
      id = R.id.btn_i_know;
      BaseButtonView btnIKnow = ViewBindings.findChildViewById(rootView, id);
      if (btnIKnow == null) {
        break missingId;
      }

      id = R.id.dialog_like_explain_content;
      BaseTextView dialogLikeExplainContent = ViewBindings.findChildViewById(rootView, id);
      if (dialogLikeExplainContent == null) {
        break missingId;
      }

      id = R.id.dialog_like_explain_title;
      BaseTextView dialogLikeExplainTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogLikeExplainTitle == null) {
        break missingId;
      }

      // The cast requires a FrameLayout top view; any other type throws ClassCastException after
      // all three lookups succeed.
      return new DialogAssignmentBinding((FrameLayout) rootView, btnIKnow, dialogLikeExplainContent,
          dialogLikeExplainTitle);
    }
    // Reached only through a break, with id still holding the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
