/*
 * Inflates fragment_study_plan under a RelativeLayout root and binds seven required children.
 * These are a ViewStub, a button, a PtrClassicFrameLayout, a RecyclerViewFinal, a RelativeLayout
 * and two text views. Both inflate overloads funnel into bind, which looks the ids up in field
 * order. It throws a NullPointerException naming the first one absent, so a built instance has no
 * null field.
 */
package com.gardenor.bespoke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.view.BaseButtonView;
import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.basiclib.widget.loadingviewfinal.PtrClassicFrameLayout;
import com.gardenor.basiclib.widget.loadingviewfinal.RecyclerViewFinal;
import com.gardenor.bespoke.R;

public final class StudyPlanBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the stub, not its content. After ViewStub.inflate the stub leaves the hierarchy, so the
   * inflated view must be taken from inflate's return value.
   */
  @NonNull
  public final ViewStub bannerBottomBonusStub;

  @NonNull
  public final BaseButtonView btnAppointCourse;

  @NonNull
  public final PtrClassicFrameLayout ptrRvLayout;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RecyclerViewFinal rvStudyPlan;

  @NonNull
  public final BaseTextView subTitle;

  @NonNull
  public final BaseTextView tvTitle;

  private StudyPlanBinding(@NonNull RelativeLayout rootView,
      @NonNull ViewStub bannerBottomBonusStub, @NonNull BaseButtonView btnAppointCourse,
      @NonNull PtrClassicFrameLayout ptrRvLayout, @NonNull RelativeLayout rlTitle,
      @NonNull RecyclerViewFinal rvStudyPlan, @NonNull BaseTextView subTitle,
      @NonNull BaseTextView tvTitle) {
    this.rootView = rootView;
    this.bannerBottomBonusStub = bannerBottomBonusStub;
    this.btnAppointCourse = btnAppointCourse;
    this.ptrRvLayout = ptrRvLayout;
    this.rlTitle = rlTitle;
    this.rvStudyPlan = rvStudyPlan;
    this.subTitle = subTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudyPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudyPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params are created; attaching is done below.
    View root = inflater.inflate(R.layout.fragment_study_plan, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudyPlanBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported.
    int id;
    missingId: {
      // Binding after the stub has already been inflated can fail here, because the stub is
      // removed from the hierarchy. The lookup then succeeds only if the inflated view carries
      // this same id.
      id = R.id.banner_bottom_bonus;
      ViewStub bannerBottomBonusStub = ViewBindings.findChildViewById(rootView, id);
      if (bannerBottomBonusStub == null) {
        break missingId;
      }

      id = R.id.btn_appoint_course;
      BaseButtonView btnAppointCourse = ViewBindings.findChildViewById(rootView, id);
      if (btnAppointCourse == null) {
        break missingId;
      }

      id = R.id.ptr_rv_layout;
      PtrClassicFrameLayout ptrRvLayout = ViewBindings.findChildViewById(rootView, id);
      if (ptrRvLayout == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.rv_study_plan;
      RecyclerViewFinal rvStudyPlan = ViewBindings.findChildViewById(rootView, id);
      if (rvStudyPlan == null) {
        break missingId;
      }

      id = R.id.sub_title;
      BaseTextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      BaseTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Unchecked cast: a root that is not a RelativeLayout throws ClassCastException even when
      // all seven lookups passed.
      return new StudyPlanBinding((RelativeLayout) rootView, bannerBottomBonusStub,
          btnAppointCourse, ptrRvLayout, rlTitle, rvStudyPlan, subTitle, tvTitle);
    }
    // id holds the lookup that failed. For example, with rl_title absent, the lookups stop after
    // ptr_rv_layout and the message names rl_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
