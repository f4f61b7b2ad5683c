/*
 * Binds the fragment_course_list layout to typed view references. The inflate overloads build the
 * tree and pass the root to bind. bind looks up eleven child views by ID in a fixed order and
 * passes them to the private constructor, along with the root twice: once as rootView and once as
 * llTitle. The first ID that is not found ends the search and is reported in a
 * NullPointerException, so no binding is returned with views missing.
 */
package com.gardenor.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.view.BaseButtonView;
import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.basiclib.widget.MarqueeTextView;
import com.gardenor.course.R;

/**
 * 课程的根view viewBinding
 */
public final class CourseListBinding implements ViewBinding {
    /**
     * Refers to the same view object as llTitle; getRoot returns it.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout calendarArea;

    @NonNull
    public final View calendarLine;

    @NonNull
    public final BaseTextView calendarTitle;

    @NonNull
    public final FrameLayout container;

    /**
     * Holds the root view itself rather than a child, so it is always the same object as rootView.
     */
    @NonNull
    public final RelativeLayout llTitle;

    @NonNull
    public final BaseButtonView mBtnTopSetting;

    @NonNull
    public final RelativeLayout mRlHead;

    @NonNull
    public final MarqueeTextView mTvTopTips;

    @NonNull
    public final RelativeLayout scheduleArea;

    @NonNull
    public final View scheduleLine;

    @NonNull
    public final BaseTextView scheduleTitle;

    @NonNull
    public final LinearLayout title;

    private CourseListBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout calendarArea,
            @NonNull View calendarLine, @NonNull BaseTextView calendarTitle,
            @NonNull FrameLayout container, @NonNull RelativeLayout llTitle,
            @NonNull BaseButtonView mBtnTopSetting, @NonNull RelativeLayout mRlHead,
            @NonNull MarqueeTextView mTvTopTips, @NonNull RelativeLayout scheduleArea,
            @NonNull View scheduleLine, @NonNull BaseTextView scheduleTitle,
            @NonNull LinearLayout title) {
        this.rootView = rootView;
        this.calendarArea = calendarArea;
        this.calendarLine = calendarLine;
        this.calendarTitle = calendarTitle;
        this.container = container;
        this.llTitle = llTitle;
        this.mBtnTopSetting = mBtnTopSetting;
        this.mRlHead = mRlHead;
        this.mTvTopTips = mTvTopTips;
        this.scheduleArea = scheduleArea;
        this.scheduleLine = scheduleLine;
        this.scheduleTitle = scheduleTitle;
        this.title = title;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CourseListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root is detached and gets no parent-derived layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CourseListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only to derive layout params; attaching happens by hand below, which
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_course_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CourseListBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view ID, reported if that view is missing
        int id;
        // id is updated before every lookup, so the break reports the view that failed. For
        // example, if mRlHead is missing, id equals R.id.mRlHead when the break runs, and the
        // lookups for mTvTopTips through title are skipped.
        missingId: {
            id = R.id.calendarArea;
            RelativeLayout calendarArea = ViewBindings.findChildViewById(rootView, id);
            if (calendarArea == null) {
                break missingId;
            }

            id = R.id.calendarLine;
            View calendarLine = ViewBindings.findChildViewById(rootView, id);
            if (calendarLine == null) {
                break missingId;
            }

            id = R.id.calendarTitle;
            BaseTextView calendarTitle = ViewBindings.findChildViewById(rootView, id);
            if (calendarTitle == null) {
                break missingId;
            }

            id = R.id.container;
            FrameLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            // llTitle is taken from the root by a cast instead of an ID lookup. It leaves id
            // unchanged and cannot raise the missing-view error, but a root that is not a
            // RelativeLayout throws a ClassCastException here.
            RelativeLayout llTitle = (RelativeLayout) rootView;

            id = R.id.mBtnTopSetting;
            BaseButtonView mBtnTopSetting = ViewBindings.findChildViewById(rootView, id);
            if (mBtnTopSetting == null) {
                break missingId;
            }

            id = R.id.mRlHead;
            RelativeLayout mRlHead = ViewBindings.findChildViewById(rootView, id);
            if (mRlHead == null) {
                break missingId;
            }

            id = R.id.mTvTopTips;
            MarqueeTextView mTvTopTips = ViewBindings.findChildViewById(rootView, id);
            if (mTvTopTips == null) {
                break missingId;
            }

            id = R.id.scheduleArea;
            RelativeLayout scheduleArea = ViewBindings.findChildViewById(rootView, id);
            if (scheduleArea == null) {
                break missingId;
            }

            id = R.id.scheduleLine;
            View scheduleLine = ViewBindings.findChildViewById(rootView, id);
            if (scheduleLine == null) {
                break missingId;
            }

            id = R.id.scheduleTitle;
            BaseTextView scheduleTitle = ViewBindings.findChildViewById(rootView, id);
            if (scheduleTitle == null) {
                break missingId;
            }

            id = R.id.title;
            LinearLayout title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // Arguments must follow the constructor's parameter order; rootView and llTitle are
            // passed the same view.
            return new CourseListBinding((RelativeLayout) rootView, calendarArea, calendarLine,
                    calendarTitle, container, llTitle, mBtnTopSetting, mRlHead, mTvTopTips,
                    scheduleArea, scheduleLine, scheduleTitle, title);
        }
        // Only reached through a break. getResourceName turns the numeric ID held in id into its
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
