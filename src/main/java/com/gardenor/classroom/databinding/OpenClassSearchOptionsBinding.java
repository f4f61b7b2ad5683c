/*
 * Binds the cell_openclass_search_options layout, a LinearLayout root with an option title and a
 * TagFlowLayout of tags from the com.zhy flowlayout library. bind looks up both children in order
 * and throws on the first absent one. The constructor only stores the references.
 */
package com.gardenor.classroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.classroom.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public final class OpenClassSearchOptionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A view with this id that is not a TagFlowLayout fails with ClassCastException at the
   * assignment in bind, not with a missing-view error.
   */
  @NonNull
  public final TagFlowLayout teaTypeTags;

  @NonNull
  public final BaseTextView tvOptionTitle;

  private OpenClassSearchOptionsBinding(@NonNull LinearLayout rootView,
      @NonNull TagFlowLayout teaTypeTags, @NonNull BaseTextView tvOptionTitle) {
    this.rootView = rootView;
    this.teaTypeTags = teaTypeTags;
    this.tvOptionTitle = tvOptionTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OpenClassSearchOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OpenClassSearchOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done below, so bind always gets the
    // LinearLayout root. With attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.cell_openclass_search_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OpenClassSearchOptionsBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id.
    int id;
    missingId: {
      // Checked first, so if both children are missing the message names tea_type_tags.
      id = R.id.tea_type_tags;
      TagFlowLayout teaTypeTags = ViewBindings.findChildViewById(rootView, id);
      if (teaTypeTags == null) {
        break missingId;
      }

      id = R.id.tv_option_title;
      BaseTextView tvOptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new OpenClassSearchOptionsBinding((LinearLayout) rootView, teaTypeTags, tvOptionTitle);
    }
    // getResourceName gives the failing id in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
