/*
 * Connects the fields of an ExpCourseAfterExcept1V1ViewV2 to the views found under a source view,
 * and clears them on unbind. Every lookup is required, so the inflated layout must contain each of
 * these ids with a matching view class. This holds for both the phone and the pad variant. A
 * binding can be unbound once, and a null target marks it as spent.
 */
package com.gardenor.course.testcourse.view.v2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardenor.basiclib.widget.SequentialLayout;
import com.gardenor.basiclib.widget.image.WebImageView;
import com.gardenor.course.R;

public class ExpCourseAfterExcept1V1ViewV2_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is what makes a second unbind throw.
   */
  private ExpCourseAfterExcept1V1ViewV2 target;

  @UiThread
  public ExpCourseAfterExcept1V1ViewV2_ViewBinding(ExpCourseAfterExcept1V1ViewV2 target) {
    // Searches under the target itself, which works because init inflates the layout into this
    // view before binding.
    this(target, target);
  }

  @UiThread
  public ExpCourseAfterExcept1V1ViewV2_ViewBinding(ExpCourseAfterExcept1V1ViewV2 target,
      View source) {
    this.target = target;

    // A missing id or a view of the wrong class throws here, with the field named in the message.
    target.mLLTimeHint = Utils.findRequiredViewAsType(source, R.id.ll_time_hint, "field 'mLLTimeHint'", LinearLayout.class);
    // The divider is taken without a type check and kept as a plain View.
    target.mVLine = Utils.findRequiredView(source, R.id.v_line, "field 'mVLine'");
    target.mLLTeacherInfo = Utils.findRequiredViewAsType(source, R.id.ll_teacher_info, "field 'mLLTeacherInfo'", LinearLayout.class);
    target.mLLCourseContent = Utils.findRequiredViewAsType(source, R.id.ll_course_content, "field 'mLLCourseContent'", LinearLayout.class);
    target.mTVTime = Utils.findRequiredViewAsType(source, R.id.tv_course_time, "field 'mTVTime'", TextView.class);
    target.mSLCourseLabel = Utils.findRequiredViewAsType(source, R.id.sl_class_label, "field 'mSLCourseLabel'", SequentialLayout.class);
    target.mTVCourseType = Utils.findRequiredViewAsType(source, R.id.tv_course_type, "field 'mTVCourseType'", TextView.class);
    target.mTVCourseNameCH = Utils.findRequiredViewAsType(source, R.id.tv_course_name_ch, "field 'mTVCourseNameCH'", TextView.class);
    target.mIVCourseIcon = Utils.findRequiredViewAsType(source, R.id.wiv_course_icon, "field 'mIVCourseIcon'", WebImageView.class);
    target.mIVTeacherIcon = Utils.findRequiredViewAsType(source, R.id.wiv_course_teacher_icon, "field 'mIVTeacherIcon'", WebImageView.class);
    target.mTVTeacherName = Utils.findRequiredViewAsType(source, R.id.tv_course_teacher_name, "field 'mTVTeacherName'", TextView.class);
    target.mTVEnter = Utils.findRequiredViewAsType(source, R.id.tv_course_enter, "field 'mTVEnter'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpCourseAfterExcept1V1ViewV2 target = this.target;
    // Calling unbind a second time throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears all twelve bound fields so the target stops referencing its child views.
    target.mLLTimeHint = null;
    target.mVLine = null;
    target.mLLTeacherInfo = null;
    target.mLLCourseContent = null;
    target.mTVTime = null;
    target.mSLCourseLabel = null;
    target.mTVCourseType = null;
    target.mTVCourseNameCH = null;
    target.mIVCourseIcon = null;
    target.mIVTeacherIcon = null;
    target.mTVTeacherName = null;
    target.mTVEnter = null;
  }
}
