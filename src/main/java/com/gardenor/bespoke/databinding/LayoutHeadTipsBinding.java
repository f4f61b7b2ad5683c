/*
 * Wraps layout_head_tips, a RelativeLayout holding a tip text and a button text, and gives callers
 * typed access to both after inflate or bind. bind checks the button first and the tip second,
 * throwing with the name of the first one that is absent.
 */
package com.gardenor.bespoke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.bespoke.R;

public final class LayoutHeadTipsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BaseTextView tvHeadBtn;

  @NonNull
  public final BaseTextView tvHeadTips;

  private LayoutHeadTipsBinding(@NonNull RelativeLayout rootView, @NonNull BaseTextView tvHeadBtn,
      @NonNull BaseTextView tvHeadTips) {
    this.rootView = rootView;
    this.tvHeadBtn = tvHeadBtn;
    this.tvHeadTips = tvHeadTips;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHeadTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHeadTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching by hand after inflating with attach set to false keeps the layout params from
    // parent, while bind still runs on the root in both cases. A true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_head_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHeadTipsBinding bind(@NonNull View rootView) {
    int id;
    // On a missing view, control skips the return and id keeps the failing lookup. For example, if
    // only the button was found, the message names tv_head_tips.
    missingId: {
      id = R.id.tv_head_btn;
      BaseTextView tvHeadBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadBtn == null) {
        break missingId;
      }

      id = R.id.tv_head_tips;
      BaseTextView tvHeadTips = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadTips == null) {
        break missingId;
      }

      return new LayoutHeadTipsBinding((RelativeLayout) rootView, tvHeadBtn, tvHeadTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
