/*
 * Assigns six CourseGuideView fields from a source view by id and clears them in unbind. Each
 * lookup throws when the id is absent or the view is not of the requested class, naming the field.
 * The two package-private fields, mTvClassUnit and mTvClassType, can be written because this class
 * sits in the same package. A second unbind throws IllegalStateException.
 */
package com.gardenor.course.view;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardenor.course.R;

public class CourseGuideView_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared.
   */
  private CourseGuideView target;

  @UiThread
  public CourseGuideView_ViewBinding(CourseGuideView target) {
    // The target serves as its own source, so all ids are searched within the card's own
    // hierarchy.
    this(target, target);
  }

  @UiThread
  public CourseGuideView_ViewBinding(CourseGuideView target, View source) {
    this.target = target;

    // Checked only as an ImageView, matching the field's declared type.
    target.mCourseCover = Utils.findRequiredViewAsType(source, R.id.iv_course_pic, "field 'mCourseCover'", ImageView.class);
    target.mTvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'mTvCourseName'", TextView.class);
    target.mBtnBespoke = Utils.findRequiredViewAsType(source, R.id.btn_bespoke, "field 'mBtnBespoke'", Button.class);
    target.mTvYuyueTips = Utils.findRequiredViewAsType(source, R.id.tv_yuyue_tips, "field 'mTvYuyueTips'", TextView.class);
    target.mTvClassUnit = Utils.findRequiredViewAsType(source, R.id.tv_course_unit, "field 'mTvClassUnit'", TextView.class);
    target.mTvClassType = Utils.findRequiredViewAsType(source, R.id.tv_course_type, "field 'mTvClassType'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseGuideView target = this.target;
    // Refuses a second unbind instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the same six fields the constructor set, so no bound child view is left referenced
    // through the target.
    target.mCourseCover = null;
    target.mTvCourseName = null;
    target.mBtnBespoke = null;
    target.mTvYuyueTips = null;
    target.mTvClassUnit = null;
    target.mTvClassType = null;
  }
}
