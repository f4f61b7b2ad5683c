/*
 * Binds the activity_teacher_info_detail_certificate layout, whose root is a LinearLayout, to its
 * single required image view. inflate creates the view tree and passes the root to bind. bind
 * looks up the image view and builds the instance only if it exists; otherwise it throws with the
 * view's resource name.
 */
package com.gardenor.bespoke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.bespoke.R;

/**
 * A view binding class for the layout file {@code activity_teacher_info_detail_certificate.xml}.
 */
public final class ActivityTeacherInfoDetailCertificateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView teacherInfoCertificateViewer;

  /**
   * Private, so an instance exists only after bind has found the viewer.
   */
  private ActivityTeacherInfoDetailCertificateBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView teacherInfoCertificateViewer) {
    this.rootView = rootView;
    this.teacherInfoCertificateViewer = teacherInfoCertificateViewer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTeacherInfoDetailCertificateBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTeacherInfoDetailCertificateBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater apply the root's layout attributes
    // while still returning the root itself. parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_teacher_info_detail_certificate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTeacherInfoDetailCertificateBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      id = R.id.teacher_info_certificate_viewer;
      ImageView teacherInfoCertificateViewer = ViewBindings.findChildViewById(rootView, id);
      if (teacherInfoCertificateViewer == null) {
        break missingId;
      }

      // The LinearLayout cast comes after the lookup, so a root of another class that still
      // contains the viewer fails here with a ClassCastException.
      return new ActivityTeacherInfoDetailCertificateBinding((LinearLayout) rootView,
          teacherInfoCertificateViewer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
