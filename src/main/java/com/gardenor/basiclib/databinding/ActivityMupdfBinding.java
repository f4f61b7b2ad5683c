/*
 * Binds the views of the activity_mupdf layout. inflate builds the layout from an inflater, and
 * bind finds two view stubs, the page number text and the pdf container under the root. The
 * lookups run in declaration order, and the first one that finds nothing stops binding with a
 * NullPointerException naming its resource.
 */
package com.gardenor.basiclib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.R;
import com.gardenor.basiclib.view.BaseTextView;

public final class ActivityMupdfBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A ViewStub leaves the hierarchy once it is inflated, so bind has to run while both stubs are
   * still present.
   */
  @NonNull
  public final ViewStub activityCourseDownpdf;

  @NonNull
  public final BaseTextView pageNumber;

  @NonNull
  public final RelativeLayout pdfRoot;

  @NonNull
  public final ViewStub recordLayout;

  private ActivityMupdfBinding(@NonNull RelativeLayout rootView,
      @NonNull ViewStub activityCourseDownpdf, @NonNull BaseTextView pageNumber,
      @NonNull RelativeLayout pdfRoot, @NonNull ViewStub recordLayout) {
    this.rootView = rootView;
    this.activityCourseDownpdf = activityCourseDownpdf;
    this.pageNumber = pageNumber;
    this.pdfRoot = pdfRoot;
    this.recordLayout = recordLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMupdfBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent and never attaches.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMupdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached, so the parent only supplies layout parameters. Attaching
    // is done by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_mupdf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMupdfBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup. A failed lookup breaks out with id still naming
    // the view that was not found.
    missingId: {
      id = R.id.activity_course_downpdf;
      ViewStub activityCourseDownpdf = ViewBindings.findChildViewById(rootView, id);
      if (activityCourseDownpdf == null) {
        break missingId;
      }

      id = R.id.pageNumber;
      BaseTextView pageNumber = ViewBindings.findChildViewById(rootView, id);
      if (pageNumber == null) {
        break missingId;
      }

      id = R.id.pdf_root;
      RelativeLayout pdfRoot = ViewBindings.findChildViewById(rootView, id);
      if (pdfRoot == null) {
        break missingId;
      }

      id = R.id.record_layout;
      ViewStub recordLayout = ViewBindings.findChildViewById(rootView, id);
      if (recordLayout == null) {
        break missingId;
      }

      // The root itself must be a RelativeLayout, or this cast throws ClassCastException.
      return new ActivityMupdfBinding((RelativeLayout) rootView, activityCourseDownpdf, pageNumber,
          pdfRoot, recordLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
