/*
 * Binds three text views of a dialog layout with a LinearLayout root to final fields. inflate
 * builds the tree from the layout resource and passes the root to bind. bind finds tv_dismiss,
 * tv_title and tv_unlock by id, in that order, and throws a NullPointerException naming the first
 * one it cannot find. On success it returns a binding whose fields never change afterwards.
 */
package com.gardenor.coursedetail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.coursedetail.R;

public final class UnlockDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseTextView tvDismiss;

  @NonNull
  public final BaseTextView tvTitle;

  @NonNull
  public final BaseTextView tvUnlock;

  private UnlockDialogBinding(@NonNull LinearLayout rootView, @NonNull BaseTextView tvDismiss,
      @NonNull BaseTextView tvTitle, @NonNull BaseTextView tvUnlock) {
    this.rootView = rootView;
    this.tvDismiss = tvDismiss;
    this.tvTitle = tvTitle;
    this.tvUnlock = tvUnlock;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand with no parent, so the root gets no parent layout params and stays unattached.
   */
  @NonNull
  public static UnlockDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only for layout params during inflation; addView attaches the root, so
   * parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static UnlockDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_unlock_hll_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UnlockDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each step sets id before its lookup, so a break leaves id on the missing view. If tv_title
    // is missing, tv_unlock is never looked up.
    missingId: {
      id = R.id.tv_dismiss;
      BaseTextView tvDismiss = ViewBindings.findChildViewById(rootView, id);
      if (tvDismiss == null) {
        break missingId;
      }

      id = R.id.tv_title;
      BaseTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_unlock;
      BaseTextView tvUnlock = ViewBindings.findChildViewById(rootView, id);
      if (tvUnlock == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all three views are found, so a missing view
      // is reported before a wrong root type.
      return new UnlockDialogBinding((LinearLayout) rootView, tvDismiss, tvTitle, tvUnlock);
    }
    // Gives the missing id as its package:id/name string in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
