/*
 * Wires a course detail fragment's layout to its fields and click handling. The constructor finds
 * each view by id inside the given root and stores it in a field of the fragment. For fourteen of
 * those views it also installs a debouncing listener that sends every click to the fragment's
 * single onClick(View). The same fourteen views are kept in this object's own fields so that
 * unbind() can later detach their listeners. unbind() may run only once after construction: it
 * clears the fragment's view fields and the listeners, and a second call throws.
 */
package com.gardenor.coursedetail.ui.detail;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.gardenor.basiclib.widget.image.WebImageView;
import com.gardenor.coursedetail.R;
import com.gardenor.coursedetail.view.CourseDetailCellView;

public class PrevCourseDetailFragment_ViewBinding implements Unbinder {
    /**
     * The fragment whose fields are filled in. It stays non-null from construction until unbind(),
     * which uses a null value here to detect a repeated call.
     */
    private PrevCourseDetailFragment target;

    /**
     * This field and the thirteen that follow hold only the views that got a click listener. Views
     * that are bound without a listener are never stored here, because unbind() needs these
     * references only to detach listeners.
     */
    private View viewTeaPic;

    private View viewPreview;

    private View viewDownloadPdf;

    private View viewEnterClass;

    private View viewUpdateMaterial;

    private View viewUpdateClassTools;

    private View viewCancel;

    private View viewChatHistory;

    private View viewHomework;

    private View viewReview;

    private View viewForeignComments;

    private View viewLookEvaluate;

    private View viewCourseRecord;

    private View viewCourseWonderful;

    /**
     * Must run on the UI thread. Any missing id or wrong view type makes the library's lookup
     * throw, so construction either binds all twenty-three fragment fields or fails part way. The
     * quoted description strings go into those exceptions and name the field, and the method where
     * there is one, that could not be bound.
     */
    @UiThread
    public PrevCourseDetailFragment_ViewBinding(final PrevCourseDetailFragment target, View source) {
        this.target = target;

        View view;
        // Plain text fields are looked up and cast in one call. Nothing is kept in this object for
        // them, since they have no listener to remove later.
        target.mTvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level_course_detail, "field 'mTvLevel'", TextView.class);
        target.mTvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit_course_detail, "field 'mTvUnit'", TextView.class);
        target.mTvLesson = Utils.findRequiredViewAsType(source, R.id.tv_lesson_course_detail, "field 'mTvLesson'", TextView.class);
        target.mTvLessonEn = Utils.findRequiredViewAsType(source, R.id.tv_lesson_course_detail_en, "field 'mTvLessonEn'", TextView.class);
        target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date_course_detail, "field 'mTvDate'", TextView.class);
        // For a clickable view the lookup and the cast are separate steps. The untyped View
        // reference is needed both for setOnClickListener and for storing in viewTeaPic, while the
        // typed reference goes to the fragment's field.
        view = Utils.findRequiredView(source, R.id.iv_tea_pic_course_detail, "field 'mIvTeaPic' and method 'onClick'");
        target.mIvTeaPic = Utils.castView(view, R.id.iv_tea_pic_course_detail, "field 'mIvTeaPic'", WebImageView.class);
        viewTeaPic = view;
        // The debouncing base class drops a click that arrives while an earlier click's handling
        // is still pending. Rapid double taps therefore reach the fragment only once. The
        // anonymous listener captures target, which is why unbind() must clear it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The instrumentation enter and exit calls wrap the fragment's handler, so the
                // handler's work is recorded as one click action. They are not in a finally block,
                // so exit runs only if onClick returns normally.
                NBSActionInstrumentation.onClickEventEnter(v);
                // All fourteen listeners call this same method with the clicked view. The fragment
                // must tell the sources apart by v's id, so a new clickable cell needs its own
                // case there, and it also needs a listener and a field here.
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        target.mTvTeaName = Utils.findRequiredViewAsType(source, R.id.tv_tea_name_course_detail, "field 'mTvTeaName'", TextView.class);
        target.mTvCourseTools = Utils.findRequiredViewAsType(source, R.id.tv_tools_course_detail, "field 'mTvCourseTools'", TextView.class);
        view = Utils.findRequiredView(source, R.id.cell_preview, "field 'mPreCellView' and method 'onClick'");
        target.mPreCellView = Utils.castView(view, R.id.cell_preview, "field 'mPreCellView'", CourseDetailCellView.class);
        viewPreview = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = Utils.findRequiredView(source, R.id.cell_download_pdf, "field 'mDownloadPdfCellView' and method 'onClick'");
        target.mDownloadPdfCellView = Utils.castView(view, R.id.cell_download_pdf, "field 'mDownloadPdfCellView'", CourseDetailCellView.class);
        viewDownloadPdf = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = Utils.findRequiredView(source, R.id.cell_enter_class, "field 'mEnterClassCellView' and method 'onClick'");
        target.mEnterClassCellView = Utils.castView(view, R.id.cell_enter_class, "field 'mEnterClassCellView'", CourseDetailCellView.class);
        viewEnterClass = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = Utils.findRequiredView(source, R.id.cell_update_material, "field 'mUpdateMaterialCellView' and method 'onClick'");
        target.mUpdateMaterialCellView = Utils.castView(view, R.id.cell_update_material, "field 'mUpdateMaterialCellView'", CourseDetailCellView.class);
        viewUpdateMaterial = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = Utils.findRequiredView(source, R.id.cell_update_class_tools, "field 'mUpdateClassToolsCellView' and method 'onClick'");
        target.mUpdateClassToolsCellView = Utils.castView(view, R.id.cell_update_class_tools, "field 'mUpdateClassToolsCellView'", CourseDetailCellView.class);
        viewUpdateClassTools = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // This divider is bound as a bare View with no cast and no listener. Changing its layout
        // element to another view type needs no change here.
        target.mLayoutLineView = Utils.findRequiredView(source, R.id.view_top_cancel, "field 'mLayoutLineView'");
        // The cancel control is a Button, while the other clickable views are image or cell views.
        // The castView call fails if the layout's element under this id is not a Button.
        view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'mBtnCancel' and method 'onClick'");
        target.mBtnCancel = Utils.castView(view, R.id.btn_cancel, "field 'mBtnCancel'", Button.class);
        viewCancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // Cancel notice text sits between the cancel button and the chat cell. It is text only, so
        // only the fragment field gets it.
        target.mTvCancelNotice = Utils.findRequiredViewAsType(source, R.id.tv_cancel_notice, "field 'mTvCancelNotice'", TextView.class);
        view = Utils.findRequiredView(source, R.id.cell_chat_history, "field 'mChatCellView' and method 'onClick'");
        target.mChatCellView = Utils.castView(view, R.id.cell_chat_history, "field 'mChatCellView'", CourseDetailCellView.class);
        viewChatHistory = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = Utils.findRequiredView(source, R.id.cell_homework, "field 'mHomeWorkCellView' and method 'onClick'");
        target.mHomeWorkCellView = Utils.castView(view, R.id.cell_homework, "field 'mHomeWorkCellView'", CourseDetailCellView.class);
        viewHomework = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = Utils.findRequiredView(source, R.id.cell_review, "field 'mReviewCellView' and method 'onClick'");
        target.mReviewCellView = Utils.castView(view, R.id.cell_review, "field 'mReviewCellView'", CourseDetailCellView.class);
        viewReview = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = Utils.findRequiredView(source, R.id.cell_foreign_comments, "field 'mForeignCommentsCellView' and method 'onClick'");
        target.mForeignCommentsCellView = Utils.castView(view, R.id.cell_foreign_comments, "field 'mForeignCommentsCellView'", CourseDetailCellView.class);
        viewForeignComments = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = Utils.findRequiredView(source, R.id.cell_look_evaluate, "field 'mLookEvaluateCellView' and method 'onClick'");
        target.mLookEvaluateCellView = Utils.castView(view, R.id.cell_look_evaluate, "field 'mLookEvaluateCellView'", CourseDetailCellView.class);
        viewLookEvaluate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = Utils.findRequiredView(source, R.id.cell_course_record, "field 'mCourseRecordCellView' and method 'onClick'");
        target.mCourseRecordCellView = Utils.castView(view, R.id.cell_course_record, "field 'mCourseRecordCellView'", CourseDetailCellView.class);
        viewCourseRecord = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = Utils.findRequiredView(source, R.id.cell_course_wonderful, "field 'mCourseWonderfulCellView' and method 'onClick'");
        target.mCourseWonderfulCellView = Utils.castView(view, R.id.cell_course_wonderful, "field 'mCourseWonderfulCellView'", CourseDetailCellView.class);
        viewCourseWonderful = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    /**
     * Subclasses that override this must call through to it, or the fragment keeps its view
     * references and the listeners keep the fragment.
     */
    @Override
    @CallSuper
    public void unbind() {
        PrevCourseDetailFragment target = this.target;
        // A null target means unbind() already ran. The method fails loudly instead of silently
        // clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Target is cleared before anything else, so a second call is rejected even if a later
        // step in this method throws.
        this.target = null;

        // Every field assigned in the constructor is reset here, twenty-three in all. A field
        // added to the constructor needs a matching line here, or the fragment keeps a stale view
        // after its layout is destroyed.
        target.mTvLevel = null;
        target.mTvUnit = null;
        target.mTvLesson = null;
        target.mTvLessonEn = null;
        target.mTvDate = null;
        target.mIvTeaPic = null;
        target.mTvTeaName = null;
        target.mTvCourseTools = null;
        target.mPreCellView = null;
        target.mDownloadPdfCellView = null;
        target.mEnterClassCellView = null;
        target.mUpdateMaterialCellView = null;
        target.mUpdateClassToolsCellView = null;
        target.mLayoutLineView = null;
        target.mBtnCancel = null;
        target.mTvCancelNotice = null;
        target.mChatCellView = null;
        target.mHomeWorkCellView = null;
        target.mReviewCellView = null;
        target.mForeignCommentsCellView = null;
        target.mLookEvaluateCellView = null;
        target.mCourseRecordCellView = null;
        target.mCourseWonderfulCellView = null;

        // Removing each listener breaks the link from the view to the anonymous listener and its
        // captured fragment. Each stored view reference is then dropped as well. These calls
        // assume the constructor finished, since every stored view is dereferenced without a null
        // check.
        viewTeaPic.setOnClickListener(null);
        viewTeaPic = null;
        viewPreview.setOnClickListener(null);
        viewPreview = null;
        viewDownloadPdf.setOnClickListener(null);
        viewDownloadPdf = null;
        viewEnterClass.setOnClickListener(null);
        viewEnterClass = null;
        viewUpdateMaterial.setOnClickListener(null);
        viewUpdateMaterial = null;
        viewUpdateClassTools.setOnClickListener(null);
        viewUpdateClassTools = null;
        viewCancel.setOnClickListener(null);
        viewCancel = null;
        viewChatHistory.setOnClickListener(null);
        viewChatHistory = null;
        viewHomework.setOnClickListener(null);
        viewHomework = null;
        viewReview.setOnClickListener(null);
        viewReview = null;
        viewForeignComments.setOnClickListener(null);
        viewForeignComments = null;
        viewLookEvaluate.setOnClickListener(null);
        viewLookEvaluate = null;
        viewCourseRecord.setOnClickListener(null);
        viewCourseRecord = null;
        // The last of the fourteen pairs. After this, the object holds no references to views or
        // to the fragment.
        viewCourseWonderful.setOnClickListener(null);
        viewCourseWonderful = null;
    }
}
