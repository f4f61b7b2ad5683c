/*
 * Wraps R.layout.selfdialog_exitclass_header, whose FrameLayout root is also the only view
 * exposed. No child ids are looked up, so bind cannot fail on a missing view; only a null root or
 * a root of another class makes it throw.
 */
package com.gardenor.previewclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gardenor.previewclass.R;

public final class ExitClassHeaderBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    /**
     * The same object that getRoot returns.
     */
    @NonNull
    public final FrameLayout headerView;

    private ExitClassHeaderBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout headerView) {
        this.rootView = rootView;
        this.headerView = headerView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ExitClassHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ExitClassHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.selfdialog_exitclass_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ExitClassHeaderBinding bind(@NonNull View rootView) {
        // The annotation does not enforce non-null at run time, so this check gives a
        // NullPointerException labelled rootView before the cast is attempted.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the layout's root is not a FrameLayout.
        FrameLayout headerView = (FrameLayout) rootView;

        return new ExitClassHeaderBinding((FrameLayout) rootView, headerView);
    }
}
