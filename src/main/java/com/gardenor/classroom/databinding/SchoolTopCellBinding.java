/*
 * Binds view_school_top_cell, a LinearLayout root holding an icon ImageView and a name label.
 * inflate builds the tree and hands it to bind, which finds both children in order and throws
 * naming the first absent id; the constructor only stores them.
 */
package com.gardenor.classroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.classroom.R;

public final class SchoolTopCellBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSchoolCellIcon;

  @NonNull
  public final BaseTextView tvSchoolCellName;

  private SchoolTopCellBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivSchoolCellIcon, @NonNull BaseTextView tvSchoolCellName) {
    this.rootView = rootView;
    this.ivSchoolCellIcon = ivSchoolCellIcon;
    this.tvSchoolCellName = tvSchoolCellName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SchoolTopCellBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SchoolTopCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, and attaching is done separately so bind receives
    // the LinearLayout root. With attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.view_school_top_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SchoolTopCellBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id.
    int id;
    // The icon is checked first, so if both children are missing the message names
    // iv_school_cell_icon and the name label is never searched.
    missingId: {
      id = R.id.iv_school_cell_icon;
      ImageView ivSchoolCellIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSchoolCellIcon == null) {
        break missingId;
      }

      id = R.id.tv_school_cell_name;
      BaseTextView tvSchoolCellName = ViewBindings.findChildViewById(rootView, id);
      if (tvSchoolCellName == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, even when both children were
      // found.
      return new SchoolTopCellBinding((LinearLayout) rootView, ivSchoolCellIcon, tvSchoolCellName);
    }
    // getResourceName gives the failing id in package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
