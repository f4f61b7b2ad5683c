/*
 * Binds activity_result_evaluatea, whose root FrameLayout is its only bound view. bind checks for
 * null and casts the root, but searches for no children, so any FrameLayout root is accepted.
 */
package com.gardenor.bespoke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gardenor.bespoke.R;

/**
 * 反馈界面根布局的ViewBinding
 */
public final class ResultEvaluateBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Refers to the same object as rootView, because bind passes one cast root for both.
     */
    @NonNull
    public final FrameLayout rootFrame;

    private ResultEvaluateBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout rootFrame) {
        this.rootView = rootView;
        this.rootFrame = rootFrame;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ResultEvaluateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ResultEvaluateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_result_evaluatea, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ResultEvaluateBinding bind(@NonNull View rootView) {
        // Casting null succeeds in Java, so without this check a null root would yield a binding
        // holding nulls. The exception message is only the parameter name.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        FrameLayout rootFrame = (FrameLayout) rootView;

        return new ResultEvaluateBinding((FrameLayout) rootView, rootFrame);
    }
}
