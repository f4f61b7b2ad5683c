/*
 * Gives typed access to the two text views of the dialog_instant_download layout, whose root must
 * be a LinearLayout; inflate creates the tree and bind verifies both ids before the constructor
 * runs, throwing on the first one that is absent.
 */
package com.gardenor.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.course.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class InstantDownloadDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseTextView tvJoinInnerTest;

  @NonNull
  public final BaseTextView tvTitle;

  private InstantDownloadDialogBinding(@NonNull LinearLayout rootView,
      @NonNull BaseTextView tvJoinInnerTest, @NonNull BaseTextView tvTitle) {
    this.rootView = rootView;
    this.tvJoinInnerTest = tvJoinInnerTest;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is supplied, so layout params declared on the root are not applied at inflation.
   */
  @NonNull
  public static InstantDownloadDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent without attaching, then adds the root itself when asked;
   * attachToParent true with a null parent fails at addView.
   */
  @NonNull
  public static InstantDownloadDialogBinding inflate(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_instant_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * tv_join_inner_test is checked before tv_title, so if both are missing the exception names
   * tv_join_inner_test.
   */
  @NonNull
  public static InstantDownloadDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_join_inner_test;
      BaseTextView tvJoinInnerTest = ViewBindings.findChildViewById(rootView, id);
      if (tvJoinInnerTest == null) {
        break missingId;
      }

      id = R.id.tv_title;
      BaseTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new InstantDownloadDialogBinding((LinearLayout) rootView, tvJoinInnerTest, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
