/*
 * Inflates activity_result_evaluatea_title, whose root is a BaseTalkTopBar, and binds its
 * ImageView and text view. ActivityResultEvaluateNegativeBinding also calls bind on the view it
 * includes with id ll_top_root. bind checks iv_close, then iv_title, and throws a
 * NullPointerException with the resource name of the first missing id.
 */
package com.gardenor.bespoke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.basiclib.widget.BaseTalkTopBar;
import com.gardenor.bespoke.R;

public final class ResultEvaluateTitleBinding implements ViewBinding {
  @NonNull
  private final BaseTalkTopBar rootView;

  @NonNull
  public final ImageView ivClose;

  /**
   * Bound from the view with id iv_title.
   */
  @NonNull
  public final BaseTextView resultEvaluateTitle;

  private ResultEvaluateTitleBinding(@NonNull BaseTalkTopBar rootView, @NonNull ImageView ivClose,
      @NonNull BaseTextView resultEvaluateTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.resultEvaluateTitle = resultEvaluateTitle;
  }

  @Override
  @NonNull
  public BaseTalkTopBar getRoot() {
    return rootView;
  }

  @NonNull
  public static ResultEvaluateTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResultEvaluateTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params; attaching is done below so bind always receives this
    // root.
    View root = inflater.inflate(R.layout.activity_result_evaluatea_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResultEvaluateTitleBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported.
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_title;
      BaseTextView resultEvaluateTitle = ViewBindings.findChildViewById(rootView, id);
      if (resultEvaluateTitle == null) {
        break missingId;
      }

      // bind accepts any root view, but this cast throws ClassCastException unless the root is a
      // BaseTalkTopBar. That matters when bind is called on an included view from another layout.
      return new ResultEvaluateTitleBinding((BaseTalkTopBar) rootView, ivClose, resultEvaluateTitle
      );
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
