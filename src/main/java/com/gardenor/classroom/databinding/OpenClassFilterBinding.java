/*
 * Binds the view_filter_openclass layout, a ConstraintLayout root holding a close button, a date
 * filter view, text labels, OK and reset buttons and a status bar placeholder. inflate creates the
 * tree and hands it to bind. bind looks up all nine required children in a fixed order and throws
 * a NullPointerException naming the first absent id; otherwise it passes them to the private
 * constructor. The resulting object holds only final references and adds no behavior of its own.
 */
package com.gardenor.classroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.classroom.R;
import com.gardenor.openclass.school.view.OpenClassDateFilterView;

public final class OpenClassFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnCloseFilter;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final OpenClassDateFilterView dateView;

  @NonNull
  public final LinearLayout llBtns;

  @NonNull
  public final BaseTextView tvTip;

  @NonNull
  public final BaseTextView tvClassTime;

  @NonNull
  public final BaseTextView tvOk;

  @NonNull
  public final BaseTextView tvReset;

  @NonNull
  public final View viewStatusBarPlaceholder;

  private OpenClassFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnCloseFilter, @NonNull LinearLayout contentView,
      @NonNull OpenClassDateFilterView dateView, @NonNull LinearLayout llBtns,
      @NonNull BaseTextView tvTip, @NonNull BaseTextView tvClassTime, @NonNull BaseTextView tvOk,
      @NonNull BaseTextView tvReset, @NonNull View viewStatusBarPlaceholder) {
    this.rootView = rootView;
    this.btnCloseFilter = btnCloseFilter;
    this.contentView = contentView;
    this.dateView = dateView;
    this.llBtns = llBtns;
    this.tvTip = tvTip;
    this.tvClassTime = tvClassTime;
    this.tvOk = tvOk;
    this.tvReset = tvReset;
    this.viewStatusBarPlaceholder = viewStatusBarPlaceholder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OpenClassFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no parent layout params and stays detached until the caller
    // adds getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OpenClassFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps root pointing at the layout's ConstraintLayout, which bind
    // needs to cast; the parent here only supplies layout params.
    View root = inflater.inflate(R.layout.view_filter_openclass, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must not be null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OpenClassFilterBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id.
    int id;
    // Each step sets id before searching, so the id left in it after a break is the one that
    // failed; if mTvTip is missing, the message names mTvTip even when tv_ok is missing too.
    missingId: {
      id = R.id.btn_close_filter;
      ImageView btnCloseFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseFilter == null) {
        break missingId;
      }

      id = R.id.content_view;
      LinearLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      // findChildViewById returns whatever view has this id; if that view is not an
      // OpenClassDateFilterView, the assignment throws ClassCastException instead of breaking out.
      id = R.id.dateView;
      OpenClassDateFilterView dateView = ViewBindings.findChildViewById(rootView, id);
      if (dateView == null) {
        break missingId;
      }

      id = R.id.ll_btns;
      LinearLayout llBtns = ViewBindings.findChildViewById(rootView, id);
      if (llBtns == null) {
        break missingId;
      }

      // Field tvTip is bound to id mTvTip, so the layout must use mTvTip, not tv_tip.
      id = R.id.mTvTip;
      BaseTextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_class_time;
      BaseTextView tvClassTime = ViewBindings.findChildViewById(rootView, id);
      if (tvClassTime == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      BaseTextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_reset;
      BaseTextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.view_status_bar_placeholder;
      View viewStatusBarPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (viewStatusBarPlaceholder == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type throws ClassCastException here.
      return new OpenClassFilterBinding((ConstraintLayout) rootView, btnCloseFilter, contentView,
          dateView, llBtns, tvTip, tvClassTime, tvOk, tvReset, viewStatusBarPlaceholder);
    }
    // getResourceName gives the id as package:type/entry, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
