/*
 * Wraps R.layout.layout_student_video, whose root is itself a PreViewSelfView. The binding exposes
 * that root under two names and looks up no child ids, so bind fails only on a null root or a root
 * of another class.
 */
package com.gardenor.previewclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gardenor.previewclass.R;
import com.gardenor.previewclass.view.PreViewSelfView;

public final class StudentVideoBinding implements ViewBinding {

    @NonNull
    private final PreViewSelfView rootView;

    /**
     * The same object that getRoot returns, as bind passes the cast root for both.
     */
    @NonNull
    public final PreViewSelfView studentVideoView;

    private StudentVideoBinding(@NonNull PreViewSelfView rootView,
            @NonNull PreViewSelfView studentVideoView) {
        this.rootView = rootView;
        this.studentVideoView = studentVideoView;
    }

    @Override
    @NonNull
    public PreViewSelfView getRoot() {
        return rootView;
    }

    @NonNull
    public static StudentVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StudentVideoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_student_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StudentVideoBinding bind(@NonNull View rootView) {
        // The annotation is not checked at run time, so this test gives an explicit
        // NullPointerException before the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the layout's root is not a PreViewSelfView.
        PreViewSelfView studentVideoView = (PreViewSelfView) rootView;

        return new StudentVideoBinding((PreViewSelfView) rootView, studentVideoView);
    }
}
