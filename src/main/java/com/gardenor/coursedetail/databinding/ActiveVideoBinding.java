/*
 * Gives typed access to the children of the view_active_video layout: a button, a progress bar and
 * three text views inside a ConstraintLayout root. Both inflate overloads end in bind, which looks
 * up each child once and passes them to the private constructor. The fields are final, so a
 * binding keeps the views it was built with. If any child is absent, binding stops with a
 * NullPointerException that names that child's resource.
 */
package com.gardenor.coursedetail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.coursedetail.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActiveVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final BaseTextView btnActive;

  @NonNull
  public final ProgressBar pb;

  @NonNull
  public final BaseTextView tvDownloadTips;

  @NonNull
  public final BaseTextView tvLasttime;

  @NonNull
  public final BaseTextView tvOvertimeTips;

  private ActiveVideoBinding(@NonNull ConstraintLayout root, @NonNull BaseTextView btnActive,
      @NonNull ProgressBar pb, @NonNull BaseTextView tvDownloadTips,
      @NonNull BaseTextView tvLasttime, @NonNull BaseTextView tvOvertimeTips) {
    this.root = root;
    this.btnActive = btnActive;
    this.pb = pb;
    this.tvDownloadTips = tvDownloadTips;
    this.tvLasttime = tvLasttime;
    this.tvOvertimeTips = tvOvertimeTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActiveVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false leaves the root detached and without parent layout params, so the
    // caller must place it, for example through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActiveVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed while attachToRoot stays false, so the inflater builds layout params
    // from the parent without adding the view. The add happens below only on request, and
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.view_active_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActiveVideoBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // The id is set before each lookup, so after a break it holds the id that was not found; if pb
    // is absent, the exception names the pb entry.
    missingId: {
      id = R.id.btn_active;
      BaseTextView btnActive = (BaseTextView) ViewBindings.findChildViewById(rootView, id);
      if (btnActive == null) {
        break missingId;
      }

      id = R.id.pb;
      ProgressBar pb = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (pb == null) {
        break missingId;
      }

      id = R.id.tv_download_tips;
      BaseTextView tvDownloadTips = (BaseTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadTips == null) {
        break missingId;
      }

      id = R.id.tv_lasttime;
      BaseTextView tvLasttime = (BaseTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLasttime == null) {
        break missingId;
      }

      id = R.id.tv_overtime_tips;
      BaseTextView tvOvertimeTips = (BaseTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOvertimeTips == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout; any other root type raises ClassCastException
      // instead of the missing-view error.
      return new ActiveVideoBinding((ConstraintLayout) rootView, btnActive, pb, tvDownloadTips,
          tvLasttime, tvOvertimeTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
