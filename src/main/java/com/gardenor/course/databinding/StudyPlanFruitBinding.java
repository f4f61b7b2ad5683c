/*
 * Binds a RelativeLayout tree with two award slots, each an icon and a text inside its own
 * container, plus a circle view, a pop layout and a task name text. bind checks nine children in a
 * fixed order, treats the root itself as the fruit layout, and throws with the resource name of
 * the first missing id. The inflate overloads inflate without attaching, optionally add the root
 * to the parent, and then bind it. Fields are assigned once and refer into that one view tree.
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

/**
 * 学习规划任务项（奖励，弹层）
 *
 */
public final class StudyPlanFruitBinding implements ViewBinding {

  @NonNull private final RelativeLayout rootView;

  @NonNull public final ImageView award1Icon;

  @NonNull public final ImageView award2Icon;

  @NonNull public final LinearLayout award1Container;

  @NonNull public final LinearLayout award2Container;

  /**
   * Declared as a plain View, so any view type under the mVCircle id is accepted.
   */
  @NonNull public final View circle;

  /**
   * Same object as rootView, so getRoot and this field return one view.
   */
  @NonNull public final RelativeLayout fruitLayout;

  @NonNull public final RelativeLayout popLayout;

  @NonNull public final BaseTextView award1Text;

  @NonNull public final BaseTextView award2Text;

  @NonNull public final BaseTextView taskName;

  private StudyPlanFruitBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivAward1,
      @NonNull ImageView ivAward2, @NonNull LinearLayout llAward1, @NonNull LinearLayout llAward2,
      @NonNull View mVCircle, @NonNull RelativeLayout rlFruit, @NonNull RelativeLayout rlPop,
      @NonNull BaseTextView tvAward1, @NonNull BaseTextView tvAward2,
      @NonNull BaseTextView tvTaskName) {
    this.rootView = rootView;
    this.award1Icon = ivAward1;
    this.award2Icon = ivAward2;
    this.award1Container = llAward1;
    this.award2Container = llAward2;
    this.circle = mVCircle;
    this.fruitLayout = rlFruit;
    this.popLayout = rlPop;
    this.award1Text = tvAward1;
    this.award2Text = tvAward2;
    this.taskName = tvTaskName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudyPlanFruitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudyPlanFruitBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false here keeps the parent's layout parameters but leaves attaching to the addView
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_study_plan_fruit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudyPlanFruitBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup for the error message at the end.
    int id;

    ImageView ivAward1;
    id = R.id.iv_award1;
    ivAward1 = ViewBindings.findChildViewById(rootView, id);
    if (ivAward1 != null) {
      ImageView ivAward2;
      id = R.id.iv_award2;
      ivAward2 = ViewBindings.findChildViewById(rootView, id);
      if (ivAward2 != null) {
        LinearLayout llAward1;
        id = R.id.ll_award1;
        llAward1 = ViewBindings.findChildViewById(rootView, id);
        if (llAward1 != null) {
          LinearLayout llAward2;
          id = R.id.ll_award2;
          llAward2 = ViewBindings.findChildViewById(rootView, id);
          if (llAward2 != null) {
            View mVCircle;
            id = R.id.mVCircle;
            mVCircle = ViewBindings.findChildViewById(rootView, id);
            if (mVCircle != null) {
              // This view is not looked up: the root is cast directly. Because the cast runs
              // before rl_pop is checked, a root that is not a RelativeLayout throws
              // ClassCastException before the remaining children are examined.
              RelativeLayout rlFruit = (RelativeLayout) rootView;

              RelativeLayout rlPop;
              id = R.id.rl_pop;
              rlPop = ViewBindings.findChildViewById(rootView, id);
              if (rlPop != null) {
                BaseTextView tvAward1;
                id = R.id.tv_award1;
                tvAward1 = ViewBindings.findChildViewById(rootView, id);
                if (tvAward1 != null) {
                  BaseTextView tvAward2;
                  id = R.id.tv_award2;
                  tvAward2 = ViewBindings.findChildViewById(rootView, id);
                  if (tvAward2 != null) {
                    BaseTextView tvTaskName;
                    id = R.id.tv_task_name;
                    tvTaskName = ViewBindings.findChildViewById(rootView, id);
                    if (tvTaskName != null) {
                      // The root is cast again for the rootView argument, giving the same object
                      // that is passed as rlFruit.
                      return new StudyPlanFruitBinding((RelativeLayout) rootView, ivAward1, ivAward2,
                          llAward1, llAward2, mVCircle, rlFruit, rlPop, tvAward1, tvAward2,
                          tvTaskName);
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // Example: if every view up to tv_award1 exists but tv_award2 does not, id is R.id.tv_award2
    // here and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
