/*
 * Wraps the layout_ai_conversation_dialog layout and exposes the fragment_container FrameLayout
 * and the close image view as non-null fields. inflate builds the view tree and defers to bind,
 * which looks up both children and creates the instance only when both exist.
 */
package com.gardenor.belvero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.gardenor.belvero.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutAiConversationDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final AppCompatImageView ivAiConversationClose;

  /**
   * Reached only from bind after both lookups succeed, so the final fields are never null.
   */
  private LayoutAiConversationDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout fragmentContainer,
      @NonNull AppCompatImageView ivAiConversationClose) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.ivAiConversationClose = ivAiConversationClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAiConversationDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAiConversationDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only supplies LayoutParams here. Attaching is done by the
    // explicit addView, which throws NullPointerException if attachToParent is true and parent is
    // null.
    View root = inflater.inflate(R.layout.layout_ai_conversation_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAiConversationDialogBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // fragment_container is checked before iv_ai_conversation_close, so if both are absent the
    // message names fragment_container.
    missingId: {
      id = R.id.fragment_container;
      FrameLayout fragmentContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.iv_ai_conversation_close;
      AppCompatImageView ivAiConversationClose = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAiConversationClose == null) {
        break missingId;
      }

      // The root is cast only after both children are found, so a root that is not a
      // ConstraintLayout raises ClassCastException here rather than earlier.
      return new LayoutAiConversationDialogBinding((ConstraintLayout) rootView, fragmentContainer,
          ivAiConversationClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
