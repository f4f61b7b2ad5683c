/*
 * Wraps the activity_list_course layout, whose only bound view is its root LinearLayout, exposed
 * both through getRoot and as rlContainer.
 */
package com.gardenor.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gardenor.course.R;

public final class ListCourseBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout rlContainer;

    private ListCourseBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout rlContainer) {
        this.rootView = rootView;
        this.rlContainer = rlContainer;
    }

    @NonNull
    public static ListCourseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params for the root but is not attached to here, so
        // attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.activity_list_course, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListCourseBinding bind(@NonNull View rootView) {
        // No child lookup runs here, and casting null does not throw. Without this check, a null
        // view would yield a binding whose fields are null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The same object as the root, so changes through rlContainer and getRoot affect one view.
        LinearLayout rlContainer = (LinearLayout) rootView;

        return new ListCourseBinding((LinearLayout) rootView, rlContainer);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
