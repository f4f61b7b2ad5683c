/*
 * Binds the dialog_notice_use_layout layout: three required text views under a RelativeLayout
 * root. bind finds them and exposes them as final fields, and the inflate methods inflate the
 * layout and then delegate to bind. A missing view makes bind throw rather than leave a field
 * null.
 */
package com.gardenor.bespoke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.bespoke.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogNoticeUseLayoutBinding implements ViewBinding {
  /**
   * bind casts the given root to RelativeLayout, so the layout's top element must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BaseTextView confirm;

  @NonNull
  public final BaseTextView content;

  @NonNull
  public final BaseTextView title;

  /**
   * Stores the references unchecked; only bind calls it, after confirming that each one is
   * non-null.
   */
  private DialogNoticeUseLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull BaseTextView confirm, @NonNull BaseTextView content, @NonNull BaseTextView title) {
    this.rootView = rootView;
    this.confirm = confirm;
    this.content = content;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root returns unattached and without parent-derived layout
   * params.
   */
  @NonNull
  public static DialogNoticeUseLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, since parent.addView is called on it.
   */
  @NonNull
  public static DialogNoticeUseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps inflate returning the layout's root, which bind needs, rather than the parent.
    View root = inflater.inflate(R.layout.dialog_notice_use_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNoticeUseLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its resource name.
    int id;
    // Lookups run in the order confirm, content, title. If confirm is absent, the other two are
    // not searched and the message names confirm.
    missingId: {
      id = R.id.confirm;
      BaseTextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.content;
      BaseTextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.title;
      BaseTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only with all three views present. The cast fails with a ClassCastException if the
      // root is not a RelativeLayout.
      return new DialogNoticeUseLayoutBinding((RelativeLayout) rootView, confirm, content, title);
    }
    // The name has the package:type/entry form, so the message shows the id by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
