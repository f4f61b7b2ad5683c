/*
 * Binds page_task_line: a RelativeLayout root containing two LinearLayouts, two RelativeLayouts
 * and an included title view. bind resolves the five children in order and wraps the mRlTitle view
 * in a LayoutTaskTitleBinding. It constructs the binding only when all five are present; otherwise
 * it reports the first missing id in a NullPointerException.
 */
package com.gardenor.coursedetail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gardenor.coursedetail.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TaskLineBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout mLlLeft;

  @NonNull
  public final LinearLayout mLlRight;

  @NonNull
  public final RelativeLayout mRlLine;

  /**
   * Holds the nested LayoutTaskTitleBinding, not the raw view found under the mRlTitle id.
   */
  @NonNull
  public final LayoutTaskTitleBinding mRlTitle;

  @NonNull
  public final RelativeLayout mRlTouch;

  private TaskLineBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout mLlLeft,
      @NonNull LinearLayout mLlRight, @NonNull RelativeLayout mRlLine,
      @NonNull LayoutTaskTitleBinding mRlTitle, @NonNull RelativeLayout mRlTouch) {
    this.rootView = rootView;
    this.mLlLeft = mLlLeft;
    this.mLlRight = mLlRight;
    this.mRlLine = mRlLine;
    this.mRlTitle = mRlTitle;
    this.mRlTouch = mRlTouch;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind gets the layout's own root. Attaching is done below and
    // needs a non-null parent when requested.
    View root = inflater.inflate(R.layout.page_task_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskLineBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, reported if that view is missing.
    int id;
    missingId: {
      id = R.id.mLlLeft;
      LinearLayout mLlLeft = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (mLlLeft == null) {
        break missingId;
      }

      id = R.id.mLlRight;
      LinearLayout mLlRight = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (mLlRight == null) {
        break missingId;
      }

      id = R.id.mRlLine;
      RelativeLayout mRlLine = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (mRlLine == null) {
        break missingId;
      }

      id = R.id.mRlTitle;
      // Looked up as a plain View and handed to LayoutTaskTitleBinding.bind, which resolves the
      // views inside it.
      View mRlTitle = ViewBindings.findChildViewById(rootView, id);
      if (mRlTitle == null) {
        break missingId;
      }
      // Any exception from the nested bind propagates out before mRlTouch is looked up.
      LayoutTaskTitleBinding binding_mRlTitle = LayoutTaskTitleBinding.bind(mRlTitle);

      id = R.id.mRlTouch;
      RelativeLayout mRlTouch = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (mRlTouch == null) {
        break missingId;
      }

      return new TaskLineBinding((RelativeLayout) rootView, mLlLeft, mLlRight, mRlLine,
          binding_mRlTitle, mRlTouch);
    }
    // id still holds the value set just before the failing lookup, for example R.id.mRlLine when
    // that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
