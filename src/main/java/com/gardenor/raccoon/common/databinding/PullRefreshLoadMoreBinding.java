/*
 * Binds the common_my_pull_refresh_load_more layout, exposing a ProgressBar and a prompt TextView
 * under a RelativeLayout root. inflate calls inflateAttached with no parent, inflateAttached
 * inflates the layout and calls bind, and bind finds both children by id before the private
 * constructor stores them. Since construction goes only through bind, a binding never holds a null
 * view.
 */
package com.gardenor.raccoon.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.raccoon.common.R;

/**
 * A view binding class for the layout {@code common_my_pull_refresh_load_more}.
 */
@SuppressWarnings("unused")
public final class PullRefreshLoadMoreBinding implements ViewBinding {
    @SuppressWarnings("NullableProblems")
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView promptText;

    private PullRefreshLoadMoreBinding(
            @SuppressWarnings("NullableProblems") @NonNull final RelativeLayout rootView,
            @NonNull final ProgressBar progressBar,
            @NonNull final TextView promptText
    ) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.promptText = promptText;
    }

    @SuppressWarnings("NullableProblems")
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PullRefreshLoadMoreBinding inflate(@NonNull LayoutInflater inflater) {
        // The result is detached and has no layout params taken from a container.
        return inflateAttached(inflater, null, false);
    }

    @NonNull
    public static PullRefreshLoadMoreBinding inflateAttached(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // false keeps the inflater from attaching; the addView below does that and needs parent to
        // be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.common_my_pull_refresh_load_more, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PullRefreshLoadMoreBinding bind(@NonNull View rootView) {
        // id holds the lookup under way, so breaking out of the block reports it; a missing
        // my_progressBar stops the method before my_prompt_textView is looked up.
        int id;
        missingId: {
            id = R.id.my_progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.my_prompt_textView;
            TextView promptText = ViewBindings.findChildViewById(rootView, id);
            if (promptText == null) {
                break missingId;
            }

            // The cast requires the root view to be a RelativeLayout.
            return new PullRefreshLoadMoreBinding((RelativeLayout) rootView, progressBar, promptText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
