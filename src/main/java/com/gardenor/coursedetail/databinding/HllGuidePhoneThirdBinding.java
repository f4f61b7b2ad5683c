/*
 * Binds the background image and the skip text of the layout_hll_guide_phone_page_third layout,
 * under a ConstraintLayout root, to typed fields. inflate creates the layout and defers to bind,
 * which requires both views and throws a NullPointerException naming whichever id is missing
 * first.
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

public final class HllGuidePhoneThirdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final BaseTextView tvSkip;

  private HllGuidePhoneThirdBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBg,
      @NonNull BaseTextView tvSkip) {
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
  public static HllGuidePhoneThirdBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null and false yields a detached view, and the root element's layout attributes are
    // ignored because there is no container to resolve them against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HllGuidePhoneThirdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_hll_guide_phone_page_third, parent, false);
    // Attaching after inflation, rather than through the inflater, keeps root pointing at the
    // inflated ConstraintLayout instead of at parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HllGuidePhoneThirdBinding bind(@NonNull View rootView) {
    int id;
    // ivBg is checked before tvSkip, so if both are absent the message names iv_bg.
    missingId: {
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

      return new HllGuidePhoneThirdBinding((ConstraintLayout) rootView, ivBg, tvSkip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
