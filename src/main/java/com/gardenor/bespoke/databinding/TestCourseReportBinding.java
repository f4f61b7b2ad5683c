/*
 * Binds activity_testcourse_report_new, whose root is a ReportView exposed both as getRoot() and
 * as report. inflate creates the view and passes it to bind, which checks for null and casts; no
 * child views are looked up.
 */
package com.gardenor.bespoke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gardenor.bespoke.R;
import com.gardenor.bespoke.view.ReportView;

public final class TestCourseReportBinding implements ViewBinding {
  @NonNull
  private final ReportView rootView;

  @NonNull
  public final ReportView report;

  private TestCourseReportBinding(@NonNull ReportView rootView, @NonNull ReportView report) {
    this.rootView = rootView;
    this.report = report;
  }

  @Override
  @NonNull
  public ReportView getRoot() {
    return rootView;
  }

  @NonNull
  public static TestCourseReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TestCourseReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When parent is given, it supplies layout params; attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.activity_testcourse_report_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TestCourseReportBinding bind(@NonNull View rootView) {
    // Needed because casting null succeeds, which would otherwise produce a binding whose fields
    // are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a ReportView; both fields then point at the
    // same view.
    return new TestCourseReportBinding((ReportView) rootView, (ReportView) rootView);
  }
}
