/*
 * Holds typed references to the views of the activity_new_study_plan_target layout, so callers can
 * reach them without repeated lookups. Callers either inflate the layout through one of the
 * inflate methods, both of which end in bind, or pass an already inflated root straight to bind.
 * bind looks up every required child by id in a fixed order and builds an instance only once all
 * are found, so every public field of a returned binding is non-null. The first missing view
 * aborts the lookup with an exception naming its id.
 */
package com.gardenor.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.view.BaseButtonView;
import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.course.R;

public final class ActivityNewStudyPlanTargetBinding implements ViewBinding {
  /**
   * The view that bind was given, cast to RelativeLayout; getRoot returns it, and rlRoot refers to
   * the same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BaseButtonView btnNext;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivMax;

  @NonNull
  public final View line;

  @NonNull
  public final View lineTop;

  @NonNull
  public final ListView listView;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final RelativeLayout mRlTop;

  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final BaseTextView tvDesc;

  @NonNull
  public final BaseTextView tvHint;

  @NonNull
  public final BaseTextView tvTitle;

  @NonNull
  public final View viewStatusBarPlaceholder;

  /**
   * Private, so bind is the only caller and an instance exists only after every reference was
   * found.
   */
  private ActivityNewStudyPlanTargetBinding(@NonNull RelativeLayout rootView,
      @NonNull BaseButtonView btnNext, @NonNull ImageView ivLeft, @NonNull ImageView ivMax,
      @NonNull View line, @NonNull View lineTop, @NonNull ListView listView,
      @NonNull LinearLayout llTitle, @NonNull RelativeLayout mRlTop, @NonNull RelativeLayout rlRoot,
      @NonNull BaseTextView tvDesc, @NonNull BaseTextView tvHint, @NonNull BaseTextView tvTitle,
      @NonNull View viewStatusBarPlaceholder) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.ivLeft = ivLeft;
    this.ivMax = ivMax;
    this.line = line;
    this.lineTop = lineTop;
    this.listView = listView;
    this.llTitle = llTitle;
    this.mRlTop = mRlTop;
    this.rlRoot = rlRoot;
    this.tvDesc = tvDesc;
    this.tvHint = tvHint;
    this.tvTitle = tvTitle;
    this.viewStatusBarPlaceholder = viewStatusBarPlaceholder;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewStudyPlanTargetBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout parameters from a container and the caller must
    // attach it itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewStudyPlanTargetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so the inflater can derive layout parameters
    // from it while adding to the parent stays a separate step; when attachToParent is true the
    // parent is dereferenced, so it must then be non-null.
    View root = inflater.inflate(R.layout.activity_new_study_plan_target, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if bind throws, an attached root is already inside the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityNewStudyPlanTargetBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id to the error below.
    int id;
    missingId: {
      // id is reassigned before each lookup, so on any break it holds the id that was not found;
      // for example, if btn_next is found but iv_left is not, the error names iv_left and no later
      // view is searched.
      id = R.id.btn_next;
      BaseButtonView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.iv_left;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.iv_max;
      ImageView ivMax = ViewBindings.findChildViewById(rootView, id);
      if (ivMax == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line_top;
      View lineTop = ViewBindings.findChildViewById(rootView, id);
      if (lineTop == null) {
        break missingId;
      }

      id = R.id.list_view;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.mRlTop;
      RelativeLayout mRlTop = ViewBindings.findChildViewById(rootView, id);
      if (mRlTop == null) {
        break missingId;
      }

      // rlRoot is the root itself rather than a child lookup, so it can never be the missing view;
      // the cast throws ClassCastException if the root is not a RelativeLayout.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.tv_desc;
      BaseTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      BaseTextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_title;
      BaseTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_status_bar_placeholder;
      View viewStatusBarPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (viewStatusBarPlaceholder == null) {
        break missingId;
      }

      // Reached only after all twelve lookups returned non-null.
      return new ActivityNewStudyPlanTargetBinding((RelativeLayout) rootView, btnNext, ivLeft,
          ivMax, line, lineTop, listView, llTitle, mRlTop, rlRoot, tvDesc, tvHint, tvTitle,
          viewStatusBarPlaceholder);
    }
    // getResourceName turns the stored numeric id into its full package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind and of both inflate methods get
    // either a complete binding or none.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
