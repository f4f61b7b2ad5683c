/*
 * Gives typed access to the views of layout_hll_guide_pad_page_fourth: a BaseButtonView, an
 * ImageView and a BaseTextView under a ConstraintLayout root. inflate creates the layout, attaches
 * it to the parent if asked, and hands the root to bind. bind resolves btn_read, iv_bg and tv_skip
 * in that order. It either returns an instance holding all three or throws a NullPointerException
 * naming the first id it could not find. The constructor is private, so bind is the only way to
 * get an instance.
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

import com.gardenor.basiclib.view.BaseButtonView;
import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.coursedetail.R;

public final class HllGuidePadPageFourthBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BaseButtonView btnRead;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final BaseTextView tvSkip;

  private HllGuidePadPageFourthBinding(@NonNull ConstraintLayout rootView,
      @NonNull BaseButtonView btnRead, @NonNull ImageView ivBg, @NonNull BaseTextView tvSkip) {
    this.rootView = rootView;
    this.btnRead = btnRead;
    this.ivBg = ivBg;
    this.tvSkip = tvSkip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HllGuidePadPageFourthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HllGuidePadPageFourthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_hll_guide_pad_page_fourth, parent, false);
    // Passing true with a null parent fails at addView; the one-argument overload avoids this
    // because it always passes false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HllGuidePadPageFourthBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    // The order of the checks decides the message: if iv_bg and tv_skip are both absent, the
    // exception names iv_bg because it is tested first.
    missingId: {
      id = R.id.btn_read;
      BaseButtonView btnRead = ViewBindings.findChildViewById(rootView, id);
      if (btnRead == null) {
        break missingId;
      }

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

      // The cast runs only after all three lookups succeed. A root that is not a ConstraintLayout
      // but has all three children therefore fails here with a ClassCastException, not with the
      // missing-view error.
      return new HllGuidePadPageFourthBinding((ConstraintLayout) rootView, btnRead, ivBg, tvSkip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
