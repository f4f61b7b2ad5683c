/*
 * Binds the dialog_keep_layout tree, rooted in a LinearLayout, to its description text and cancel
 * and quit text views. inflate creates the tree and bind resolves the three children in order,
 * throwing a NullPointerException that names the first absent ID.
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

/**
 * Based on layout file : {@link R.layout#dialog_keep_layout}
 */
public final class DialogKeepBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * Looked up under R.id.mTvExitDesc, so the field name and the ID differ; search the layout by
   * the ID.
   */
  @NonNull
  public final BaseTextView tvExitDesc;

  @NonNull
  public final BaseTextView tvCancel;

  @NonNull
  public final BaseTextView tvQuit;

  private DialogKeepBinding(@NonNull LinearLayout root,
      @NonNull BaseTextView tvExitDesc, @NonNull BaseTextView tvCancel,
      @NonNull BaseTextView tvQuit) {
    this.root = root;
    this.tvExitDesc = tvExitDesc;
    this.tvCancel = tvCancel;
    this.tvQuit = tvQuit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogKeepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogKeepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the dialog's own root is returned; attachment, if requested,
    // happens on the next line and then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_keep_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogKeepBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.mTvExitDesc;
      BaseTextView tvExitDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvExitDesc == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      BaseTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_quit;
      BaseTextView tvQuit = ViewBindings.findChildViewById(rootView, id);
      if (tvQuit == null) {
        break missingId;
      }

      // Builds the binding only after all three lookups succeed; a root that is not a LinearLayout
      // fails with ClassCastException here.
      return new DialogKeepBinding((LinearLayout) rootView, tvExitDesc, tvCancel, tvQuit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
