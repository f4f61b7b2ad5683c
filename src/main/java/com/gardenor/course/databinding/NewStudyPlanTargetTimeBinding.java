/*
 * Binds item_new_study_plan_target_time, a list item with two RelativeLayout children, three
 * lightning images, a target image, a triangle, a dot and three text views. inflate creates the
 * item and calls bind, which walks the eleven child IDs in declaration order and builds the
 * binding only if all of them resolve. The root LinearLayout is stored twice, as root and as
 * mRlItem, so both fields refer to one view.
 */
package com.gardenor.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.course.R;

public final class NewStudyPlanTargetTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final View dot;

  @NonNull
  public final ImageView ivTriangle;

  /**
   * The three lightning images are separate fields with separate IDs. Each one is checked on its
   * own, so removing any one of them from the layout makes bind throw.
   */
  @NonNull
  public final ImageView mIvLightning1;

  @NonNull
  public final ImageView mIvLightning2;

  @NonNull
  public final ImageView mIvLightning3;

  @NonNull
  public final ImageView mIvTarget;

  @NonNull
  public final RelativeLayout mRlBottom;

  /**
   * Holds the same LinearLayout as root; bind fills it by cast, not by lookup.
   */
  @NonNull
  public final LinearLayout mRlItem;

  @NonNull
  public final RelativeLayout mRlTop;

  @NonNull
  public final BaseTextView mTvBottomDesc;

  @NonNull
  public final BaseTextView mTvBottomTitle;

  @NonNull
  public final BaseTextView mTvTopTitle;

  private NewStudyPlanTargetTimeBinding(@NonNull LinearLayout rootView, @NonNull View dot,
      @NonNull ImageView ivTriangle, @NonNull ImageView mIvLightning1,
      @NonNull ImageView mIvLightning2, @NonNull ImageView mIvLightning3,
      @NonNull ImageView mIvTarget, @NonNull RelativeLayout mRlBottom,
      @NonNull LinearLayout mRlItem, @NonNull RelativeLayout mRlTop,
      @NonNull BaseTextView mTvBottomDesc, @NonNull BaseTextView mTvBottomTitle,
      @NonNull BaseTextView mTvTopTitle) {
    this.root = rootView;
    this.dot = dot;
    this.ivTriangle = ivTriangle;
    this.mIvLightning1 = mIvLightning1;
    this.mIvLightning2 = mIvLightning2;
    this.mIvLightning3 = mIvLightning3;
    this.mIvTarget = mIvTarget;
    this.mRlBottom = mRlBottom;
    this.mRlItem = mRlItem;
    this.mRlTop = mRlTop;
    this.mTvBottomDesc = mTvBottomDesc;
    this.mTvBottomTitle = mTvBottomTitle;
    this.mTvTopTitle = mTvTopTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static NewStudyPlanTargetTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewStudyPlanTargetTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added by hand so that the returned view is the item. parent may be
    // null only when attachToParent is false.
    View root = inflater.inflate(R.layout.item_new_study_plan_target_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewStudyPlanTargetTimeBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before every lookup. For example, if the layout lacked mIvLightning2, the
    // first three lookups would succeed, the fourth would return null, and the exception would
    // name mIvLightning2's resource.
    missingId: {
      id = R.id.dot;
      View dot = ViewBindings.findChildViewById(rootView, id);
      if (dot == null) {
        break missingId;
      }

      id = R.id.iv_triangle;
      ImageView ivTriangle = ViewBindings.findChildViewById(rootView, id);
      if (ivTriangle == null) {
        break missingId;
      }

      id = R.id.mIvLightning1;
      ImageView mIvLightning1 = ViewBindings.findChildViewById(rootView, id);
      if (mIvLightning1 == null) {
        break missingId;
      }

      id = R.id.mIvLightning2;
      ImageView mIvLightning2 = ViewBindings.findChildViewById(rootView, id);
      if (mIvLightning2 == null) {
        break missingId;
      }

      id = R.id.mIvLightning3;
      ImageView mIvLightning3 = ViewBindings.findChildViewById(rootView, id);
      if (mIvLightning3 == null) {
        break missingId;
      }

      id = R.id.mIvTarget;
      ImageView mIvTarget = ViewBindings.findChildViewById(rootView, id);
      if (mIvTarget == null) {
        break missingId;
      }

      id = R.id.mRlBottom;
      RelativeLayout mRlBottom = ViewBindings.findChildViewById(rootView, id);
      if (mRlBottom == null) {
        break missingId;
      }

      // The root has no lookup because findChildViewById searches only below rootView. A root that
      // is not a LinearLayout throws ClassCastException here, before mRlTop is checked.
      LinearLayout mRlItem = (LinearLayout) rootView;

      id = R.id.mRlTop;
      RelativeLayout mRlTop = ViewBindings.findChildViewById(rootView, id);
      if (mRlTop == null) {
        break missingId;
      }

      id = R.id.mTvBottomDesc;
      BaseTextView mTvBottomDesc = ViewBindings.findChildViewById(rootView, id);
      if (mTvBottomDesc == null) {
        break missingId;
      }

      id = R.id.mTvBottomTitle;
      BaseTextView mTvBottomTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvBottomTitle == null) {
        break missingId;
      }

      id = R.id.mTvTopTitle;
      BaseTextView mTvTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvTopTitle == null) {
        break missingId;
      }

      // Arguments follow the constructor's order, which matches the field order. Swapping two
      // views of the same type, such as the lightning images, would still compile but bind the
      // wrong views.
      return new NewStudyPlanTargetTimeBinding((LinearLayout) rootView, dot, ivTriangle,
          mIvLightning1, mIvLightning2, mIvLightning3, mIvTarget, mRlBottom, mRlItem, mRlTop,
          mTvBottomDesc, mTvBottomTitle, mTvTopTitle);
    }
    // Reached only through a break, so id is the ID of the first missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
