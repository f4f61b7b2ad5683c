/*
 * Binds the common_loading_view_final_footer_default layout, exposing its ProgressBar and message
 * TextView under a LinearLayout root. inflate passes a null parent to inflateAttached, which
 * inflates the layout and calls bind; bind can also be called on its own for a footer view already
 * inflated. Either way the binding is built only after both children are found.
 */
package com.gardenor.raccoon.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.raccoon.common.R;

/**
 * A view binding class for the layout {@code common_loading_view_final_footer_default}.
 */
@SuppressWarnings("unused")
public final class LoadingFooterBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView loadingMessage;

    private LoadingFooterBinding(
            @NonNull final LinearLayout rootView,
            @NonNull final ProgressBar progressBar,
            @NonNull final TextView loadingMessage
    ) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.loadingMessage = loadingMessage;
    }

    @SuppressWarnings("NullableProblems")
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LoadingFooterBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and false mean the footer comes back detached and without parent-derived
        // layout params.
        return inflateAttached(inflater, null, false);
    }

    @NonNull
    public static LoadingFooterBinding inflateAttached(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // false stops the inflater from attaching; the addView below handles it and requires
        // parent to be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.common_loading_view_final_footer_default, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LoadingFooterBinding bind(@NonNull View rootView) {
        // id tracks the current lookup so the break lands at the error with it; if pb_loading is
        // missing, tv_loading_msg is never checked and the message names pb_loading.
        int id;
        missingId: {
            id = R.id.pb_loading;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.tv_loading_msg;
            TextView loadingMessage = ViewBindings.findChildViewById(rootView, id);
            if (loadingMessage == null) {
                break missingId;
            }

            return new LoadingFooterBinding((LinearLayout) rootView, progressBar, loadingMessage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
