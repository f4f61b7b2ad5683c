/*
 * Binds the R.layout.popu_datapick tree, exposing three WheelView fields (yearWheel, monthWheel,
 * dayWheel) alongside two text views, cancelText and confirmText. inflate creates the tree and
 * passes it to bind, which resolves the five ids in order. It returns a binding only when all five
 * are present; otherwise it throws a NullPointerException with the name of the first absent id.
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
import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.basiclib.widget.wheel.WheelView;

public final class DatePickerPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final BaseTextView cancelText;

  @NonNull
  public final WheelView dayWheel;

  @NonNull
  public final WheelView monthWheel;

  @NonNull
  public final BaseTextView confirmText;

  @NonNull
  public final WheelView yearWheel;

  /**
   * The three WheelView parameters share a type, so swapping dayWheel and monthWheel in the call
   * from bind would compile yet point each field at the other wheel. The same holds for the two
   * text views.
   */
  private DatePickerPopupBinding(@NonNull LinearLayout root, @NonNull BaseTextView cancelText,
      @NonNull WheelView dayWheel, @NonNull WheelView monthWheel,
      @NonNull BaseTextView confirmText, @NonNull WheelView yearWheel) {
    this.root = root;
    this.cancelText = cancelText;
    this.dayWheel = dayWheel;
    this.monthWheel = monthWheel;
    this.confirmText = confirmText;
    this.yearWheel = yearWheel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DatePickerPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DatePickerPopupBinding inflate(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, and a non-null parent only supplies layout params.
    // Attaching happens below when attachToParent is true, which then requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.popu_datapick, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DatePickerPopupBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a missing one can be reported by name.
    int id;
    // Lookups go cancel, day, month, confirm, year in id order, and the first null ends the block.
    // A layout missing both the day and year wheels reports only wv_askleave_day.
    missingId: {
      id = R.id.wv_askleave_cancel;
      BaseTextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.wv_askleave_day;
      WheelView dayWheel = ViewBindings.findChildViewById(rootView, id);
      if (dayWheel == null) {
        break missingId;
      }

      id = R.id.wv_askleave_month;
      WheelView monthWheel = ViewBindings.findChildViewById(rootView, id);
      if (monthWheel == null) {
        break missingId;
      }

      id = R.id.wv_askleave_set;
      BaseTextView confirmText = ViewBindings.findChildViewById(rootView, id);
      if (confirmText == null) {
        break missingId;
      }

      id = R.id.wv_askleave_year;
      WheelView yearWheel = ViewBindings.findChildViewById(rootView, id);
      if (yearWheel == null) {
        break missingId;
      }

      // A top view other than a LinearLayout fails this cast with ClassCastException.
      return new DatePickerPopupBinding((LinearLayout) rootView, cancelText, dayWheel, monthWheel,
          confirmText, yearWheel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
