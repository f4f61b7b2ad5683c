/*
 * Wraps the item_unit_test_after_view_v2 layout in an object that holds its LinearLayout root and
 * five BaseTextView children. The children cover the course level name in two variants, a state
 * label, a test label and a course type. Both inflate overloads build the view and pass it to
 * bind. bind finds the five children once, in a fixed order, and throws naming the first one it
 * cannot find.
 */
package com.gardenor.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.course.R;

public final class UnitTestAfterViewBinding implements ViewBinding {
  /**
   * Named root here and returned unchanged by getRoot.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final BaseTextView tvCourseLevelNameCh;

  @NonNull
  public final BaseTextView tvCourseLevelNameEn;

  @NonNull
  public final BaseTextView tvCourseStateLabel;

  @NonNull
  public final BaseTextView tvCourseTest;

  @NonNull
  public final BaseTextView tvCourseType;

  /**
   * Private, so instances come only from bind after all five lookups have succeeded.
   */
  private UnitTestAfterViewBinding(@NonNull LinearLayout rootView,
      @NonNull BaseTextView tvCourseLevelNameCh, @NonNull BaseTextView tvCourseLevelNameEn,
      @NonNull BaseTextView tvCourseStateLabel, @NonNull BaseTextView tvCourseTest,
      @NonNull BaseTextView tvCourseType) {
    this.root = rootView;
    this.tvCourseLevelNameCh = tvCourseLevelNameCh;
    this.tvCourseLevelNameEn = tvCourseLevelNameEn;
    this.tvCourseStateLabel = tvCourseStateLabel;
    this.tvCourseTest = tvCourseTest;
    this.tvCourseType = tvCourseType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static UnitTestAfterViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UnitTestAfterViewBinding inflate(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root. With attachToParent true the parent
    // must be non-null, or addView below fails.
    View root = inflater.inflate(R.layout.item_unit_test_after_view_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UnitTestAfterViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view so it can be reported by name.
    int id;
    // Checks run from tv_course_level_name_ch down to tv_course_type. If tv_course_state_label and
    // tv_course_test are both absent, only tv_course_state_label is reported, because the block
    // exits at the first miss.
    missingId: {
      id = R.id.tv_course_level_name_ch;
      BaseTextView tvCourseLevelNameCh = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseLevelNameCh == null) {
        break missingId;
      }

      id = R.id.tv_course_level_name_en;
      BaseTextView tvCourseLevelNameEn = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseLevelNameEn == null) {
        break missingId;
      }

      id = R.id.tv_course_state_label;
      BaseTextView tvCourseStateLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseStateLabel == null) {
        break missingId;
      }

      id = R.id.tv_course_test;
      BaseTextView tvCourseTest = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseTest == null) {
        break missingId;
      }

      id = R.id.tv_course_type;
      BaseTextView tvCourseType = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseType == null) {
        break missingId;
      }

      // Throws ClassCastException if the view passed in is not a LinearLayout, even when all five
      // children were found.
      return new UnitTestAfterViewBinding((LinearLayout) rootView, tvCourseLevelNameCh,
          tvCourseLevelNameEn, tvCourseStateLabel, tvCourseTest, tvCourseType);
    }
    // getResourceName returns the id as package:type/entry, so a missing test label yields a
    // message ending in ":id/tv_course_test".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
