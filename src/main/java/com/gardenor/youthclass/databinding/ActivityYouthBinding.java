/*
 * Binds the activity_youth layout, a RelativeLayout root holding FrameLayouts, ImageViews, a
 * CustomViewPager, two NewStarProgressViews, a YouthClassRightView, a SnackView and three
 * ViewStubs. The two inflate methods both end in bind, which resolves twenty-two ids in field
 * order and reuses the root as rootContainer. It constructs the object only if every lookup finds
 * a view. Any absent id stops the walk and is reported by name in a NullPointerException, so a
 * held binding never carries a null view.
 */
package com.gardenor.youthclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.baseclass.view.CustomViewPager;
import com.gardenor.baseclass.view.NewStarProgressView;
import com.gardenor.baseclass.view.SnackView;
import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.youthclass.R;
import com.gardenor.youthclass.view.YouthClassRightView;

public final class ActivityYouthBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flMaterial;

  @NonNull
  public final FrameLayout flVideoLarge;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivMode;

  @NonNull
  public final ImageView ivMsg;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final ImageView ivUploadIssue;

  /**
   * linkError, rlLoading and substituteLoading refer to ViewStub placeholders. An inflated stub
   * leaves the tree, and these final fields keep pointing at the stub object rather than at the
   * inflated layout.
   */
  @NonNull
  public final ViewStub linkError;

  @NonNull
  public final LinearLayout llPdfPageController;

  @NonNull
  public final CustomViewPager pdfPager;

  @NonNull
  public final RelativeLayout rlBottomBar;

  @NonNull
  public final ViewStub rlLoading;

  @NonNull
  public final LinearLayout rlStar;

  @NonNull
  public final RelativeLayout rlTopbar;

  /**
   * Same object as rootView, exposed under the layout's root id; getRoot() and this field return
   * one instance.
   */
  @NonNull
  public final RelativeLayout rootContainer;

  @NonNull
  public final NewStarProgressView starProgressFull;

  @NonNull
  public final NewStarProgressView starProgressView;

  @NonNull
  public final ViewStub substituteLoading;

  @NonNull
  public final BaseTextView tvClassTitle;

  @NonNull
  public final BaseTextView tvPageNumber;

  @NonNull
  public final YouthClassRightView vYouthClassRight;

  @NonNull
  public final SnackView viewMsgSnack;

  /**
   * Takes the root plus twenty-three views in the order bind finds them. The argument list must
   * follow the field order, since two ImageView, RelativeLayout or ViewStub arguments could be
   * swapped without a type error.
   */
  private ActivityYouthBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout flMaterial,
      @NonNull FrameLayout flVideoLarge, @NonNull ImageView ivBack, @NonNull ImageView ivLeft,
      @NonNull ImageView ivMode, @NonNull ImageView ivMsg, @NonNull ImageView ivRight,
      @NonNull ImageView ivUploadIssue, @NonNull ViewStub linkError,
      @NonNull LinearLayout llPdfPageController, @NonNull CustomViewPager pdfPager,
      @NonNull RelativeLayout rlBottomBar, @NonNull ViewStub rlLoading,
      @NonNull LinearLayout rlStar, @NonNull RelativeLayout rlTopbar,
      @NonNull RelativeLayout rootContainer, @NonNull NewStarProgressView starProgressFull,
      @NonNull NewStarProgressView starProgressView, @NonNull ViewStub substituteLoading,
      @NonNull BaseTextView tvClassTitle, @NonNull BaseTextView tvPageNumber,
      @NonNull YouthClassRightView vYouthClassRight, @NonNull SnackView viewMsgSnack) {
    this.rootView = rootView;
    this.flMaterial = flMaterial;
    this.flVideoLarge = flVideoLarge;
    this.ivBack = ivBack;
    this.ivLeft = ivLeft;
    this.ivMode = ivMode;
    this.ivMsg = ivMsg;
    this.ivRight = ivRight;
    this.ivUploadIssue = ivUploadIssue;
    this.linkError = linkError;
    this.llPdfPageController = llPdfPageController;
    this.pdfPager = pdfPager;
    this.rlBottomBar = rlBottomBar;
    this.rlLoading = rlLoading;
    this.rlStar = rlStar;
    this.rlTopbar = rlTopbar;
    this.rootContainer = rootContainer;
    this.starProgressFull = starProgressFull;
    this.starProgressView = starProgressView;
    this.substituteLoading = substituteLoading;
    this.tvClassTitle = tvClassTitle;
    this.tvPageNumber = tvPageNumber;
    this.vYouthClassRight = vYouthClassRight;
    this.viewMsgSnack = viewMsgSnack;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityYouthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityYouthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's own root rather than the parent;
    // a given parent still supplies matching LayoutParams, and addView then attaches the root
    // once.
    View root = inflater.inflate(R.layout.activity_youth, parent, false);
    if (attachToParent) {
      // Reached only with attachToParent true, which makes a non-null parent a precondition.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityYouthBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // With several views absent only the first in this order is reported: if iv_mode and
    // tv_pageNumber are both missing, id holds iv_mode at the break and tv_pageNumber is never
    // checked.
    missingId: {
      id = R.id.fl_material;
      // findChildViewById is generic, so its result is cast to the declared type on assignment; a
      // view of another class under this id throws ClassCastException instead of the missing-view
      // message.
      FrameLayout flMaterial = ViewBindings.findChildViewById(rootView, id);
      if (flMaterial == null) {
        break missingId;
      }

      id = R.id.fl_video_large;
      FrameLayout flVideoLarge = ViewBindings.findChildViewById(rootView, id);
      if (flVideoLarge == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_left;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.iv_mode;
      ImageView ivMode = ViewBindings.findChildViewById(rootView, id);
      if (ivMode == null) {
        break missingId;
      }

      id = R.id.iv_msg;
      ImageView ivMsg = ViewBindings.findChildViewById(rootView, id);
      if (ivMsg == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.iv_upload_issue;
      ImageView ivUploadIssue = ViewBindings.findChildViewById(rootView, id);
      if (ivUploadIssue == null) {
        break missingId;
      }

      // A ViewStub is found here only while it is still uninflated. Once inflated it is removed
      // from the tree, so binding the tree after that can fail at this id or at the later stub
      // ids.
      id = R.id.link_error;
      ViewStub linkError = ViewBindings.findChildViewById(rootView, id);
      if (linkError == null) {
        break missingId;
      }

      id = R.id.ll_pdf_page_controller;
      LinearLayout llPdfPageController = ViewBindings.findChildViewById(rootView, id);
      if (llPdfPageController == null) {
        break missingId;
      }

      id = R.id.pdfPager;
      CustomViewPager pdfPager = ViewBindings.findChildViewById(rootView, id);
      if (pdfPager == null) {
        break missingId;
      }

      id = R.id.rl_bottom_bar;
      RelativeLayout rlBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (rlBottomBar == null) {
        break missingId;
      }

      id = R.id.rl_loading;
      ViewStub rlLoading = ViewBindings.findChildViewById(rootView, id);
      if (rlLoading == null) {
        break missingId;
      }

      id = R.id.rl_star;
      LinearLayout rlStar = ViewBindings.findChildViewById(rootView, id);
      if (rlStar == null) {
        break missingId;
      }

      id = R.id.rl_topbar;
      RelativeLayout rlTopbar = ViewBindings.findChildViewById(rootView, id);
      if (rlTopbar == null) {
        break missingId;
      }

      // No lookup and no id update: findChildViewById searches only the root's children, so the
      // root is taken by cast, and a root that is not a RelativeLayout fails here with
      // ClassCastException rather than the missing-view message.
      RelativeLayout rootContainer = (RelativeLayout) rootView;

      id = R.id.star_progress_full;
      NewStarProgressView starProgressFull = ViewBindings.findChildViewById(rootView, id);
      if (starProgressFull == null) {
        break missingId;
      }

      id = R.id.star_progress_view;
      NewStarProgressView starProgressView = ViewBindings.findChildViewById(rootView, id);
      if (starProgressView == null) {
        break missingId;
      }

      id = R.id.substitute_loading;
      ViewStub substituteLoading = ViewBindings.findChildViewById(rootView, id);
      if (substituteLoading == null) {
        break missingId;
      }

      id = R.id.tv_class_title;
      BaseTextView tvClassTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvClassTitle == null) {
        break missingId;
      }

      id = R.id.tv_pageNumber;
      BaseTextView tvPageNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPageNumber == null) {
        break missingId;
      }

      id = R.id.v_youth_class_right;
      YouthClassRightView vYouthClassRight = ViewBindings.findChildViewById(rootView, id);
      if (vYouthClassRight == null) {
        break missingId;
      }

      id = R.id.view_msg_snack;
      SnackView viewMsgSnack = ViewBindings.findChildViewById(rootView, id);
      if (viewMsgSnack == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups return views, so every argument is non-null.
      return new ActivityYouthBinding((RelativeLayout) rootView, flMaterial, flVideoLarge, ivBack,
          ivLeft, ivMode, ivMsg, ivRight, ivUploadIssue, linkError, llPdfPageController, pdfPager,
          rlBottomBar, rlLoading, rlStar, rlTopbar, rootContainer, starProgressFull,
          starProgressView, substituteLoading, tvClassTitle, tvPageNumber, vYouthClassRight,
          viewMsgSnack);
    }
    // id still holds the value that failed; getResourceName renders it as package:id/name, for
    // example ending in id/rl_topbar when that lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
