/*
 * Wraps a login view tree and exposes its hint text, animation image and retry text as typed
 * fields. An instance comes from inflate, inflateAttached or bind. The first two inflate the
 * layout and then hand the root to bind. bind finds each required child by ID and throws a
 * NullPointerException naming the first ID it cannot find. After construction the object only
 * holds fixed references and does no further lookups.
 */
package com.gardenor.raccoon.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.raccoon.common.R;

/**
 * A view binding class for the layout {@code common_login_view}.
 */
@SuppressWarnings("unused")
public final class LoginViewBinding implements ViewBinding {
    /**
     * The view returned by getRoot. It is the same object that was passed to bind, cast to
     * RelativeLayout.
     */
    @SuppressWarnings("NullableProblems")
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView hintContent;

    @NonNull
    public final ImageView lottieView;

    @NonNull
    public final TextView retryView;

    /**
     * Private, so the only way to get an instance is through bind, after every required child has
     * been found.
     */
    private LoginViewBinding(
            @SuppressWarnings("NullableProblems") @NonNull final RelativeLayout rootView,
            @NonNull final TextView hintContent,
            @NonNull final ImageView lottieView,
            @NonNull final TextView retryView
    ) {
        this.rootView = rootView;
        this.hintContent = hintContent;
        this.lottieView = lottieView;
        this.retryView = retryView;
    }

    @SuppressWarnings("NullableProblems")
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LoginViewBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent and false mean the root gets no layout params from a parent and is not
        // attached anywhere.
        return inflateAttached(inflater, null, false);
    }

    @NonNull
    public static LoginViewBinding inflateAttached(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The parent is passed with attach set to false, so the inflater can build layout params
        // from the parent without adding the view. The add happens below and only on request. When
        // attachToParent is true, parent must be non-null, or addView fails.
        View root = inflater.inflate(R.layout.common_login_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LoginViewBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores its ID in id before searching. When a break leaves the labeled block,
        // id therefore holds the ID that was missing. For example, if hint_content is found but
        // lottie_view is not, id equals R.id.lottie_view when the exception is built.
        missingId: {
            id = R.id.hint_content;
            TextView hintContent = ViewBindings.findChildViewById(rootView, id);
            if (hintContent == null) {
                break missingId;
            }

            id = R.id.lottie_view;
            ImageView lottieView = ViewBindings.findChildViewById(rootView, id);
            if (lottieView == null) {
                break missingId;
            }

            id = R.id.retry_view;
            TextView retryView = ViewBindings.findChildViewById(rootView, id);
            if (retryView == null) {
                break missingId;
            }

            // Throws ClassCastException if the bound root is not a RelativeLayout.
            return new LoginViewBinding((RelativeLayout) rootView, hintContent, lottieView, retryView);
        }
        // getResourceName turns the numeric ID into its package:type/name form for the message. It
        // throws Resources.NotFoundException if these resources do not know the ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
