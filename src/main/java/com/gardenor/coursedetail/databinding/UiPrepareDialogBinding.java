/*
 * Gives typed, final references to the children of the ui_prepare_dialog layout under a
 * LinearLayout root: two BaseTextView labels, a PrepareReadView and a plain divider View. inflate
 * builds the tree, and bind finds the four children by id in a fixed order before the private
 * constructor stores them. The first missing child ends bind with an exception.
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
import com.gardenor.coursedetail.view.PrepareReadView;

public final class UiPrepareDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseTextView tvName;

  @NonNull
  public final BaseTextView tvSentence;

  @NonNull
  public final PrepareReadView vRead;

  /**
   * This is typed as a plain View, so whatever view class carries view_divider is accepted.
   */
  @NonNull
  public final View viewDivider;

  private UiPrepareDialogBinding(@NonNull LinearLayout rootView, @NonNull BaseTextView tvName,
      @NonNull BaseTextView tvSentence, @NonNull PrepareReadView vRead,
      @NonNull View viewDivider) {
    this.rootView = rootView;
    this.tvName = tvName;
    this.tvSentence = tvSentence;
    this.vRead = vRead;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiPrepareDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiPrepareDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params here. The root is attached by the addView below, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.ui_prepare_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiPrepareDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_name;
      BaseTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_sentence;
      BaseTextView tvSentence = ViewBindings.findChildViewById(rootView, id);
      if (tvSentence == null) {
        break missingId;
      }

      id = R.id.v_read;
      // The view under v_read must be a PrepareReadView or a subclass; otherwise this assignment
      // throws ClassCastException instead of the missing-view error.
      PrepareReadView vRead = ViewBindings.findChildViewById(rootView, id);
      if (vRead == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // This is reached only when all four lookups succeeded. The LinearLayout cast of the root
      // happens here.
      return new UiPrepareDialogBinding((LinearLayout) rootView, tvName, tvSentence, vRead,
          viewDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
