/*
 * Inflates or wraps the R.layout.selfdialog_evaluation_holder layout and exposes three FrameLayout
 * containers found by id, plus the LinearLayout root under a second name. bind checks the three
 * ids in order and throws for the first one missing, and both inflate overloads finish in bind.
 */
package com.gardenor.previewclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.previewclass.R;

public final class EvaluationHolderBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout contentViewContainer;

    @NonNull
    public final FrameLayout holderFooterContainer;

    @NonNull
    public final FrameLayout holderHeaderContainer;

    /**
     * The same object that getRoot returns, because bind passes the one cast root for both.
     */
    @NonNull
    public final LinearLayout rootLayout;

    private EvaluationHolderBinding(@NonNull LinearLayout rootView,
            @NonNull FrameLayout contentViewContainer, @NonNull FrameLayout holderFooterContainer,
            @NonNull FrameLayout holderHeaderContainer, @NonNull LinearLayout rootLayout) {
        this.rootView = rootView;
        this.contentViewContainer = contentViewContainer;
        this.holderFooterContainer = holderFooterContainer;
        this.holderHeaderContainer = holderHeaderContainer;
        this.rootLayout = rootLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EvaluationHolderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflating against the parent but without attaching gives the root LayoutParams from that
     * parent. The addView call that follows requires a non-null parent whenever attachToParent is
     * true.
     */
    @NonNull
    public static EvaluationHolderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.selfdialog_evaluation_holder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The lookups run in the order content, footer, header, so a layout missing all three reports
     * content_view_container.
     */
    @NonNull
    public static EvaluationHolderBinding bind(@NonNull View rootView) {
        // id keeps the last looked-up view id, so a missing view can be named in the exception.
        int id;
        missingId: {
            id = R.id.content_view_container;
            FrameLayout contentViewContainer = ViewBindings.findChildViewById(rootView, id);
            if (contentViewContainer == null) {
                break missingId;
            }

            id = R.id.holder_footer_container;
            FrameLayout holderFooterContainer = ViewBindings.findChildViewById(rootView, id);
            if (holderFooterContainer == null) {
                break missingId;
            }

            id = R.id.holder_header_container;
            FrameLayout holderHeaderContainer = ViewBindings.findChildViewById(rootView, id);
            if (holderHeaderContainer == null) {
                break missingId;
            }

            // Taken by casting the root instead of by id, since findChildViewById searches only
            // inside the root's children and never matches the root itself; a non-LinearLayout
            // root throws ClassCastException here.
            LinearLayout rootLayout = (LinearLayout) rootView;

            return new EvaluationHolderBinding((LinearLayout) rootView, contentViewContainer,
                    holderFooterContainer, holderHeaderContainer, rootLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
