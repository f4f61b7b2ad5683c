/*
 * Binds the study-plan task history screen, a LinearLayout root holding a SlidingTabLayout, a
 * plain View and a ViewPager, kept as public final fields. inflate builds the layout and passes
 * its root to bind. bind resolves the three children by id in order and throws a
 * NullPointerException naming the first missing one, so the private constructor only receives
 * views that were all found.
 */
package com.gardenor.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.gardenor.course.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TaskHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SlidingTabLayout llTab;

  @NonNull
  public final View vLine;

  @NonNull
  public final ViewPager viewPager;

  private TaskHistoryBinding(@NonNull LinearLayout rootView, @NonNull SlidingTabLayout llTab,
      @NonNull View vLine, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.llTab = llTab;
    this.vLine = vLine;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the layout's own root comes back; a true attachToParent requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_study_plan_task_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskHistoryBinding bind(@NonNull View rootView) {
    // id always names the latest lookup, so the message after the labeled block reports the first
    // child that was not found.
    int id;
    missingId: {
      id = R.id.ll_tab;
      SlidingTabLayout llTab = (SlidingTabLayout) ViewBindings.findChildViewById(rootView, id);
      if (llTab == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all three children are found; another root
      // class throws ClassCastException.
      return new TaskHistoryBinding((LinearLayout) rootView, llTab, vLine, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
