/*
 * Binds fourteen view fields of a Course1V1ItemView to children of a source view by id, and clears
 * them again in unbind. Each lookup uses ButterKnife's required-view helper, which throws when the
 * id is absent or the view has the wrong type, naming the field in the message. A binding serves
 * one target: unbind may run once, and a second call throws IllegalStateException.
 */
package com.gardenor.course.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardenor.basiclib.widget.image.WebImageView;
import com.gardenor.course.R;

public class Course1V1ItemView_ViewBinding implements Unbinder {
  /**
   * The bound view; it is set to null by unbind, and that null is what marks the bindings as
   * cleared.
   */
  private Course1V1ItemView target;

  @UiThread
  public Course1V1ItemView_ViewBinding(Course1V1ItemView target) {
    // With the target as its own source, all ids are looked up within the target's view hierarchy.
    this(target, target);
  }

  @UiThread
  public Course1V1ItemView_ViewBinding(Course1V1ItemView target, View source) {
    this.target = target;

    target.mTvCourseDate = Utils.findRequiredViewAsType(source, R.id.tv_course_date, "field 'mTvCourseDate'", TextView.class);
    target.mIvCoursePic = Utils.findRequiredViewAsType(source, R.id.iv_course_pic, "field 'mIvCoursePic'", WebImageView.class);
    target.mTvCourseDatePlanB = Utils.findRequiredViewAsType(source, R.id.tv_course_date_planB, "field 'mTvCourseDatePlanB'", TextView.class);
    target.mTvCourseStatus = Utils.findRequiredViewAsType(source, R.id.tv_course_status, "field 'mTvCourseStatus'", TextView.class);
    // Looked up as a plain View with no type check, because the field takes any view.
    target.mFlCourseCover = Utils.findRequiredView(source, R.id.fl_course_cover, "field 'mFlCourseCover'");
    target.mTvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'mTvCourseName'", TextView.class);
    target.mTvCourseNameEn = Utils.findRequiredViewAsType(source, R.id.tv_course_name_en, "field 'mTvCourseNameEn'", TextView.class);
    target.mTvClassUnit = Utils.findRequiredViewAsType(source, R.id.tv_course_unit, "field 'mTvClassUnit'", TextView.class);
    target.mTvClassType = Utils.findRequiredViewAsType(source, R.id.tv_course_type, "field 'mTvClassType'", TextView.class);
    target.mIvTeaPic = Utils.findRequiredViewAsType(source, R.id.iv_teacher_avatar, "field 'mIvTeaPic'", WebImageView.class);
    target.mTvTeaName = Utils.findRequiredViewAsType(source, R.id.tv_tea_name, "field 'mTvTeaName'", TextView.class);
    target.mBtnEnterClass = Utils.findRequiredViewAsType(source, R.id.btn_enter_class, "field 'mBtnEnterClass'", TextView.class);
    target.mTvH5Tag = Utils.findRequiredViewAsType(source, R.id.tv_h5_tag, "field 'mTvH5Tag'", TextView.class);
    target.mTvClassingCoverState = Utils.findRequiredViewAsType(source, R.id.tv_classing_cover_state, "field 'mTvClassingCoverState'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Course1V1ItemView target = this.target;
    // Guards against a second unbind, which would otherwise null the fields of a target that is no
    // longer tracked.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so the binding stops holding the
    // target even if a later step fails.
    this.target = null;

    // Nulling each field drops the target's references to the child views bound above; all
    // fourteen fields set in the constructor are cleared.
    target.mTvCourseDate = null;
    target.mIvCoursePic = null;
    target.mTvCourseDatePlanB = null;
    target.mTvCourseStatus = null;
    target.mFlCourseCover = null;
    target.mTvCourseName = null;
    target.mTvCourseNameEn = null;
    target.mTvClassUnit = null;
    target.mTvClassType = null;
    target.mIvTeaPic = null;
    target.mTvTeaName = null;
    target.mBtnEnterClass = null;
    target.mTvH5Tag = null;
    target.mTvClassingCoverState = null;
  }
}
