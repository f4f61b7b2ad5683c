/*
 * Binds the views of the dialog_attend_intro layout to typed fields, so callers reach them without
 * repeated lookups. Both inflate methods end in bind, and bind can also be called on a root that
 * already exists. bind checks each required id in turn and either builds the instance or throws,
 * naming the first id it could not find. The root RelativeLayout is exposed twice: through getRoot
 * and as the container field.
 */
package com.gardenor.coursedetail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.coursedetail.R;

public final class AttendIntroDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView cancel;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final LinearLayout scrollContent;

  @NonNull
  public final BaseTextView tvTitle;

  private AttendIntroDialogBinding(@NonNull RelativeLayout rootView, @NonNull ImageView cancel,
      @NonNull FrameLayout flContent, @NonNull RelativeLayout container,
      @NonNull LinearLayout scrollContent, @NonNull BaseTextView tvTitle) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.flContent = flContent;
    this.container = container;
    this.scrollContent = scrollContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AttendIntroDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // The layout is inflated with no parent, so layout_ attributes on its root are not turned into
    // layout params until someone adds it to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AttendIntroDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, and
    // attaching is done by hand below. A call with attachToParent true therefore needs a non-null
    // parent, or addView fails.
    View root = inflater.inflate(R.layout.dialog_attend_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AttendIntroDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The ids are checked in a fixed order, and each lookup searches below rootView.
    missingId: {
      id = R.id.cancel;
      ImageView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.fl_content;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      // No lookup is done here, because the root itself is the container. A root that is not a
      // RelativeLayout fails this cast with ClassCastException, not with the missing-view error.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.scroll_content;
      LinearLayout scrollContent = ViewBindings.findChildViewById(rootView, id);
      if (scrollContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      BaseTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new AttendIntroDialogBinding((RelativeLayout) rootView, cancel, flContent, container,
          scrollContent, tvTitle);
    }
    // Example: if both cancel and tv_title are absent, id still holds R.id.cancel from the first
    // check. The message then ends in that entry's full resource name, of the form
    // package:id/cancel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
