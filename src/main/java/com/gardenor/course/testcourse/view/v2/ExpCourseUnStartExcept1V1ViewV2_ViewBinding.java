/*
 * Connects the view fields of ExpCourseUnStartExcept1V1ViewV2 to its inflated children and
 * releases them again. ButterKnife.bind(this) in the view's init finds this class by name and
 * calls the one-argument constructor. That constructor fills each @BindView field by looking up
 * its id under the view. unbind then nulls those fields, and a second unbind throws.
 */
package com.gardenor.course.testcourse.view.v2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardenor.basiclib.widget.SequentialLayout;
import com.gardenor.basiclib.widget.image.WebImageView;
import com.gardenor.course.R;

public class ExpCourseUnStartExcept1V1ViewV2_ViewBinding implements Unbinder {

    /**
     * Kept until unbind and null afterwards; the null is how a repeated unbind is detected.
     */
    private ExpCourseUnStartExcept1V1ViewV2 target;

    @UiThread
    public ExpCourseUnStartExcept1V1ViewV2_ViewBinding(ExpCourseUnStartExcept1V1ViewV2 target) {
        // The view is its own lookup root, since init inflates the layout into it before binding.
        this(target, target);
    }

    @UiThread
    public ExpCourseUnStartExcept1V1ViewV2_ViewBinding(ExpCourseUnStartExcept1V1ViewV2 target, View source) {
        this.target = target;

        // Every lookup is required: a missing id, or a view of another type, makes ButterKnife
        // throw with the field name in the message. Because init may inflate either the normal or
        // the _pad layout, both layouts need all seventeen ids.
        target.mLLTimeHint = Utils.findRequiredViewAsType(source, R.id.ll_time_hint, "field 'mLLTimeHint'", LinearLayout.class);
        // mVLine is a plain View, so only its presence is checked, not its type.
        target.mVLine = Utils.findRequiredView(source, R.id.v_line, "field 'mVLine'");
        target.mLLTeacherInfo = Utils.findRequiredViewAsType(source, R.id.ll_teacher_info, "field 'mLLTeacherInfo'", LinearLayout.class);
        target.mFLCourseIcon = Utils.findRequiredViewAsType(source, R.id.fl_course_icon, "field 'mFLCourseIcon'", FrameLayout.class);
        target.mTVTimeHint = Utils.findRequiredViewAsType(source, R.id.tv_course_time_hint, "field 'mTVTimeHint'", TextView.class);
        target.mTVTime = Utils.findRequiredViewAsType(source, R.id.tv_course_time, "field 'mTVTime'", TextView.class);
        target.mIVCourseIcon = Utils.findRequiredViewAsType(source, R.id.wiv_course_icon, "field 'mIVCourseIcon'", WebImageView.class);
        target.mLLCourseLabel = Utils.findRequiredViewAsType(source, R.id.sl_class_label, "field 'mLLCourseLabel'", SequentialLayout.class);
        target.mTVCourseType = Utils.findRequiredViewAsType(source, R.id.tv_course_type, "field 'mTVCourseType'", TextView.class);
        target.mTVCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'mTVCourseName'", TextView.class);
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
        // Copied to a local so that the field can be cleared before the target's fields are.
        ExpCourseUnStartExcept1V1ViewV2 target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        // Once these are nulled, setData and updateEnterButton must not run on the view, since
        // both dereference these fields.
        target.mLLTimeHint = null;
        target.mVLine = null;
        target.mLLTeacherInfo = null;
        target.mFLCourseIcon = null;
        target.mTVTimeHint = null;
        target.mTVTime = null;
        target.mIVCourseIcon = null;
        target.mLLCourseLabel = null;
        target.mTVCourseType = null;
        target.mTVCourseName = null;
        target.mIVTeacherIcon = null;
        target.mTVTeacherName = null;
        target.mTVEnter = null;
        target.mLlBadDeviceTip = null;
        target.mTvBadDeviceTips = null;
        target.mIVBadDeviceMask = null;
        target.mLLCourseContent = null;
    }
}
