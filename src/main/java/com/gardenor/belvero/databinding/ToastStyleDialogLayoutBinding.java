/*
 * Gives typed access to the two BaseTextView children of toast_style_dialog_layout. inflate builds
 * the tree and passes its root to bind. bind finds both children by id and only then creates the
 * instance; a missing child ends in a NullPointerException that names it.
 */
package com.gardenor.belvero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.gardenor.belvero.R;
import com.gardenor.basiclib.view.BaseTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ToastStyleDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound from R.id.content. The field adds a View suffix the id lacks, so search the layout for
   * content, not contentView.
   */
  @NonNull
  public final BaseTextView contentView;

  /**
   * Bound from R.id.progress. Despite the name, it is a BaseTextView rather than a progress
   * widget.
   */
  @NonNull
  public final BaseTextView progressView;

  private ToastStyleDialogLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull BaseTextView contentView, @NonNull BaseTextView progressView) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.progressView = progressView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToastStyleDialogLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToastStyleDialogLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as the layout root. The addView below
    // throws NullPointerException when attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.toast_style_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToastStyleDialogLayoutBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.content;
      BaseTextView contentView = (BaseTextView) ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.progress;
      BaseTextView progressView = (BaseTextView) ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after both lookups succeed, so a wrong root type
      // surfaces as ClassCastException here.
      return new ToastStyleDialogLayoutBinding((ConstraintLayout) rootView, contentView,
          progressView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
