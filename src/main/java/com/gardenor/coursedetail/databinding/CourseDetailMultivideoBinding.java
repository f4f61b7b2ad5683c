/*
 * Binds the fragment_course_detail_multivideo layout, rooted in a NestedScrollView, to nineteen
 * typed child fields, which cover buttons, custom cell and item views, text views, images and
 * plain views. Both inflate variants funnel into bind, which resolves every child by ID in a fixed
 * order. bind either constructs the binding with all nineteen views or throws for the first one it
 * cannot find. The fields are public and final and are assigned only in the private constructor,
 * so callers read the views directly but cannot replace them. getRoot hands back the same scroll
 * view that was given to bind.
 */
package com.gardenor.coursedetail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.view.BaseButtonView;
import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.basiclib.widget.image.WebImageView;
import com.gardenor.coursedetail.R;
import com.gardenor.coursedetail.view.CourseDetailCellView;
import com.gardenor.coursedetail.view.CourseDetailItemView;

public final class CourseDetailMultivideoBinding implements ViewBinding {
    @NonNull
    private final NestedScrollView root;

    @NonNull
    public final BaseButtonView btnCancel;

    @NonNull
    public final CourseDetailCellView courseRecordCell;

    @NonNull
    public final CourseDetailCellView downloadPdfCell;

    @NonNull
    public final CourseDetailItemView courseDetailItemView;

    @NonNull
    public final BaseTextView courseTime;

    @NonNull
    public final BaseTextView courseTitle;

    @NonNull
    public final BaseTextView courseUnit;

    /**
     * Typed as plain View, so any view type with this ID satisfies the lookup, and only View
     * methods are available without a cast.
     */
    @NonNull
    public final View dividerView;

    @NonNull
    public final WebImageView teaPicView;

    @NonNull
    public final ImageView preVideoImage;

    @NonNull
    public final FrameLayout preVideoLayout;

    @NonNull
    public final BaseTextView cancelNoticeText;

    @NonNull
    public final BaseTextView countDownTimeText;

    @NonNull
    public final BaseTextView courseCostText;

    @NonNull
    public final BaseTextView teaNameText;

    @NonNull
    public final BaseTextView preVideoText;

    @NonNull
    public final BaseTextView preVideoExpValueText;

    /**
     * Like the other plain View fields, this accepts whatever view type carries the ID in the
     * layout.
     */
    @NonNull
    public final View topCancelView;

    @NonNull
    public final View topCancelNoticeView;

    /**
     * Private and called only from bind after every lookup succeeded, so none of its arguments can
     * arrive null by that route.
     */
    private CourseDetailMultivideoBinding(@NonNull NestedScrollView root,
            @NonNull BaseButtonView btnCancel, @NonNull CourseDetailCellView courseRecordCell,
            @NonNull CourseDetailCellView downloadPdfCell,
            @NonNull CourseDetailItemView courseDetailItemView,
            @NonNull BaseTextView courseTime, @NonNull BaseTextView courseTitle,
            @NonNull BaseTextView courseUnit, @NonNull View dividerView,
            @NonNull WebImageView teaPicView, @NonNull ImageView preVideoImage,
            @NonNull FrameLayout preVideoLayout, @NonNull BaseTextView cancelNoticeText,
            @NonNull BaseTextView countDownTimeText, @NonNull BaseTextView courseCostText,
            @NonNull BaseTextView teaNameText, @NonNull BaseTextView preVideoText,
            @NonNull BaseTextView preVideoExpValueText, @NonNull View topCancelView,
            @NonNull View topCancelNoticeView) {
        this.root = root;
        this.btnCancel = btnCancel;
        this.courseRecordCell = courseRecordCell;
        this.downloadPdfCell = downloadPdfCell;
        this.courseDetailItemView = courseDetailItemView;
        this.courseTime = courseTime;
        this.courseTitle = courseTitle;
        this.courseUnit = courseUnit;
        this.dividerView = dividerView;
        this.teaPicView = teaPicView;
        this.preVideoImage = preVideoImage;
        this.preVideoLayout = preVideoLayout;
        this.cancelNoticeText = cancelNoticeText;
        this.countDownTimeText = countDownTimeText;
        this.courseCostText = courseCostText;
        this.teaNameText = teaNameText;
        this.preVideoText = preVideoText;
        this.preVideoExpValueText = preVideoExpValueText;
        this.topCancelView = topCancelView;
        this.topCancelNoticeView = topCancelNoticeView;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return root;
    }

    @NonNull
    public static CourseDetailMultivideoBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so no parent supplies layout parameters and the tree
        // stays unattached; the caller must add getRoot() to a hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CourseDetailMultivideoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the returned view is the scroll view itself, which is what
        // bind and the later cast expect; attaching happens in the next step.
        View root = inflater.inflate(R.layout.fragment_course_detail_multivideo, parent, false);
        if (attachToParent) {
            // parent is dereferenced here without a check, so attachToParent as true requires a
            // non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CourseDetailMultivideoBinding bind(@NonNull View rootView) {
        // Every view below is required; the first missing one is reported by its ID.
        int id;
        missingId: {
            // The lookups run in this order, so when several views are missing, only the earliest
            // one in this sequence is named in the exception.
            id = R.id.btn_cancel;
            BaseButtonView btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.cell_course_record;
            CourseDetailCellView courseRecordCell = ViewBindings.findChildViewById(rootView, id);
            if (courseRecordCell == null) {
                break missingId;
            }

            id = R.id.cell_download_pdf;
            CourseDetailCellView downloadPdfCell = ViewBindings.findChildViewById(rootView, id);
            if (downloadPdfCell == null) {
                break missingId;
            }

            id = R.id.course_detail_item_view;
            CourseDetailItemView courseDetailItemView = ViewBindings.findChildViewById(rootView, id);
            if (courseDetailItemView == null) {
                break missingId;
            }

            id = R.id.course_time;
            BaseTextView courseTime = ViewBindings.findChildViewById(rootView, id);
            if (courseTime == null) {
                break missingId;
            }

            id = R.id.course_title;
            BaseTextView courseTitle = ViewBindings.findChildViewById(rootView, id);
            if (courseTitle == null) {
                break missingId;
            }

            id = R.id.course_unit;
            BaseTextView courseUnit = ViewBindings.findChildViewById(rootView, id);
            if (courseUnit == null) {
                break missingId;
            }

            id = R.id.coursedetailcellview_divider;
            View dividerView = ViewBindings.findChildViewById(rootView, id);
            if (dividerView == null) {
                break missingId;
            }

            id = R.id.iv_course_tea_pic;
            // findChildViewById is generic, so the assignment decides the type. A view with this
            // ID that is not a WebImageView fails with a ClassCastException here, not with the
            // missing-view exception.
            WebImageView teaPicView = ViewBindings.findChildViewById(rootView, id);
            if (teaPicView == null) {
                break missingId;
            }

            id = R.id.iv_pre_video_img;
            ImageView preVideoImage = ViewBindings.findChildViewById(rootView, id);
            if (preVideoImage == null) {
                break missingId;
            }

            id = R.id.layout_pre_video;
            FrameLayout preVideoLayout = ViewBindings.findChildViewById(rootView, id);
            if (preVideoLayout == null) {
                break missingId;
            }

            id = R.id.tv_cancel_notice;
            BaseTextView cancelNoticeText = ViewBindings.findChildViewById(rootView, id);
            if (cancelNoticeText == null) {
                break missingId;
            }

            id = R.id.tv_count_down_time;
            BaseTextView countDownTimeText = ViewBindings.findChildViewById(rootView, id);
            if (countDownTimeText == null) {
                break missingId;
            }

            id = R.id.tv_course_cost;
            BaseTextView courseCostText = ViewBindings.findChildViewById(rootView, id);
            if (courseCostText == null) {
                break missingId;
            }

            id = R.id.tv_course_tea_name;
            BaseTextView teaNameText = ViewBindings.findChildViewById(rootView, id);
            if (teaNameText == null) {
                break missingId;
            }

            id = R.id.tv_pre_video;
            BaseTextView preVideoText = ViewBindings.findChildViewById(rootView, id);
            if (preVideoText == null) {
                break missingId;
            }

            id = R.id.tv_pre_video_exp_value;
            BaseTextView preVideoExpValueText = ViewBindings.findChildViewById(rootView, id);
            if (preVideoExpValueText == null) {
                break missingId;
            }

            id = R.id.view_top_cancel;
            View topCancelView = ViewBindings.findChildViewById(rootView, id);
            if (topCancelView == null) {
                break missingId;
            }

            id = R.id.view_top_cancel_notice;
            View topCancelNoticeView = ViewBindings.findChildViewById(rootView, id);
            if (topCancelNoticeView == null) {
                break missingId;
            }

            // The cast requires the layout root to be a NestedScrollView, and it runs only after
            // all nineteen children were found.
            return new CourseDetailMultivideoBinding((NestedScrollView) rootView, btnCancel, courseRecordCell, downloadPdfCell, courseDetailItemView, courseTime, courseTitle, courseUnit, dividerView, teaPicView, preVideoImage, preVideoLayout, cancelNoticeText, countDownTimeText, courseCostText, teaNameText, preVideoText, preVideoExpValueText, topCancelView, topCancelNoticeView);
        }
        // id keeps the value from the failed lookup. For example, if layout_pre_video is absent,
        // the first ten lookups succeed, the eleventh sets id to R.id.layout_pre_video and breaks,
        // and the message carries that ID's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means callers of bind or inflate never receive a
        // partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
