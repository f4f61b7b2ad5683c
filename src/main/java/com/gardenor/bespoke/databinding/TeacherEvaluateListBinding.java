/*
 * Inflates act_teacher_evaluate_list_b under a LinearLayout root and binds a BaseTalkTopBar, an
 * ImageView, a SlidingTabLayout and a ViewPager. bind resolves them in that order and throws a
 * NullPointerException with the resource name of the first id absent. The four fields are
 * therefore never null on a built instance.
 */
package com.gardenor.bespoke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.gardenor.basiclib.widget.BaseTalkTopBar;
import com.gardenor.bespoke.R;

public final class TeacherEvaluateListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from the view with id def_title.
   */
  @NonNull
  public final BaseTalkTopBar topBar;

  @NonNull
  public final ImageView ivLeftBack;

  /**
   * Bound from id ll_tab. The view at that id must be a SlidingTabLayout, or the assignment from
   * findChildViewById throws ClassCastException.
   */
  @NonNull
  public final SlidingTabLayout tabLayout;

  /**
   * Bound from the view with id vp_pager.
   */
  @NonNull
  public final ViewPager viewPager;

  private TeacherEvaluateListBinding(@NonNull LinearLayout rootView,
      @NonNull BaseTalkTopBar topBar, @NonNull ImageView ivLeftBack,
      @NonNull SlidingTabLayout tabLayout, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.topBar = topBar;
    this.ivLeftBack = ivLeftBack;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeacherEvaluateListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeacherEvaluateListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching is left to the check below.
    View root = inflater.inflate(R.layout.act_teacher_evaluate_list_b, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeacherEvaluateListBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported.
    int id;
    missingId: {
      id = R.id.def_title;
      BaseTalkTopBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.iv_left_back;
      ImageView ivLeftBack = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftBack == null) {
        break missingId;
      }

      id = R.id.ll_tab;
      SlidingTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.vp_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Unchecked cast of the root; any root other than a LinearLayout throws ClassCastException
      // here.
      return new TeacherEvaluateListBinding((LinearLayout) rootView, topBar, ivLeftBack, tabLayout,
          viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
