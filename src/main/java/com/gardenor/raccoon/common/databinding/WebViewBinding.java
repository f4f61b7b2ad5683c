/*
 * Wraps the activity_webview layout, whose FrameLayout root is exposed both through getRoot and as
 * contentView. No child lookup happens; bind only checks and casts the given view, and both
 * inflate overloads end there.
 */
package com.gardenor.raccoon.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gardenor.raccoon.common.R;

/**
 * The binding class for the "activity_webview" layout file.
 *
 * @see R.layout#activity_webview
 */
public final class WebViewBinding implements androidx.viewbinding.ViewBinding {

    /**
     * The root view of the associated layout file.
     *
     * @see R.layout#activity_webview
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * The root view of the associated layout file.
     *
     * @see R.layout#activity_webview
     */
    @NonNull
    public final FrameLayout contentView;

    private WebViewBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout contentView) {
        this.rootView = rootView;
        this.contentView = contentView;
    }

    @Override
    public @NonNull FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WebViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WebViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent true needs a non-null parent, as addView is called on it after an
        // unattached inflate.
        View root = inflater.inflate(R.layout.activity_webview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WebViewBinding bind(@NonNull View rootView) {
        // The explicit check turns a null argument into a NullPointerException with the message
        // rootView, regardless of the @NonNull annotation.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // contentView and rootView end up as the same object; a root that is not a FrameLayout
        // throws ClassCastException at this cast.
        FrameLayout contentView = (FrameLayout) rootView;

        return new WebViewBinding((FrameLayout) rootView, contentView);
    }
}
