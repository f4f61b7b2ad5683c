/*
 * Binds the treasure view, whose children include box and golden frames, several images, two
 * RelativeLayouts and two text views. Unlike a standalone layout, inflate adds the layout's views
 * into a caller-supplied parent and then binds on that parent. The binding's root is therefore the
 * parent itself, not a view from this layout. bind checks eleven children in order and throws with
 * the name of the first one absent; otherwise every field is non-null.
 */
package com.gardenor.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.course.R;

public final class TreasureViewBinding implements ViewBinding {
  /**
   * Typed as a plain View because bind accepts any view as the root, and inflate passes the
   * caller's parent here.
   */
  @NonNull
  private final View root;

  @NonNull
  public final FrameLayout flBox;

  @NonNull
  public final FrameLayout flGolden;

  @NonNull
  public final ImageView ivBox;

  @NonNull
  public final ImageView ivBoxBg;

  @NonNull
  public final ImageView ivBtnOpen;

  @NonNull
  public final ImageView ivGolden;

  @NonNull
  public final ImageView ivGoldenBg;

  @NonNull
  public final RelativeLayout llGolden;

  @NonNull
  public final RelativeLayout rlBox;

  @NonNull
  public final BaseTextView tvGoldenText;

  @NonNull
  public final BaseTextView tvGood;

  /**
   * Private, so instances come only from bind after all eleven lookups succeed.
   */
  private TreasureViewBinding(@NonNull View rootView, @NonNull FrameLayout flBox,
      @NonNull FrameLayout flGolden, @NonNull ImageView ivBox, @NonNull ImageView ivBoxBg,
      @NonNull ImageView ivBtnOpen, @NonNull ImageView ivGolden, @NonNull ImageView ivGoldenBg,
      @NonNull RelativeLayout llGolden, @NonNull RelativeLayout rlBox,
      @NonNull BaseTextView tvGoldenText, @NonNull BaseTextView tvGood) {
    this.root = rootView;
    this.flBox = flBox;
    this.flGolden = flGolden;
    this.ivBox = ivBox;
    this.ivBoxBg = ivBoxBg;
    this.ivBtnOpen = ivBtnOpen;
    this.ivGolden = ivGolden;
    this.ivGoldenBg = ivGoldenBg;
    this.llGolden = llGolden;
    this.rlBox = rlBox;
    this.tvGoldenText = tvGoldenText;
    this.tvGood = tvGood;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  /**
   * There is no overload without a parent: the layout must be inflated into an existing container.
   */
  @NonNull
  public static TreasureViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at run time, so this check gives a clear
    // NullPointerException before inflation begins.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the result to parent when parent is non-null, so the views
    // are in the container before bind searches it.
    inflater.inflate(R.layout.view_treasure, parent);
    // Binding on parent means the lookups search all of parent's children, not only views from
    // this layout; if another child of parent has one of these ids, the lookup may return that
    // view instead.
    return bind(parent);
  }

  @NonNull
  public static TreasureViewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Lookups run from fl_box through tv_good in a fixed order, and a break skips every lookup
    // after the first null.
    missingId: {
      id = R.id.fl_box;
      // Each lookup casts to the declared type, so a layout that uses a different class for one of
      // these ids fails with ClassCastException rather than the missing-view error.
      FrameLayout flBox = ViewBindings.findChildViewById(rootView, id);
      if (flBox == null) {
        break missingId;
      }

      id = R.id.fl_golden;
      FrameLayout flGolden = ViewBindings.findChildViewById(rootView, id);
      if (flGolden == null) {
        break missingId;
      }

      id = R.id.iv_box;
      ImageView ivBox = ViewBindings.findChildViewById(rootView, id);
      if (ivBox == null) {
        break missingId;
      }

      id = R.id.iv_box_bg;
      ImageView ivBoxBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBoxBg == null) {
        break missingId;
      }

      id = R.id.iv_btn_open;
      ImageView ivBtnOpen = ViewBindings.findChildViewById(rootView, id);
      if (ivBtnOpen == null) {
        break missingId;
      }

      id = R.id.iv_golden;
      ImageView ivGolden = ViewBindings.findChildViewById(rootView, id);
      if (ivGolden == null) {
        break missingId;
      }

      id = R.id.iv_golden_bg;
      ImageView ivGoldenBg = ViewBindings.findChildViewById(rootView, id);
      if (ivGoldenBg == null) {
        break missingId;
      }

      id = R.id.ll_golden;
      // Despite the ll prefix, this id is read as a RelativeLayout; the layout must use that class
      // for the cast to succeed.
      RelativeLayout llGolden = ViewBindings.findChildViewById(rootView, id);
      if (llGolden == null) {
        break missingId;
      }

      id = R.id.rl_box;
      RelativeLayout rlBox = ViewBindings.findChildViewById(rootView, id);
      if (rlBox == null) {
        break missingId;
      }

      id = R.id.tv_golden_text;
      BaseTextView tvGoldenText = ViewBindings.findChildViewById(rootView, id);
      if (tvGoldenText == null) {
        break missingId;
      }

      id = R.id.tv_good;
      BaseTextView tvGood = ViewBindings.findChildViewById(rootView, id);
      if (tvGood == null) {
        break missingId;
      }

      // No cast is applied to the root, so any View works here, unlike the other bindings that
      // require a specific layout class.
      return new TreasureViewBinding(rootView, flBox, flGolden, ivBox, ivBoxBg, ivBtnOpen, ivGolden,
          ivGoldenBg, llGolden, rlBox, tvGoldenText, tvGood);
    }
    // With eleven ordered lookups, the message names the earliest missing one; if both iv_box and
    // tv_good are absent, only iv_box is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
