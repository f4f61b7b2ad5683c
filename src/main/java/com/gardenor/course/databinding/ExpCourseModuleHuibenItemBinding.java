/*
 * Wraps the fragment_exp_course_module_huiben_item layout, a ConstraintLayout with one ImageView
 * and two BaseTextLTRView children, giving each child a typed field. The one-argument inflate
 * delegates with no parent. Both inflate paths end in bind, which looks up the three children in
 * field order and fails on the first one it cannot find.
 */
package com.gardenor.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.view.BaseTextLTRView;
import com.gardenor.course.R;

/**
 * An instance exists only after all three children were found, so its view fields are never null.
 */
public final class ExpCourseModuleHuibenItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivModuleHuiBen;

    @NonNull
    public final BaseTextLTRView tvModuleHuiBenName;

    @NonNull
    public final BaseTextLTRView tvModuleHuiBenTitle;

    private ExpCourseModuleHuibenItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivModuleHuiBen, @NonNull BaseTextLTRView tvModuleHuiBenName,
            @NonNull BaseTextLTRView tvModuleHuiBenTitle) {
        this.rootView = rootView;
        this.ivModuleHuiBen = ivModuleHuiBen;
        this.tvModuleHuiBenName = tvModuleHuiBenName;
        this.tvModuleHuiBenTitle = tvModuleHuiBenTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ExpCourseModuleHuibenItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ExpCourseModuleHuibenItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater gets parent only so the root receives layout params suited to that parent.
        // With attach false it returns the new root rather than parent, and the addView below does
        // the attaching.
        View root = inflater.inflate(R.layout.fragment_exp_course_module_huiben_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ExpCourseModuleHuibenItemBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup so that after a break it names the child that failed.
        // Example: if the image is found but tv_module_hui_ben_name is absent, the message reports
        // that name and the title is never searched.
        missingId: {
            id = R.id.iv_module_hui_ben;
            ImageView ivModuleHuiBen = ViewBindings.findChildViewById(rootView, id);
            if (ivModuleHuiBen == null) {
                break missingId;
            }

            id = R.id.tv_module_hui_ben_name;
            BaseTextLTRView tvModuleHuiBenName = ViewBindings.findChildViewById(rootView, id);
            if (tvModuleHuiBenName == null) {
                break missingId;
            }

            id = R.id.tv_module_hui_ben_title;
            BaseTextLTRView tvModuleHuiBenTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvModuleHuiBenTitle == null) {
                break missingId;
            }

            // This cast needs the root to be a ConstraintLayout. Calling bind on any other view
            // type throws ClassCastException here, after all the lookups have succeeded.
            return new ExpCourseModuleHuibenItemBinding((ConstraintLayout) rootView, ivModuleHuiBen,
                    tvModuleHuiBenName, tvModuleHuiBenTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
