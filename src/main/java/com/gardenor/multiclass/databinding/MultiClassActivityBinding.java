/*
 * Binds the activity_class_multi layout to typed fields. inflate builds the view tree and hands it
 * to bind, which looks up each required child by id. bind then either returns a binding holding
 * them all or throws, naming the first id not found. The binding only holds references; callers
 * read its public final fields and getRoot.
 */
package com.gardenor.multiclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gardenor.baseclass.view.video.MultiClassVideoView;
import com.gardenor.multiclass.R;
import com.gardenor.multiclass.view.MultiClassBottomBar;
import com.gardenor.multiclass.view.MultiClassMemberView;
import com.gardenor.multiclass.view.MultiClassTitleBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MultiClassActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MultiClassBottomBar bottomBar;

  @NonNull
  public final MultiClassMemberView classMembers;

  @NonNull
  public final FrameLayout h5Area;

  @NonNull
  public final MultiClassTitleBar titleBar;

  /**
   * Same object as rootView; bind casts the root itself instead of searching for a child.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final MultiClassVideoView stuVideoView;

  @NonNull
  public final MultiClassVideoView teaVideoView;

  @NonNull
  public final RelativeLayout videoArea;

  private MultiClassActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull MultiClassBottomBar bottomBar, @NonNull MultiClassMemberView classMembers,
      @NonNull FrameLayout h5Area, @NonNull MultiClassTitleBar titleBar,
      @NonNull RelativeLayout root, @NonNull MultiClassVideoView stuVideoView,
      @NonNull MultiClassVideoView teaVideoView, @NonNull RelativeLayout videoArea) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.classMembers = classMembers;
    this.h5Area = h5Area;
    this.titleBar = titleBar;
    this.root = root;
    this.stuVideoView = stuVideoView;
    this.teaVideoView = teaVideoView;
    this.videoArea = videoArea;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MultiClassActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToParent false so the parent only supplies layout parameters, then adds
   * the view by hand. parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static MultiClassActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_class_multi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in a fixed order and stop at the first miss, so only one missing id is reported
   * even if several are absent.
   */
  @NonNull
  public static MultiClassActivityBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name
    int id;
    // Each break jumps past the return to the error path below; reaching the end of the block
    // means every view was found.
    missingId: {
      id = R.id.bottom_bar;
      MultiClassBottomBar bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.class_members;
      MultiClassMemberView classMembers = ViewBindings.findChildViewById(rootView, id);
      if (classMembers == null) {
        break missingId;
      }

      id = R.id.h5_area;
      FrameLayout h5Area = ViewBindings.findChildViewById(rootView, id);
      if (h5Area == null) {
        break missingId;
      }

      id = R.id.multi_class_title_bar;
      MultiClassTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The root needs no lookup but must be a RelativeLayout, otherwise this cast throws
      // ClassCastException.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.stu_video_view;
      MultiClassVideoView stuVideoView = ViewBindings.findChildViewById(rootView, id);
      if (stuVideoView == null) {
        break missingId;
      }

      id = R.id.tea_video_view;
      MultiClassVideoView teaVideoView = ViewBindings.findChildViewById(rootView, id);
      if (teaVideoView == null) {
        break missingId;
      }

      id = R.id.video_area;
      RelativeLayout videoArea = ViewBindings.findChildViewById(rootView, id);
      if (videoArea == null) {
        break missingId;
      }

      return new MultiClassActivityBinding((RelativeLayout) rootView, bottomBar, classMembers,
          h5Area, titleBar, root, stuVideoView, teaVideoView, videoArea);
    }
    // getResourceName turns the numeric id into its full resource name, in package:id/name form,
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null makes a layout that lacks any required view fail at bind
    // time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
