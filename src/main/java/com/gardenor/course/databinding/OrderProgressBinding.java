/*
 * Binds a layout rooted in a RelativeLayout that holds three parallel groups, each made of a
 * container, an image and a text view, and exposes all nine children as final fields. inflate and
 * inflateWithParent both produce a root view that is then given to bind; the view is added to the
 * parent only when attachToParent is true. bind resolves the nine ids in a fixed order and builds
 * the binding only after the last one succeeds; otherwise it throws, naming the first missing id.
 */
package com.gardenor.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.course.R;

/**
 * Java view binding for file: v_order_progress.xml
 */
public final class OrderProgressBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivChooseTea;

  @NonNull
  public final ImageView ivChooseTime;

  @NonNull
  public final ImageView ivOrderSuc;

  @NonNull
  public final LinearLayout llOrderSuc;

  /**
   * Typed as LinearLayout, as is rlChooseTime; bind assigns the looked-up view to a LinearLayout
   * local, so a view of another class under rl_choose_tea fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout rlChooseTea;

  @NonNull
  public final LinearLayout rlChooseTime;

  @NonNull
  public final BaseTextView tvChooseTea;

  @NonNull
  public final BaseTextView tvChooseTime;

  @NonNull
  public final BaseTextView tvOrderSuc;

  private OrderProgressBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivChooseTea,
      @NonNull ImageView ivChooseTime, @NonNull ImageView ivOrderSuc,
      @NonNull LinearLayout llOrderSuc, @NonNull LinearLayout rlChooseTea,
      @NonNull LinearLayout rlChooseTime, @NonNull BaseTextView tvChooseTea,
      @NonNull BaseTextView tvChooseTime, @NonNull BaseTextView tvOrderSuc) {
    this.rootView = rootView;
    this.ivChooseTea = ivChooseTea;
    this.ivChooseTime = ivChooseTime;
    this.ivOrderSuc = ivOrderSuc;
    this.llOrderSuc = llOrderSuc;
    this.rlChooseTea = rlChooseTea;
    this.rlChooseTime = rlChooseTime;
    this.tvChooseTea = tvChooseTea;
    this.tvChooseTime = tvChooseTime;
    this.tvOrderSuc = tvOrderSuc;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the binding root is the layout's own
   * RelativeLayout.
   */
  @NonNull
  public static OrderProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithParent(inflater, null, false);
  }

  @NonNull
  public static OrderProgressBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View view = inflater.inflate(R.layout.v_order_progress, parent, false);
    // Attaching happens here rather than inside the inflater, so the view handed to bind is always
    // the inflated root, not the parent; a null parent with attachToParent true throws at addView.
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static OrderProgressBinding bind(@NonNull View rootView) {
    // A missing view breaks out of this block to the error below.
    int id;
    missingId: {
      // The nine lookups follow the field order of the class; for example, with iv_order_suc and
      // tv_choose_tea both missing, the block breaks at iv_order_suc and the message names it
      // without ever reaching tv_choose_tea.
      id = R.id.iv_choose_tea;
      ImageView ivChooseTea = ViewBindings.findChildViewById(rootView, id);
      if (ivChooseTea == null) {
        break missingId;
      }

      id = R.id.iv_choose_time;
      ImageView ivChooseTime = ViewBindings.findChildViewById(rootView, id);
      if (ivChooseTime == null) {
        break missingId;
      }

      id = R.id.iv_order_suc;
      ImageView ivOrderSuc = ViewBindings.findChildViewById(rootView, id);
      if (ivOrderSuc == null) {
        break missingId;
      }

      id = R.id.ll_order_suc;
      LinearLayout llOrderSuc = ViewBindings.findChildViewById(rootView, id);
      if (llOrderSuc == null) {
        break missingId;
      }

      id = R.id.rl_choose_tea;
      LinearLayout rlChooseTea = ViewBindings.findChildViewById(rootView, id);
      if (rlChooseTea == null) {
        break missingId;
      }

      id = R.id.rl_choose_time;
      LinearLayout rlChooseTime = ViewBindings.findChildViewById(rootView, id);
      if (rlChooseTime == null) {
        break missingId;
      }

      id = R.id.tv_choose_tea;
      BaseTextView tvChooseTea = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseTea == null) {
        break missingId;
      }

      id = R.id.tv_choose_time;
      BaseTextView tvChooseTime = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseTime == null) {
        break missingId;
      }

      id = R.id.tv_order_suc;
      BaseTextView tvOrderSuc = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderSuc == null) {
        break missingId;
      }

      // All nine references are non-null by this point; the RelativeLayout cast is the only check
      // on the root itself and throws ClassCastException for any other root type.
      return new OrderProgressBinding((RelativeLayout) rootView, ivChooseTea, ivChooseTime,
          ivOrderSuc, llOrderSuc, rlChooseTea, rlChooseTime, tvChooseTea, tvChooseTime, tvOrderSuc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
