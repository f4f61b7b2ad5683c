/*
 * Binds the multi_class_chat_tips layout, whose root is itself the text view, so the binding
 * exposes that one view twice: as getRoot and as tipsView.
 */
package com.gardenor.multiclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.multiclass.R;

import androidx.viewbinding.ViewBinding;

public final class MultiClassChatTipsBinding implements ViewBinding {
  @NonNull
  private final BaseTextView rootView;

  @NonNull
  public final BaseTextView tipsView;

  private MultiClassChatTipsBinding(@NonNull BaseTextView rootView, @NonNull BaseTextView tipsView) {
    this.rootView = rootView;
    this.tipsView = tipsView;
  }

  @Override
  @NonNull
  public BaseTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static MultiClassChatTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached and adds the view to the parent only when asked; parent must be non-null in
   * that case.
   */
  @NonNull
  public static MultiClassChatTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.multi_class_chat_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MultiClassChatTipsBinding bind(@NonNull View rootView) {
    // Explicit check so a null root fails with a named message instead of passing through the
    // casts below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup: the root must be a BaseTextView or this cast throws ClassCastException.
    BaseTextView tipsView = (BaseTextView) rootView;

    return new MultiClassChatTipsBinding((BaseTextView) rootView, tipsView);
  }
}
