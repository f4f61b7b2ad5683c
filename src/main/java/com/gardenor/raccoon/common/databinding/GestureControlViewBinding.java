/*
 * Binds the videoplayer_layout_gesture_control_view layout: a FrameLayout root holding a
 * LinearLayout container, an icon, a ProgressBar and a percentage TextView. inflate delegates to
 * inflateAttached with no parent, inflateAttached builds the tree and calls bind, and bind
 * resolves the four children by id before the private constructor stores them. Each field is final
 * and set once, so a binding never changes which views it points to.
 */
package com.gardenor.raccoon.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.raccoon.common.R;

/**
 * A view binding class for the layout {@code videoplayer_layout_gesture_control_view}.
 */
@SuppressWarnings("unused")
public final class GestureControlViewBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, which returns it typed as FrameLayout rather
     * than plain View.
     */
    @SuppressWarnings("NullableProblems")
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final LinearLayout centerContainer;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView percentText;

    private GestureControlViewBinding(
            @SuppressWarnings("NullableProblems") @NonNull final FrameLayout rootView,
            @NonNull final LinearLayout centerContainer,
            @NonNull final ImageView icon,
            @NonNull final ProgressBar progressBar,
            @NonNull final TextView percentText
    ) {
        this.rootView = rootView;
        this.centerContainer = centerContainer;
        this.icon = icon;
        this.progressBar = progressBar;
        this.percentText = percentText;
    }

    @SuppressWarnings("NullableProblems")
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GestureControlViewBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root gets no layout params from a container, and attachToParent
        // is false so no addView is attempted.
        return inflateAttached(inflater, null, false);
    }

    @NonNull
    public static GestureControlViewBinding inflateAttached(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // false keeps the inflater from attaching; the addView below does it instead and needs
        // parent to be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.videoplayer_layout_gesture_control_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GestureControlViewBinding bind(@NonNull View rootView) {
        // id holds the id of the lookup in progress, so a break out of the labeled block lands at
        // the error with the first missing child; e.g. if iv_icon is absent, pro_percent and
        // tv_percent are never looked up.
        int id;
        missingId: {
            id = R.id.center_container;
            LinearLayout centerContainer = ViewBindings.findChildViewById(rootView, id);
            if (centerContainer == null) {
                break missingId;
            }

            id = R.id.iv_icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.pro_percent;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.tv_percent;
            TextView percentText = ViewBindings.findChildViewById(rootView, id);
            if (percentText == null) {
                break missingId;
            }

            return new GestureControlViewBinding((FrameLayout) rootView, centerContainer, icon, progressBar, percentText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
