/*
 * Binds the H5 issue-upload dialog, whose root must be a FrameLayout containing one required close
 * ImageView. Inflate builds dialog_upload_issue_h5 detached and calls bind. bind casts the root,
 * looks up the close button and either builds the binding or throws with the missing id.
 */
package com.gardenor.baseclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.baseclass.R;

/**
 * 问题上传H5弹窗的view绑定
 */
public final class UploadIssueH5DialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView: bind casts the root once and passes it to both fields.
   */
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final ImageView ivClose;

  private UploadIssueH5DialogBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout rootLayout, @NonNull ImageView ivClose) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.ivClose = ivClose;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UploadIssueH5DialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UploadIssueH5DialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params, but attaching happens only through addView when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_upload_issue_h5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UploadIssueH5DialogBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one ends in the exception below.
    int id;
    missingId: {
      // This cast runs before the lookup, so a wrongly typed root fails with ClassCastException
      // before the missing-view check is reached.
      FrameLayout rootLayout = (FrameLayout) rootView;

      // The resource id is mIvClose while the field is ivClose, so the layout must declare
      // mIvClose for bind to succeed.
      id = R.id.mIvClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      return new UploadIssueH5DialogBinding((FrameLayout) rootView, rootLayout, ivClose);
    }
    // Only the single lookup can break out of the block, so id here is always R.id.mIvClose.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
