/*
 * Binds the tea_grade_tips layout, a RelativeLayout root with two BaseTextView labels,
 * tv_tipsquexi and tv_tipstousu. Callers get the binding from inflate or bind. bind finds both
 * labels under the root in that order and throws naming the first one absent; otherwise it returns
 * a binding with both fields set.
 */
package com.gardenor.bespoke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.bespoke.R;

public final class TeaGradeTipsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BaseTextView tvTipsquexi;

  @NonNull
  public final BaseTextView tvTipstousu;

  /**
   * Private, so an instance exists only after bind has found both labels.
   */
  private TeaGradeTipsBinding(@NonNull RelativeLayout rootView,
      @NonNull BaseTextView tvTipsquexi, @NonNull BaseTextView tvTipstousu) {
    this.rootView = rootView;
    this.tvTipsquexi = tvTipsquexi;
    this.tvTipstousu = tvTipstousu;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeaGradeTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may stay null only while attachToParent is false; it is passed to the inflater just for
   * layout params.
   */
  @NonNull
  public static TeaGradeTipsBinding inflate(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tea_grade_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeaGradeTipsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // tv_tipsquexi is looked up first, so when both labels are absent the message names it.
      id = R.id.tv_tipsquexi;
      BaseTextView tvTipsquexi = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsquexi == null) {
        break missingId;
      }

      id = R.id.tv_tipstousu;
      BaseTextView tvTipstousu = ViewBindings.findChildViewById(rootView, id);
      if (tvTipstousu == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after both lookups succeed, so a wrong root type
      // shows up as ClassCastException here.
      return new TeaGradeTipsBinding((RelativeLayout) rootView, tvTipsquexi, tvTipstousu);
    }
    // id holds the failed lookup's id; getResourceName converts it into the name placed in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
