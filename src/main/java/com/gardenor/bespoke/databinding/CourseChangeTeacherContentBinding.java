/*
 * Inflates or wraps the view tree of the dialog_course_change_teacher_content layout and exposes
 * its before and after images, containers, texts and labels as final fields. Both inflate
 * overloads end in bind. bind looks each required child up by ID in a fixed order and builds the
 * holder only when all eight are found; otherwise it throws naming the first ID it could not find.
 * The root must be a ConstraintLayout, because bind casts it.
 */
package com.gardenor.bespoke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.widget.image.WebImageView;
import com.gardenor.bespoke.R;

public final class CourseChangeTeacherContentBinding implements ViewBinding {
    /**
     * Root of the inflated tree, returned by getRoot; it is the view handed to bind, not one found
     * by ID.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Each after view has a before twin of the same type below. bind fills all eight once and the
     * fields are final, so they keep referring to the same views for the binding's lifetime.
     */
    @NonNull
    public final WebImageView changeTeacherAfterImage;

    @NonNull
    public final WebImageView changeTeacherBeforeImage;

    @NonNull
    public final LinearLayout changeTeacherAfterLayout;

    @NonNull
    public final LinearLayout changeTeacherBeforeLayout;

    @NonNull
    public final TextView changeTeacherAfterText;

    @NonNull
    public final TextView changeTeacherBeforeText;

    @NonNull
    public final TextView courseChangeAfterLabel;

    @NonNull
    public final TextView courseChangeBeforeLabel;

    /**
     * Private, so every instance comes from bind, which has already checked that each argument is
     * non-null.
     */
    private CourseChangeTeacherContentBinding(@NonNull ConstraintLayout rootView, @NonNull WebImageView changeTeacherAfterImage, @NonNull WebImageView changeTeacherBeforeImage, @NonNull LinearLayout changeTeacherAfterLayout, @NonNull LinearLayout changeTeacherBeforeLayout, @NonNull TextView changeTeacherAfterText, @NonNull TextView changeTeacherBeforeText, @NonNull TextView courseChangeAfterLabel, @NonNull TextView courseChangeBeforeLabel) {
        this.rootView = rootView;
        this.changeTeacherAfterImage = changeTeacherAfterImage;
        this.changeTeacherBeforeImage = changeTeacherBeforeImage;
        this.changeTeacherAfterLayout = changeTeacherAfterLayout;
        this.changeTeacherBeforeLayout = changeTeacherBeforeLayout;
        this.changeTeacherAfterText = changeTeacherAfterText;
        this.changeTeacherBeforeText = changeTeacherBeforeText;
        this.courseChangeAfterLabel = courseChangeAfterLabel;
        this.courseChangeBeforeLabel = courseChangeBeforeLabel;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CourseChangeTeacherContentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a parent and stays
        // detached until the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CourseChangeTeacherContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false and adding the view by hand below makes the inflated root, not the parent,
        // the view handed to bind, while a non-null parent still supplies layout params.
        // attachToParent true requires a non-null parent, because addView is called on it.
        View root = inflater.inflate(R.layout.dialog_course_change_teacher_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CourseChangeTeacherContentBinding bind(@NonNull View rootView) {
        int id;
        // Each step sets id before its lookup, so a break out of this labelled block leaves id
        // holding the first view that was not found; the throw after the block reads it.
        missingId: {
            id = R.id.iv_change_teacher_after;
            WebImageView changeTeacherAfterImage = ViewBindings.findChildViewById(rootView, id);
            if (changeTeacherAfterImage == null) {
                break missingId;
            }

            id = R.id.iv_change_teacher_before;
            WebImageView changeTeacherBeforeImage = ViewBindings.findChildViewById(rootView, id);
            if (changeTeacherBeforeImage == null) {
                break missingId;
            }

            id = R.id.lyt_change_teacher_after;
            LinearLayout changeTeacherAfterLayout = ViewBindings.findChildViewById(rootView, id);
            if (changeTeacherAfterLayout == null) {
                break missingId;
            }

            id = R.id.lyt_change_teacher_before;
            LinearLayout changeTeacherBeforeLayout = ViewBindings.findChildViewById(rootView, id);
            if (changeTeacherBeforeLayout == null) {
                break missingId;
            }

            id = R.id.tv_change_teacher_after;
            TextView changeTeacherAfterText = ViewBindings.findChildViewById(rootView, id);
            if (changeTeacherAfterText == null) {
                break missingId;
            }

            id = R.id.tv_change_teacher_before;
            TextView changeTeacherBeforeText = ViewBindings.findChildViewById(rootView, id);
            if (changeTeacherBeforeText == null) {
                break missingId;
            }

            id = R.id.tv_course_change_after_label;
            TextView courseChangeAfterLabel = ViewBindings.findChildViewById(rootView, id);
            if (courseChangeAfterLabel == null) {
                break missingId;
            }

            id = R.id.tv_course_change_before_label;
            TextView courseChangeBeforeLabel = ViewBindings.findChildViewById(rootView, id);
            if (courseChangeBeforeLabel == null) {
                break missingId;
            }

            // Reached only when all eight lookups returned a view; the cast throws
            // ClassCastException if the root is not a ConstraintLayout.
            return new CourseChangeTeacherContentBinding((ConstraintLayout) rootView, changeTeacherAfterImage,
                    changeTeacherBeforeImage, changeTeacherAfterLayout, changeTeacherBeforeLayout,
                    changeTeacherAfterText, changeTeacherBeforeText, courseChangeAfterLabel,
                    courseChangeBeforeLabel);
        }
        // Example: if tv_change_teacher_after is absent, the four lookups before it succeed and id
        // stays R.id.tv_change_teacher_after. The message then ends with that ID's full resource
        // name in package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
