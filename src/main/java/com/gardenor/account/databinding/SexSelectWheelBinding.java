/*
 * Holds the views of the sex_select_wheel layout: cancel and confirm buttons, a title, a selection
 * container, a top bar and a WheelView, all inside a LinearLayout root. inflate builds the layout
 * and passes it to bind. bind resolves six ids in a fixed order and either constructs the binding
 * or throws, naming the first id it could not find. The binding only locates views; it sets no
 * listeners, items or text.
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
import com.gardenor.basiclib.view.BaseButtonView;
import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.basiclib.widget.wheel.WheelView;

public final class SexSelectWheelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final BaseButtonView sexCancelBtn;

  @NonNull
  public final BaseButtonView sexConfirmBtn;

  @NonNull
  public final BaseTextView sexTitleText;

  @NonNull
  public final LinearLayout sexSelectLayout;

  @NonNull
  public final RelativeLayout sexTopLayout;

  /**
   * The wheel control from basiclib; bind checks only that it exists, not what it contains.
   */
  @NonNull
  public final WheelView sexWheel;

  /**
   * Called only from bind, after all six lookups have returned non-null.
   */
  private SexSelectWheelBinding(@NonNull LinearLayout rootView,
      @NonNull BaseButtonView sexCancelBtn, @NonNull BaseButtonView sexConfirmBtn,
      @NonNull BaseTextView sexTitleText, @NonNull LinearLayout sexSelectLayout,
      @NonNull RelativeLayout sexTopLayout, @NonNull WheelView sexWheel) {
    this.root = rootView;
    this.sexCancelBtn = sexCancelBtn;
    this.sexConfirmBtn = sexConfirmBtn;
    this.sexTitleText = sexTitleText;
    this.sexSelectLayout = sexSelectLayout;
    this.sexTopLayout = sexTopLayout;
    this.sexWheel = sexWheel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static SexSelectWheelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SexSelectWheelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the inflater returns the layout root for bind; a non-null
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.sex_select_wheel, parent, false);
    // When this is true, parent must not be null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SexSelectWheelBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out to the error below.
    int id;
    // Lookup order is sex_cancel_btn, sex_confirm_btn, sex_diaolog_title_tv, sex_selelct_layout,
    // sex_top_layout, sex_wheel. For example, with both the top bar and the wheel missing, only
    // sex_top_layout is reported.
    missingId: {
      id = R.id.sex_cancel_btn;
      BaseButtonView sexCancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (sexCancelBtn == null) {
        break missingId;
      }

      id = R.id.sex_confirm_btn;
      BaseButtonView sexConfirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (sexConfirmBtn == null) {
        break missingId;
      }

      id = R.id.sex_diaolog_title_tv;
      BaseTextView sexTitleText = ViewBindings.findChildViewById(rootView, id);
      if (sexTitleText == null) {
        break missingId;
      }

      // The field names differ from the layout ids, so renaming an id in the layout needs a
      // matching R.id change here, while renaming a field does not affect the lookup.
      id = R.id.sex_selelct_layout;
      LinearLayout sexSelectLayout = ViewBindings.findChildViewById(rootView, id);
      if (sexSelectLayout == null) {
        break missingId;
      }

      id = R.id.sex_top_layout;
      RelativeLayout sexTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (sexTopLayout == null) {
        break missingId;
      }

      id = R.id.sex_wheel;
      WheelView sexWheel = ViewBindings.findChildViewById(rootView, id);
      if (sexWheel == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top view is not a LinearLayout.
      return new SexSelectWheelBinding((LinearLayout) rootView, sexCancelBtn, sexConfirmBtn,
          sexTitleText, sexSelectLayout, sexTopLayout, sexWheel);
    }
    // id still holds the lookup that broke out, so the message names that exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
