/*
 * Wraps the layout_star_progress layout, whose root is itself a NewStarProgressView, so there are
 * no child lookups. inflate creates the view and bind casts it, storing the same object in both
 * rootView and progress.
 */
package com.gardenor.baseclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gardenor.baseclass.R;
import com.gardenor.baseclass.view.NewStarProgressView;

import androidx.viewbinding.ViewBinding;

public final class LayoutStarProgressBinding implements ViewBinding {
    @NonNull
    private final NewStarProgressView rootView;

    /**
     * Same object as the one returned by getRoot.
     */
    @NonNull
    public final NewStarProgressView progress;

    private LayoutStarProgressBinding(@NonNull NewStarProgressView rootView,
                                      @NonNull NewStarProgressView progress) {
        this.rootView = rootView;
        this.progress = progress;
    }

    @Override
    @NonNull
    public NewStarProgressView getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutStarProgressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutStarProgressBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // A true attachToParent with a null parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.layout_star_progress, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutStarProgressBinding bind(@NonNull View rootView) {
        // There is no child to find by ID, so this null test and the cast below are the only
        // checks.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any other type throws ClassCastException here.
        NewStarProgressView progress = (NewStarProgressView) rootView;

        return new LayoutStarProgressBinding((NewStarProgressView) rootView, progress);
    }
}
