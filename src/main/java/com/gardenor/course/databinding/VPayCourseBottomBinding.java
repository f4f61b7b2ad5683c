/*
 * Binds v_pay_course_bottom, a layout that consists only of an ImageView, so bind has no child
 * lookups and simply casts the root.
 */
package com.gardenor.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gardenor.course.R;

public final class VPayCourseBottomBinding implements ViewBinding {
    @NonNull
    private final ImageView rootView;

    private VPayCourseBottomBinding(@NonNull ImageView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ImageView getRoot() {
        return rootView;
    }

    @NonNull
    public static VPayCourseBottomBinding bind(@NonNull View rootView) {
        // With no children to search, this explicit check is the only guard against a null root;
        // it throws NullPointerException with the parameter name as its message.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // A root of any other type throws ClassCastException.
        return new VPayCourseBottomBinding((ImageView) rootView);
    }

    @NonNull
    public static VPayCourseBottomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VPayCourseBottomBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached; the root is attached below only when attachToParent is true, which
        // then requires a non-null parent.
        View view = inflater.inflate(R.layout.v_pay_course_bottom, parent, false);
        if (attachToParent) parent.addView(view);
        return bind(view);
    }
}
