/*
 * Wraps the book detail screen's view tree and exposes its root, a progress layout and a back
 * button as typed fields. Callers either inflate through one of the two inflate methods, which
 * both end in bind, or call bind directly on a tree they already hold. bind looks up each child
 * under the root, casts the root to ConstraintLayout and builds the immutable binding.
 */
package com.gardenor.raccoon.business.daltenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.raccoon.business.daltenix.R;
import com.gardenor.raccoon.common.view.BookLoadFullScreenProgressLayout;

/**
 * Typed access to the daltenix_activity_book_detail layout. Every field is non-null once bind
 * returns, because bind throws rather than build a binding with a child missing.
 */
public final class BookDetailBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final BookLoadFullScreenProgressLayout progressLayout;

    @NonNull
    public final ImageView backButton;

    /**
     * Private so the only way to get an instance is through bind, which has already checked every
     * child.
     */
    private BookDetailBinding(@NonNull ConstraintLayout rootView, @NonNull BookLoadFullScreenProgressLayout progressLayout, @NonNull ImageView backButton) {
        this.rootView = rootView;
        this.progressLayout = progressLayout;
        this.backButton = backButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BookDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BookDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent is passed only so the inflater can create matching layout params, and attaching
        // is done separately below. When attachToParent is true the parent must be non-null, or
        // addView throws NullPointerException.
        View root = inflater.inflate(R.layout.daltenix_activity_book_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BookDetailBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its resource name.
        int id;
        missingId: {
            id = R.id.detail_custom_progressLayout;
            BookLoadFullScreenProgressLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
            if (progressLayout == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a ConstraintLayout, and it
            // runs only after both children are found.
            return new BookDetailBinding((ConstraintLayout) rootView, progressLayout, backButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
