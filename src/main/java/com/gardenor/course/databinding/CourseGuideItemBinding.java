/*
 * Holds typed references to the views of the itemview_course_guide layout: one button, one image
 * and five text views. Callers use these fields instead of repeated id lookups. Both inflate
 * overloads end in bind, which looks up each required child by id in a fixed order and either
 * builds the binding or throws, naming the first id it could not find. The layout root must be a
 * LinearLayout because bind casts it, and getRoot returns that same instance. All fields are final
 * and set once in the private constructor, so a binding refers to exactly one inflated view tree.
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

public final class CourseGuideItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final BaseButtonView bespokeButton;

    @NonNull
    public final ImageView coursePic;

    @NonNull
    public final BaseTextView courseName;

    @NonNull
    public final BaseTextView courseType;

    @NonNull
    public final BaseTextView courseUnit;

    @NonNull
    public final BaseTextView scheduleTitle;

    @NonNull
    public final BaseTextView yuyueTips;

    private CourseGuideItemBinding(@NonNull LinearLayout rootView, @NonNull BaseButtonView bespokeButton,
            @NonNull ImageView coursePic, @NonNull BaseTextView courseName, @NonNull BaseTextView courseType,
            @NonNull BaseTextView courseUnit, @NonNull BaseTextView scheduleTitle, @NonNull BaseTextView yuyueTips) {
        this.rootView = rootView;
        this.bespokeButton = bespokeButton;
        this.coursePic = coursePic;
        this.courseName = courseName;
        this.courseType = courseType;
        this.courseUnit = courseUnit;
        this.scheduleTitle = scheduleTitle;
        this.yuyueTips = yuyueTips;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CourseGuideItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CourseGuideItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build the root's layout params
        // from parent while leaving the actual addView to the next step. When attachToParent is
        // true, parent must be non-null for that addView call.
        View root = inflater.inflate(R.layout.itemview_course_guide, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CourseGuideItemBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // The order of the lookups below decides which id is reported: a layout missing both
        // btn_bespoke and tv_course_name reports btn_bespoke, because it is checked first.
        missingId: {
            id = R.id.btn_bespoke;
            BaseButtonView bespokeButton = ViewBindings.findChildViewById(rootView, id);
            if (bespokeButton == null) {
                break missingId;
            }

            id = R.id.iv_course_pic;
            ImageView coursePic = ViewBindings.findChildViewById(rootView, id);
            if (coursePic == null) {
                break missingId;
            }

            id = R.id.tv_course_name;
            BaseTextView courseName = ViewBindings.findChildViewById(rootView, id);
            if (courseName == null) {
                break missingId;
            }

            id = R.id.tv_course_type;
            BaseTextView courseType = ViewBindings.findChildViewById(rootView, id);
            if (courseType == null) {
                break missingId;
            }

            id = R.id.tv_course_unit;
            BaseTextView courseUnit = ViewBindings.findChildViewById(rootView, id);
            if (courseUnit == null) {
                break missingId;
            }

            id = R.id.tv_schedule_title;
            BaseTextView scheduleTitle = ViewBindings.findChildViewById(rootView, id);
            if (scheduleTitle == null) {
                break missingId;
            }

            id = R.id.tv_yuyue_tips;
            BaseTextView yuyueTips = ViewBindings.findChildViewById(rootView, id);
            if (yuyueTips == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a LinearLayout; any other root type fails here
            // with ClassCastException rather than with the missing-view message.
            return new CourseGuideItemBinding((LinearLayout) rootView, bespokeButton, coursePic, courseName, courseType, courseUnit,
                    scheduleTitle, yuyueTips);
        }
        // Reached only through a break; getResourceName turns the numeric id into its full
        // resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
