/*
 * Binds the dialog_assignment layout, a FrameLayout root with one BaseButtonView and two
 * BaseTextViews. Both inflate overloads end in bind, which resolves the three ids in field order.
 * It returns an instance only when all three are present, otherwise it throws a
 * NullPointerException naming the first absent id.
 */
package com.gardenor.youthclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.view.BaseButtonView;
import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.youthclass.R;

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
   * dialogLikeExplainContent and dialogLikeExplainTitle share a type, so swapping them in a call
   * still compiles; bind passes them content first, then title.
   */
  private DialogAssignmentBinding(@NonNull FrameLayout rootView, @NonNull BaseButtonView btnIKnow,
      @NonNull BaseTextView dialogLikeExplainContent, @NonNull BaseTextView dialogLikeExplainTitle) {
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
    // Attaching is done by the addView below rather than by the inflater, which receives the
    // parent only to derive LayoutParams; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_assignment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAssignmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_i_know;
      BaseButtonView btnIKnow = ViewBindings.findChildViewById(rootView, id);
      if (btnIKnow == null) {
        break missingId;
      }

      // Example: if btn_i_know is present but this id is not, the exception names
      // dialog_like_explain_content and the title lookup never runs.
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

      return new DialogAssignmentBinding((FrameLayout) rootView, btnIKnow, dialogLikeExplainContent,
          dialogLikeExplainTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
