/*
 * Binds the vstub_course_rewind layout, a FrameLayout tree. inflate builds the tree and passes it
 * to bind. bind requires one child, video_container, and returns a binding holding it alongside
 * the root. If that child is absent, bind throws a NullPointerException with its resource name, so
 * videoContainer is never null on a returned binding.
 */
package com.gardenor.coursedetail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.coursedetail.R;

/**
 * ViewBinding（与 vstub_course_rewind.xml 对齐）。
 */
public final class VstubCourseRewindBinding implements ViewBinding {
    @NonNull
    private final FrameLayout root;

    /**
     * A child looked up by ID under the root, so it is a different view from getRoot().
     */
    @NonNull
    public final FrameLayout videoContainer;

    private VstubCourseRewindBinding(@NonNull FrameLayout root, @NonNull FrameLayout videoContainer) {
        this.root = root;
        this.videoContainer = videoContainer;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static VstubCourseRewindBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VstubCourseRewindBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent provides layout params only. With attachToParent true, addView is called on
        // the parent, which must then be non-null.
        View root = inflater.inflate(R.layout.vstub_course_rewind, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VstubCourseRewindBinding bind(@NonNull View rootView) {
        int id;
        // id is set before the lookup so that a break can report which ID was missing.
        missingId:
        {
            id = R.id.video_container;
            FrameLayout videoContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (videoContainer == null) {
                break missingId;
            }

            // Both the root and the child must be FrameLayouts, or this cast and the one above
            // throw ClassCastException.
            return new VstubCourseRewindBinding((FrameLayout) rootView, videoContainer);
        }
        // The numeric ID is converted to its full resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
