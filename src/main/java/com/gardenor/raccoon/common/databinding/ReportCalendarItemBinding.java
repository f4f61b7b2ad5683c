/*
 * Binds the item_report_calendar layout, a RelativeLayout root with a date text view and a plain
 * status view, into final fields. inflate creates the tree and passes its root to bind. bind finds
 * both children or throws, naming the first one missing.
 */
package com.gardenor.raccoon.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.raccoon.common.R;

public final class ReportCalendarItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView dateText;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View readStatusView;

  private ReportCalendarItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView dateText,
      @NonNull View readStatusView) {
    this.rootView = rootView;
    this.dateText = dateText;
    this.readStatusView = readStatusView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportCalendarItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportCalendarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; with attachToParent true the view is added below, which
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_report_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportCalendarItemBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // If tv_date is missing, the break skips the view_read_status lookup, so only the first
    // missing id is ever reported.
    missingId: {
      id = R.id.tv_date;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.view_read_status;
      View readStatusView = ViewBindings.findChildViewById(rootView, id);
      if (readStatusView == null) {
        break missingId;
      }

      // The RelativeLayout cast runs after both lookups, so a root of another type throws
      // ClassCastException only when both children exist.
      return new ReportCalendarItemBinding((RelativeLayout) rootView, dateText, readStatusView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
