/*
 * Binds the fields of CocosCourseDetailFragment to views found in an inflated layout, and sends
 * clicks from 22 views to the fragment's single onClick method. The constructor looks up each view
 * by resource id in source and casts it where the field needs a specific class. It also keeps
 * every clickable view in a private field of this binder. Each click passes through a debouncing
 * listener, and calls to the instrumentation agent wrap it before and after target.onClick(v).
 * unbind may succeed only once after construction: it nulls the fragment's fields and removes
 * every listener, and a second call throws IllegalStateException.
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

public class CocosCourseDetailFragment_ViewBinding implements Unbinder {
    /**
     * The fragment whose fields get filled. It stays non-null from construction until unbind,
     * which uses null to mark that the bindings were already cleared.
     */
    private CocosCourseDetailFragment target;

    /**
     * These views are held only so that unbind can remove their listeners. The eleven from
     * viewBaddeviceTip to viewCancel are also assigned to fields on the fragment. The eleven from
     * viewPreVideoImg to viewDeviceDetect are referenced by this binder alone.
     */
    private View viewBaddeviceTip;
    private View viewTeaPic;
    private View viewDoEvaluate;
    private View viewDownloadPdf;
    private View viewUpdateMaterial;
    private View viewChatHistory;
    private View viewForeignComments;
    private View viewCourseRecord;
    private View viewGachapon;
    private View viewLeaveWord;
    private View viewCancel;
    private View viewPreVideoImg;
    private View viewCoursePreVideo;
    private View viewEnterClass;
    private View viewCoursePre;
    private View viewHomework;
    private View viewGradingTest;
    private View viewQuestion;
    private View viewAiEnterClass;
    private View viewAi1v1Enter;
    private View viewSituationalExercise;
    private View viewDeviceDetect;

    /**
     * Run this on the UI thread with source as the root that holds the fragment's layout.
     * findRequiredView throws IllegalStateException when an id is not under source, so every id
     * listed here has to exist in that layout. The quoted description string names the field or
     * method in the error message.
     */
    @UiThread
    public CocosCourseDetailFragment_ViewBinding(final CocosCourseDetailFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType adds a class check on top of the lookup. If the view at this id
        // is not a NestedScrollView, binding fails at once and the message names the quoted field.
        target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.sc_detail_1v1_course_root, "field 'nestedScrollView'", NestedScrollView.class);
        target.mLayoutPreVideo = Utils.findRequiredView(source, R.id.layout_pre_video, "field 'mLayoutPreVideo'");
        // A view that is both a field and a click target is looked up once as a plain View and
        // then cast for the field. The same instance therefore ends up in the field and gets the
        // listener.
        View view = Utils.findRequiredView(source, R.id.ll_baddevice_tip, "field 'mLlBaddeviceTip' and method 'onClick'");
        target.mLlBaddeviceTip = Utils.castView(view, R.id.ll_baddevice_tip, "field 'mLlBaddeviceTip'", LinearLayout.class);
        // Kept here so that unbind can still reach this view to clear its listener after the
        // fragment's mLlBaddeviceTip has been nulled.
        viewBaddeviceTip = view;
        // The debouncing listener drops a click that arrives while an earlier one is still in
        // flight, until a re-enable posted to the main thread runs. Two quick taps, even on two
        // different bound views, therefore produce one onClick call. The anonymous class captures
        // the final target parameter, so it holds a reference to the fragment for as long as the
        // listener is set.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The agent is told about the click before the handler runs and told it ended
                // afterward, so it sees the fragment's handling wrapped between the two calls.
                NBSActionInstrumentation.onClickEventEnter(v);
                // Every click target calls this same method and passes its own view. The view, for
                // example its id, is the only thing that tells the sources apart.
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // This group of lookups only assigns fields and sets no listeners. Each still fails
        // binding if its id is missing or its view has the wrong class.
        target.mTvBaddeviceTips = Utils.findRequiredViewAsType(source, R.id.tv_baddevice_tips, "field 'mTvBaddeviceTips'", TextView.class);
        target.mIvBaddeviceMask = Utils.findRequiredViewAsType(source, R.id.baddevice_qustion_mask, "field 'mIvBaddeviceMask'", ImageView.class);
        target.mTvCourseTitle = Utils.findRequiredViewAsType(source, R.id.course_title, "field 'mTvCourseTitle'", TextView.class);
        target.mTvCourseTitleEn = Utils.findRequiredViewAsType(source, R.id.course_title_en, "field 'mTvCourseTitleEn'", TextView.class);
        target.mTvCourseLevel = Utils.findRequiredViewAsType(source, R.id.course_level, "field 'mTvCourseLevel'", TextView.class);
        target.mTvCourseUnit = Utils.findRequiredViewAsType(source, R.id.course_unit, "field 'mTvCourseUnit'", TextView.class);
        target.mTvCourseTime = Utils.findRequiredViewAsType(source, R.id.course_time, "field 'mTvCourseTime'", TextView.class);
        target.mTvCountDownTime = Utils.findRequiredViewAsType(source, R.id.tv_count_down_time, "field 'mTvCountDownTime'", TextView.class);
        // Same pattern as mLlBaddeviceTip. The view is cast to WebImageView for the field and is
        // also a click target.
        View view2 = Utils.findRequiredView(source, R.id.iv_course_tea_pic, "field 'mIvTeaPic' and method 'onClick'");
        target.mIvTeaPic = Utils.castView(view2, R.id.iv_course_tea_pic, "field 'mIvTeaPic'", WebImageView.class);
        viewTeaPic = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        target.mTvTeaName = Utils.findRequiredViewAsType(source, R.id.tv_course_tea_name, "field 'mTvTeaName'", TextView.class);
        target.mTvCourseCost = Utils.findRequiredViewAsType(source, R.id.tv_course_cost, "field 'mTvCourseCost'", TextView.class);
        // tv_do_evaluate is a TextView that is both a field and a click target.
        View view3 = Utils.findRequiredView(source, R.id.tv_do_evaluate, "field 'mTvDoEvaluate' and method 'onClick'");
        target.mTvDoEvaluate = Utils.castView(view3, R.id.tv_do_evaluate, "field 'mTvDoEvaluate'", TextView.class);
        viewDoEvaluate = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // Custom view classes are checked here. Replacing one of these ids in the layout with a
        // different class makes binding fail in this constructor instead of at a later use.
        target.mCourseDetailItemView = Utils.findRequiredViewAsType(source, R.id.course_detail_item_view, "field 'mCourseDetailItemView'", CourseDetailItemView.class);
        target.mWonderfulShareView = Utils.findRequiredViewAsType(source, R.id.view_wonderful_share, "field 'mWonderfulShareView'", WonderfulShareView.class);
        // Dividers are bound as plain View with no cast, so any view class at these ids is
        // accepted.
        target.mWonderfulShareDivider = Utils.findRequiredView(source, R.id.wonderful_share_divider, "field 'mWonderfulShareDivider'");
        target.mDividerCellview = Utils.findRequiredView(source, R.id.coursedetailcellview_divider, "field 'mDividerCellview'");
        // This cell is a CourseDetailCellView like the ones below, but it gets no click listener
        // here.
        target.mCompanionParentCellView = Utils.findRequiredViewAsType(source, R.id.cell_companion_parent, "field 'mCompanionParentCellView'", CourseDetailCellView.class);
        // From here through mLeaveWordCellView, each cell is both a field and a click target, and
        // each one is also kept in its own binder field for unbind.
        View view4 = Utils.findRequiredView(source, R.id.cell_download_pdf, "field 'mDownloadPdfCellView' and method 'onClick'");
        target.mDownloadPdfCellView = Utils.castView(view4, R.id.cell_download_pdf, "field 'mDownloadPdfCellView'", CourseDetailCellView.class);
        viewDownloadPdf = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        View view5 = Utils.findRequiredView(source, R.id.cell_update_material, "field 'mUpdateMaterialCellView' and method 'onClick'");
        target.mUpdateMaterialCellView = Utils.castView(view5, R.id.cell_update_material, "field 'mUpdateMaterialCellView'", CourseDetailCellView.class);
        viewUpdateMaterial = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        View view6 = Utils.findRequiredView(source, R.id.cell_chat_history, "field 'mChatCellView' and method 'onClick'");
        target.mChatCellView = Utils.castView(view6, R.id.cell_chat_history, "field 'mChatCellView'", CourseDetailCellView.class);
        viewChatHistory = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        View view7 = Utils.findRequiredView(source, R.id.cell_foreign_comments, "field 'mForeignCommentsCellView' and method 'onClick'");
        target.mForeignCommentsCellView = Utils.castView(view7, R.id.cell_foreign_comments, "field 'mForeignCommentsCellView'", CourseDetailCellView.class);
        viewForeignComments = view7;
        view7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        View view8 = Utils.findRequiredView(source, R.id.cell_course_record, "field 'mCourseRecordCellView' and method 'onClick'");
        target.mCourseRecordCellView = Utils.castView(view8, R.id.cell_course_record, "field 'mCourseRecordCellView'", CourseDetailCellView.class);
        viewCourseRecord = view8;
        view8.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        View view9 = Utils.findRequiredView(source, R.id.cell_gachapon, "field 'mGachaponCellView' and method 'onClick'");
        target.mGachaponCellView = Utils.castView(view9, R.id.cell_gachapon, "field 'mGachaponCellView'", CourseDetailCellView.class);
        viewGachapon = view9;
        view9.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        View view10 = Utils.findRequiredView(source, R.id.cell_leave_word, "field 'mLeaveWordCellView' and method 'onClick'");
        target.mLeaveWordCellView = Utils.castView(view10, R.id.cell_leave_word, "field 'mLeaveWordCellView'", CourseDetailCellView.class);
        viewLeaveWord = view10;
        view10.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // castView requires a Button at btn_cancel. Any other class there fails binding, even
        // though the listener itself would accept any View.
        View view11 = Utils.findRequiredView(source, R.id.btn_cancel, "field 'mBtnCancel' and method 'onClick'");
        target.mBtnCancel = Utils.castView(view11, R.id.btn_cancel, "field 'mBtnCancel'", Button.class);
        viewCancel = view11;
        view11.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // The following lookups again only set fields. Their ids must still be present under
        // source.
        target.mTvCancelNotice = Utils.findRequiredViewAsType(source, R.id.tv_cancel_notice, "field 'mTvCancelNotice'", TextView.class);
        // Both the dividers and the custom views below are required. A layout variant that leaves
        // any of them out cannot be bound by this class.
        target.mUnitestDivider = Utils.findRequiredView(source, R.id.unitest_view_divider, "field 'mUnitestDivider'");
        target.mIURunitTestView = Utils.findRequiredViewAsType(source, R.id.iur_detail_unittest_view, "field 'mIURunitTestView'", UnitTestView.class);
        target.mDalteNixDivider = Utils.findRequiredView(source, R.id.picture_book_divider, "field 'mDalteNixDivider'");
        target.mDalteNixRecordView = Utils.findRequiredViewAsType(source, R.id.iur_detail_picturebr_view, "field 'mDalteNixRecordView'", IURdetailDalteNixView.class);
        target.mLayoutCountdown = Utils.findRequiredView(source, R.id.layout_countdown, "field 'mLayoutCountdown'");
        target.mComboImageCard = Utils.findRequiredViewAsType(source, R.id.combo_image_card, "field 'mComboImageCard'", ImageCountdownCardView.class);
        target.mTvPreVideoExp = Utils.findRequiredViewAsType(source, R.id.tv_pre_video_exp_value, "field 'mTvPreVideoExp'", TextView.class);
        // From here on, views are bound only for the click method, so no fragment field is set for
        // them. The private field in this binder is the only reference this class keeps.
        View view12 = Utils.findRequiredView(source, R.id.iv_pre_video_img, "method 'onClick'");
        viewPreVideoImg = view12;
        view12.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        View view13 = Utils.findRequiredView(source, R.id.fl_course_pre_video, "method 'onClick'");
        viewCoursePreVideo = view13;
        view13.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // Like the preceding entries, this click goes to the same onClick and is distinguished
        // only by the view passed in.
        View view14 = Utils.findRequiredView(source, R.id.rl_enterclass, "method 'onClick'");
        viewEnterClass = view14;
        view14.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        View view15 = Utils.findRequiredView(source, R.id.rl_course_pre, "method 'onClick'");
        viewCoursePre = view15;
        view15.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        View view16 = Utils.findRequiredView(source, R.id.rl_homework, "method 'onClick'");
        viewHomework = view16;
        view16.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        View view17 = Utils.findRequiredView(source, R.id.fl_course_grading_test, "method 'onClick'");
        viewGradingTest = view17;
        view17.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // iv_question is another click-only view. It has no fragment field, and unbind clears it
        // through viewQuestion.
        View view18 = Utils.findRequiredView(source, R.id.iv_question, "method 'onClick'");
        viewQuestion = view18;
        view18.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        View view19 = Utils.findRequiredView(source, R.id.rl_ai_enter_class, "method 'onClick'");
        viewAiEnterClass = view19;
        view19.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        View view20 = Utils.findRequiredView(source, R.id.rl_ai_1v1_enter_layout, "method 'onClick'");
        viewAi1v1Enter = view20;
        view20.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        View view21 = Utils.findRequiredView(source, R.id.cl_situational_exercise, "method 'onClick'");
        viewSituationalExercise = view21;
        view21.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // This is the last click target. A new clickable id needs a binder field, a setup here,
        // and a matching clear in unbind. Without the clear, its listener, and through it the
        // fragment, stay referenced after unbind.
        View view22 = Utils.findRequiredView(source, R.id.fl_device_detect, "method 'onClick'");
        viewDeviceDetect = view22;
        view22.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CocosCourseDetailFragment target = this.target;
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Every fragment field that the constructor assigned is nulled, so the fragment holds no
        // view references after this returns. Click-only views never had fragment fields and so do
        // not appear in this block.
        target.nestedScrollView = null;
        target.mLayoutPreVideo = null;
        target.mLlBaddeviceTip = null;
        target.mTvBaddeviceTips = null;
        target.mIvBaddeviceMask = null;
        target.mTvCourseTitle = null;
        target.mTvCourseTitleEn = null;
        target.mTvCourseLevel = null;
        target.mTvCourseUnit = null;
        target.mTvCourseTime = null;
        target.mTvCountDownTime = null;
        target.mIvTeaPic = null;
        target.mTvTeaName = null;
        target.mTvCourseCost = null;
        target.mTvDoEvaluate = null;
        target.mCourseDetailItemView = null;
        target.mWonderfulShareView = null;
        target.mWonderfulShareDivider = null;
        target.mDividerCellview = null;
        target.mCompanionParentCellView = null;
        target.mDownloadPdfCellView = null;
        target.mUpdateMaterialCellView = null;
        target.mChatCellView = null;
        target.mForeignCommentsCellView = null;
        target.mCourseRecordCellView = null;
        target.mGachaponCellView = null;
        target.mLeaveWordCellView = null;
        target.mBtnCancel = null;
        target.mTvCancelNotice = null;
        target.mUnitestDivider = null;
        target.mIURunitTestView = null;
        target.mDalteNixDivider = null;
        target.mDalteNixRecordView = null;
        target.mLayoutCountdown = null;
        target.mComboImageCard = null;
        target.mTvPreVideoExp = null;

        // Listeners are removed through the binder's own view references, because the matching
        // fragment fields were nulled above. Removing them drops the anonymous listeners that hold
        // target, so the views no longer keep the fragment reachable.
        viewBaddeviceTip.setOnClickListener(null);
        viewBaddeviceTip = null;
        viewTeaPic.setOnClickListener(null);
        viewTeaPic = null;
        viewDoEvaluate.setOnClickListener(null);
        viewDoEvaluate = null;
        viewDownloadPdf.setOnClickListener(null);
        viewDownloadPdf = null;
        viewUpdateMaterial.setOnClickListener(null);
        viewUpdateMaterial = null;
        viewChatHistory.setOnClickListener(null);
        viewChatHistory = null;
        viewForeignComments.setOnClickListener(null);
        viewForeignComments = null;
        viewCourseRecord.setOnClickListener(null);
        viewCourseRecord = null;
        viewGachapon.setOnClickListener(null);
        viewGachapon = null;
        viewLeaveWord.setOnClickListener(null);
        viewLeaveWord = null;
        viewCancel.setOnClickListener(null);
        viewCancel = null;
        viewPreVideoImg.setOnClickListener(null);
        viewPreVideoImg = null;
        viewCoursePreVideo.setOnClickListener(null);
        viewCoursePreVideo = null;
        viewEnterClass.setOnClickListener(null);
        viewEnterClass = null;
        viewCoursePre.setOnClickListener(null);
        viewCoursePre = null;
        viewHomework.setOnClickListener(null);
        viewHomework = null;
        viewGradingTest.setOnClickListener(null);
        viewGradingTest = null;
        viewQuestion.setOnClickListener(null);
        viewQuestion = null;
        viewAiEnterClass.setOnClickListener(null);
        viewAiEnterClass = null;
        viewAi1v1Enter.setOnClickListener(null);
        viewAi1v1Enter = null;
        viewSituationalExercise.setOnClickListener(null);
        viewSituationalExercise = null;
        // Each view field set in the constructor is cleared here. A field left uncleared would
        // keep its listener attached, and with it the fragment.
        viewDeviceDetect.setOnClickListener(null);
        viewDeviceDetect = null;
    }
}
