/*
 * Wraps an inflated appointment pad layout, whose root is a LinearLayout holding one ImageView and
 * three BaseTextView children, and exposes those children as public final fields. Both inflate
 * overloads end in bind, which looks up every child by id before the private constructor runs, so
 * any binding that gets built holds all four views.
 */
package com.gardenor.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.course.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AppointPadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAppointBg;

  @NonNull
  public final BaseTextView tvAppoint;

  @NonNull
  public final BaseTextView tvAppointTag;

  @NonNull
  public final BaseTextView tvAppointTitle;

  private AppointPadBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAppointBg,
      @NonNull BaseTextView tvAppoint, @NonNull BaseTextView tvAppointTag,
      @NonNull BaseTextView tvAppointTitle) {
    this.rootView = rootView;
    this.ivAppointBg = ivAppointBg;
    this.tvAppoint = tvAppoint;
    this.tvAppointTag = tvAppointTag;
    this.tvAppointTitle = tvAppointTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppointPadBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppointPadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent; attaching happens separately below. A true attachToParent requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.v2_testcourse_unappoint_pad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppointPadBinding bind(@NonNull View rootView) {
    // id always holds the id of the latest lookup, so a failed lookup that breaks out of the
    // labeled block is the one named in the message. Lookups run in field order and stop at the
    // first miss; if tv_appoint is absent, tv_appoint_tag and tv_appoint_title are never searched.
    int id;
    missingId: {
      id = R.id.iv_appoint_bg;
      ImageView ivAppointBg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAppointBg == null) {
        break missingId;
      }

      id = R.id.tv_appoint;
      BaseTextView tvAppoint = (BaseTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAppoint == null) {
        break missingId;
      }

      id = R.id.tv_appoint_tag;
      BaseTextView tvAppointTag = (BaseTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAppointTag == null) {
        break missingId;
      }

      id = R.id.tv_appoint_title;
      BaseTextView tvAppointTitle = (BaseTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAppointTitle == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout, so a root of another class throws ClassCastException
      // even when all four children are found.
      return new AppointPadBinding((LinearLayout) rootView, ivAppointBg, tvAppoint, tvAppointTag,
          tvAppointTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
