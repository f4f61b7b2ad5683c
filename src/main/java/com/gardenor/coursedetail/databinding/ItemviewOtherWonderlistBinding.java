/*
 * Binds the itemview_other_wonderlist layout, a ConstraintLayout root holding a cover ImageView
 * and two text views for time and title. inflate creates the tree and hands its root to bind. bind
 * finds the three children and either wraps them in a holder or throws, naming the first absent
 * one.
 */
package com.gardenor.coursedetail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.coursedetail.R;

public final class ItemviewOtherWonderlistBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imCover;

  @NonNull
  public final BaseTextView tvTime;

  @NonNull
  public final BaseTextView tvTitle;

  private ItemviewOtherWonderlistBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imCover, @NonNull BaseTextView tvTime, @NonNull BaseTextView tvTitle) {
    this.rootView = rootView;
    this.imCover = imCover;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemviewOtherWonderlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent false, the caller must add getRoot() to a container itself. With true,
   * parent must be non-null, since addView is called on it.
   */
  @NonNull
  public static ItemviewOtherWonderlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.itemview_other_wonderlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemviewOtherWonderlistBinding bind(@NonNull View rootView) {
    // A missing required child breaks out to the error below.
    int id;
    // Each id is stored before its lookup so that the exception below can name the view that
    // failed.
    missingId: {
      id = R.id.im_cover;
      ImageView imCover = ViewBindings.findChildViewById(rootView, id);
      if (imCover == null) {
        break missingId;
      }

      id = R.id.tv_time;
      BaseTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      BaseTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all children are found, so a root of a
      // different type fails with ClassCastException rather than the missing-view error.
      return new ItemviewOtherWonderlistBinding((ConstraintLayout) rootView, imCover, tvTime,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
