/*
 * Binds PayCourseGuideView's view fields to children of a source view by id, and clears them again
 * on unbind. The one-argument constructor uses the target itself as the source, which matches
 * ButterKnife.bind(this) in init. Each lookup is required and typed, so a missing id or a wrong
 * view class fails at bind time with a message naming the field.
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

public class PayCourseGuideView_ViewBinding implements Unbinder {
    /**
     * Held only until unbind. A null value marks the bindings as already cleared.
     */
    private PayCourseGuideView boundView;

    @UiThread
    public PayCourseGuideView_ViewBinding(PayCourseGuideView target) {
        this(target, target);
    }

    @UiThread
    public PayCourseGuideView_ViewBinding(PayCourseGuideView target, View source) {
        this.boundView = target;
        target.mCourseCover = Utils.findRequiredViewAsType(source, R.id.iv_course_pic, "field 'mCourseCover'", ImageView.class);
        target.mTvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'mTvCourseName'", TextView.class);
        target.mBtnBespoke = Utils.findRequiredViewAsType(source, R.id.btn_bespoke, "field 'mBtnBespoke'", Button.class);
        target.mTvYuyueTips = Utils.findRequiredViewAsType(source, R.id.tv_yuyue_tips, "field 'mTvYuyueTips'", TextView.class);
        target.mTvClassUnit = Utils.findRequiredViewAsType(source, R.id.tv_course_unit, "field 'mTvClassUnit'", TextView.class);
        target.mTvClassType = Utils.findRequiredViewAsType(source, R.id.tv_course_type, "field 'mTvClassType'", TextView.class);
        target.mTvClassTypeTag = Utils.findRequiredViewAsType(source, R.id.tv_course_type_tag, "field 'mTvClassTypeTag'", TextView.class);
        target.tvScheduleTitle = Utils.findRequiredViewAsType(source, R.id.tv_schedule_title, "field 'tvScheduleTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PayCourseGuideView target = this.boundView;
        // A second unbind throws instead of quietly clearing the fields again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The reference is dropped first, and then all eight view fields are reset to null so the
        // view no longer points at its children.
        this.boundView = null;
        target.mCourseCover = null;
        target.mTvCourseName = null;
        target.mBtnBespoke = null;
        target.mTvYuyueTips = null;
        target.mTvClassUnit = null;
        target.mTvClassType = null;
        target.mTvClassTypeTag = null;
        target.tvScheduleTitle = null;
    }
}
