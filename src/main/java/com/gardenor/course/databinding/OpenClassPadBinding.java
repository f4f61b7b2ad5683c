/*
 * Binds the open class pad: inflate builds v2_newest_openclass_pad and bind fetches a
 * SequentialLayout label, two text views and a WebImageView icon by id. The constructor is
 * private, so any instance comes from bind after all four lookups have found their views. The
 * first lookup that finds nothing stops bind with a NullPointerException naming that resource. The
 * root is taken as a LinearLayout.
 */
package com.gardenor.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.basiclib.widget.SequentialLayout;
import com.gardenor.basiclib.widget.image.WebImageView;
import com.gardenor.course.R;

public final class OpenClassPadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SequentialLayout classLabel;

  @NonNull
  public final BaseTextView className;

  @NonNull
  public final BaseTextView classTime;

  @NonNull
  public final WebImageView classIcon;

  private OpenClassPadBinding(@NonNull LinearLayout rootView,
      @NonNull SequentialLayout classLabel, @NonNull BaseTextView className,
      @NonNull BaseTextView classTime, @NonNull WebImageView classIcon) {
    this.rootView = rootView;
    this.classLabel = classLabel;
    this.className = className;
    this.classTime = classTime;
    this.classIcon = classIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OpenClassPadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OpenClassPadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the new view itself while parent still shapes its layout
    // params; attachToParent true then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.v2_newest_openclass_pad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OpenClassPadBinding bind(@NonNull View rootView) {
    // id holds the last looked-up id, so the error names the first missing view.
    int id;
    missingId: {
      id = R.id.sl_class_label;
      // findChildViewById looks only below rootView; null means the id is absent, and a view of
      // another class throws ClassCastException here.
      SequentialLayout classLabel = ViewBindings.findChildViewById(rootView, id);
      if (classLabel == null) {
        break missingId;
      }

      id = R.id.tv_class_name;
      BaseTextView className = ViewBindings.findChildViewById(rootView, id);
      if (className == null) {
        break missingId;
      }

      id = R.id.tv_class_time;
      BaseTextView classTime = ViewBindings.findChildViewById(rootView, id);
      if (classTime == null) {
        break missingId;
      }

      id = R.id.wiv_class_icon;
      WebImageView classIcon = ViewBindings.findChildViewById(rootView, id);
      if (classIcon == null) {
        break missingId;
      }

      // The root itself is never looked up by id; this cast is its only check, failing with
      // ClassCastException for any non-LinearLayout root.
      return new OpenClassPadBinding((LinearLayout) rootView, classLabel, className, classTime,
          classIcon);
    }
    // id holds the failed lookup, so if wiv_class_icon is missing after the three earlier views
    // were found, the message names wiv_class_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
