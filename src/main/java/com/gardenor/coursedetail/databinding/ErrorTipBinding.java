/*
 * Maps the item_error_tip layout, a ConstraintLayout holding a dot image and two text views, onto
 * final typed fields. Either inflate overload inflates the layout and hands the root to bind,
 * which looks up the three children in order and builds the instance through the private
 * constructor. The first child not found makes bind throw a NullPointerException that carries its
 * resource name.
 */
package com.gardenor.coursedetail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.coursedetail.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ErrorTipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView ivDot;

  @NonNull
  public final BaseTextView tvBaseLine;

  @NonNull
  public final BaseTextView tvTipContent;

  private ErrorTipBinding(@NonNull ConstraintLayout root, @NonNull ImageView ivDot,
      @NonNull BaseTextView tvBaseLine, @NonNull BaseTextView tvTipContent) {
    this.root = root;
    this.ivDot = ivDot;
    this.tvBaseLine = tvBaseLine;
    this.tvTipContent = tvTipContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ErrorTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ErrorTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout params come from the parent, but the view is added only when attachToParent is
    // true. With a null parent, true fails at addView.
    View root = inflater.inflate(R.layout.item_error_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ErrorTipBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // The id is updated before each lookup so the exception after a break names the absent view.
    // For example, a missing tv_base_line is reported even though iv_dot was found.
    missingId: {
      id = R.id.iv_dot;
      ImageView ivDot = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDot == null) {
        break missingId;
      }

      id = R.id.tv_base_line;
      BaseTextView tvBaseLine = (BaseTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBaseLine == null) {
        break missingId;
      }

      id = R.id.tv_tip_content;
      BaseTextView tvTipContent = (BaseTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTipContent == null) {
        break missingId;
      }

      // A layout whose root is not a ConstraintLayout fails here with ClassCastException after all
      // children were found.
      return new ErrorTipBinding((ConstraintLayout) rootView, ivDot, tvBaseLine, tvTipContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
