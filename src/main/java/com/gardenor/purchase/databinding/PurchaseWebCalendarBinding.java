/*
 * Wraps the purchase_web_calendar layout, a LinearLayout holding three WheelView widgets with IDs
 * day, month and year plus two BaseTextView controls. bind resolves the five children by ID and
 * builds the binding only when all of them are present. Otherwise it throws a NullPointerException
 * that names the missing ID.
 */
package com.gardenor.purchase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.basiclib.widget.wheel.WheelView;
import com.gardenor.purchase.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * ViewBinding for {@link R.layout#purchase_web_calendar}.
 */
public final class PurchaseWebCalendarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WheelView dayWheel;

  /**
   * Bound from ID detail_dismiss.
   */
  @NonNull
  public final BaseTextView dismissButton;

  /**
   * Bound from ID detail_dismiss_cancel, a separate view from dismissButton.
   */
  @NonNull
  public final BaseTextView cancelButton;

  @NonNull
  public final WheelView monthWheel;

  @NonNull
  public final WheelView yearWheel;

  private PurchaseWebCalendarBinding(@NonNull LinearLayout rootView, @NonNull WheelView dayWheel,
      @NonNull BaseTextView dismissButton, @NonNull BaseTextView cancelButton,
      @NonNull WheelView monthWheel, @NonNull WheelView yearWheel) {
    this.rootView = rootView;
    this.dayWheel = dayWheel;
    this.dismissButton = dismissButton;
    this.cancelButton = cancelButton;
    this.monthWheel = monthWheel;
    this.yearWheel = yearWheel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PurchaseWebCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PurchaseWebCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot set to false, so the LinearLayout root, not the parent, is
    // returned and handed to bind. If attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.purchase_web_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PurchaseWebCalendarBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order day, detail_dismiss, detail_dismiss_cancel, month, year. id holds
    // whichever ID was being searched when the break happens, so if month and year are both
    // missing the message names month.
    missingId: {
      id = R.id.day;
      WheelView dayWheel = (WheelView) ViewBindings.findChildViewById(rootView, id);
      if (dayWheel == null) {
        break missingId;
      }

      id = R.id.detail_dismiss;
      BaseTextView dismissButton = (BaseTextView) ViewBindings.findChildViewById(rootView, id);
      if (dismissButton == null) {
        break missingId;
      }

      id = R.id.detail_dismiss_cancel;
      BaseTextView cancelButton = (BaseTextView) ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.month;
      WheelView monthWheel = (WheelView) ViewBindings.findChildViewById(rootView, id);
      if (monthWheel == null) {
        break missingId;
      }

      id = R.id.year;
      WheelView yearWheel = (WheelView) ViewBindings.findChildViewById(rootView, id);
      if (yearWheel == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the given root is not a LinearLayout.
      return new PurchaseWebCalendarBinding((LinearLayout) rootView, dayWheel, dismissButton,
          cancelButton, monthWheel, yearWheel);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
