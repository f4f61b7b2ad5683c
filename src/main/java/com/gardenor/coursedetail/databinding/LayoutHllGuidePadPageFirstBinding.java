/*
 * Gives typed access to the two children of the layout_hll_guide_pad_page_first layout, an
 * ImageView and a BaseTextView. inflate builds the tree, and bind finds both by id, in that order,
 * before the private constructor stores them with the ConstraintLayout root.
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

public final class LayoutHllGuidePadPageFirstBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final BaseTextView tvSkip;

  private LayoutHllGuidePadPageFirstBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBg, @NonNull BaseTextView tvSkip) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.tvSkip = tvSkip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHllGuidePadPageFirstBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHllGuidePadPageFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false. Attaching happens only through the addView
    // call below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_hll_guide_pad_page_first, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHllGuidePadPageFirstBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is searched first, so if iv_bg and tv_skip are both missing, the exception names only
      // iv_bg.
      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.tv_skip;
      BaseTextView tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      // This is reached only when both lookups succeeded. A root that is not a ConstraintLayout
      // fails this cast.
      return new LayoutHllGuidePadPageFirstBinding((ConstraintLayout) rootView, ivBg, tvSkip);
    }
    // This maps the last assigned id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
