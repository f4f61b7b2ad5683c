/*
 * Binds the video error overlay: a message text and a status text under a FrameLayout root.
 * inflate and inflateAttached inflate the layout and pass the root to bind. bind finds the two
 * children by ID, and if either is absent it throws a NullPointerException naming the missing ID.
 * The resulting object keeps final references to the root and both texts.
 */
package com.gardenor.raccoon.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.raccoon.common.R;

/**
 * A view binding class for the layout {@code videoplayer_layout_error_view}.
 */
@SuppressWarnings("unused")
public final class VideoErrorViewBinding implements ViewBinding {
    @SuppressWarnings("NullableProblems")
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView message;

    /**
     * A TextView found under status_btn. It is typed TextView, not Button.
     */
    @NonNull
    public final TextView statusButton;

    private VideoErrorViewBinding(
            @SuppressWarnings("NullableProblems") @NonNull final FrameLayout rootView,
            @NonNull final TextView message,
            @NonNull final TextView statusButton
    ) {
        this.rootView = rootView;
        this.message = message;
        this.statusButton = statusButton;
    }

    @SuppressWarnings("NullableProblems")
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VideoErrorViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and no attach, so the root is returned free-standing.
        return inflateAttached(inflater, null, false);
    }

    @NonNull
    public static VideoErrorViewBinding inflateAttached(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The parent provides layout params only. Attaching happens in addView, which needs parent
        // to be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.videoplayer_layout_error_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VideoErrorViewBinding bind(@NonNull View rootView) {
        int id;
        // message is checked before status_btn, and id tracks the lookup in progress. If both are
        // missing, only R.id.message is reported.
        missingId: {
            id = R.id.message;
            TextView message = ViewBindings.findChildViewById(rootView, id);
            if (message == null) {
                break missingId;
            }

            id = R.id.status_btn;
            TextView statusButton = ViewBindings.findChildViewById(rootView, id);
            if (statusButton == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a FrameLayout.
            return new VideoErrorViewBinding((FrameLayout) rootView, message, statusButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
