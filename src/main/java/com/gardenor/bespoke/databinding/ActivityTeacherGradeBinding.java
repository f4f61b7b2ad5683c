/*
 * Holds typed references to the views of the activity_teachergrade_new layout, whose root is a
 * MyEvaluateLayout. Callers either inflate the layout through one of the two inflate methods or
 * wrap an existing hierarchy through bind. Both paths end in bind, which resolves twelve child
 * views by id in a fixed order and only then constructs the holder. A single absent id aborts the
 * whole binding with a NullPointerException carrying the resource name, so no partially filled
 * binding is returned. All fields are final and set once in the private constructor.
 */
package com.gardenor.bespoke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.basiclib.widget.PullRefreshListView;
import com.gardenor.basiclib.widget.SequentialLayout;
import com.gardenor.bespoke.R;
import com.gardenor.bespoke.view.MyEvaluateLayout;

public final class ActivityTeacherGradeBinding implements ViewBinding {
  @NonNull
  private final MyEvaluateLayout rootView;

  @NonNull
  public final BaseTextView ivTeatagsOpen;

  /**
   * Typed only as View, so callers get no widget-specific methods on it; the lookup accepts any
   * view class under this id.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final PullRefreshListView plvTeaGradePinjianoteNew;

  @NonNull
  public final LinearLayout rlTeachergradeHead;

  @NonNull
  public final LinearLayout rlTeachergradeTypeNew;

  @NonNull
  public final RelativeLayout teaGradePinjianoteNewRl;

  @NonNull
  public final SequentialLayout teacherTagsGrade;

  @NonNull
  public final BaseTextView tvLineBadPress;

  @NonNull
  public final BaseTextView tvLineGoodPress;

  @NonNull
  public final BaseTextView tvNoResult;

  @NonNull
  public final BaseTextView tvTeafradePinjiaBadNew;

  @NonNull
  public final BaseTextView tvTeafradePinjiaGoodNew;

  /**
   * Private, so every instance comes through bind, which has already checked that each argument
   * was found. The argument order must match the call at the end of bind, because several
   * parameters share the BaseTextView and LinearLayout types and a swap would still compile.
   */
  private ActivityTeacherGradeBinding(@NonNull MyEvaluateLayout rootView,
      @NonNull BaseTextView ivTeatagsOpen, @NonNull View lineView,
      @NonNull PullRefreshListView plvTeaGradePinjianoteNew,
      @NonNull LinearLayout rlTeachergradeHead, @NonNull LinearLayout rlTeachergradeTypeNew,
      @NonNull RelativeLayout teaGradePinjianoteNewRl,
      @NonNull SequentialLayout teacherTagsGrade, @NonNull BaseTextView tvLineBadPress,
      @NonNull BaseTextView tvLineGoodPress, @NonNull BaseTextView tvNoResult,
      @NonNull BaseTextView tvTeafradePinjiaBadNew,
      @NonNull BaseTextView tvTeafradePinjiaGoodNew) {
    this.rootView = rootView;
    this.ivTeatagsOpen = ivTeatagsOpen;
    this.lineView = lineView;
    this.plvTeaGradePinjianoteNew = plvTeaGradePinjianoteNew;
    this.rlTeachergradeHead = rlTeachergradeHead;
    this.rlTeachergradeTypeNew = rlTeachergradeTypeNew;
    this.teaGradePinjianoteNewRl = teaGradePinjianoteNewRl;
    this.teacherTagsGrade = teacherTagsGrade;
    this.tvLineBadPress = tvLineBadPress;
    this.tvLineGoodPress = tvLineGoodPress;
    this.tvNoResult = tvNoResult;
    this.tvTeafradePinjiaBadNew = tvTeafradePinjiaBadNew;
    this.tvTeafradePinjiaGoodNew = tvTeafradePinjiaGoodNew;
  }

  @Override
  @NonNull
  public MyEvaluateLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTeacherGradeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container and is returned
    // detached, leaving the caller to place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTeacherGradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can produce fitting layout params for the root.
    // Attachment stays false here and is done by addView below, which needs parent to be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_teachergrade_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTeacherGradeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in order, and each one overwrites id before it is tried, so on a break id
    // identifies exactly the view that was not found. For example, with iv_teatags_open present
    // but line_view absent, the message names line_view.
    missingId: {
      id = R.id.iv_teatags_open;
      BaseTextView ivTeatagsOpen = ViewBindings.findChildViewById(rootView, id);
      if (ivTeatagsOpen == null) {
        break missingId;
      }

      id = R.id.line_view;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.plv_teaGrade_pinjianote_new;
      // The target type is inferred from the assignment, so if the view under this id is of
      // another class, the mismatch surfaces here as a ClassCastException, not as the missing-view
      // error.
      PullRefreshListView plvTeaGradePinjianoteNew = ViewBindings.findChildViewById(rootView, id);
      if (plvTeaGradePinjianoteNew == null) {
        break missingId;
      }

      id = R.id.rl_teachergrade_head;
      LinearLayout rlTeachergradeHead = ViewBindings.findChildViewById(rootView, id);
      if (rlTeachergradeHead == null) {
        break missingId;
      }

      id = R.id.rl_teachergrade_type_new;
      LinearLayout rlTeachergradeTypeNew = ViewBindings.findChildViewById(rootView, id);
      if (rlTeachergradeTypeNew == null) {
        break missingId;
      }

      id = R.id.teaGrade_pinjianote_new_rl;
      RelativeLayout teaGradePinjianoteNewRl = ViewBindings.findChildViewById(rootView, id);
      if (teaGradePinjianoteNewRl == null) {
        break missingId;
      }

      id = R.id.teacher_tags_grade;
      SequentialLayout teacherTagsGrade = ViewBindings.findChildViewById(rootView, id);
      if (teacherTagsGrade == null) {
        break missingId;
      }

      id = R.id.tv_line_bad_press;
      BaseTextView tvLineBadPress = ViewBindings.findChildViewById(rootView, id);
      if (tvLineBadPress == null) {
        break missingId;
      }

      id = R.id.tv_line_good_press;
      BaseTextView tvLineGoodPress = ViewBindings.findChildViewById(rootView, id);
      if (tvLineGoodPress == null) {
        break missingId;
      }

      id = R.id.tv_no_result;
      BaseTextView tvNoResult = ViewBindings.findChildViewById(rootView, id);
      if (tvNoResult == null) {
        break missingId;
      }

      id = R.id.tv_teafrade_pinjiaBad_new;
      BaseTextView tvTeafradePinjiaBadNew = ViewBindings.findChildViewById(rootView, id);
      if (tvTeafradePinjiaBadNew == null) {
        break missingId;
      }

      id = R.id.tv_teafrade_pinjiaGood_new;
      BaseTextView tvTeafradePinjiaGoodNew = ViewBindings.findChildViewById(rootView, id);
      if (tvTeafradePinjiaGoodNew == null) {
        break missingId;
      }

      // The root is cast, not looked up, so binding a hierarchy whose root is not a
      // MyEvaluateLayout throws ClassCastException even when all twelve children exist.
      return new ActivityTeacherGradeBinding((MyEvaluateLayout) rootView, ivTeatagsOpen, lineView,
          plvTeaGradePinjianoteNew, rlTeachergradeHead, rlTeachergradeTypeNew, teaGradePinjianoteNewRl,
          teacherTagsGrade, tvLineBadPress, tvLineGoodPress, tvNoResult, tvTeafradePinjiaBadNew,
          tvTeafradePinjiaGoodNew);
    }
    // Reached only after a break; getResourceName turns the numeric id into its package:type/entry
    // name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
