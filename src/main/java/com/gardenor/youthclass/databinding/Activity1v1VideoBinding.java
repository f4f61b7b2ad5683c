/*
 * Binds the activity_1v1_video layout, a RelativeLayout holding two ClassVideoView children, and
 * Activity1v1Binding also uses it for its included video block. Inflation and direct binding both
 * end in bind, which yields an instance only when both video views are present.
 */
package com.gardenor.youthclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.baseclass.view.ClassVideoView;
import com.gardenor.youthclass.R;

public final class Activity1v1VideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ClassVideoView stu1v1Video;

  @NonNull
  public final ClassVideoView tea1v1Video;

  private Activity1v1VideoBinding(@NonNull RelativeLayout rootView,
      @NonNull ClassVideoView stu1v1Video, @NonNull ClassVideoView tea1v1Video) {
    this.rootView = rootView;
    this.stu1v1Video = stu1v1Video;
    this.tea1v1Video = tea1v1Video;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Activity1v1VideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Activity1v1VideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout parameters; attaching happens in the
    // addView call, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_1v1_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Activity1v1VideoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.stu_1v1_video;
      ClassVideoView stu1v1Video = ViewBindings.findChildViewById(rootView, id);
      if (stu1v1Video == null) {
        break missingId;
      }

      // Example: if stu_1v1_video is found but tea_1v1_video is not, id holds tea_1v1_video at the
      // break and the message names it.
      id = R.id.tea_1v1_video;
      ClassVideoView tea1v1Video = ViewBindings.findChildViewById(rootView, id);
      if (tea1v1Video == null) {
        break missingId;
      }

      // The root is cast only here, after both lookups succeed, so a ViewGroup root that is not a
      // RelativeLayout throws ClassCastException at this point.
      return new Activity1v1VideoBinding((RelativeLayout) rootView, stu1v1Video, tea1v1Video);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
