/*
 * Maps the permission description layout, R.layout.v_permission_desc, to its status, subtitle and
 * title text views under a LinearLayout root. inflate creates the tree without attaching it, adds
 * it to the parent only when asked, and then calls bind. bind looks up the three children in the
 * order permission status, subtitle, title. The first lookup that returns null ends bind with a
 * NullPointerException naming that id.
 */
package com.gardenor.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.account.R;
import com.gardenor.basiclib.view.BaseTextView;

public final class PermissionDescBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseTextView tvPermissionStatus;

  @NonNull
  public final BaseTextView tvSubTitle;

  @NonNull
  public final BaseTextView tvTitle;

  /**
   * Private: bind builds instances only after all three views are found non-null.
   */
  private PermissionDescBinding(@NonNull LinearLayout rootView,
      @NonNull BaseTextView tvPermissionStatus, @NonNull BaseTextView tvSubTitle,
      @NonNull BaseTextView tvTitle) {
    this.rootView = rootView;
    this.tvPermissionStatus = tvPermissionStatus;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PermissionDescBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PermissionDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.v_permission_desc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PermissionDescBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.tv_permission_status;
      // Each lookup is typed by its variable, so a view of another class at this id causes a
      // ClassCastException rather than the missing-view error.
      BaseTextView tvPermissionStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvPermissionStatus == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      BaseTextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      BaseTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast throws a ClassCastException if the inflated root is not a LinearLayout.
      return new PermissionDescBinding((LinearLayout) rootView, tvPermissionStatus, tvSubTitle,
          tvTitle);
    }
    // For example, if status and subtitle are found but the title is missing, id is R.id.tv_title
    // and the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
