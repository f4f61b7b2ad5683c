/*
 * Connects the item view's annotated fields to the views inside it. The constructor finds each
 * view by id in source and writes it into the target's package-private fields. unbind nulls every
 * field and drops the target, so a second unbind throws. Runtime lookups use R ids, while the
 * annotations use R2 constants.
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

public class ExpCourseUnStart1V1ViewV2_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses it to detect a repeat call.
   */
  private ExpCourseUnStart1V1ViewV2 target;

  @UiThread
  public ExpCourseUnStart1V1ViewV2_ViewBinding(ExpCourseUnStart1V1ViewV2 target) {
    // Uses the view itself as the root to search, which fits a custom view that inflates its
    // layout into itself.
    this(target, target);
  }

  @UiThread
  public ExpCourseUnStart1V1ViewV2_ViewBinding(ExpCourseUnStart1V1ViewV2 target, View source) {
    this.target = target;

    // This field is a plain View, so no cast is needed; the lookup throws if the id is missing.
    target.mVLine = Utils.findRequiredView(source, R.id.v_line, "field 'mVLine'");
    // The typed lookup casts to the given class and throws with the field name if the view is
    // missing or has a different type.
    target.mLLCourseTime = Utils.findRequiredViewAsType(source, R.id.ll_time_hint, "field 'mLLCourseTime'", LinearLayout.class);
    target.mTVTimeHint = Utils.findRequiredViewAsType(source, R.id.tv_course_time_hint, "field 'mTVTimeHint'", TextView.class);
    target.mTVTime = Utils.findRequiredViewAsType(source, R.id.tv_course_time, "field 'mTVTime'", TextView.class);
    target.mTVLabel = Utils.findRequiredViewAsType(source, R.id.tv_course_label, "field 'mTVLabel'", TextView.class);
    target.mTVLabelH5 = Utils.findRequiredViewAsType(source, R.id.tv_course_label_h5, "field 'mTVLabelH5'", TextView.class);
    target.mTVGrade = Utils.findRequiredViewAsType(source, R.id.tv_course_grade, "field 'mTVGrade'", TextView.class);
    target.mTVNameCH = Utils.findRequiredViewAsType(source, R.id.tv_course_name_ch, "field 'mTVNameCH'", TextView.class);
    target.mTVNameEN = Utils.findRequiredViewAsType(source, R.id.tv_course_name_en, "field 'mTVNameEN'", TextView.class);
    target.mIVTeacherIcon = Utils.findRequiredViewAsType(source, R.id.wiv_course_teacher_icon, "field 'mIVTeacherIcon'", WebImageView.class);
    target.mTVTeacherName = Utils.findRequiredViewAsType(source, R.id.tv_course_teacher_name, "field 'mTVTeacherName'", TextView.class);
    target.mTVEnter = Utils.findRequiredViewAsType(source, R.id.tv_course_enter, "field 'mTVEnter'", TextView.class);
    target.mLlBadDeviceTip = Utils.findRequiredViewAsType(source, R.id.ll_baddevice_tip, "field 'mLlBadDeviceTip'", LinearLayout.class);
    target.mTvBadDeviceTips = Utils.findRequiredViewAsType(source, R.id.tv_baddevice_tips, "field 'mTvBadDeviceTips'", TextView.class);
    target.mIVBadDeviceMask = Utils.findRequiredViewAsType(source, R.id.baddevice_qustion_mask, "field 'mIVBadDeviceMask'", ImageView.class);
    target.mLLCourseContent = Utils.findRequiredViewAsType(source, R.id.ll_course_content, "field 'mLLCourseContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpCourseUnStart1V1ViewV2 target = this.target;
    // A second unbind fails here instead of silently nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so the binding no longer holds the view.
    this.target = null;

    // Each bound field is nulled; using any of them after unbind throws NullPointerException.
    target.mVLine = null;
    target.mLLCourseTime = null;
    target.mTVTimeHint = null;
    target.mTVTime = null;
    target.mTVLabel = null;
    target.mTVLabelH5 = null;
    target.mTVGrade = null;
    target.mTVNameCH = null;
    target.mTVNameEN = null;
    target.mIVTeacherIcon = null;
    target.mTVTeacherName = null;
    target.mTVEnter = null;
    target.mLlBadDeviceTip = null;
    target.mTvBadDeviceTips = null;
    target.mIVBadDeviceMask = null;
    target.mLLCourseContent = null;
  }
}
