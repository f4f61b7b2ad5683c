/*
 * Holds typed references to one ImageView and three text views from the v2_testcourse_unappoint
 * layout, rooted in a LinearLayout. Both inflate overloads lead to bind, which resolves the four
 * ids in a fixed order and throws with the resource name of the first one missing. As a result, a
 * returned binding has every field set.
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

import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.course.R;

/**
 * 试听课未预约课程组件
 */
public final class UnappointTestCourseBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivAppointBg;

    @NonNull
    public final BaseTextView tvAppoint;

    @NonNull
    public final BaseTextView tvAppointTag;

    @NonNull
    public final BaseTextView tvAppointTitle;

    private UnappointTestCourseBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAppointBg,
            @NonNull BaseTextView tvAppoint, @NonNull BaseTextView tvAppointTag, @NonNull BaseTextView tvAppointTitle) {
        this.rootView = rootView;
        this.ivAppointBg = ivAppointBg;
        this.tvAppoint = tvAppoint;
        this.tvAppointTag = tvAppointTag;
        this.tvAppointTitle = tvAppointTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UnappointTestCourseBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached and without layout params derived from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UnappointTestCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attaching is done by hand after inflation, so a true attachToParent requires a non-null
        // parent.
        View root = inflater.inflate(R.layout.v2_testcourse_unappoint, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UnappointTestCourseBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // With iv_appoint_bg present but tv_appoint missing, the break leaves id at tv_appoint and
        // that name goes into the message.
        missingId: {
            id = R.id.iv_appoint_bg;
            ImageView ivAppointBg = ViewBindings.findChildViewById(rootView, id);
            if (ivAppointBg == null) {
                break missingId;
            }

            id = R.id.tv_appoint;
            BaseTextView tvAppoint = ViewBindings.findChildViewById(rootView, id);
            if (tvAppoint == null) {
                break missingId;
            }

            id = R.id.tv_appoint_tag;
            BaseTextView tvAppointTag = ViewBindings.findChildViewById(rootView, id);
            if (tvAppointTag == null) {
                break missingId;
            }

            id = R.id.tv_appoint_title;
            BaseTextView tvAppointTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvAppointTitle == null) {
                break missingId;
            }

            // Reached only when all four lookups succeeded; the root cast requires a LinearLayout.
            return new UnappointTestCourseBinding((LinearLayout) rootView, ivAppointBg, tvAppoint, tvAppointTag, tvAppointTitle);
        }
        // The name is resolved through the root's Resources, so the message shows the declared id
        // rather than its integer value.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
