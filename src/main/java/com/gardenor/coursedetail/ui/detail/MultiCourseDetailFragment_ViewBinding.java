/*
 * Connects the fragment's view fields to its inflated layout. The constructor looks up each view
 * by id under the given root and stores it on the target. unbind clears those fields so the
 * fragment no longer references the views. findRequiredViewAsType throws if a view is missing or
 * has another type, and it names the field from the description string in its message.
 */
package com.gardenor.coursedetail.ui.detail;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardenor.basiclib.widget.image.WebImageView;
import com.gardenor.coursedetail.R;
import com.gardenor.coursedetail.view.CourseDetailCellView;

public class MultiCourseDetailFragment_ViewBinding implements Unbinder {
    private MultiCourseDetailFragment target;

    @UiThread
    public MultiCourseDetailFragment_ViewBinding(MultiCourseDetailFragment target, View source) {
        this.target = target;

        // Each description string only labels the field in error messages; the id alone decides
        // which view is found.
        target.mTvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level_course_detail, "field 'mTvLevel'", TextView.class);
        target.mTvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit_course_detail, "field 'mTvUnit'", TextView.class);
        target.mTvLesson = Utils.findRequiredViewAsType(source, R.id.tv_lesson_course_detail, "field 'mTvLesson'", TextView.class);
        target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date_course_detail, "field 'mTvDate'", TextView.class);
        target.mIvTeaPic = Utils.findRequiredViewAsType(source, R.id.iv_tea_pic_course_detail, "field 'mIvTeaPic'", WebImageView.class);
        target.mTvTeaName = Utils.findRequiredViewAsType(source, R.id.tv_tea_name_course_detail, "field 'mTvTeaName'", TextView.class);
        target.mTvCancelNotice = Utils.findRequiredViewAsType(source, R.id.tv_cancel_notice, "field 'mTvCancelNotice'", TextView.class);

        target.mCourseRecordCellView = Utils.findRequiredViewAsType(source, R.id.cell_course_record, "field 'mCourseRecordCellView'", CourseDetailCellView.class);
        target.mCourseWonderfulCellView = Utils.findRequiredViewAsType(source, R.id.cell_course_wonderful, "field 'mCourseWonderfulCellView'", CourseDetailCellView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        MultiCourseDetailFragment target = this.target;
        // unbind may run only once; a second call finds target already null and throws instead of
        // doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // target is cleared before the fields, so this binding counts as unbound from this point
        // even while the field writes below are still running.
        this.target = null;

        target.mTvLevel = null;
        target.mTvUnit = null;
        target.mTvLesson = null;
        target.mTvDate = null;
        target.mIvTeaPic = null;
        target.mTvTeaName = null;
        target.mTvCancelNotice = null;

        target.mCourseRecordCellView = null;
        target.mCourseWonderfulCellView = null;
    }
}
