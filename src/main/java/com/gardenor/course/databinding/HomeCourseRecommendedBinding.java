/*
 * Binds the view_home_course_recommended layout, whose root is itself a ModuleTitleBar, so no
 * child lookups are needed. bind checks the root for null, casts it and stores the same object in
 * both rootView and titleBar, so getRoot and titleBar return one instance.
 */
package com.gardenor.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gardenor.course.R;
import com.gardenor.course.view.ModuleTitleBar;

public final class HomeCourseRecommendedBinding implements ViewBinding {
    @NonNull
    private final ModuleTitleBar rootView;

    @NonNull
    public final ModuleTitleBar titleBar;

    private HomeCourseRecommendedBinding(@NonNull ModuleTitleBar rootView, @NonNull ModuleTitleBar titleBar) {
        this.rootView = rootView;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public ModuleTitleBar getRoot() {
        return rootView;
    }

    @NonNull
    public static HomeCourseRecommendedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeCourseRecommendedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_home_course_recommended, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeCourseRecommendedBinding bind(@NonNull View rootView) {
        // The check runs despite @NonNull because the annotation is not enforced at run time.
        // Casting null would succeed, so without this check a binding holding null could be
        // returned.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any other type throws ClassCastException; no findChildViewById is used because
        // the title bar is the root itself.
        ModuleTitleBar titleBar = (ModuleTitleBar) rootView;
        return new HomeCourseRecommendedBinding((ModuleTitleBar) rootView, titleBar);
    }
}
