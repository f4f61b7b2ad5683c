/*
 * Wraps R.layout.layout_hll_guide_pad_page_second, a ConstraintLayout root whose ImageView and
 * BaseTextView are exposed as fields. Inflation goes through bind, which finds both children by id
 * and throws with the name of the first one absent, so a returned instance always has both set.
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

public final class LayoutHllGuidePadPageSecondBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final BaseTextView tvSkip;

  private LayoutHllGuidePadPageSecondBinding(@NonNull ConstraintLayout rootView,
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
  public static LayoutHllGuidePadPageSecondBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout attributes are not turned into LayoutParams, and
    // the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHllGuidePadPageSecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_hll_guide_pad_page_second, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHllGuidePadPageSecondBinding bind(@NonNull View rootView) {
    // Any missing child view leaves the block with its id for the error message.
    int id;
    missingId: {
      // iv_bg is checked first, so if both views are missing the message names iv_bg.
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

      // Reached only when both lookups succeed; the cast needs a ConstraintLayout root.
      return new LayoutHllGuidePadPageSecondBinding((ConstraintLayout) rootView, ivBg, tvSkip);
    }
    // getResourceName resolves the stored id into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
