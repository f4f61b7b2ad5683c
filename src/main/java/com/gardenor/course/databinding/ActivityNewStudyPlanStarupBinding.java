/*
 * Wraps the views of layout activity_new_study_plan_starup in typed fields: the title row, the
 * Lottie animation and two text views. Both inflate overloads end in bind, which is the single
 * place an instance is built, and the private constructor only stores what bind has already found.
 * bind either returns an object with every field set or throws, so no field is null after
 * construction, and getRoot returns the FrameLayout that was passed in.
 */
package com.gardenor.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.course.R;

/**
 * A view binding class for the layout {@code activity_new_study_plan_starup}.
 */
public final class ActivityNewStudyPlanStarupBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final LottieAnimationView lottieViewNewStudyPlan;

  @NonNull
  public final BaseTextView tvHint;

  @NonNull
  public final BaseTextView tvTitle;

  private ActivityNewStudyPlanStarupBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout llTitle, @NonNull LottieAnimationView lottieViewNewStudyPlan,
      @NonNull BaseTextView tvHint, @NonNull BaseTextView tvTitle) {
    this.rootView = rootView;
    this.llTitle = llTitle;
    this.lottieViewNewStudyPlan = lottieViewNewStudyPlan;
    this.tvHint = tvHint;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root element's layout_ attributes have no parent to resolve
   * against, and the caller must attach the returned root itself.
   */
  @NonNull
  public static ActivityNewStudyPlanStarupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewStudyPlanStarupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params, so bind always receives the inflated root.
    // Passing true for attachToParent requires a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_new_study_plan_starup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewStudyPlanStarupBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.lottie_view_new_study_plan;
      LottieAnimationView lottieViewNewStudyPlan = ViewBindings.findChildViewById(rootView, id);
      if (lottieViewNewStudyPlan == null) {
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

      return new ActivityNewStudyPlanStarupBinding((FrameLayout) rootView, llTitle,
          lottieViewNewStudyPlan, tvHint, tvTitle);
    }
    // Reached only through a break, so id still holds the lookup that failed. For example, if
    // tv_hint is absent, id is R.id.tv_hint and its package:id/entry name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
