/*
 * Gives typed access to the views of one row built from the adapter_item_download layout. inflate
 * builds the row and hands it to bind. bind looks up five children by id in a fixed order. It
 * returns a binding holding all of them, or throws naming the first missing id. The fields are
 * final and set once, so an adapter reads them directly when filling or updating a row.
 */
package com.gardenor.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gardenor.account.R;
import com.gardenor.account.download.view.DownloadProgressBar;
import com.gardenor.basiclib.view.BaseTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * 下载列表Item
 */
public final class AdapterItemDownloadBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView downloadDelete;

  @NonNull
  public final View downloadDivider;

  @NonNull
  public final BaseTextView downloadName;

  @NonNull
  public final BaseTextView downloadProgress;

  @NonNull
  public final DownloadProgressBar downloadState;

  private AdapterItemDownloadBinding(@NonNull RelativeLayout root,
      @NonNull ImageView downloadDelete, @NonNull View downloadDivider,
      @NonNull BaseTextView downloadName, @NonNull BaseTextView downloadProgress,
      @NonNull DownloadProgressBar downloadState) {
    this.root = root;
    this.downloadDelete = downloadDelete;
    this.downloadDivider = downloadDivider;
    this.downloadName = downloadName;
    this.downloadProgress = downloadProgress;
    this.downloadState = downloadState;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static AdapterItemDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the row take layout params from parent without
    // being added. The addView below attaches only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_item_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemDownloadBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.download_delete;
      // If a view with this id exists but is not an ImageView, the assignment throws
      // ClassCastException and does not reach the missing-view path.
      ImageView downloadDelete = ViewBindings.findChildViewById(rootView, id);
      if (downloadDelete == null) {
        break missingId;
      }

      id = R.id.download_divider;
      // Declared as plain View, so any view type carrying this id satisfies the lookup.
      View downloadDivider = ViewBindings.findChildViewById(rootView, id);
      if (downloadDivider == null) {
        break missingId;
      }

      id = R.id.download_name;
      BaseTextView downloadName = ViewBindings.findChildViewById(rootView, id);
      if (downloadName == null) {
        break missingId;
      }

      id = R.id.download_progress;
      BaseTextView downloadProgress = ViewBindings.findChildViewById(rootView, id);
      if (downloadProgress == null) {
        break missingId;
      }

      id = R.id.download_state;
      DownloadProgressBar downloadState = ViewBindings.findChildViewById(rootView, id);
      if (downloadState == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed, so a root that is not a RelativeLayout
      // fails here, with ClassCastException.
      return new AdapterItemDownloadBinding((RelativeLayout) rootView, downloadDelete,
          downloadDivider, downloadName, downloadProgress, downloadState);
    }
    // Only the first missing id is reported, because a break skips every later lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
