/*
 * Holds typed references to the views of the call-back dialog layout: a ScrollView root containing
 * a phone field, two tag flow layouts, date and time labels, an optional number label and an OK
 * label. Callers get an instance from inflate, which inflates the layout and passes its root to
 * bind, or by calling bind on a view that is already inflated. bind looks up each child by ID,
 * stops at the first required view that is missing, and otherwise builds the instance through the
 * private constructor. Every field except tvMyNumber is non-null once construction succeeds.
 */
package com.gardenor.baseclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gardenor.baseclass.R;
import com.gardenor.basiclib.view.BaseEditText;
import com.gardenor.basiclib.view.BaseTextView;
import com.zhy.view.flowlayout.TagFlowLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CallBackDialogBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final BaseEditText etPhone;

  @NonNull
  public final TagFlowLayout tflDay;

  @NonNull
  public final TagFlowLayout tflTime;

  @NonNull
  public final BaseTextView tvAppointmentDate;

  @NonNull
  public final BaseTextView tvAppointmentTime;

  /**
   * This is the only reference that may be null, because bind stores whatever the lookup returns
   * without checking it; callers must test it before use.
   */
  @Nullable
  public final BaseTextView tvMyNumber;

  @NonNull
  public final BaseTextView tvOk;

  private CallBackDialogBinding(@NonNull ScrollView rootView, @NonNull BaseEditText etPhone,
      @NonNull TagFlowLayout tflDay, @NonNull TagFlowLayout tflTime,
      @NonNull BaseTextView tvAppointmentDate, @NonNull BaseTextView tvAppointmentTime,
      @Nullable BaseTextView tvMyNumber, @NonNull BaseTextView tvOk) {
    this.rootView = rootView;
    this.etPhone = etPhone;
    this.tflDay = tflDay;
    this.tflTime = tflTime;
    this.tvAppointmentDate = tvAppointmentDate;
    this.tvAppointmentTime = tvAppointmentTime;
    this.tvMyNumber = tvMyNumber;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static CallBackDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CallBackDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the call returns the inflated root rather than the
    // parent; parent still supplies layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.dialog_call_back_view, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CallBackDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before it searches, so a break leaves id naming the missing view. For
    // example, if et_phone is found but tfl_day is not, the exception names tfl_day and the later
    // lookups are skipped.
    missingId: {
      id = R.id.et_phone;
      BaseEditText etPhone = (BaseEditText) ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.tfl_day;
      TagFlowLayout tflDay = (TagFlowLayout) ViewBindings.findChildViewById(rootView, id);
      if (tflDay == null) {
        break missingId;
      }

      id = R.id.tfl_time;
      TagFlowLayout tflTime = (TagFlowLayout) ViewBindings.findChildViewById(rootView, id);
      if (tflTime == null) {
        break missingId;
      }

      id = R.id.tv_appointment_date;
      BaseTextView tvAppointmentDate = (BaseTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAppointmentDate == null) {
        break missingId;
      }

      id = R.id.tv_appointment_time;
      BaseTextView tvAppointmentTime = (BaseTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAppointmentTime == null) {
        break missingId;
      }

      // Optional view: may be absent in some layout variants.
      BaseTextView tvMyNumber = (BaseTextView) ViewBindings.findChildViewById(rootView, R.id.tv_my_number);

      id = R.id.tv_ok;
      BaseTextView tvOk = (BaseTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root view is not a ScrollView.
      return new CallBackDialogBinding((ScrollView) rootView, etPhone, tflDay, tflTime,
          tvAppointmentDate, tvAppointmentTime, tvMyNumber, tvOk);
    }
    // getResourceName turns the numeric ID into its readable package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
