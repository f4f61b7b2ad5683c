/*
 * Binds the two text views of the dialog_course_cancel_content layout under a LinearLayout root.
 * inflate creates the tree and passes it to bind. bind checks tv_course_cancel_name and then
 * tv_course_cancel_time, and throws with the first missing id's name instead of returning a
 * partial binding.
 */
package com.gardenor.bespoke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.bespoke.R;

public final class CourseCancelContentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView tvCourseCancelName;
    @NonNull
    public final TextView tvCourseCancelTime;

    private CourseCancelContentBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCourseCancelName,
                                       @NonNull TextView tvCourseCancelTime) {
        this.rootView = rootView;
        this.tvCourseCancelName = tvCourseCancelName;
        this.tvCourseCancelTime = tvCourseCancelTime;
    }

    @NonNull
    public static CourseCancelContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CourseCancelContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                     boolean attachToParent) {
        // parent, when given, only supplies layout parameters; attaching happens through addView
        // below, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_course_cancel_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CourseCancelContentBinding bind(@NonNull View rootView) {
        int id;
        // Leaves the block with the id of the first missing view.
        missingId: {
        // Name is checked before time, so if both are absent the error reports
        // tv_course_cancel_name.
        id = R.id.tv_course_cancel_name;
        TextView tvCourseCancelName = ViewBindings.findChildViewById(rootView, id);
        if (tvCourseCancelName == null) {
            break missingId;
        }

        id = R.id.tv_course_cancel_time;
        TextView tvCourseCancelTime = ViewBindings.findChildViewById(rootView, id);
        if (tvCourseCancelTime == null) {
            break missingId;
        }

        // The cast requires the layout root to be a LinearLayout; any other type throws
        // ClassCastException here.
        return new CourseCancelContentBinding((LinearLayout) rootView, tvCourseCancelName, tvCourseCancelTime);
        }
        // The id is turned into its resource name so the message names the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
