/*
 * Gives typed access to the evaluation header layout: a FrameLayout root holding a close image
 * button and a title text view. inflate builds the layout and calls bind, which finds the close
 * button and then the title by ID. The first missing view stops the search and raises
 * NullPointerException carrying its resource name; otherwise the private constructor stores both
 * views with the root.
 */
package com.gardenor.baseclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gardenor.baseclass.R;
import com.gardenor.basiclib.widget.MyTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class EvaluationHeaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final MyTextView titleTv;

  private EvaluationHeaderBinding(@NonNull FrameLayout rootView, @NonNull ImageButton btnClose,
      @NonNull MyTextView titleTv) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EvaluationHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EvaluationHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the header root rather than the parent because the inflater is never asked to
    // attach; manual attachment follows when attachToParent is set.
    View root = inflater.inflate(R.layout.selfdialog_evaluation_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EvaluationHeaderBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so a break reports the exact view that was absent.
    missingId: {
      id = R.id.btn_close;
      ImageButton btnClose = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.title_tv;
      MyTextView titleTv = (MyTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The root must be a FrameLayout; any other type makes this cast throw.
      return new EvaluationHeaderBinding((FrameLayout) rootView, btnClose, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
