/*
 * Binds the common_selfdialog_base_container layout: a FrameLayout root, exposed through getRoot
 * and again as container, plus a RoundLayout found by the dialogplus_content_container id. inflate
 * creates the tree and passes the root to bind. bind performs a single lookup and throws with that
 * id's resource name if the RoundLayout is absent.
 */
package com.gardenor.raccoon.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gardenor.raccoon.common.R;
import com.gardenor.basiclib.baseui.dialog.selfdialog.RoundLayout;

public final class SelfDialogContainerBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RoundLayout contentContainer;

  /**
   * Same object as the root view, because bind casts rootView instead of searching for a child.
   */
  @NonNull
  public final FrameLayout container;

  private SelfDialogContainerBinding(@NonNull FrameLayout rootView,
      @NonNull RoundLayout contentContainer, @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.container = container;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelfDialogContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelfDialogContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; a true attachToParent requires a non-null parent for
    // the addView below.
    View root = inflater.inflate(R.layout.common_selfdialog_base_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelfDialogContainerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the missing child view.
    int id;
    missingId: {
      id = R.id.dialogplus_content_container;
      RoundLayout contentContainer = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      // No lookup happens here, so this line cannot change which id is reported.
      FrameLayout container = (FrameLayout) rootView;

      return new SelfDialogContainerBinding((FrameLayout) rootView, contentContainer, container);
    }
    // Only dialogplus_content_container can be missing, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
