/*
 * Turns activity_order_use_detail, with a LinearLayout root, into seven nested row bindings. bind
 * finds each row by id and hands it straight to LayoutUseDetalBinding.bind before looking for the
 * next one. Rows are handled in a fixed order: layout_change, layout_class_time, layout_left,
 * layout_op_time, layout_period, layout_src, layout_textbook. The first row id absent from the
 * layout is named in the thrown NullPointerException, and the root is cast only after all seven
 * rows have bound.
 */
package com.gardenor.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.account.R;

/**
 * Binds activity_order_use_detail as seven rows, each wrapped in LayoutUseDetalBinding. Every row's
 * view must therefore be a LinearLayoutWithBottomLine holding tv_key and tv_value.
 */
public final class OrderUseDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutUseDetalBinding layoutChange;

  @NonNull
  public final LayoutUseDetalBinding layoutClassTime;

  @NonNull
  public final LayoutUseDetalBinding layoutLeft;

  @NonNull
  public final LayoutUseDetalBinding layoutOpTime;

  @NonNull
  public final LayoutUseDetalBinding layoutPeriod;

  @NonNull
  public final LayoutUseDetalBinding layoutSrc;

  @NonNull
  public final LayoutUseDetalBinding layoutTextbook;

  private OrderUseDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutUseDetalBinding layoutChange, @NonNull LayoutUseDetalBinding layoutClassTime,
      @NonNull LayoutUseDetalBinding layoutLeft, @NonNull LayoutUseDetalBinding layoutOpTime,
      @NonNull LayoutUseDetalBinding layoutPeriod, @NonNull LayoutUseDetalBinding layoutSrc,
      @NonNull LayoutUseDetalBinding layoutTextbook) {
    this.rootView = rootView;
    this.layoutChange = layoutChange;
    this.layoutClassTime = layoutClassTime;
    this.layoutLeft = layoutLeft;
    this.layoutOpTime = layoutOpTime;
    this.layoutPeriod = layoutPeriod;
    this.layoutSrc = layoutSrc;
    this.layoutTextbook = layoutTextbook;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderUseDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderUseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout's own root because attachToRoot is false; attaching is done separately so
    // bind never receives parent. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_order_use_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderUseDetailBinding bind(@NonNull View rootView) {
    int id;
    // Every step assigns id before its lookup, so breaking out leaves id set to the first missing
    // row, and rows after it are not searched.
    missingId: {
      id = R.id.layout_change;
      // Kept as a plain View because only the nested binding needs the row's concrete type.
      View layoutChange = ViewBindings.findChildViewById(rootView, id);
      if (layoutChange == null) {
        break missingId;
      }
      // Any exception thrown by LayoutUseDetalBinding.bind for this row propagates out of this
      // method at once, so later rows are neither found nor bound.
      LayoutUseDetalBinding binding_layoutChange = LayoutUseDetalBinding.bind(layoutChange);

      id = R.id.layout_class_time;
      View layoutClassTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutClassTime == null) {
        break missingId;
      }
      LayoutUseDetalBinding binding_layoutClassTime = LayoutUseDetalBinding.bind(layoutClassTime);

      id = R.id.layout_left;
      View layoutLeft = ViewBindings.findChildViewById(rootView, id);
      if (layoutLeft == null) {
        break missingId;
      }
      LayoutUseDetalBinding binding_layoutLeft = LayoutUseDetalBinding.bind(layoutLeft);

      id = R.id.layout_op_time;
      View layoutOpTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutOpTime == null) {
        break missingId;
      }
      LayoutUseDetalBinding binding_layoutOpTime = LayoutUseDetalBinding.bind(layoutOpTime);

      id = R.id.layout_period;
      View layoutPeriod = ViewBindings.findChildViewById(rootView, id);
      if (layoutPeriod == null) {
        break missingId;
      }
      LayoutUseDetalBinding binding_layoutPeriod = LayoutUseDetalBinding.bind(layoutPeriod);

      id = R.id.layout_src;
      View layoutSrc = ViewBindings.findChildViewById(rootView, id);
      if (layoutSrc == null) {
        break missingId;
      }
      LayoutUseDetalBinding binding_layoutSrc = LayoutUseDetalBinding.bind(layoutSrc);

      id = R.id.layout_textbook;
      View layoutTextbook = ViewBindings.findChildViewById(rootView, id);
      if (layoutTextbook == null) {
        break missingId;
      }
      LayoutUseDetalBinding binding_layoutTextbook = LayoutUseDetalBinding.bind(layoutTextbook);

      // The LinearLayout cast runs last, so a wrong root type shows up only when all seven rows
      // are present and bound.
      return new OrderUseDetailBinding((LinearLayout) rootView, binding_layoutChange,
          binding_layoutClassTime, binding_layoutLeft, binding_layoutOpTime, binding_layoutPeriod,
          binding_layoutSrc, binding_layoutTextbook);
    }
    // Resolves the numeric id to its resource name so the message names the missing row.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
