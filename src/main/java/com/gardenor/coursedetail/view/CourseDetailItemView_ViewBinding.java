/*
 * Connects a CourseDetailItemView to the child views in its layout. Construction looks up each
 * layout id under a source view and stores the result in a matching field on the target. unbind()
 * later sets all of those fields back to null. Each lookup is required: a missing id, or a view of
 * the wrong type, fails the whole construction with an error that names the field. So every id
 * referenced here must exist in any layout inflated into the item view.
 */
package com.gardenor.coursedetail.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardenor.coursedetail.R;

public final class CourseDetailItemView_ViewBinding implements Unbinder {
    /**
     * Holds the view being bound from construction until unbind(). It is null afterwards, and that
     * null is how a second unbind() is detected.
     */
    private CourseDetailItemView target;

    @UiThread
    public CourseDetailItemView_ViewBinding(CourseDetailItemView cousreDetailItemView) {
        // The item view is passed as both target and source, so all lookups search the item view's
        // own hierarchy. This is the usual call once the view's content has been inflated.
        this(cousreDetailItemView, cousreDetailItemView);
    }

    /**
     * The source can be any view whose descendants carry the ids below. For example, an inflated
     * root can be passed when it differs from the target.
     */
    @UiThread
    public CourseDetailItemView_ViewBinding(CourseDetailItemView target, View source) {
        // Stored before any lookup, so unbind() has a target to clear even though lookups may
        // throw partway through.
        this.target = target;

        // The card's root ConstraintLayout. It is bound first, but the lookup order has no effect,
        // because each lookup is independent.
        target.mConstraintLayout = Utils.findRequiredViewAsType(source, R.id.cl_course_detail_card, "field 'mConstraintLayout'", ConstraintLayout.class);

        // Grading test step: state icon, connecting dash line, clickable frame, title, subtitle
        // and status text.
        target.mIvGradingTestState = Utils.findRequiredViewAsType(source, R.id.iv_course_grading_test, "field 'mIvGradingTestState'", ImageView.class);
        // Each DashLineView found here has already read its dash colour, orientation and width
        // from XML while it was inflated.
        target.mDashLineGradingTest = Utils.findRequiredViewAsType(source, R.id.grading_test_dashline_view, "field 'mDashLineGradingTest'", DashLineView.class);
        target.mLayoutGradingTest = Utils.findRequiredViewAsType(source, R.id.fl_course_grading_test, "field 'mLayoutGradingTest'", FrameLayout.class);
        target.mTitleGradingTest = Utils.findRequiredViewAsType(source, R.id.tv_course_title_grading_test, "field 'mTitleGradingTest'", TextView.class);
        target.mSubTitleGradingTest = Utils.findRequiredViewAsType(source, R.id.tv_course_sub_title_grading_test, "field 'mSubTitleGradingTest'", TextView.class);
        target.mStatusGradingTest = Utils.findRequiredViewAsType(source, R.id.tv_course_state_grading_test, "field 'mStatusGradingTest'", TextView.class);
        target.mTvDeviceDetectState = Utils.findRequiredViewAsType(source, R.id.tv_device_detect_status, "field 'mTvDeviceDetectState'", TextView.class);
        target.mIvDeviceDetectState = Utils.findRequiredViewAsType(source, R.id.iv_course_device_detect, "field 'mIvDeviceDetectState'", ImageView.class);
        target.mDeviceDetectDashLine = Utils.findRequiredViewAsType(source, R.id.device_detect_dashline_view, "field 'mDeviceDetectDashLine'", DashLineView.class);
        // findRequiredView has no class argument, so no type check runs. The field receives a
        // plain View, and any view type with this id is accepted.
        target.mLayoutDeviceDetect = Utils.findRequiredView(source, R.id.fl_device_detect, "field 'mLayoutDeviceDetect'");
        target.mTvDeviceDetectTips = Utils.findRequiredViewAsType(source, R.id.tv_device_detect_tips, "field 'mTvDeviceDetectTips'", TextView.class);
        target.mTvDeviceDetectStatus = Utils.findRequiredViewAsType(source, R.id.tv_device_detect, "field 'mTvDeviceDetectStatus'", TextView.class);
        // Pre-video step: state icon, dash line, container, watcher count and status text.
        target.mIvPreVideoState = Utils.findRequiredViewAsType(source, R.id.iv_course_pre_video, "field 'mIvPreVideoState'", ImageView.class);
        target.mDashLineView = Utils.findRequiredViewAsType(source, R.id.prevideo_dashline_view, "field 'mDashLineView'", DashLineView.class);
        target.mLayoutPreVideo = Utils.findRequiredView(source, R.id.fl_course_pre_video, "field 'mLayoutPreVideo'");
        target.mTvPreVideoWatcherNum = Utils.findRequiredViewAsType(source, R.id.tv_prevideo_watcher_num, "field 'mTvPreVideoWatcherNum'", TextView.class);
        target.mTvPreVideoStatus = Utils.findRequiredViewAsType(source, R.id.tv_pre_video_status, "field 'mTvPreVideoStatus'", TextView.class);
        // Course preview step: container, title, the text shown when there is nothing to preview,
        // state icon and state text.
        target.mLayoutCoursePre = Utils.findRequiredView(source, R.id.rl_course_pre, "field 'mLayoutCoursePre'");
        target.mTvCoursePre = Utils.findRequiredViewAsType(source, R.id.tv_course_pre, "field 'mTvCoursePre'", TextView.class);
        target.mTvNoPreText = Utils.findRequiredViewAsType(source, R.id.tv_no_pre_text, "field 'mTvNoPreText'", TextView.class);
        target.mIvCoursePreState = Utils.findRequiredViewAsType(source, R.id.iv_course_pre_state, "field 'mIvCoursePreState'", ImageView.class);
        target.mTvCoursePreStateText = Utils.findRequiredViewAsType(source, R.id.tv_pre_state_text, "field 'mTvCoursePreStateText'", TextView.class);
        // Enter-class step: container, label, delay text, state icon and state text.
        target.mLayoutEnterClass = Utils.findRequiredView(source, R.id.rl_enterclass, "field 'mLayoutEnterClass'");
        target.mTvEnterClass = Utils.findRequiredViewAsType(source, R.id.tv_course_enterclass, "field 'mTvEnterClass'", TextView.class);
        target.mTvEnterClassDelay = Utils.findRequiredViewAsType(source, R.id.tv_course_enterclass_delay, "field 'mTvEnterClassDelay'", TextView.class);
        target.mIvEnterClasstate = Utils.findRequiredViewAsType(source, R.id.iv_enterclass_state, "field 'mIvEnterClasstate'", ImageView.class);
        target.mTvEnterClassStateText = Utils.findRequiredViewAsType(source, R.id.tv_enterclass_state_text, "field 'mTvEnterClassStateText'", TextView.class);
        // Entry block for the AI class. The ConstraintLayout and LinearLayout lookups fail if the
        // ids point at other view types, but the rl_ lookup accepts any View.
        target.mClAiEnterClass = Utils.findRequiredViewAsType(source, R.id.cl_ai_enter_class, "field 'mClAiEnterClass'", ConstraintLayout.class);
        target.mRlAiEnterClass = Utils.findRequiredView(source, R.id.rl_ai_enter_class, "field 'mRlAiEnterClass'");
        target.mLlAiEnterClass = Utils.findRequiredViewAsType(source, R.id.ll_ai_enter_class, "field 'mLlAiEnterClass'", LinearLayout.class);
        target.mTvAiClassState = Utils.findRequiredViewAsType(source, R.id.tv_ai_class_state, "field 'mTvAiClassState'", TextView.class);
        target.mTvAiEnter = Utils.findRequiredViewAsType(source, R.id.tv_ai_enter, "field 'mTvAiEnter'", TextView.class);
        // The type check requires rl_ai_1v1_enter_layout to be a LinearLayout despite its rl
        // prefix. A RelativeLayout under that id would make construction throw.
        target.mRlAi1v1EnterLayout = Utils.findRequiredViewAsType(source, R.id.rl_ai_1v1_enter_layout, "field 'mRlAi1v1EnterLayout'", LinearLayout.class);
        target.mLlAi1v1EnterClass = Utils.findRequiredViewAsType(source, R.id.ll_ai_1v1_enter_class, "field 'mLlAi1v1EnterClass'", LinearLayout.class);
        target.mTvAi1v1ClassState = Utils.findRequiredViewAsType(source, R.id.tv_ai_1v1_class_state, "field 'mTvAi1v1ClassState'", TextView.class);
        target.mTvAi1v1Enter = Utils.findRequiredViewAsType(source, R.id.tv_ai_1v1_enter, "field 'mTvAi1v1Enter'", TextView.class);
        target.mFlAi1v1Enter = Utils.findRequiredViewAsType(source, R.id.fl_ai_1v1_enter, "field 'mFlAi1v1Enter'", FrameLayout.class);
        // Icon and attend card for an in-progress class. The card is the custom
        // CourseDetailAttendView, so the layout must declare that exact class or a subclass.
        target.mIvHavingClass = Utils.findRequiredViewAsType(source, R.id.iv_having_class, "field 'mIvHavingClass'", ImageView.class);
        target.mViewAttendCard = Utils.findRequiredViewAsType(source, R.id.coursedetail_attend_view, "field 'mViewAttendCard'", CourseDetailAttendView.class);
        // Homework step: container, title, the text shown when there is no homework, state icon,
        // state text and a TextView used as a state background.
        target.mlayoutHomework = Utils.findRequiredView(source, R.id.rl_homework, "field 'mlayoutHomework'");
        target.mTvHomeWork = Utils.findRequiredViewAsType(source, R.id.tv_homework, "field 'mTvHomeWork'", TextView.class);
        target.mTvHomeWorkNoText = Utils.findRequiredViewAsType(source, R.id.tv_homework_no_text, "field 'mTvHomeWorkNoText'", TextView.class);
        target.mIvHomeworkState = Utils.findRequiredViewAsType(source, R.id.iv_homework_state, "field 'mIvHomeworkState'", ImageView.class);
        target.mTvCourseHomeworkStateText = Utils.findRequiredViewAsType(source, R.id.tv_homework_state_text, "field 'mTvCourseHomeworkStateText'", TextView.class);
        target.mTvHomeworkStateBg = Utils.findRequiredViewAsType(source, R.id.tv_homework_state_bg, "field 'mTvHomeworkStateBg'", TextView.class);
        // Record step. Its dash line is bound as a plain View, unlike the DashLineView-typed lines
        // above, so no cast is checked.
        target.mlayoutRecordPicture = Utils.findRequiredView(source, R.id.rl_record, "field 'mlayoutRecordPicture'");
        target.mDashRecordPicture = Utils.findRequiredView(source, R.id.record_dashline_view, "field 'mDashRecordPicture'");
        target.mTvRecord = Utils.findRequiredViewAsType(source, R.id.tv_record, "field 'mTvRecord'", TextView.class);
        target.mTvCourseRecordNum = Utils.findRequiredViewAsType(source, R.id.tv_record_num, "field 'mTvCourseRecordNum'", TextView.class);
        target.mIvRecordState = Utils.findRequiredViewAsType(source, R.id.iv_record_state, "field 'mIvRecordState'", ImageView.class);
        target.mTvCourseRecordStateText = Utils.findRequiredViewAsType(source, R.id.tv_record_state_text, "field 'mTvCourseRecordStateText'", TextView.class);
        // HLL step, bound with the field names as they stand: dash line, state icon, container,
        // title, middle text and state text.
        target.mHLLDashLineView = Utils.findRequiredView(source, R.id.hll_dashline_view, "field 'mHLLDashLineView'");
        target.mIvHLLState = Utils.findRequiredViewAsType(source, R.id.iv_hll_state, "field 'mIvHLLState'", ImageView.class);
        target.mLayoutHLL = Utils.findRequiredView(source, R.id.rl_hll, "field 'mLayoutHLL'");
        target.mTvRead = Utils.findRequiredViewAsType(source, R.id.tv_read, "field 'mTvRead'", TextView.class);
        target.mHllMidText = Utils.findRequiredViewAsType(source, R.id.tv_hll_mid_text, "field 'mHllMidText'", TextView.class);
        target.mTvReadState = Utils.findRequiredViewAsType(source, R.id.tv_read_state_text, "field 'mTvReadState'", TextView.class);
        // Writing step: dash line, state icon, container, title, body text and state text.
        target.mWritingDashLineView = Utils.findRequiredView(source, R.id.writing_dashline_view, "field 'mWritingDashLineView'");
        target.mIvWritingState = Utils.findRequiredViewAsType(source, R.id.iv_writing_state, "field 'mIvWritingState'", ImageView.class);
        target.mRLWriting = Utils.findRequiredView(source, R.id.rl_writing, "field 'mRLWriting'");
        target.mTvWriting = Utils.findRequiredViewAsType(source, R.id.tv_writing, "field 'mTvWriting'", TextView.class);
        target.mTvWritingText = Utils.findRequiredViewAsType(source, R.id.tv_writing_text, "field 'mTvWritingText'", TextView.class);
        target.mTvWritingState = Utils.findRequiredViewAsType(source, R.id.tv_writing_state_text, "field 'mTvWritingState'", TextView.class);
        // Count or experience TextViews for several steps. Each is looked up separately even when
        // it sits inside a container bound above.
        target.mTvCoursePreExpNum = Utils.findRequiredViewAsType(source, R.id.tv_course_pre_exp_num, "field 'mTvCoursePreExpNum'", TextView.class);
        target.mTvAiClassExpNum = Utils.findRequiredViewAsType(source, R.id.tv_ai_class_exp_num, "field 'mTvAiClassExpNum'", TextView.class);
        target.mTvAi1V1ExpNum = Utils.findRequiredViewAsType(source, R.id.tv_1v1_class_exp_num, "field 'mTvAi1V1ExpNum'", TextView.class);
        target.mTvClassExpNum = Utils.findRequiredViewAsType(source, R.id.tv_class_exp_num, "field 'mTvClassExpNum'", TextView.class);
        target.mTvCourseHomeworkNum = Utils.findRequiredViewAsType(source, R.id.tv_homework_num, "field 'mTvCourseHomeworkNum'", TextView.class);
        target.mTvPreVideoExp = Utils.findRequiredViewAsType(source, R.id.tv_video_exp_num, "field 'mTvPreVideoExp'", TextView.class);
        target.mTvReadNum = Utils.findRequiredViewAsType(source, R.id.tv_hll_read_num, "field 'mTvReadNum'", TextView.class);

        // Situational exercise step: incoming dash line, state icon, container (any View), title,
        // empty-state text, state text and centre icon.
        target.mClass2SituationalExerciseDashLine = Utils.findRequiredView(source, R.id.dash_situational_exercise, "field 'mClass2SituationalExerciseDashLine'");
        target.mIvSituationalExerciseState = Utils.findRequiredViewAsType(source, R.id.iv_situational_exercise_state, "field 'mIvSituationalExerciseState'", ImageView.class);
        target.mClSituationalExercise = Utils.findRequiredView(source, R.id.cl_situational_exercise, "field 'mClSituationalExercise'");
        target.mTvSituationalExerciseTitle = Utils.findRequiredViewAsType(source, R.id.tv_situational_exercise, "field 'mTvSituationalExerciseTitle'", TextView.class);
        target.mTvSituationalExerciseNoText = Utils.findRequiredViewAsType(source, R.id.tv_situational_exercise_no_text, "field 'mTvSituationalExerciseNoText'", TextView.class);
        target.mTvSituationalExerciseStateText = Utils.findRequiredViewAsType(source, R.id.tv_situational_exercise_state_text, "field 'mTvSituationalExerciseStateText'", TextView.class);
        target.mIvSituationalExerciseCenterBg = Utils.findRequiredViewAsType(source, R.id.iv_situational_exercise_icon, "field 'mIvSituationalExerciseCenterBg'", ImageView.class);
        // The id is just dash2; only the field name relates it to the class-to-homework line.
        target.mClass2HomeworkLineDashLine = Utils.findRequiredView(source, R.id.dash2, "field 'mClass2HomeworkLineDashLine'");
        // Dash line between the situational exercise and homework steps, completing the chain of
        // connectors.
        target.mSituationalExercise2HomeworkDashLine = Utils.findRequiredView(source, R.id.dashline_situational_exercise_2_homework, "field 'mSituationalExercise2HomeworkDashLine'");
    }

    /**
     * Releases the target's references to every bound view. Call it once, when the item view's
     * bindings are no longer used.
     */
    @Override
    public void unbind() {
        CourseDetailItemView target = this.target;
        // A second call finds target already null and throws. Callers must therefore track whether
        // unbind() has run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are nulled, so the guard above trips on any later call.
        this.target = null;

        // The fields are cleared in roughly binding order. Nothing depends on that order, since
        // each assignment is independent.
        target.mConstraintLayout = null;

        target.mIvGradingTestState = null;
        target.mDashLineGradingTest = null;
        target.mLayoutGradingTest = null;
        target.mTitleGradingTest = null;
        target.mSubTitleGradingTest = null;
        target.mStatusGradingTest = null;
        target.mTvDeviceDetectState = null;
        target.mIvDeviceDetectState = null;
        target.mDeviceDetectDashLine = null;
        target.mLayoutDeviceDetect = null;
        // Here Status is cleared before Tips, the reverse of the binding order, which is harmless.
        target.mTvDeviceDetectStatus = null;
        target.mTvDeviceDetectTips = null;
        target.mIvPreVideoState = null;
        target.mDashLineView = null;
        target.mLayoutPreVideo = null;
        target.mTvPreVideoWatcherNum = null;
        target.mTvPreVideoStatus = null;
        target.mLayoutCoursePre = null;
        target.mTvCoursePre = null;
        target.mTvNoPreText = null;
        target.mIvCoursePreState = null;
        target.mTvCoursePreStateText = null;
        target.mLayoutEnterClass = null;
        target.mTvEnterClass = null;
        target.mTvEnterClassDelay = null;
        target.mIvEnterClasstate = null;
        target.mTvEnterClassStateText = null;
        target.mClAiEnterClass = null;
        target.mRlAiEnterClass = null;
        target.mLlAiEnterClass = null;
        target.mTvAiClassState = null;
        target.mTvAiEnter = null;
        target.mRlAi1v1EnterLayout = null;
        target.mLlAi1v1EnterClass = null;
        target.mTvAi1v1ClassState = null;
        target.mTvAi1v1Enter = null;
        target.mFlAi1v1Enter = null;
        target.mIvHavingClass = null;
        target.mViewAttendCard = null;
        target.mlayoutHomework = null;
        target.mTvHomeWork = null;
        target.mTvHomeWorkNoText = null;
        target.mIvHomeworkState = null;
        target.mTvCourseHomeworkStateText = null;
        target.mTvHomeworkStateBg = null;
        target.mlayoutRecordPicture = null;
        target.mDashRecordPicture = null;
        target.mTvRecord = null;
        target.mTvCourseRecordNum = null;
        target.mIvRecordState = null;
        target.mTvCourseRecordStateText = null;
        target.mHLLDashLineView = null;
        target.mIvHLLState = null;
        target.mLayoutHLL = null;
        target.mTvRead = null;
        target.mHllMidText = null;
        target.mTvReadState = null;
        target.mWritingDashLineView = null;
        target.mIvWritingState = null;
        target.mRLWriting = null;
        target.mTvWriting = null;
        target.mTvWritingText = null;
        target.mTvWritingState = null;
        target.mTvCoursePreExpNum = null;
        target.mTvAiClassExpNum = null;
        target.mTvAi1V1ExpNum = null;
        target.mTvClassExpNum = null;
        target.mTvCourseHomeworkNum = null;
        target.mTvPreVideoExp = null;
        target.mTvReadNum = null;

        // Situational exercise fields are cleared last, mirroring their position at the end of the
        // constructor.
        target.mClass2SituationalExerciseDashLine = null;
        target.mIvSituationalExerciseState = null;
        target.mClSituationalExercise = null;
        target.mTvSituationalExerciseTitle = null;
        target.mTvSituationalExerciseNoText = null;
        target.mTvSituationalExerciseStateText = null;
        target.mIvSituationalExerciseCenterBg = null;
        target.mClass2HomeworkLineDashLine = null;
        target.mSituationalExercise2HomeworkDashLine = null;
    }
}
