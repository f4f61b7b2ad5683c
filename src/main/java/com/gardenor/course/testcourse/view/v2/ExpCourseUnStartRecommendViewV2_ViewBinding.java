/*
 * Connects the six text fields of ExpCourseUnStartRecommendViewV2 to their children by id when
 * ButterKnife.bind runs in the view's init, and clears them on unbind.
 */
package com.gardenor.course.testcourse.view.v2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardenor.course.R;

public class ExpCourseUnStartRecommendViewV2_ViewBinding implements Unbinder {

    private ExpCourseUnStartRecommendViewV2 target;

    @UiThread
    public ExpCourseUnStartRecommendViewV2_ViewBinding(ExpCourseUnStartRecommendViewV2 target) {
        // Children are looked up under the view itself, into which init inflated the layout.
        this(target, target);
    }

    @UiThread
    public ExpCourseUnStartRecommendViewV2_ViewBinding(ExpCourseUnStartRecommendViewV2 target, View source) {
        this.target = target;

        // A missing id, or a view that is not a TextView, makes the lookup throw with the field
        // name in the message.
        target.mTVRecommendHint = Utils.findRequiredViewAsType(source, R.id.tv_course_recommend_hint, "field 'mTVRecommendHint'", TextView.class);
        target.mTVCourseLabel = Utils.findRequiredViewAsType(source, R.id.tv_course_label, "field 'mTVCourseLabel'", TextView.class);
        target.mTVCourseGrade = Utils.findRequiredViewAsType(source, R.id.tv_course_grade, "field 'mTVCourseGrade'", TextView.class);
        target.mTVCourseNameCH = Utils.findRequiredViewAsType(source, R.id.tv_course_name_ch, "field 'mTVCourseNameCH'", TextView.class);
        target.mTVCourseNameEN = Utils.findRequiredViewAsType(source, R.id.tv_course_name_en, "field 'mTVCourseNameEN'", TextView.class);
        target.mTVCourseAppoint = Utils.findRequiredViewAsType(source, R.id.tv_course_appoint, "field 'mTVCourseAppoint'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ExpCourseUnStartRecommendViewV2 target = this.target;
        // A second unbind throws, because the first one already cleared target.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        // After this, all six text fields of the view are null.
        target.mTVRecommendHint = null;
        target.mTVCourseLabel = null;
        target.mTVCourseGrade = null;
        target.mTVCourseNameCH = null;
        target.mTVCourseNameEN = null;
        target.mTVCourseAppoint = null;
    }
}
