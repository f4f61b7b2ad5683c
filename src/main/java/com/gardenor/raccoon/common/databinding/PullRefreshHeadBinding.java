/*
 * Binds the pull-to-refresh header layout, giving typed access to its arrow image, content
 * container, last-updated text, progress bar and tips text. inflate and inflateAttached inflate
 * the layout and route the result into bind. bind resolves the five children in a fixed order and
 * stops at the first missing one. The exception it throws names that child's resource ID. A
 * binding is never returned partially filled, because the constructor runs only after all lookups
 * succeed.
 */
package com.gardenor.raccoon.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.raccoon.common.R;

/**
 * A view binding class for the layout {@code common_my_pull_refresh_head}.
 */
@SuppressWarnings("unused")
public final class PullRefreshHeadBinding implements ViewBinding {
    /**
     * Root of the header, typed as LinearLayout. bind enforces this with a cast.
     */
    @SuppressWarnings("NullableProblems")
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView arrowImage;

    /**
     * A RelativeLayout found by ID inside the root. It is distinct from the root, which is a
     * LinearLayout.
     */
    @NonNull
    public final RelativeLayout contentLayout;

    @NonNull
    public final TextView lastUpdatedText;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView tipsText;

    /**
     * Takes every view already resolved. Only bind calls it, so no argument can be null.
     */
    private PullRefreshHeadBinding(
            @SuppressWarnings("NullableProblems") @NonNull final LinearLayout rootView,
            @NonNull final ImageView arrowImage,
            @NonNull final RelativeLayout contentLayout,
            @NonNull final TextView lastUpdatedText,
            @NonNull final ProgressBar progressBar,
            @NonNull final TextView tipsText
    ) {
        this.rootView = rootView;
        this.arrowImage = arrowImage;
        this.contentLayout = contentLayout;
        this.lastUpdatedText = lastUpdatedText;
        this.progressBar = progressBar;
        this.tipsText = tipsText;
    }

    @SuppressWarnings("NullableProblems")
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PullRefreshHeadBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attach, so the inflated header has no parent layout
        // params until the caller adds it somewhere.
        return inflateAttached(inflater, null, false);
    }

    @NonNull
    public static PullRefreshHeadBinding inflateAttached(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflating with the parent but without attaching lets the header pick up layout params
        // from the parent. addView then attaches it only if asked. A null parent with
        // attachToParent true would fail in addView.
        View root = inflater.inflate(R.layout.common_my_pull_refresh_head, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PullRefreshHeadBinding bind(@NonNull View rootView) {
        int id;
        // Order matters for the error message: arrow, content layout, last-updated text, progress
        // bar, tips text. If both the progress bar and tips text are absent, only
        // my_head_progressBar is reported, because the block exits on the first null.
        missingId: {
            id = R.id.my_head_arrowImageView;
            ImageView arrowImage = ViewBindings.findChildViewById(rootView, id);
            if (arrowImage == null) {
                break missingId;
            }

            id = R.id.my_head_contentLayout;
            RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.my_head_lastUpdatedTextView;
            TextView lastUpdatedText = ViewBindings.findChildViewById(rootView, id);
            if (lastUpdatedText == null) {
                break missingId;
            }

            id = R.id.my_head_progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.my_head_tipsTextView;
            TextView tipsText = ViewBindings.findChildViewById(rootView, id);
            if (tipsText == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a LinearLayout, even when all five
            // children were found.
            return new PullRefreshHeadBinding((LinearLayout) rootView, arrowImage, contentLayout, lastUpdatedText, progressBar, tipsText);
        }
        // Reached only through a break, so id is the ID of the view that findChildViewById
        // returned null for.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
