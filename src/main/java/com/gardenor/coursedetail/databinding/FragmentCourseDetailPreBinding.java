/*
 * Binds the fragment_course_detail_pre layout, a ScrollView tree, to 24 typed child views. inflate
 * creates the tree and passes it to bind. bind looks each ID up under the root in a fixed order
 * and casts it to its declared class. If any lookup returns null, bind stops at once and throws a
 * NullPointerException carrying that ID's resource name, so a returned binding has every field
 * set. Fields are final and public, assigned once by the private constructor, and callers read
 * them directly.
 */
package com.gardenor.coursedetail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.view.BaseButtonView;
import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.basiclib.widget.image.WebImageView;
import com.gardenor.coursedetail.R;
import com.gardenor.coursedetail.view.CourseDetailCellView;

public final class FragmentCourseDetailPreBinding implements ViewBinding {
    /**
     * The root is not looked up by ID. bind only casts it, so the layout's top element must be a
     * ScrollView.
     */
    @NonNull
    private final ScrollView root;

    /**
     * Like every public field here, this is non-null after a successful bind and never reassigned.
     */
    @NonNull
    public final BaseButtonView btnCancel;

    /**
     * First of 12 fields sharing the CourseDetailCellView type. Because they share a type,
     * swapping two of their IDs in the XML would bind the wrong views without any cast failure.
     */
    @NonNull
    public final CourseDetailCellView cellChatHistory;

    @NonNull
    public final CourseDetailCellView cellCourseRecord;

    @NonNull
    public final CourseDetailCellView cellCourseWonderful;

    @NonNull
    public final CourseDetailCellView cellDownloadPdf;

    @NonNull
    public final CourseDetailCellView cellEnterClass;

    @NonNull
    public final CourseDetailCellView cellForeignComments;

    @NonNull
    public final CourseDetailCellView cellHomework;

    @NonNull
    public final CourseDetailCellView cellLookEvaluate;

    @NonNull
    public final CourseDetailCellView cellPreview;

    @NonNull
    public final CourseDetailCellView cellReview;

    @NonNull
    public final CourseDetailCellView cellUpdateClassTools;

    @NonNull
    public final CourseDetailCellView cellUpdateMaterial;

    /**
     * The cast in bind requires the element under iv_tea_pic_course_detail to be a WebImageView or
     * a subclass of it.
     */
    @NonNull
    public final WebImageView ivTeaPicCourseDetail;

    /**
     * A LinearLayout held as its own field, looked up like the rest rather than derived from the
     * root.
     */
    @NonNull
    public final LinearLayout layoutPreCourseDetail;

    @NonNull
    public final BaseTextView tvCancelNotice;

    @NonNull
    public final BaseTextView tvDateCourseDetail;

    @NonNull
    public final BaseTextView tvLessonCourseDetail;

    /**
     * Typed as plain TextView, unlike the other seven text fields, which are BaseTextView. Code
     * using this field sees only TextView's API.
     */
    @NonNull
    public final TextView tvLessonCourseDetailEn;

    @NonNull
    public final BaseTextView tvLevelCourseDetail;

    @NonNull
    public final BaseTextView tvTeaNameCourseDetail;

    @NonNull
    public final BaseTextView tvToolsCourseDetail;

    @NonNull
    public final BaseTextView tvUnitCourseDetail;

    /**
     * Held as a bare View, so its lookup in bind applies no cast and any view class satisfies it.
     */
    @NonNull
    public final View viewTopCancel;

    /**
     * Private, so instances come only from bind, which has already rejected every null argument.
     * The parameter order must match the call in bind, because many adjacent parameters share a
     * type and a swap would still compile.
     */
    private FragmentCourseDetailPreBinding(@NonNull ScrollView root,
            @NonNull BaseButtonView btnCancel, @NonNull CourseDetailCellView cellChatHistory,
            @NonNull CourseDetailCellView cellCourseRecord,
            @NonNull CourseDetailCellView cellCourseWonderful,
            @NonNull CourseDetailCellView cellDownloadPdf,
            @NonNull CourseDetailCellView cellEnterClass,
            @NonNull CourseDetailCellView cellForeignComments,
            @NonNull CourseDetailCellView cellHomework,
            @NonNull CourseDetailCellView cellLookEvaluate,
            @NonNull CourseDetailCellView cellPreview, @NonNull CourseDetailCellView cellReview,
            @NonNull CourseDetailCellView cellUpdateClassTools,
            @NonNull CourseDetailCellView cellUpdateMaterial,
            @NonNull WebImageView ivTeaPicCourseDetail, @NonNull LinearLayout layoutPreCourseDetail,
            @NonNull BaseTextView tvCancelNotice, @NonNull BaseTextView tvDateCourseDetail,
            @NonNull BaseTextView tvLessonCourseDetail, @NonNull TextView tvLessonCourseDetailEn,
            @NonNull BaseTextView tvLevelCourseDetail,
            @NonNull BaseTextView tvTeaNameCourseDetail,
            @NonNull BaseTextView tvToolsCourseDetail, @NonNull BaseTextView tvUnitCourseDetail,
            @NonNull View viewTopCancel) {
        // The plain assignments rely on bind having resolved every view first. The constructor
        // itself does no checking.
        this.root = root;
        this.btnCancel = btnCancel;
        this.cellChatHistory = cellChatHistory;
        this.cellCourseRecord = cellCourseRecord;
        this.cellCourseWonderful = cellCourseWonderful;
        this.cellDownloadPdf = cellDownloadPdf;
        this.cellEnterClass = cellEnterClass;
        this.cellForeignComments = cellForeignComments;
        this.cellHomework = cellHomework;
        this.cellLookEvaluate = cellLookEvaluate;
        this.cellPreview = cellPreview;
        this.cellReview = cellReview;
        this.cellUpdateClassTools = cellUpdateClassTools;
        this.cellUpdateMaterial = cellUpdateMaterial;
        this.ivTeaPicCourseDetail = ivTeaPicCourseDetail;
        this.layoutPreCourseDetail = layoutPreCourseDetail;
        this.tvCancelNotice = tvCancelNotice;
        this.tvDateCourseDetail = tvDateCourseDetail;
        this.tvLessonCourseDetail = tvLessonCourseDetail;
        this.tvLessonCourseDetailEn = tvLessonCourseDetailEn;
        this.tvLevelCourseDetail = tvLevelCourseDetail;
        this.tvTeaNameCourseDetail = tvTeaNameCourseDetail;
        this.tvToolsCourseDetail = tvToolsCourseDetail;
        this.tvUnitCourseDetail = tvUnitCourseDetail;
        this.viewTopCancel = viewTopCancel;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return root;
    }

    @NonNull
    public static FragmentCourseDetailPreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCourseDetailPreBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params, with false deferring attachment. An
        // attachToParent of true calls addView on the parent, so it then needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_course_detail_pre, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCourseDetailPreBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block gives one exit for all 24 checks. Each step stores its ID in id before
        // the lookup, so a break leaves id naming exactly the view that was not found.
        missingId: {
            // Lookups run in this fixed order, and the first missing ID is the one reported. If
            // cell_preview and tv_unit_course_detail were both absent, only cell_preview would
            // appear in the message.
            id = R.id.btn_cancel;
            BaseButtonView btnCancel = (BaseButtonView) ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.cell_chat_history;
            // Every cell lookup uses the same cast. A wrong view type under any of these IDs
            // therefore surfaces as ClassCastException, not as the missing-view message.
            CourseDetailCellView cellChatHistory = (CourseDetailCellView) ViewBindings.findChildViewById(rootView, id);
            if (cellChatHistory == null) {
                break missingId;
            }

            id = R.id.cell_course_record;
            CourseDetailCellView cellCourseRecord = (CourseDetailCellView) ViewBindings.findChildViewById(rootView, id);
            if (cellCourseRecord == null) {
                break missingId;
            }

            id = R.id.cell_course_wonderful;
            CourseDetailCellView cellCourseWonderful = (CourseDetailCellView) ViewBindings.findChildViewById(rootView, id);
            if (cellCourseWonderful == null) {
                break missingId;
            }

            id = R.id.cell_download_pdf;
            CourseDetailCellView cellDownloadPdf = (CourseDetailCellView) ViewBindings.findChildViewById(rootView, id);
            if (cellDownloadPdf == null) {
                break missingId;
            }

            id = R.id.cell_enter_class;
            CourseDetailCellView cellEnterClass = (CourseDetailCellView) ViewBindings.findChildViewById(rootView, id);
            if (cellEnterClass == null) {
                break missingId;
            }

            id = R.id.cell_foreign_comments;
            CourseDetailCellView cellForeignComments = (CourseDetailCellView) ViewBindings.findChildViewById(rootView, id);
            if (cellForeignComments == null) {
                break missingId;
            }

            id = R.id.cell_homework;
            CourseDetailCellView cellHomework = (CourseDetailCellView) ViewBindings.findChildViewById(rootView, id);
            if (cellHomework == null) {
                break missingId;
            }

            id = R.id.cell_look_evaluate;
            CourseDetailCellView cellLookEvaluate = (CourseDetailCellView) ViewBindings.findChildViewById(rootView, id);
            if (cellLookEvaluate == null) {
                break missingId;
            }

            id = R.id.cell_preview;
            CourseDetailCellView cellPreview = (CourseDetailCellView) ViewBindings.findChildViewById(rootView, id);
            if (cellPreview == null) {
                break missingId;
            }

            id = R.id.cell_review;
            CourseDetailCellView cellReview = (CourseDetailCellView) ViewBindings.findChildViewById(rootView, id);
            if (cellReview == null) {
                break missingId;
            }

            id = R.id.cell_update_class_tools;
            CourseDetailCellView cellUpdateClassTools = (CourseDetailCellView) ViewBindings.findChildViewById(rootView, id);
            if (cellUpdateClassTools == null) {
                break missingId;
            }

            id = R.id.cell_update_material;
            CourseDetailCellView cellUpdateMaterial = (CourseDetailCellView) ViewBindings.findChildViewById(rootView, id);
            if (cellUpdateMaterial == null) {
                break missingId;
            }

            id = R.id.iv_tea_pic_course_detail;
            WebImageView ivTeaPicCourseDetail = (WebImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivTeaPicCourseDetail == null) {
                break missingId;
            }

            id = R.id.layout_pre_course_detail;
            LinearLayout layoutPreCourseDetail = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutPreCourseDetail == null) {
                break missingId;
            }

            id = R.id.tv_cancel_notice;
            BaseTextView tvCancelNotice = (BaseTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCancelNotice == null) {
                break missingId;
            }

            id = R.id.tv_date_course_detail;
            BaseTextView tvDateCourseDetail = (BaseTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDateCourseDetail == null) {
                break missingId;
            }

            id = R.id.tv_lesson_course_detail;
            BaseTextView tvLessonCourseDetail = (BaseTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvLessonCourseDetail == null) {
                break missingId;
            }

            id = R.id.tv_lesson_course_detail_en;
            // This cast targets TextView only, so any TextView subclass in the XML passes here.
            TextView tvLessonCourseDetailEn = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvLessonCourseDetailEn == null) {
                break missingId;
            }

            id = R.id.tv_level_course_detail;
            BaseTextView tvLevelCourseDetail = (BaseTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvLevelCourseDetail == null) {
                break missingId;
            }

            id = R.id.tv_tea_name_course_detail;
            BaseTextView tvTeaNameCourseDetail = (BaseTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTeaNameCourseDetail == null) {
                break missingId;
            }

            id = R.id.tv_tools_course_detail;
            BaseTextView tvToolsCourseDetail = (BaseTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvToolsCourseDetail == null) {
                break missingId;
            }

            id = R.id.tv_unit_course_detail;
            BaseTextView tvUnitCourseDetail = (BaseTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvUnitCourseDetail == null) {
                break missingId;
            }

            id = R.id.view_top_cancel;
            // The last check, and the only one stored without a cast.
            View viewTopCancel = ViewBindings.findChildViewById(rootView, id);
            if (viewTopCancel == null) {
                break missingId;
            }

            // Reached only when all 24 lookups succeeded. The root cast is the last step that can
            // still fail, with ClassCastException.
            return new FragmentCourseDetailPreBinding((ScrollView) rootView, btnCancel,
                    cellChatHistory, cellCourseRecord, cellCourseWonderful, cellDownloadPdf,
                    cellEnterClass, cellForeignComments, cellHomework, cellLookEvaluate,
                    cellPreview, cellReview, cellUpdateClassTools, cellUpdateMaterial,
                    ivTeaPicCourseDetail, layoutPreCourseDetail, tvCancelNotice,
                    tvDateCourseDetail, tvLessonCourseDetail, tvLessonCourseDetailEn,
                    tvLevelCourseDetail, tvTeaNameCourseDetail, tvToolsCourseDetail,
                    tvUnitCourseDetail, viewTopCancel);
        }
        // The message uses the full resource name rather than the integer ID, so the missing
        // element can be found in the XML.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
