/*
 * Binds a dialog layout built from a RelativeLayout root and three text views: tv, tvConfirm and
 * tvDismiss. inflate builds the layout and passes the root to bind, which finds the three children
 * in order and fails on the first one missing. Otherwise it calls the private constructor, so
 * every field is non-null for the life of the binding.
 */
package com.gardenor.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.course.R;

public final class JoinInnerTestDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final BaseTextView tv;

  @NonNull
  public final BaseTextView tvConfirm;

  @NonNull
  public final BaseTextView tvDismiss;

  /**
   * Private, so bind's null checks always run before an instance exists.
   */
  private JoinInnerTestDialogBinding(@NonNull RelativeLayout rootView, @NonNull BaseTextView tv,
      @NonNull BaseTextView tvConfirm, @NonNull BaseTextView tvDismiss) {
    this.root = rootView;
    this.tv = tv;
    this.tvConfirm = tvConfirm;
    this.tvDismiss = tvDismiss;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static JoinInnerTestDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, leaving layout params unset until a caller adds the root to a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JoinInnerTestDialogBinding inflate(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root layout params for that parent; the addView below
    // does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_join_inner_test_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JoinInnerTestDialogBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // The three lookups run as tv, then tv_confirm, then tv_dismiss, and a break skips the ones
    // after a miss.
    missingId: {
      id = R.id.tv;
      BaseTextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      BaseTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_dismiss;
      BaseTextView tvDismiss = ViewBindings.findChildViewById(rootView, id);
      if (tvDismiss == null) {
        break missingId;
      }

      // The root cast requires a RelativeLayout; any other root type throws ClassCastException
      // here.
      return new JoinInnerTestDialogBinding((RelativeLayout) rootView, tv, tvConfirm, tvDismiss);
    }
    // The message carries the full resource name of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
