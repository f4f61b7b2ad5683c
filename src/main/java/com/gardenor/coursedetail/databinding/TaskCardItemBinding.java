/*
 * Binds the task_card_item layout, a RelativeLayout root with a RecycleImageView, an inner
 * RelativeLayout and an ImageView, to public final fields. Either inflate overload builds the tree
 * and calls bind, which finds the three children by id in a fixed order and throws on the first
 * absent one. bind alone can bind a tree that was inflated elsewhere.
 */
package com.gardenor.coursedetail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.coursedetail.R;
import com.gardenor.coursedetail.view.RecycleImageView;

public final class TaskCardItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Filled from the view with id mIvImage; rlBg likewise comes from mRlBg.
   */
  @NonNull
  public final RecycleImageView ivImage;

  @NonNull
  public final RelativeLayout rlBg;

  @NonNull
  public final ImageView rectIv;

  /**
   * Private, so instances come only from bind once all three views are found.
   */
  private TaskCardItemBinding(@NonNull RelativeLayout rootView, @NonNull RecycleImageView ivImage,
      @NonNull RelativeLayout rlBg, @NonNull ImageView rectIv) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.rlBg = rlBg;
    this.rectIv = rectIv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params while attach stays false; the explicit add below runs only
    // when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.task_card_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskCardItemBinding bind(@NonNull View rootView) {
    // Every child view is required; the first one missing is reported by its id.
    int id;
    // A null lookup breaks here with id unchanged; if mIvImage is found but mRlBg is not, the
    // message names mRlBg and rect_iv is never tried.
    missingId: {
      id = R.id.mIvImage;
      RecycleImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.mRlBg;
      RelativeLayout rlBg = ViewBindings.findChildViewById(rootView, id);
      if (rlBg == null) {
        break missingId;
      }

      id = R.id.rect_iv;
      ImageView rectIv = ViewBindings.findChildViewById(rootView, id);
      if (rectIv == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a RelativeLayout, even though all
      // three children were found.
      return new TaskCardItemBinding((RelativeLayout) rootView, ivImage, rlBg, rectIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
