/*
 * Binds a layout rooted in a RelativeLayout holding ten required children: a BaseButtonView, two
 * ImageViews, a LinearLayout, an inner RelativeLayout and five BaseTextViews. Both inflate
 * overloads inflate reverse_after_class unattached, optionally add it to the parent and call bind.
 * bind resolves the children one at a time in the listed order. It either constructs the binding
 * through the private constructor or throws, naming the first id it could not find. The root has
 * no container field, so getRoot is the only way to reach it.
 */
package com.gardenor.classroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gardenor.basiclib.view.BaseButtonView;
import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.classroom.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ReverseAfterClassBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BaseButtonView btnReserve;

  @NonNull
  public final ImageView ivCancle;

  @NonNull
  public final ImageView ivCourse;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final BaseTextView nowPrice;

  @NonNull
  public final BaseTextView originPrice;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final BaseTextView tvContent;

  @NonNull
  public final BaseTextView tvCourseRange;

  @NonNull
  public final BaseTextView tvTitle;

  /**
   * The constructor is private and only reached from bind after every lookup has succeeded, so
   * each field is set to a view found under the root.
   */
  private ReverseAfterClassBinding(@NonNull RelativeLayout rootView,
      @NonNull BaseButtonView btnReserve, @NonNull ImageView ivCancle, @NonNull ImageView ivCourse,
      @NonNull LinearLayout llContent, @NonNull BaseTextView nowPrice,
      @NonNull BaseTextView originPrice, @NonNull RelativeLayout rlContent,
      @NonNull BaseTextView tvContent, @NonNull BaseTextView tvCourseRange,
      @NonNull BaseTextView tvTitle) {
    this.rootView = rootView;
    this.btnReserve = btnReserve;
    this.ivCancle = ivCancle;
    this.ivCourse = ivCourse;
    this.llContent = llContent;
    this.nowPrice = nowPrice;
    this.originPrice = originPrice;
    this.rlContent = rlContent;
    this.tvContent = tvContent;
    this.tvCourseRange = tvCourseRange;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReverseAfterClassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReverseAfterClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; the view is added afterwards so that bind
    // always receives the new root rather than the parent.
    View root = inflater.inflate(R.layout.reverse_after_class, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReverseAfterClassBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.btn_reserve;
      BaseButtonView btnReserve = ViewBindings.findChildViewById(rootView, id);
      if (btnReserve == null) {
        break missingId;
      }

      id = R.id.iv_cancle;
      ImageView ivCancle = ViewBindings.findChildViewById(rootView, id);
      if (ivCancle == null) {
        break missingId;
      }

      id = R.id.iv_course;
      ImageView ivCourse = ViewBindings.findChildViewById(rootView, id);
      if (ivCourse == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.nowPrice;
      BaseTextView nowPrice = ViewBindings.findChildViewById(rootView, id);
      if (nowPrice == null) {
        break missingId;
      }

      id = R.id.originPrice;
      // originPrice is bound here as a plain BaseTextView, while the same id name in
      // OpenClassRecommendRightPartBinding is a StrikeThroughTextView. Each binding casts to its
      // own declared type.
      BaseTextView originPrice = ViewBindings.findChildViewById(rootView, id);
      if (originPrice == null) {
        break missingId;
      }

      id = R.id.rl_content;
      // rlContent is a RelativeLayout found under the root, distinct from the root RelativeLayout
      // returned by getRoot.
      RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.tv_content;
      BaseTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_course_range;
      BaseTextView tvCourseRange = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseRange == null) {
        break missingId;
      }

      id = R.id.tv_title;
      BaseTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ReverseAfterClassBinding((RelativeLayout) rootView, btnReserve, ivCancle, ivCourse,
          llContent, nowPrice, originPrice, rlContent, tvContent, tvCourseRange, tvTitle);
    }
    // With ten sequential checks, a layout missing both iv_course and tv_title reports only
    // iv_course. The break happens at the first failure, and id is not updated afterwards.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
