/*
 * Binds the activity_youth_class_v2_cocos layout, whose root is a RelativeLayout, to typed fields
 * for a title bar, a bottom bar, an h5Area FrameLayout, a videoArea RelativeLayout, a SnackView,
 * and two CocosClassVideoView views named for student and teacher. Callers either inflate or bind
 * an existing tree. bind looks up seven views by id in order, throws a NullPointerException
 * carrying the missing view's resource name at the first gap, and only then calls the private
 * constructor. The root appears twice: as the private rootView for getRoot and as the public root.
 */
package com.gardenor.cocosclass.databinding;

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
import com.gardenor.baseclass.view.YouthTitleBarView;
import com.gardenor.cocosclass.R;
import com.gardenor.cocosclass.view.CocosClassVideoView;
import com.gardenor.cocosclass.view.YouthBottomBarView;

public final class ActivityYouthClassV2CocosBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final YouthBottomBarView bottomBar;

  @NonNull
  public final FrameLayout h5Area;

  /**
   * Same object as rootView, taken by casting the bound view rather than by lookup.
   */
  @NonNull
  public final RelativeLayout root;

  /**
   * Shares its type with teaVideoView, so only the constructor's argument order keeps the two
   * apart.
   */
  @NonNull
  public final CocosClassVideoView stuVideoView;

  @NonNull
  public final CocosClassVideoView teaVideoView;

  @NonNull
  public final RelativeLayout videoArea;

  @NonNull
  public final SnackView viewMsgSnack;

  @NonNull
  public final YouthTitleBarView youthClassTitleBar;

  /**
   * Private; bind is the only caller, and it passes every view already checked non-null.
   */
  private ActivityYouthClassV2CocosBinding(@NonNull RelativeLayout rootView,
      @NonNull YouthBottomBarView bottomBar, @NonNull FrameLayout h5Area,
      @NonNull RelativeLayout root, @NonNull CocosClassVideoView stuVideoView,
      @NonNull CocosClassVideoView teaVideoView, @NonNull RelativeLayout videoArea,
      @NonNull SnackView viewMsgSnack, @NonNull YouthTitleBarView youthClassTitleBar) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.h5Area = h5Area;
    this.root = root;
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
  public static ActivityYouthClassV2CocosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityYouthClassV2CocosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and attached only on request; a true attachToParent with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_youth_class_v2_cocos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityYouthClassV2CocosBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    // A failed lookup breaks here to the throw below; reaching the return means all seven views
    // were found.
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

      // The cast sits between lookups. A missing bottom_bar or h5_area is reported first, but a
      // root that is not a RelativeLayout throws ClassCastException before stu_video_view is
      // searched.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.stu_video_view;
      CocosClassVideoView stuVideoView = ViewBindings.findChildViewById(rootView, id);
      if (stuVideoView == null) {
        break missingId;
      }

      id = R.id.tea_video_view;
      CocosClassVideoView teaVideoView = ViewBindings.findChildViewById(rootView, id);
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

      // rootView and root are the same object, passed as two arguments.
      return new ActivityYouthClassV2CocosBinding((RelativeLayout) rootView, bottomBar, h5Area,
          root, stuVideoView, teaVideoView, videoArea, viewMsgSnack, youthClassTitleBar);
    }
    // id is left at the lookup that broke out. For example, a missing view_msg_snack yields that
    // id's package:id/name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
