/*
 * Binds the big-class activity layout: a RelativeLayout root holding a title bar, bottom bar, H5
 * material area, teacher video view, video area, view container and message snack. inflate expands
 * the layout detached, attaches it to a parent only on request, then calls bind. bind checks the
 * seven required children in a fixed order and builds the binding only if all are present.
 * contentRoot is the root itself, so it and getRoot() return the same object.
 */
package com.gardenor.bigclass.databinding;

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
import com.gardenor.bigclass.R;
import com.gardenor.bigclass.view.BigClassBottomBarView;
import com.gardenor.bigclass.view.BigClassTitleBarView;

public final class ActivityClassBigBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BigClassBottomBarView bottomBar;

  @NonNull
  public final RelativeLayout contentRoot;

  @NonNull
  public final FrameLayout materialH5Area;

  @NonNull
  public final YouthClassVideoView teaVideoView;

  @NonNull
  public final BigClassTitleBarView titleBar;

  @NonNull
  public final RelativeLayout videoArea;

  @NonNull
  public final SnackView msgSnack;

  @NonNull
  public final FrameLayout viewContainer;

  private ActivityClassBigBinding(@NonNull RelativeLayout rootView,
      @NonNull BigClassBottomBarView bottomBar, @NonNull RelativeLayout contentRoot,
      @NonNull FrameLayout materialH5Area, @NonNull YouthClassVideoView teaVideoView,
      @NonNull BigClassTitleBarView titleBar, @NonNull RelativeLayout videoArea,
      @NonNull SnackView msgSnack, @NonNull FrameLayout viewContainer) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.contentRoot = contentRoot;
    this.materialH5Area = materialH5Area;
    this.teaVideoView = teaVideoView;
    this.titleBar = titleBar;
    this.videoArea = videoArea;
    this.msgSnack = msgSnack;
    this.viewContainer = viewContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClassBigBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root keeps only the params the inflater can derive alone and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClassBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_class_big, parent, false);
    // A true attachToParent with a null parent fails at addView, so callers that attach must pass
    // a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClassBigBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      // The lookup order runs from the title bar first to the message snack last. It decides which
      // ID a broken layout reports, and it differs from the constructor's argument order.
      id = R.id.big_class_title_bar;
      BigClassTitleBarView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.bottom_bar;
      BigClassBottomBarView bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.material_h5_area;
      FrameLayout materialH5Area = ViewBindings.findChildViewById(rootView, id);
      if (materialH5Area == null) {
        break missingId;
      }

      // This is taken from the root without a lookup, so it cannot be missing. The cast fails only
      // if the root is not a RelativeLayout.
      RelativeLayout contentRoot = (RelativeLayout) rootView;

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

      id = R.id.view_container;
      FrameLayout viewContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewContainer == null) {
        break missingId;
      }

      id = R.id.view_msg_snack;
      SnackView msgSnack = ViewBindings.findChildViewById(rootView, id);
      if (msgSnack == null) {
        break missingId;
      }

      // The arguments follow the constructor's order, not the lookup order, so reordering the
      // lookups needs no change here.
      return new ActivityClassBigBinding((RelativeLayout) rootView, bottomBar, contentRoot,
          materialH5Area, teaVideoView, titleBar, videoArea, msgSnack, viewContainer);
    }
    // This is reached only by a break. If both tea_video_view and view_container were absent, id
    // would hold tea_video_view, since checking stops at the first gap.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
