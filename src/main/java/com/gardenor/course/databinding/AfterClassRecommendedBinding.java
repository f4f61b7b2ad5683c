/*
 * Holds typed references to the views of the view_after_class_recommended layout: a title bar, a
 * homework container, a pager with its indicator, and a nested binding for an included finished
 * section. Callers either inflate the layout through inflate, which ends in bind, or call bind on
 * a root that is already inflated. bind resolves each child by ID and stops at the first ID it
 * cannot find, throwing with that ID's resource name.
 */
package com.gardenor.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.course.R;
import com.gardenor.course.view.AutoHeightViewPager;
import com.gardenor.course.view.ModuleTitleBar;
import com.gardenor.course.view.ViewPagerIndicator;

public final class AfterClassRecommendedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ModuleTitleBar afterClassTitleBar;

  /**
   * Nested binding that wraps the included layout found under the finished ID; its own bind checks
   * that layout's children.
   */
  @NonNull
  public final AfterClassNothingBinding finished;

  @NonNull
  public final LinearLayout homework;

  @NonNull
  public final ViewPagerIndicator indicator;

  @NonNull
  public final AutoHeightViewPager viewPager;

  private AfterClassRecommendedBinding(@NonNull LinearLayout rootView,
      @NonNull ModuleTitleBar afterClassTitleBar, @NonNull AfterClassNothingBinding finished,
      @NonNull LinearLayout homework, @NonNull ViewPagerIndicator indicator,
      @NonNull AutoHeightViewPager viewPager) {
    this.root = rootView;
    this.afterClassTitleBar = afterClassTitleBar;
    this.finished = finished;
    this.homework = homework;
    this.indicator = indicator;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static AfterClassRecommendedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AfterClassRecommendedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets parent supply layout parameters, and it makes
    // inflate return the new root rather than parent. Attaching is then done by hand, so parent
    // must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_after_class_recommended, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AfterClassRecommendedBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID in id, so a break out of this block leaves id naming the
    // first view that was not found. Lookups run in field order, so that order decides which ID is
    // reported.
    missingId: {
      id = R.id.after_class_title_bar;
      ModuleTitleBar afterClassTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (afterClassTitleBar == null) {
        break missingId;
      }

      id = R.id.finished;
      View finished = ViewBindings.findChildViewById(rootView, id);
      if (finished == null) {
        break missingId;
      }
      AfterClassNothingBinding binding_finished = AfterClassNothingBinding.bind(finished);

      id = R.id.homework;
      LinearLayout homework = ViewBindings.findChildViewById(rootView, id);
      if (homework == null) {
        break missingId;
      }

      id = R.id.indicator;
      ViewPagerIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.view_pager;
      AutoHeightViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new AfterClassRecommendedBinding((LinearLayout) rootView, afterClassTitleBar,
          binding_finished, homework, indicator, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
