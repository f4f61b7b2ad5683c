/*
 * Turns the inflated course list layout into a binding holding the root RelativeLayout and twelve
 * view fields. inflate creates the view tree and passes its root to bind. bind resolves eleven
 * children by id in a fixed order and reuses the root itself for the twelfth, then either
 * constructs the binding or throws once a required id is missing. Callers keep the binding and
 * reach views only through its public final fields.
 */
package com.gardenor.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.view.BaseButtonView;
import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.basiclib.widget.MarqueeTextView;
import com.gardenor.course.R;

/**
 * 课程列表页面
 */
public final class ListCourseActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout calendarArea;

  @NonNull
  public final View calendarLine;

  @NonNull
  public final BaseTextView calendarTitle;

  @NonNull
  public final FrameLayout container;

  /**
   * Refers to the same object as rootView and getRoot(); it is not a separate child view.
   */
  @NonNull
  public final RelativeLayout llTitle;

  @NonNull
  public final BaseButtonView mBtnTopSetting;

  @NonNull
  public final RelativeLayout mRlHead;

  @NonNull
  public final MarqueeTextView mTvTopTips;

  @NonNull
  public final RelativeLayout scheduleArea;

  @NonNull
  public final View scheduleLine;

  @NonNull
  public final BaseTextView scheduleTitle;

  @NonNull
  public final LinearLayout title;

  private ListCourseActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout calendarArea, @NonNull View calendarLine,
      @NonNull BaseTextView calendarTitle, @NonNull FrameLayout container,
      @NonNull RelativeLayout llTitle, @NonNull BaseButtonView mBtnTopSetting,
      @NonNull RelativeLayout mRlHead, @NonNull MarqueeTextView mTvTopTips,
      @NonNull RelativeLayout scheduleArea, @NonNull View scheduleLine,
      @NonNull BaseTextView scheduleTitle, @NonNull LinearLayout title) {
    this.rootView = rootView;
    this.calendarArea = calendarArea;
    this.calendarLine = calendarLine;
    this.calendarTitle = calendarTitle;
    this.container = container;
    this.llTitle = llTitle;
    this.mBtnTopSetting = mBtnTopSetting;
    this.mRlHead = mRlHead;
    this.mTvTopTips = mTvTopTips;
    this.scheduleArea = scheduleArea;
    this.scheduleLine = scheduleLine;
    this.scheduleTitle = scheduleTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListCourseActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListCourseActivityBinding inflate(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached even when attachToParent is true, so the returned root is
    // always the layout's own top view, which bind casts to RelativeLayout.
    View root = inflater.inflate(R.layout.activity_list_course_v2, parent, false);
    if (attachToParent) {
      // parent must not be null here, otherwise this call throws before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListCourseActivityBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id first, so when a break leaves the block, id still names the failing
    // view. For example, if mTvTopTips is absent, every earlier lookup passes and id ends as
    // R.id.mTvTopTips.
    missingId: {
      id = R.id.calendarArea;
      RelativeLayout calendarArea = ViewBindings.findChildViewById(rootView, id);
      if (calendarArea == null) {
        break missingId;
      }

      id = R.id.calendarLine;
      View calendarLine = ViewBindings.findChildViewById(rootView, id);
      if (calendarLine == null) {
        break missingId;
      }

      id = R.id.calendarTitle;
      BaseTextView calendarTitle = ViewBindings.findChildViewById(rootView, id);
      if (calendarTitle == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // ViewBindings.findChildViewById searches the root's descendants, not the root itself, so
      // the root-level view is taken by casting; a root that is not a RelativeLayout throws
      // ClassCastException here. id is left at R.id.container, which no check reads on this step.
      RelativeLayout llTitle = (RelativeLayout) rootView;

      id = R.id.mBtnTopSetting;
      BaseButtonView mBtnTopSetting = ViewBindings.findChildViewById(rootView, id);
      if (mBtnTopSetting == null) {
        break missingId;
      }

      id = R.id.mRlHead;
      RelativeLayout mRlHead = ViewBindings.findChildViewById(rootView, id);
      if (mRlHead == null) {
        break missingId;
      }

      id = R.id.mTvTopTips;
      MarqueeTextView mTvTopTips = ViewBindings.findChildViewById(rootView, id);
      if (mTvTopTips == null) {
        break missingId;
      }

      id = R.id.scheduleArea;
      RelativeLayout scheduleArea = ViewBindings.findChildViewById(rootView, id);
      if (scheduleArea == null) {
        break missingId;
      }

      id = R.id.scheduleLine;
      View scheduleLine = ViewBindings.findChildViewById(rootView, id);
      if (scheduleLine == null) {
        break missingId;
      }

      id = R.id.scheduleTitle;
      BaseTextView scheduleTitle = ViewBindings.findChildViewById(rootView, id);
      if (scheduleTitle == null) {
        break missingId;
      }

      id = R.id.title;
      LinearLayout title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only after all eleven lookups returned non-null views, so every @NonNull field of
      // the binding is satisfied.
      return new ListCourseActivityBinding((RelativeLayout) rootView, calendarArea, calendarLine,
          calendarTitle, container, llTitle, mBtnTopSetting, mRlHead, mTvTopTips, scheduleArea,
          scheduleLine, scheduleTitle, title);
    }
    // Resolves the failing id to its resource name in package:type/entry form, so the exception
    // message identifies the missing view in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
