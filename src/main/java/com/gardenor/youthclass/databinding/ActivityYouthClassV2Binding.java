/*
 * Binds the activity_youth_class_v2 layout: a RelativeLayout root with a YouthBottomBarView, a
 * YouthTitleBarView, a FrameLayout, a RelativeLayout, two YouthClassVideoViews and a SnackView.
 * Both inflate methods end in bind, which looks up seven ids in field order and reuses the root as
 * rootContainer. It builds the object only when each lookup succeeds; otherwise it throws a
 * NullPointerException that names the first missing id. Every field is final, so an instance keeps
 * the same views for its whole life.
 */
package com.gardenor.youthclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.baseclass.view.SnackView;
import com.gardenor.baseclass.view.YouthClassVideoView;
import com.gardenor.baseclass.view.YouthTitleBarView;
import com.gardenor.youthclass.R;
import com.gardenor.youthclass.view.YouthBottomBarView;

public final class ActivityYouthClassV2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final YouthBottomBarView bottomBar;

  @NonNull
  public final FrameLayout h5Area;

  /**
   * Refers to the same RelativeLayout as getRoot(); no separate view is searched for it.
   */
  @NonNull
  public final RelativeLayout rootContainer;

  @NonNull
  public final YouthClassVideoView stuVideoView;

  @NonNull
  public final YouthClassVideoView teaVideoView;

  @NonNull
  public final RelativeLayout videoArea;

  @NonNull
  public final SnackView viewMsgSnack;

  @NonNull
  public final YouthTitleBarView youthClassTitleBar;

  private ActivityYouthClassV2Binding(@NonNull RelativeLayout rootView,
      @NonNull YouthBottomBarView bottomBar, @NonNull FrameLayout h5Area,
      @NonNull RelativeLayout rootContainer, @NonNull YouthClassVideoView stuVideoView,
      @NonNull YouthClassVideoView teaVideoView, @NonNull RelativeLayout videoArea,
      @NonNull SnackView viewMsgSnack, @NonNull YouthTitleBarView youthClassTitleBar) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.h5Area = h5Area;
    this.rootContainer = rootContainer;
    this.stuVideoView = stuVideoView;
    this.teaVideoView = teaVideoView;
    this.videoArea = videoArea;
    this.viewMsgSnack = viewMsgSnack;
    this.youthClassTitleBar = youthClassTitleBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityYouthClassV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does no attaching, so the caller places getRoot() into a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityYouthClassV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself. The parent only lets the inflater build matching
    // LayoutParams for the root, and the branch below adds the root once. attachToParent true with
    // a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_youth_class_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityYouthClassV2Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.bottom_bar;
      YouthBottomBarView bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.h5_area;
      FrameLayout h5Area = ViewBindings.findChildViewById(rootView, id);
      if (h5Area == null) {
        break missingId;
      }

      // Set between lookups without touching id, so a later failure still reports the view that
      // was missing, not the root; a root of another ViewGroup type throws ClassCastException at
      // this cast.
      RelativeLayout rootContainer = (RelativeLayout) rootView;

      // The student and teacher video views share the type YouthClassVideoView, so only the
      // constructor argument order keeps each in its own field.
      id = R.id.stu_video_view;
      YouthClassVideoView stuVideoView = ViewBindings.findChildViewById(rootView, id);
      if (stuVideoView == null) {
        break missingId;
      }

      id = R.id.tea_video_view;
      YouthClassVideoView teaVideoView = ViewBindings.findChildViewById(rootView, id);
      if (teaVideoView == null) {
        break missingId;
      }

      id = R.id.video_area;
      RelativeLayout videoArea = ViewBindings.findChildViewById(rootView, id);
      if (videoArea == null) {
        break missingId;
      }

      id = R.id.view_msg_snack;
      SnackView viewMsgSnack = ViewBindings.findChildViewById(rootView, id);
      if (viewMsgSnack == null) {
        break missingId;
      }

      id = R.id.youth_class_title_bar;
      YouthTitleBarView youthClassTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (youthClassTitleBar == null) {
        break missingId;
      }

      // rootView is handed over twice in effect, once as the root and once as rootContainer.
      return new ActivityYouthClassV2Binding((RelativeLayout) rootView, bottomBar, h5Area,
          rootContainer, stuVideoView, teaVideoView, videoArea, viewMsgSnack, youthClassTitleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
