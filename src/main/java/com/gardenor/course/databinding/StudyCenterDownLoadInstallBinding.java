/*
 * Binds the activity_study_center_down_load_install layout and keeps only its ConstraintLayout
 * root, because no child views are exposed. inflate builds the tree, bind casts the root after a
 * null check, and getRoot returns that view.
 */
package com.gardenor.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.gardenor.course.R;

public final class StudyCenterDownLoadInstallBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    private StudyCenterDownLoadInstallBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StudyCenterDownLoadInstallBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StudyCenterDownLoadInstallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_study_center_down_load_install, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StudyCenterDownLoadInstallBinding bind(@NonNull View rootView) {
        // Guards against a null root at run time, where @NonNull has no effect; without it, the
        // null would pass the cast and be stored.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a ConstraintLayout throws ClassCastException here.
        return new StudyCenterDownLoadInstallBinding((ConstraintLayout) rootView);
    }
}
