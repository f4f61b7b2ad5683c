/*
 * Connects a NewCourseDetailFragment to the views of its inflated layout and sends their clicks
 * back to it, using ButterKnife's binding helpers. The constructor finds each view by resource id
 * under the given root and casts it to the type the fragment field declares. It stores that view
 * in the fragment's field, and for 22 of the views it adds a debouncing click listener that calls
 * the fragment's single onClick method between two instrumentation hooks. Those 22 clickable views
 * are also kept in this object's own fields so that unbind can detach their listeners later. The
 * binding needs the layout to exist when it is built, and it can be unbound only once; after that
 * the fragment's bound view fields are null.
 */
package com.gardenor.coursedetail.ui.detail;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.gardenor.basiclib.view.imagecard.ImageCountdownCardView;
import com.gardenor.basiclib.widget.image.WebImageView;
import com.gardenor.coursedetail.R;
import com.gardenor.coursedetail.view.CourseDetailCellView;
import com.gardenor.coursedetail.view.CourseDetailItemView;
import com.gardenor.coursedetail.view.IURdetailDalteNixView;
import com.gardenor.coursedetail.view.UnitTestView;
import com.gardenor.coursedetail.view.WonderfulShareView;

/**
 * Implements Unbinder so the owner can hold one object and release every view reference with a
 * single unbind call. An instance covers one bind/unbind cycle only: the constructor is the sole
 * place that sets the fragment, and unbind clears it for good.
 */
public class NewCourseDetailFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared first in unbind. A null value here is how a repeated
     * unbind call is detected.
     */
    private NewCourseDetailFragment fragment;
    /**
     * Each field from here down keeps one view that got a click listener, and exists only so
     * unbind can remove that listener. They are filled in the same order the constructor adds
     * listeners, and unbind clears them in that order too.
     */
    private View baddeviceTipView;
    private View teaPicView;
    private View doEvaluateView;
    private View downloadPdfView;
    private View updateMaterialView;
    private View chatHistoryView;
    private View foreignCommentsView;
    private View courseRecordView;
    private View gachaponView;
    private View leaveWordView;
    private View cancelButton;
    /**
     * From this field down, the views are bound for clicks only. The fragment has no field for
     * them, so these references are the only handle this binding has for clearing their listeners.
     */
    private View preVideoImageView;
    private View coursePreVideoView;
    private View enterClassView;
    private View coursePreView;
    private View homeworkView;
    private View gradingTestView;
    private View questionView;
    private View aiEnterClassView;
    private View ai1v1EnterView;
    private View situationalExerciseView;
    private View deviceDetectView;

    /**
     * Runs on the main thread because it reads and changes views. Each lookup is a required one.
     * If an id is missing under source, or the view found is not of the requested class,
     * ButterKnife throws an IllegalStateException whose message includes the quoted description. A
     * layout that drops or changes the type of one of these ids therefore fails here instead of
     * leaving a null field. The fragment parameter is final because every anonymous listener below
     * captures it.
     */
    @UiThread
    public NewCourseDetailFragment_ViewBinding(final NewCourseDetailFragment fragment, View source) {
        // Stored so unbind can reach the same fragment and can tell whether this binding is still
        // live.
        this.fragment = fragment;
        // findRequiredViewAsType does the lookup and the checked cast in one call, for views the
        // fragment only needs as a typed field with no listener.
        fragment.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.sc_detail_1v1_course_root, "field 'nestedScrollView'", NestedScrollView.class);
        // Bound as a plain View with no cast, so the layout may use any view class for this id.
        fragment.mLayoutPreVideo = Utils.findRequiredView(source, R.id.layout_pre_video, "field 'mLayoutPreVideo'");
        // Pattern for views that need both a field and a listener: find the raw view once, cast it
        // for the fragment field, keep the uncast reference for unbind, then add the listener. The
        // description names both the field and the method, so an error for a missing id reports
        // both uses.
        View view = Utils.findRequiredView(source, R.id.ll_baddevice_tip, "field 'mLlBaddeviceTip' and method 'onClick'");
        fragment.mLlBaddeviceTip = Utils.castView(view, R.id.ll_baddevice_tip, "field 'mLlBaddeviceTip'", LinearLayout.class);
        baddeviceTipView = view;
        // ButterKnife's DebouncingOnClickListener uses one switch shared by all such listeners. It
        // handles a click, turns the switch off, and posts a task to turn it back on. Two taps
        // that land before that posted task runs, even on two different views here, lead to only
        // one onClick call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The enter hook runs before the fragment's handler and the exit hook after it, so
                // the instrumentation covers just the work inside onClick. Any logic added between
                // them is counted as part of the click.
                NBSActionInstrumentation.onClickEventEnter(v);
                // Every listener here calls this same fragment method. The fragment must tell the
                // views apart from the View argument alone, so adding another clickable id to this
                // binding also needs matching handling in onClick.
                fragment.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // Display views the fragment fills in. They get fields but no listeners, so unbind only
        // sets them back to null.
        fragment.mTvBaddeviceTips = Utils.findRequiredViewAsType(source, R.id.tv_baddevice_tips, "field 'mTvBaddeviceTips'", TextView.class);
        fragment.mIvBaddeviceMask = Utils.findRequiredViewAsType(source, R.id.baddevice_qustion_mask, "field 'mIvBaddeviceMask'", ImageView.class);
        fragment.mTvCourseTitle = Utils.findRequiredViewAsType(source, R.id.course_title, "field 'mTvCourseTitle'", TextView.class);
        fragment.mTvCourseTitleEn = Utils.findRequiredViewAsType(source, R.id.course_title_en, "field 'mTvCourseTitleEn'", TextView.class);
        fragment.mTvCourseLevel = Utils.findRequiredViewAsType(source, R.id.course_level, "field 'mTvCourseLevel'", TextView.class);
        fragment.mTvCourseUnit = Utils.findRequiredViewAsType(source, R.id.course_unit, "field 'mTvCourseUnit'", TextView.class);
        fragment.mTvCourseTime = Utils.findRequiredViewAsType(source, R.id.course_time, "field 'mTvCourseTime'", TextView.class);
        fragment.mTvCountDownTime = Utils.findRequiredViewAsType(source, R.id.tv_count_down_time, "field 'mTvCountDownTime'", TextView.class);
        // Same field-plus-listener pattern; the cast checks that the layout declares a
        // WebImageView for mIvTeaPic.
        View view2 = Utils.findRequiredView(source, R.id.iv_course_tea_pic, "field 'mIvTeaPic' and method 'onClick'");
        fragment.mIvTeaPic = Utils.castView(view2, R.id.iv_course_tea_pic, "field 'mIvTeaPic'", WebImageView.class);
        teaPicView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                fragment.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // More display-only text fields, bound without listeners.
        fragment.mTvTeaName = Utils.findRequiredViewAsType(source, R.id.tv_course_tea_name, "field 'mTvTeaName'", TextView.class);
        fragment.mTvCourseCost = Utils.findRequiredViewAsType(source, R.id.tv_course_cost, "field 'mTvCourseCost'", TextView.class);
        // The evaluate text is both kept by the fragment and clickable, so it follows the two-step
        // pattern.
        View view3 = Utils.findRequiredView(source, R.id.tv_do_evaluate, "field 'mTvDoEvaluate' and method 'onClick'");
        fragment.mTvDoEvaluate = Utils.castView(view3, R.id.tv_do_evaluate, "field 'mTvDoEvaluate'", TextView.class);
        doEvaluateView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                fragment.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // Views from the course detail package. The checked cast makes sure at bind time that the
        // layout declares these classes or subclasses of them.
        fragment.mCourseDetailItemView = Utils.findRequiredViewAsType(source, R.id.course_detail_item_view, "field 'mCourseDetailItemView'", CourseDetailItemView.class);
        fragment.mWonderfulShareView = Utils.findRequiredViewAsType(source, R.id.view_wonderful_share, "field 'mWonderfulShareView'", WonderfulShareView.class);
        // Dividers are bound as plain Views, so the layout can use any view class for these ids.
        fragment.mWonderfulShareDivider = Utils.findRequiredView(source, R.id.wonderful_share_divider, "field 'mWonderfulShareDivider'");
        fragment.mDividerCellview = Utils.findRequiredView(source, R.id.coursedetailcellview_divider, "field 'mDividerCellview'");
        // Unlike the cells that follow, this cell gets no listener, so taps on it do not reach
        // onClick through this binding.
        fragment.mCompanionParentCellView = Utils.findRequiredViewAsType(source, R.id.cell_companion_parent, "field 'mCompanionParentCellView'", CourseDetailCellView.class);
        // The cells from here to the cancel button each become a typed field and are also
        // clickable as a whole. Each one adds another branch the fragment's onClick must handle.
        View view4 = Utils.findRequiredView(source, R.id.cell_download_pdf, "field 'mDownloadPdfCellView' and method 'onClick'");
        fragment.mDownloadPdfCellView = Utils.castView(view4, R.id.cell_download_pdf, "field 'mDownloadPdfCellView'", CourseDetailCellView.class);
        downloadPdfView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                fragment.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        View view5 = Utils.findRequiredView(source, R.id.cell_update_material, "field 'mUpdateMaterialCellView' and method 'onClick'");
        fragment.mUpdateMaterialCellView = Utils.castView(view5, R.id.cell_update_material, "field 'mUpdateMaterialCellView'", CourseDetailCellView.class);
        updateMaterialView = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                fragment.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        View view6 = Utils.findRequiredView(source, R.id.cell_chat_history, "field 'mChatCellView' and method 'onClick'");
        fragment.mChatCellView = Utils.castView(view6, R.id.cell_chat_history, "field 'mChatCellView'", CourseDetailCellView.class);
        chatHistoryView = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                fragment.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        View view7 = Utils.findRequiredView(source, R.id.cell_foreign_comments, "field 'mForeignCommentsCellView' and method 'onClick'");
        fragment.mForeignCommentsCellView = Utils.castView(view7, R.id.cell_foreign_comments, "field 'mForeignCommentsCellView'", CourseDetailCellView.class);
        foreignCommentsView = view7;
        view7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                fragment.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        View view8 = Utils.findRequiredView(source, R.id.cell_course_record, "field 'mCourseRecordCellView' and method 'onClick'");
        fragment.mCourseRecordCellView = Utils.castView(view8, R.id.cell_course_record, "field 'mCourseRecordCellView'", CourseDetailCellView.class);
        courseRecordView = view8;
        view8.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                fragment.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        View view9 = Utils.findRequiredView(source, R.id.cell_gachapon, "field 'mGachaponCellView' and method 'onClick'");
        fragment.mGachaponCellView = Utils.castView(view9, R.id.cell_gachapon, "field 'mGachaponCellView'", CourseDetailCellView.class);
        gachaponView = view9;
        view9.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                fragment.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        View view10 = Utils.findRequiredView(source, R.id.cell_leave_word, "field 'mLeaveWordCellView' and method 'onClick'");
        fragment.mLeaveWordCellView = Utils.castView(view10, R.id.cell_leave_word, "field 'mLeaveWordCellView'", CourseDetailCellView.class);
        leaveWordView = view10;
        view10.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                fragment.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // The cancel control is cast to Button for the field. Its clicks still go through the
        // shared onClick like the cells above.
        View view11 = Utils.findRequiredView(source, R.id.btn_cancel, "field 'mBtnCancel' and method 'onClick'");
        fragment.mBtnCancel = Utils.castView(view11, R.id.btn_cancel, "field 'mBtnCancel'", Button.class);
        cancelButton = view11;
        view11.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                fragment.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // The rest of the display-only fields, bound with no listeners.
        fragment.mTvCancelNotice = Utils.findRequiredViewAsType(source, R.id.tv_cancel_notice, "field 'mTvCancelNotice'", TextView.class);
        fragment.mUnitestDivider = Utils.findRequiredView(source, R.id.unitest_view_divider, "field 'mUnitestDivider'");
        fragment.mIURunitTestView = Utils.findRequiredViewAsType(source, R.id.iur_detail_unittest_view, "field 'mIURunitTestView'", UnitTestView.class);
        fragment.mDalteNixDivider = Utils.findRequiredView(source, R.id.picture_book_divider, "field 'mDalteNixDivider'");
        fragment.mDalteNixRecordView = Utils.findRequiredViewAsType(source, R.id.iur_detail_picturebr_view, "field 'mDalteNixRecordView'", IURdetailDalteNixView.class);
        fragment.mLayoutCountdown = Utils.findRequiredView(source, R.id.layout_countdown, "field 'mLayoutCountdown'");
        // The card view comes from the shared basic library; the cast fails at bind time if the
        // layout uses any other class for this id.
        fragment.mComboImageCard = Utils.findRequiredViewAsType(source, R.id.combo_image_card, "field 'mComboImageCard'", ImageCountdownCardView.class);
        fragment.mTvPreVideoExp = Utils.findRequiredViewAsType(source, R.id.tv_pre_video_exp_value, "field 'mTvPreVideoExp'", TextView.class);
        // From here on, the description names only the method. No fragment field is assigned, and
        // the uncast view is kept only in this binding's field so unbind can reach it.
        View view12 = Utils.findRequiredView(source, R.id.iv_pre_video_img, "method 'onClick'");
        preVideoImageView = view12;
        view12.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                fragment.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        View view13 = Utils.findRequiredView(source, R.id.fl_course_pre_video, "method 'onClick'");
        coursePreVideoView = view13;
        view13.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                fragment.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // Same click-only pattern. The fragment sees this view only as the argument passed to
        // onClick.
        View view14 = Utils.findRequiredView(source, R.id.rl_enterclass, "method 'onClick'");
        enterClassView = view14;
        view14.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                fragment.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        View view15 = Utils.findRequiredView(source, R.id.rl_course_pre, "method 'onClick'");
        coursePreView = view15;
        view15.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                fragment.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        View view16 = Utils.findRequiredView(source, R.id.rl_homework, "method 'onClick'");
        homeworkView = view16;
        view16.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                fragment.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // Same click-only pattern. The debounce switch is shared with all the listeners above, not
        // kept per view.
        View view17 = Utils.findRequiredView(source, R.id.fl_course_grading_test, "method 'onClick'");
        gradingTestView = view17;
        view17.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                fragment.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        View view18 = Utils.findRequiredView(source, R.id.iv_question, "method 'onClick'");
        questionView = view18;
        view18.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                fragment.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // Same click-only pattern, for the next two ids in the layout.
        View view19 = Utils.findRequiredView(source, R.id.rl_ai_enter_class, "method 'onClick'");
        aiEnterClassView = view19;
        view19.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                fragment.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        View view20 = Utils.findRequiredView(source, R.id.rl_ai_1v1_enter_layout, "method 'onClick'");
        ai1v1EnterView = view20;
        view20.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                fragment.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        View view21 = Utils.findRequiredView(source, R.id.cl_situational_exercise, "method 'onClick'");
        situationalExerciseView = view21;
        view21.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                fragment.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // The last of the 22 listeners. Each of them goes through the same enter/onClick/exit
        // sequence.
        View view22 = Utils.findRequiredView(source, R.id.fl_device_detect, "method 'onClick'");
        deviceDetectView = view22;
        view22.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                fragment.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local variable so the field can be cleared before the fragment's own fields
        // are touched.
        NewCourseDetailFragment f = this.fragment;
        // The constructor always sets the fragment, so null here only means unbind has already
        // run.
        if (f == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Cleared before any other step. If a later line threw, a repeated call would still
            // hit the already-cleared check instead of running the cleanup again.
            this.fragment = null;
            // Every fragment field the constructor assigned is set back to null. Fragment code
            // that runs after unbind must not rely on these views.
            f.nestedScrollView = null;
            f.mLayoutPreVideo = null;
            f.mLlBaddeviceTip = null;
            f.mTvBaddeviceTips = null;
            f.mIvBaddeviceMask = null;
            f.mTvCourseTitle = null;
            f.mTvCourseTitleEn = null;
            f.mTvCourseLevel = null;
            f.mTvCourseUnit = null;
            f.mTvCourseTime = null;
            f.mTvCountDownTime = null;
            f.mIvTeaPic = null;
            f.mTvTeaName = null;
            f.mTvCourseCost = null;
            f.mTvDoEvaluate = null;
            f.mCourseDetailItemView = null;
            f.mWonderfulShareView = null;
            f.mWonderfulShareDivider = null;
            f.mDividerCellview = null;
            f.mCompanionParentCellView = null;
            f.mDownloadPdfCellView = null;
            f.mUpdateMaterialCellView = null;
            f.mChatCellView = null;
            f.mForeignCommentsCellView = null;
            f.mCourseRecordCellView = null;
            f.mGachaponCellView = null;
            f.mLeaveWordCellView = null;
            f.mBtnCancel = null;
            f.mTvCancelNotice = null;
            f.mUnitestDivider = null;
            f.mIURunitTestView = null;
            f.mDalteNixDivider = null;
            f.mDalteNixRecordView = null;
            f.mLayoutCountdown = null;
            f.mComboImageCard = null;
            f.mTvPreVideoExp = null;
            // Removing each listener takes the anonymous listener, and the fragment it captured,
            // off the view. A view that outlives this binding then no longer keeps the fragment
            // reachable and can no longer send clicks to it. The listener is cleared before the
            // field is nulled, because the field is the only handle to that view here.
            this.baddeviceTipView.setOnClickListener(null);
            this.baddeviceTipView = null;
            this.teaPicView.setOnClickListener(null);
            this.teaPicView = null;
            this.doEvaluateView.setOnClickListener(null);
            this.doEvaluateView = null;
            this.downloadPdfView.setOnClickListener(null);
            this.downloadPdfView = null;
            this.updateMaterialView.setOnClickListener(null);
            this.updateMaterialView = null;
            this.chatHistoryView.setOnClickListener(null);
            this.chatHistoryView = null;
            this.foreignCommentsView.setOnClickListener(null);
            this.foreignCommentsView = null;
            this.courseRecordView.setOnClickListener(null);
            this.courseRecordView = null;
            this.gachaponView.setOnClickListener(null);
            this.gachaponView = null;
            this.leaveWordView.setOnClickListener(null);
            this.leaveWordView = null;
            this.cancelButton.setOnClickListener(null);
            this.cancelButton = null;
            // Click-only views are cleared the same way; they had no fragment field to reset.
            this.preVideoImageView.setOnClickListener(null);
            this.preVideoImageView = null;
            this.coursePreVideoView.setOnClickListener(null);
            this.coursePreVideoView = null;
            this.enterClassView.setOnClickListener(null);
            this.enterClassView = null;
            this.coursePreView.setOnClickListener(null);
            this.coursePreView = null;
            this.homeworkView.setOnClickListener(null);
            this.homeworkView = null;
            this.gradingTestView.setOnClickListener(null);
            this.gradingTestView = null;
            this.questionView.setOnClickListener(null);
            this.questionView = null;
            this.aiEnterClassView.setOnClickListener(null);
            this.aiEnterClassView = null;
            this.ai1v1EnterView.setOnClickListener(null);
            this.ai1v1EnterView = null;
            this.situationalExerciseView.setOnClickListener(null);
            this.situationalExerciseView = null;
            // The last listener removed; after this the binding holds no view or fragment
            // references.
            this.deviceDetectView.setOnClickListener(null);
            this.deviceDetectView = null;
        }
    }
}
