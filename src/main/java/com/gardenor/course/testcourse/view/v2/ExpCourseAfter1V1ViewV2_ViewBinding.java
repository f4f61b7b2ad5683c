/*
 * Binds the child views of an ExpCourseAfter1V1ViewV2 to its fields and clears them again. The
 * constructor looks up each id under the source view and writes the result into the matching field
 * of the target. unbind later sets every one of those fields back to null. The binding must be
 * made after the target's layout has been inflated, and unbind may run only once per binding.
 */
package com.gardenor.course.testcourse.view.v2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardenor.basiclib.widget.image.WebImageView;
import com.gardenor.course.R;

public class ExpCourseAfter1V1ViewV2_ViewBinding implements Unbinder {
  /**
   * The view whose fields are filled. unbind sets it to null, and that is how a second unbind is
   * detected.
   */
  private ExpCourseAfter1V1ViewV2 target;

  @UiThread
  public ExpCourseAfter1V1ViewV2_ViewBinding(ExpCourseAfter1V1ViewV2 target) {
    // Uses the target itself as the root to search, so the ids must be found among the target's
    // own descendants.
    this(target, target);
  }

  @UiThread
  public ExpCourseAfter1V1ViewV2_ViewBinding(ExpCourseAfter1V1ViewV2 target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent under source or the view is not of the requested
    // class. The quoted field name goes into that error message, so a layout change shows up here
    // rather than as a later null.
    target.mIVArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'mIVArrow'", ImageView.class);
    // The divider is read without a class check and stored as a plain View.
    target.mVLine = Utils.findRequiredView(source, R.id.v_line, "field 'mVLine'");
    target.mLLCourseTime = Utils.findRequiredViewAsType(source, R.id.ll_course_time, "field 'mLLCourseTime'", LinearLayout.class);
    target.mTVAbsent = Utils.findRequiredViewAsType(source, R.id.tv_course_absent, "field 'mTVAbsent'", TextView.class);
    target.mTVTime = Utils.findRequiredViewAsType(source, R.id.tv_course_time, "field 'mTVTime'", TextView.class);
    target.mTVLabel = Utils.findRequiredViewAsType(source, R.id.tv_course_label, "field 'mTVLabel'", TextView.class);
    target.mTVLabelH5 = Utils.findRequiredViewAsType(source, R.id.tv_course_label_h5, "field 'mTVLabelH5'", TextView.class);
    target.mTVGrade = Utils.findRequiredViewAsType(source, R.id.tv_course_grade, "field 'mTVGrade'", TextView.class);
    target.mTVNameCH = Utils.findRequiredViewAsType(source, R.id.tv_course_name_ch, "field 'mTVNameCH'", TextView.class);
    target.mTVNameEN = Utils.findRequiredViewAsType(source, R.id.tv_course_name_en, "field 'mTVNameEN'", TextView.class);
    target.mIVTeacherIcon = Utils.findRequiredViewAsType(source, R.id.wiv_course_teacher_icon, "field 'mIVTeacherIcon'", WebImageView.class);
    target.mTVTeacherName = Utils.findRequiredViewAsType(source, R.id.tv_course_teacher_name, "field 'mTVTeacherName'", TextView.class);
    target.mTVEnter = Utils.findRequiredViewAsType(source, R.id.tv_course_enter, "field 'mTVEnter'", TextView.class);
    target.mTVAppraise = Utils.findRequiredViewAsType(source, R.id.tv_course_appraise, "field 'mTVAppraise'", TextView.class);
    target.mLLAbsentHandle = Utils.findRequiredViewAsType(source, R.id.ll_course_absent_handle, "field 'mLLAbsentHandle'", LinearLayout.class);
    target.mTVAbsentHandlerHint = Utils.findRequiredViewAsType(source, R.id.tv_course_absent_handle_hint, "field 'mTVAbsentHandlerHint'", TextView.class);
    target.mLLCourseContent = Utils.findRequiredViewAsType(source, R.id.ll_course_content, "field 'mLLCourseContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpCourseAfter1V1ViewV2 target = this.target;
    // Reading and clearing target first means a repeated call throws instead of quietly
    // succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbinding, the target no longer holds references to its child views.
    target.mIVArrow = null;
    target.mVLine = null;
    target.mLLCourseTime = null;
    target.mTVAbsent = null;
    target.mTVTime = null;
    target.mTVLabel = null;
    target.mTVLabelH5 = null;
    target.mTVGrade = null;
    target.mTVNameCH = null;
    target.mTVNameEN = null;
    target.mIVTeacherIcon = null;
    target.mTVTeacherName = null;
    target.mTVEnter = null;
    target.mTVAppraise = null;
    target.mLLAbsentHandle = null;
    target.mTVAbsentHandlerHint = null;
    target.mLLCourseContent = null;
  }
}
