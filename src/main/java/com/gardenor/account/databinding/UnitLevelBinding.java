/*
 * Inflates or binds R.layout.ui_choose_unit_level, a RelativeLayout holding a content layout, a
 * select-level text, a submit text, a fill view and a WheelView, and exposes them as public final
 * fields. bind resolves the five views by ID in that order and builds the binding only if all are
 * found; otherwise it throws a NullPointerException naming the first missing ID. getRoot returns
 * the RelativeLayout root, which the binding keeps privately.
 */
package com.gardenor.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.account.R;
import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.basiclib.widget.wheel.WheelView;

public final class UnitLevelBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final BaseTextView selectLevel;

  @NonNull
  public final BaseTextView submit;

  /**
   * fill is a plain View, so the view carrying the fill ID may be of any type.
   */
  @NonNull
  public final View fill;

  @NonNull
  public final WheelView wheelView;

  private UnitLevelBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout content,
      @NonNull BaseTextView selectLevel, @NonNull BaseTextView submit, @NonNull View fill,
      @NonNull WheelView wheelView) {
    this.rootView = rootView;
    this.content = content;
    this.selectLevel = selectLevel;
    this.submit = submit;
    this.fill = fill;
    this.wheelView = wheelView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UnitLevelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UnitLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attaching is done by addView below, so the caller
    // controls it and parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.ui_choose_unit_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UnitLevelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ll_content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.tv_select_level;
      BaseTextView selectLevel = ViewBindings.findChildViewById(rootView, id);
      if (selectLevel == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      BaseTextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.v_fill;
      View fill = ViewBindings.findChildViewById(rootView, id);
      if (fill == null) {
        break missingId;
      }

      id = R.id.wheel_view;
      WheelView wheelView = ViewBindings.findChildViewById(rootView, id);
      if (wheelView == null) {
        break missingId;
      }

      return new UnitLevelBinding((RelativeLayout) rootView, content, selectLevel, submit, fill,
          wheelView);
    }
    // Reached only through a break, with id set to the failing lookup, for example the wheel view
    // ID when every view but the wheel was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
