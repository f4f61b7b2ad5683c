/*
 * Looks up the five text views of an ExpCourseAfterUnitTestViewV2 under a source view and writes
 * them into the target's fields, and unbind clears them again. Every lookup is required, so the
 * layout inflated in init must hold each id as a TextView.
 */
package com.gardenor.course.testcourse.view.v2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardenor.course.R;

public class ExpCourseAfterUnitTestViewV2_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run.
   */
  private ExpCourseAfterUnitTestViewV2 target;

  @UiThread
  public ExpCourseAfterUnitTestViewV2_ViewBinding(ExpCourseAfterUnitTestViewV2 target) {
    // The target serves as its own search root.
    this(target, target);
  }

  @UiThread
  public ExpCourseAfterUnitTestViewV2_ViewBinding(ExpCourseAfterUnitTestViewV2 target,
      View source) {
    this.target = target;

    // Throws, naming the field, if tv_course_state_label is missing or is not a TextView; the same
    // holds for each line below.
    target.mTVCourseStateLabel = Utils.findRequiredViewAsType(source, R.id.tv_course_state_label, "field 'mTVCourseStateLabel'", TextView.class);
    target.mTVCourseType = Utils.findRequiredViewAsType(source, R.id.tv_course_type, "field 'mTVCourseType'", TextView.class);
    target.mTVCourseLevelNameCH = Utils.findRequiredViewAsType(source, R.id.tv_course_level_name_ch, "field 'mTVCourseLevelNameCH'", TextView.class);
    target.mTVCourseLevelNameEN = Utils.findRequiredViewAsType(source, R.id.tv_course_level_name_en, "field 'mTVCourseLevelNameEN'", TextView.class);
    target.mTVCourseLevelTest = Utils.findRequiredViewAsType(source, R.id.tv_course_test, "field 'mTVCourseLevelTest'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpCourseAfterUnitTestViewV2 target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTVCourseStateLabel = null;
    target.mTVCourseType = null;
    target.mTVCourseLevelNameCH = null;
    target.mTVCourseLevelNameEN = null;
    target.mTVCourseLevelTest = null;
  }
}
