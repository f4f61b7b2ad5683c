/*
 * Binds the selfdialog_base_container resource: a FrameLayout root wrapping a RoundLayout content
 * container. bind needs only that one child; if it is absent, bind throws naming its id. The root
 * itself is cast and kept as dialogplusOutmostContainer. inflate inflates the layout and then
 * defers to bind.
 */
package com.gardenor.basiclib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.R;
import com.gardenor.basiclib.baseui.dialog.selfdialog.RoundLayout;

public final class SelfdialogBaseContainerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RoundLayout dialogplusContentContainer;

  /**
   * The root view itself, so it is the same object getRoot returns.
   */
  @NonNull
  public final FrameLayout dialogplusOutmostContainer;

  private SelfdialogBaseContainerBinding(@NonNull FrameLayout rootView,
      @NonNull RoundLayout dialogplusContentContainer,
      @NonNull FrameLayout dialogplusOutmostContainer) {
    this.rootView = rootView;
    this.dialogplusContentContainer = dialogplusContentContainer;
    this.dialogplusOutmostContainer = dialogplusOutmostContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelfdialogBaseContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelfdialogBaseContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false; when attachToParent is true, the view is added below and parent must then
    // be non-null.
    View root = inflater.inflate(R.layout.selfdialog_base_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelfdialogBaseContainerBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its id.
    int id;
    missingId: {
      id = R.id.dialogplus_content_container;
      RoundLayout dialogplusContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (dialogplusContentContainer == null) {
        break missingId;
      }

      // The outermost container is taken by casting the root, since the child lookup never matches
      // the root; a non-FrameLayout root throws ClassCastException.
      FrameLayout dialogplusOutmostContainer = (FrameLayout) rootView;

      return new SelfdialogBaseContainerBinding((FrameLayout) rootView,
          dialogplusContentContainer, dialogplusOutmostContainer);
    }
    // With a single lookup, id here is always R.id.dialogplus_content_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
