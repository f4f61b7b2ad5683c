/*
 * Holds the three views of the dialog_like_explain layout under a FrameLayout root: one
 * BaseButtonView and two BaseTextViews. inflate builds the view tree and hands its root to bind.
 * bind looks up each view by id and either returns a complete binding or throws, naming the first
 * id it could not find.
 */
package com.gardenor.bespoke.databinding;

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
import com.gardenor.bespoke.R;

/**
 * Has no public constructor, so instances come only from inflate or bind, both of which end in the
 * null checks of bind.
 */
public final class DialogLikeExplainBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BaseButtonView btnIKnow;

  /**
   * The field names explainContent and explainTitle differ from their ids,
   * dialog_like_explain_content and dialog_like_explain_title. Renaming an id in the layout needs
   * the matching R.id change in bind.
   */
  @NonNull
  public final BaseTextView explainContent;

  @NonNull
  public final BaseTextView explainTitle;

  private DialogLikeExplainBinding(@NonNull FrameLayout rootView,
      @NonNull BaseButtonView btnIKnow, @NonNull BaseTextView explainContent,
      @NonNull BaseTextView explainTitle) {
    this.rootView = rootView;
    this.btnIKnow = btnIKnow;
    this.explainContent = explainContent;
    this.explainTitle = explainTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLikeExplainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLikeExplainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and adds the root by hand, so bind always receives the
    // layout root. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_like_explain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLikeExplainBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      // Lookups run in the order button, content, title. If both text views are missing, only the
      // content id appears in the exception.
      id = R.id.btn_i_know;
      BaseButtonView btnIKnow = ViewBindings.findChildViewById(rootView, id);
      if (btnIKnow == null) {
        break missingId;
      }

      id = R.id.dialog_like_explain_content;
      BaseTextView explainContent = ViewBindings.findChildViewById(rootView, id);
      if (explainContent == null) {
        break missingId;
      }

      id = R.id.dialog_like_explain_title;
      BaseTextView explainTitle = ViewBindings.findChildViewById(rootView, id);
      if (explainTitle == null) {
        break missingId;
      }

      return new DialogLikeExplainBinding((FrameLayout) rootView, btnIKnow, explainContent,
          explainTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
