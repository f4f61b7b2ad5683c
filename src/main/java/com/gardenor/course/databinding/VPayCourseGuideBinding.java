/*
 * Holds typed references to the button, image and text views of the v_pay_course_guide layout,
 * whose root is a LinearLayout. inflate builds the tree and hands its root to bind. bind finds all
 * eight children by ID in a fixed order. It either returns a binding through the private
 * constructor or throws, naming the first view it could not find, so every public field is
 * non-null once an instance exists.
 */
package com.gardenor.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.view.BaseButtonView;
import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.course.R;

public final class VPayCourseGuideBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final BaseButtonView btnBespoke;

    @NonNull
    public final ImageView ivCoursePic;

    @NonNull
    public final BaseTextView tvCourseName;

    @NonNull
    public final BaseTextView tvCourseType;

    @NonNull
    public final BaseTextView tvCourseTypeTag;

    @NonNull
    public final BaseTextView tvCourseUnit;

    @NonNull
    public final BaseTextView tvScheduleTitle;

    @NonNull
    public final BaseTextView tvYuyueTips;

    /**
     * Stores the views as given, without checks. The non-null guarantee comes from bind, its only
     * caller.
     */
    private VPayCourseGuideBinding(@NonNull LinearLayout rootView,
            @NonNull BaseButtonView btnBespoke, @NonNull ImageView ivCoursePic,
            @NonNull BaseTextView tvCourseName, @NonNull BaseTextView tvCourseType,
            @NonNull BaseTextView tvCourseTypeTag, @NonNull BaseTextView tvCourseUnit,
            @NonNull BaseTextView tvScheduleTitle, @NonNull BaseTextView tvYuyueTips) {
        this.rootView = rootView;
        this.btnBespoke = btnBespoke;
        this.ivCoursePic = ivCoursePic;
        this.tvCourseName = tvCourseName;
        this.tvCourseType = tvCourseType;
        this.tvCourseTypeTag = tvCourseTypeTag;
        this.tvCourseUnit = tvCourseUnit;
        this.tvScheduleTitle = tvScheduleTitle;
        this.tvYuyueTips = tvYuyueTips;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VPayCourseGuideBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut with no parent: layout params declared on the root of the layout are not
        // applied, and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VPayCourseGuideBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when attachToParent is true, so inflate returns the layout's
        // root instead of parent. The root is then added by hand, which requires parent to be
        // non-null in that case.
        View root = inflater.inflate(R.layout.v_pay_course_guide, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VPayCourseGuideBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before each lookup, so after any break it still holds the ID that was
        // not found. The views before it were found, and the ones after it were not checked.
        missingId: {
            id = R.id.btn_bespoke;
            BaseButtonView btnBespoke = ViewBindings.findChildViewById(rootView, id);
            if (btnBespoke == null) {
                break missingId;
            }

            id = R.id.iv_course_pic;
            ImageView ivCoursePic = ViewBindings.findChildViewById(rootView, id);
            if (ivCoursePic == null) {
                break missingId;
            }

            id = R.id.tv_course_name;
            BaseTextView tvCourseName = ViewBindings.findChildViewById(rootView, id);
            if (tvCourseName == null) {
                break missingId;
            }

            id = R.id.tv_course_type;
            BaseTextView tvCourseType = ViewBindings.findChildViewById(rootView, id);
            if (tvCourseType == null) {
                break missingId;
            }

            id = R.id.tv_course_type_tag;
            BaseTextView tvCourseTypeTag = ViewBindings.findChildViewById(rootView, id);
            if (tvCourseTypeTag == null) {
                break missingId;
            }

            id = R.id.tv_course_unit;
            BaseTextView tvCourseUnit = ViewBindings.findChildViewById(rootView, id);
            if (tvCourseUnit == null) {
                break missingId;
            }

            id = R.id.tv_schedule_title;
            BaseTextView tvScheduleTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvScheduleTitle == null) {
                break missingId;
            }

            id = R.id.tv_yuyue_tips;
            BaseTextView tvYuyueTips = ViewBindings.findChildViewById(rootView, id);
            if (tvYuyueTips == null) {
                break missingId;
            }

            // The cast to LinearLayout comes only after all eight lookups succeed. A root of the
            // wrong type with every child present therefore fails here, not earlier.
            return new VPayCourseGuideBinding((LinearLayout) rootView, btnBespoke, ivCoursePic,
                    tvCourseName, tvCourseType, tvCourseTypeTag, tvCourseUnit, tvScheduleTitle,
                    tvYuyueTips);
        }
        // Example: if btn_bespoke through tv_course_unit are found and tv_schedule_title is
        // absent, id is R.id.tv_schedule_title and the message reports that name. tv_yuyue_tips is
        // never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
