/*
 * Binds the video-complete overlay layout: a replay icon, a replay label and a stop-fullscreen
 * icon inside a FrameLayout root. inflate and inflateAttached inflate the layout and call bind on
 * the result. bind treats the root itself as the content layout and looks up the other three
 * children by ID. Binding stops at the first missing child with a NullPointerException naming its
 * ID. The root and contentLayout fields hold the same object.
 */
package com.gardenor.raccoon.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.raccoon.common.R;

/**
 * A view binding class for the layout {@code videoplayer_layout_complete_view}.
 */
@SuppressWarnings("unused")
public final class VideoCompleteViewBinding implements ViewBinding {
    @SuppressWarnings("NullableProblems")
    @NonNull
    private final FrameLayout rootView;

    /**
     * Not found by ID: bind stores the root FrameLayout here, so it is the same reference getRoot
     * returns.
     */
    @NonNull
    public final FrameLayout contentLayout;

    @NonNull
    public final ImageView replayIcon;

    @NonNull
    public final TextView replayText;

    @NonNull
    public final ImageView stopFullscreenIcon;

    /**
     * Called only from bind, once all three looked-up children are non-null.
     */
    private VideoCompleteViewBinding(
            @SuppressWarnings("NullableProblems") @NonNull final FrameLayout rootView,
            @NonNull final FrameLayout contentLayout,
            @NonNull final ImageView replayIcon,
            @NonNull final TextView replayText,
            @NonNull final ImageView stopFullscreenIcon
    ) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.replayIcon = replayIcon;
        this.replayText = replayText;
        this.stopFullscreenIcon = stopFullscreenIcon;
    }

    @SuppressWarnings("NullableProblems")
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VideoCompleteViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and false, leaving the root detached.
        return inflateAttached(inflater, null, false);
    }

    @NonNull
    public static VideoCompleteViewBinding inflateAttached(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflated without attaching, so the parent only shapes layout params. The later addView
        // is the one attach step and fails if parent is null.
        View root = inflater.inflate(R.layout.videoplayer_layout_complete_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VideoCompleteViewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Assigned before any ID is stored, and this cast is not a lookup, so it can never
            // trigger the missing-ID path. It throws ClassCastException if the root is not a
            // FrameLayout.
            FrameLayout contentLayout = (FrameLayout) rootView;

            // id is first set here. Every break below therefore leaves id set to one of the three
            // looked-up IDs.
            id = R.id.iv_replay;
            ImageView replayIcon = ViewBindings.findChildViewById(rootView, id);
            if (replayIcon == null) {
                break missingId;
            }

            // The ID name mTvReplay is used exactly as it appears in the resources.
            id = R.id.mTvReplay;
            TextView replayText = ViewBindings.findChildViewById(rootView, id);
            if (replayText == null) {
                break missingId;
            }

            id = R.id.stop_fullscreen;
            ImageView stopFullscreenIcon = ViewBindings.findChildViewById(rootView, id);
            if (stopFullscreenIcon == null) {
                break missingId;
            }

            // The root cast repeats the one made for contentLayout, so both fields refer to one
            // FrameLayout.
            return new VideoCompleteViewBinding((FrameLayout) rootView, contentLayout, replayIcon, replayText, stopFullscreenIcon);
        }
        // Turns the missing child's numeric ID into a resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
