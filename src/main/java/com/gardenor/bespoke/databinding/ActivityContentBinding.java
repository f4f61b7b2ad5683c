/*
 * Wraps the activity_content layout, whose root is a single FrameLayout, in a holder: inflate
 * loads the layout and hands its root to bind, which builds the binding. The root is exposed
 * twice, through getRoot() and through rootLayout.
 */
package com.gardenor.bespoke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.gardenor.bespoke.R;

public final class ActivityContentBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout rootLayout;

    private ActivityContentBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout rootLayout) {
        this.rootView = rootView;
        this.rootLayout = rootLayout;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityContentBinding inflate(@NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the parent supply layout params while still
        // returning the layout's own root, which bind needs.
        View root = inflater.inflate(R.layout.activity_content, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityContentBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root is both rootView and rootLayout, and a root that is not a FrameLayout throws
        // ClassCastException here.
        FrameLayout rootLayout = (FrameLayout) rootView;

        return new ActivityContentBinding((FrameLayout) rootView, rootLayout);
    }
}
