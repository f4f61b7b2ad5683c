/*
 * Inflates view_after_class_unit_daltenix_record, or wraps a copy that is already inflated, and
 * exposes its LinearLayout root and three child text views as final fields. Both inflate overloads
 * end in bind, so every entry point fails the same way when a view is missing. getRoot returns the
 * same root object that bind received.
 */
package com.gardenor.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.course.R;

/**
 * Holds three text views of view_after_class_unit_daltenix_record. bind either fills all of
 * them or throws.
 */
public final class AfterClassUnitDaltenixRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseTextView acPbRecordNameTv;

  @NonNull
  public final BaseTextView acPbRecordTitleTv;

  @NonNull
  public final BaseTextView acStartPbRecordTv;

  /**
   * Private, so bind is the only caller, and it passes only views it has checked for null.
   */
  private AfterClassUnitDaltenixRecordBinding(@NonNull LinearLayout rootView,
      @NonNull BaseTextView acPbRecordNameTv, @NonNull BaseTextView acPbRecordTitleTv,
      @NonNull BaseTextView acStartPbRecordTv) {
    this.rootView = rootView;
    this.acPbRecordNameTv = acPbRecordNameTv;
    this.acPbRecordTitleTv = acPbRecordTitleTv;
    this.acStartPbRecordTv = acStartPbRecordTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AfterClassUnitDaltenixRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AfterClassUnitDaltenixRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching. The parent is used only so the inflater can build
    // layout params for the root, and addView then does the attaching. Passing attachToParent true
    // with a null parent throws a NullPointerException from parent.addView.
    View root = inflater.inflate(R.layout.view_after_class_unit_daltenix_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AfterClassUnitDaltenixRecordBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out with id still holding the id it tried, and the return inside
    // the block skips the throw on success. Lookups run as name, title, start, so if both name and
    // title are missing, only the name id is reported.
    missingId: {
      id = R.id.ac_pb_record_name_tv;
      BaseTextView acPbRecordNameTv = ViewBindings.findChildViewById(rootView, id);
      if (acPbRecordNameTv == null) {
        break missingId;
      }

      id = R.id.ac_pb_record_title_tv;
      BaseTextView acPbRecordTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (acPbRecordTitleTv == null) {
        break missingId;
      }

      id = R.id.ac_start_pb_record_tv;
      BaseTextView acStartPbRecordTv = ViewBindings.findChildViewById(rootView, id);
      if (acStartPbRecordTv == null) {
        break missingId;
      }

      // The cast runs only after all three lookups succeed, so a root that is not a LinearLayout
      // gives a ClassCastException rather than the missing-view message.
      return new AfterClassUnitDaltenixRecordBinding((LinearLayout) rootView, acPbRecordNameTv,
          acPbRecordTitleTv, acStartPbRecordTv);
    }
    // getResourceName turns the int id into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
