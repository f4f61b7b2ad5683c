/*
 * Inflates or binds R.layout.dialog_notification_not_enable, a ConstraintLayout with a title and
 * two text views, notOpen and open, and holds them as public final fields. bind checks the three
 * IDs in order and throws on the first one it cannot find, so a binding is only ever built with
 * every view present.
 */
package com.gardenor.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.account.R;
import com.gardenor.basiclib.view.BaseTextView;

public final class NotEnableDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BaseTextView notOpen;

  @NonNull
  public final BaseTextView open;

  @NonNull
  public final BaseTextView title;

  private NotEnableDialogBinding(@NonNull ConstraintLayout rootView, @NonNull BaseTextView notOpen,
      @NonNull BaseTextView open, @NonNull BaseTextView title) {
    this.rootView = rootView;
    this.notOpen = notOpen;
    this.open = open;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotEnableDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent, so the root gets no layout params from a
    // parent and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotEnableDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_notification_not_enable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotEnableDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findChildViewById looks through the children of rootView, so the view carrying this ID
      // must sit below the root.
      id = R.id.tv_not_open;
      BaseTextView notOpen = ViewBindings.findChildViewById(rootView, id);
      if (notOpen == null) {
        break missingId;
      }

      id = R.id.tv_open;
      BaseTextView open = ViewBindings.findChildViewById(rootView, id);
      if (open == null) {
        break missingId;
      }

      id = R.id.tv_title;
      BaseTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other type throws
      // ClassCastException here rather than the missing-ID error.
      return new NotEnableDialogBinding((ConstraintLayout) rootView, notOpen, open, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
