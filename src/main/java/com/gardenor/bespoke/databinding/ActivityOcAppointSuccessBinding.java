/*
 * Binds the views of the activity_oc_appoint_success layout into typed public fields, so callers
 * need no lookups of their own. Both inflate overloads inflate that layout and pass the new view
 * to bind. bind looks up each child by id in a fixed order and builds the binding only if every
 * one is found. The root NestedScrollView is stored twice: as the value getRoot returns and as the
 * public scrollView field. A layout lacking any looked-up id makes bind throw, so every field of a
 * built instance is non-null.
 */
package com.gardenor.bespoke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.basiclib.widget.image.WebImageView;
import com.gardenor.bespoke.R;

/**
 * Instances come only from bind through the private constructor, so each field is set once and the
 * class holds no other state.
 */
public final class ActivityOcAppointSuccessBinding implements ViewBinding {
    /**
     * Root of the inflated tree, kept private and exposed through getRoot as the ViewBinding
     * interface requires.
     */
    @NonNull
    private final NestedScrollView rootScroll;
    @NonNull
    public final RelativeLayout layoutBgCourse;
    @NonNull
    public final LinearLayout layoutBgTea;
    @NonNull
    public final RelativeLayout layoutBgTop;
    /**
     * This is the same object getRoot returns, because bind passes the root view for both
     * constructor arguments.
     */
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final BaseTextView tvOcSuc;
    @NonNull
    public final BaseTextView tvOcSucCourse;
    @NonNull
    public final View tvOcSucCourseLine;
    @NonNull
    public final BaseTextView tvOcSucCourseTime;
    @NonNull
    public final BaseTextView tvOcSucCourseTitle;
    @NonNull
    public final BaseTextView tvOcSucCourseType;
    @NonNull
    public final BaseTextView tvOcSucCourseUnit;
    @NonNull
    public final BaseTextView tvOcSucHint;
    /**
     * Holds a WebImageView, unlike the BaseTextView fields around it, so text setters do not apply
     * here.
     */
    @NonNull
    public final WebImageView tvOcSucTeaAvatar;
    @NonNull
    public final BaseTextView tvOcSucTeaName;

    /**
     * Called only from bind, which has already null-checked every view, so the references are
     * copied without checks.
     */
    private ActivityOcAppointSuccessBinding(@NonNull final NestedScrollView rootView,
            @NonNull final RelativeLayout layoutBgCourse, @NonNull final LinearLayout layoutBgTea,
            @NonNull final RelativeLayout layoutBgTop, @NonNull final NestedScrollView scrollView,
            @NonNull final BaseTextView tvOcSuc, @NonNull final BaseTextView tvOcSucCourse,
            @NonNull final View tvOcSucCourseLine,
            @NonNull final BaseTextView tvOcSucCourseTime,
            @NonNull final BaseTextView tvOcSucCourseTitle,
            @NonNull final BaseTextView tvOcSucCourseType,
            @NonNull final BaseTextView tvOcSucCourseUnit, @NonNull final BaseTextView tvOcSucHint,
            @NonNull final WebImageView tvOcSucTeaAvatar,
            @NonNull final BaseTextView tvOcSucTeaName) {
        this.rootScroll = rootView;
        this.layoutBgCourse = layoutBgCourse;
        this.layoutBgTea = layoutBgTea;
        this.layoutBgTop = layoutBgTop;
        this.scrollView = scrollView;
        this.tvOcSuc = tvOcSuc;
        this.tvOcSucCourse = tvOcSucCourse;
        this.tvOcSucCourseLine = tvOcSucCourseLine;
        this.tvOcSucCourseTime = tvOcSucCourseTime;
        this.tvOcSucCourseTitle = tvOcSucCourseTitle;
        this.tvOcSucCourseType = tvOcSucCourseType;
        this.tvOcSucCourseUnit = tvOcSucCourseUnit;
        this.tvOcSucHint = tvOcSucHint;
        this.tvOcSucTeaAvatar = tvOcSucTeaAvatar;
        this.tvOcSucTeaName = tvOcSucTeaName;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootScroll;
    }

    @NonNull
    public static ActivityOcAppointSuccessBinding inflate(
            @NonNull final LayoutInflater inflater) {
        // Inflates with no parent, so the returned root stays detached and gets no layout params
        // from a parent; the caller must attach it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityOcAppointSuccessBinding inflate(
            @NonNull final LayoutInflater inflater, @Nullable final ViewGroup root,
            final boolean attachToRoot) {
        // attachToRoot is always false here, so a given root only supplies layout params.
        // Attaching is done by hand below, so the returned view stays the layout's own root; with
        // true, the inflater would return the parent instead.
        final android.view.View root1 = inflater.inflate(R.layout.activity_oc_appoint_success, root, false);
        // When attachToRoot is true, root must be non-null, since addView is called on it
        // directly.
        if (attachToRoot) {
            root.addView(root1);
        }
        return bind(root1);
    }

    @NonNull
    public static ActivityOcAppointSuccessBinding bind(@NonNull final View rootView) {
        // Holds the id of the lookup in progress, so after a break it still names the view that
        // was not found.
        int id;
        // Each failed lookup breaks out of this labeled block. The block ends in a return, so the
        // code after it runs only when a view is missing.
        missingId: {
            // The ids are checked in this order, so when several are absent the exception names
            // the first one in this sequence.
            id = R.id.oc_suc_layout_bg_course;
            final RelativeLayout layoutBgCourse = ViewBindings.findChildViewById(rootView, id);
            if (layoutBgCourse == null) {
                break missingId;
            }
            id = R.id.oc_suc_layout_bg_tea;
            final LinearLayout layoutBgTea = ViewBindings.findChildViewById(rootView, id);
            if (layoutBgTea == null) {
                break missingId;
            }
            id = R.id.oc_suc_layout_bg_top;
            final RelativeLayout layoutBgTop = ViewBindings.findChildViewById(rootView, id);
            if (layoutBgTop == null) {
                break missingId;
            }
            // The root view itself also backs this field.
            final NestedScrollView scrollView = (NestedScrollView) rootView;
            // The root cast above has no null check. A root that is not a NestedScrollView throws
            // ClassCastException before any missing-view message can be built.
            id = R.id.tv_oc_suc;
            final BaseTextView tvOcSuc = ViewBindings.findChildViewById(rootView, id);
            if (tvOcSuc == null) {
                break missingId;
            }
            id = R.id.tv_oc_suc_course;
            final BaseTextView tvOcSucCourse = ViewBindings.findChildViewById(rootView, id);
            if (tvOcSucCourse == null) {
                break missingId;
            }
            id = R.id.tv_oc_suc_course_line;
            final View tvOcSucCourseLine = ViewBindings.findChildViewById(rootView, id);
            if (tvOcSucCourseLine == null) {
                break missingId;
            }
            id = R.id.tv_oc_suc_course_time;
            final BaseTextView tvOcSucCourseTime = ViewBindings.findChildViewById(rootView, id);
            if (tvOcSucCourseTime == null) {
                break missingId;
            }
            id = R.id.tv_oc_suc_course_title;
            final BaseTextView tvOcSucCourseTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvOcSucCourseTitle == null) {
                break missingId;
            }
            id = R.id.tv_oc_suc_course_type;
            final BaseTextView tvOcSucCourseType = ViewBindings.findChildViewById(rootView, id);
            if (tvOcSucCourseType == null) {
                break missingId;
            }
            id = R.id.tv_oc_suc_course_unit;
            final BaseTextView tvOcSucCourseUnit = ViewBindings.findChildViewById(rootView, id);
            if (tvOcSucCourseUnit == null) {
                break missingId;
            }
            id = R.id.tv_oc_suc_hint;
            final BaseTextView tvOcSucHint = ViewBindings.findChildViewById(rootView, id);
            if (tvOcSucHint == null) {
                break missingId;
            }
            id = R.id.tv_oc_suc_tea_avatar;
            final WebImageView tvOcSucTeaAvatar = ViewBindings.findChildViewById(rootView, id);
            if (tvOcSucTeaAvatar == null) {
                break missingId;
            }
            id = R.id.tv_oc_suc_tea_name;
            final BaseTextView tvOcSucTeaName = ViewBindings.findChildViewById(rootView, id);
            if (tvOcSucTeaName == null) {
                break missingId;
            }

            // The root is passed twice, filling both the private root and scrollView.
            return new ActivityOcAppointSuccessBinding(scrollView, layoutBgCourse,
                    layoutBgTea, layoutBgTop, scrollView, tvOcSuc, tvOcSucCourse, tvOcSucCourseLine,
                    tvOcSucCourseTime, tvOcSucCourseTitle, tvOcSucCourseType, tvOcSucCourseUnit,
                    tvOcSucHint, tvOcSucTeaAvatar, tvOcSucTeaName);
        }
        // Reached only after a break. For example, if tv_oc_suc_hint is absent, id was set to
        // R.id.tv_oc_suc_hint just before the break, and getResourceName turns it into its
        // package:type/name form for the message.
        final String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
