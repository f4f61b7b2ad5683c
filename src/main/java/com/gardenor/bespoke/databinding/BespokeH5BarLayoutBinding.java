/*
 * Wraps the inflated fragment_bespoke_h5_bar_layout tree in typed references to its root
 * LinearLayout and three children. Both inflate overloads end in bind, and bind also works on a
 * view the caller already holds. bind resolves each child by id once, so later access is a plain
 * field read. A layout lacking any of the three ids fails at bind time with a NullPointerException
 * rather than leaving a null field.
 */
package com.gardenor.bespoke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.bespoke.R;

public final class BespokeH5BarLayoutBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final LinearLayout rootView;

  @androidx.annotation.NonNull
  public final ImageView ivAnswer;

  @androidx.annotation.NonNull
  public final ImageView ivSel;

  @androidx.annotation.NonNull
  public final BaseTextView tvDesc;

  private BespokeH5BarLayoutBinding(@androidx.annotation.NonNull LinearLayout rootView,
      @androidx.annotation.NonNull ImageView ivAnswer, @androidx.annotation.NonNull ImageView ivSel,
      @androidx.annotation.NonNull BaseTextView tvDesc) {
    this.rootView = rootView;
    this.ivAnswer = ivAnswer;
    this.ivSel = ivSel;
    this.tvDesc = tvDesc;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static BespokeH5BarLayoutBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Passing no parent means the root's layout_* attributes from XML get no parent to build
    // layout params from, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static BespokeH5BarLayoutBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated detached, so parent only supplies layout params; attaching
    // happens on the next line, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_bespoke_h5_bar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static BespokeH5BarLayoutBinding bind(@androidx.annotation.NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      id = R.id.iv_answer;
      ImageView ivAnswer = ViewBindings.findChildViewById(rootView, id);
      if (ivAnswer == null) {
        break missingId;
      }

      id = R.id.iv_sel;
      ImageView ivSel = ViewBindings.findChildViewById(rootView, id);
      if (ivSel == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      BaseTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout; any other root type throws
      // ClassCastException here, after all three lookups have succeeded.
      return new BespokeH5BarLayoutBinding((LinearLayout) rootView, ivAnswer, ivSel, tvDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
