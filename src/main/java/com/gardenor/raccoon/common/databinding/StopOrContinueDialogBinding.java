/*
 * Binds a two-choice dialog layout: left and right texts, a title, two stacked top images and a
 * divider. inflate and inflateAttached build the tree and then call bind. bind looks up the six
 * children one after another and constructs the binding only after all of them are found. A
 * missing child ends binding with a NullPointerException naming its resource ID. The root is
 * required to be a ConstraintLayout, enforced by a cast.
 */
package com.gardenor.raccoon.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.raccoon.common.R;

/**
 * A view binding class for the layout {@code common_dialog_stop_or_continue_layout}.
 */
@SuppressWarnings("unused")
public final class StopOrContinueDialogBinding implements ViewBinding {
    @SuppressWarnings("NullableProblems")
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Found under the ID leftTv. The same ID name is looked up by
     * TitleContentTwoButtonDialogBinding in its own layout.
     */
    @NonNull
    public final TextView leftText;

    @NonNull
    public final TextView rightText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ImageView topBackgroundIcon;

    @NonNull
    public final ImageView topIcon;

    /**
     * Typed as plain View, so whatever widget class carries the vLine ID is accepted without a
     * cast failure.
     */
    @NonNull
    public final View dividerLine;

    /**
     * Receives the root plus six children, all already checked for null by bind.
     */
    private StopOrContinueDialogBinding(
            @SuppressWarnings("NullableProblems") @NonNull final ConstraintLayout rootView,
            @NonNull final TextView leftText,
            @NonNull final TextView rightText,
            @NonNull final TextView titleText,
            @NonNull final ImageView topBackgroundIcon,
            @NonNull final ImageView topIcon,
            @NonNull final View dividerLine
    ) {
        this.rootView = rootView;
        this.leftText = leftText;
        this.rightText = rightText;
        this.titleText = titleText;
        this.topBackgroundIcon = topBackgroundIcon;
        this.topIcon = topIcon;
        this.dividerLine = dividerLine;
    }

    @SuppressWarnings("NullableProblems")
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StopOrContinueDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, producing a detached root without parent-derived layout
        // params.
        return inflateAttached(inflater, null, false);
    }

    @NonNull
    public static StopOrContinueDialogBinding inflateAttached(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Attach is false here whatever the caller asked. The optional attach is done by addView
        // afterwards, and it needs parent to be non-null.
        View root = inflater.inflate(R.layout.common_dialog_stop_or_continue_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StopOrContinueDialogBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in the order leftTv, rightTv, titleTv, use_mobile_top_bg_iv,
        // use_mobile_top_icon_iv, vLine. Because id is overwritten just before each search, a
        // break leaves it equal to the first missing ID in that order. For example, if titleTv is
        // absent, later IDs are never searched.
        missingId: {
            id = R.id.leftTv;
            TextView leftText = ViewBindings.findChildViewById(rootView, id);
            if (leftText == null) {
                break missingId;
            }

            id = R.id.rightTv;
            TextView rightText = ViewBindings.findChildViewById(rootView, id);
            if (rightText == null) {
                break missingId;
            }

            id = R.id.titleTv;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.use_mobile_top_bg_iv;
            ImageView topBackgroundIcon = ViewBindings.findChildViewById(rootView, id);
            if (topBackgroundIcon == null) {
                break missingId;
            }

            id = R.id.use_mobile_top_icon_iv;
            ImageView topIcon = ViewBindings.findChildViewById(rootView, id);
            if (topIcon == null) {
                break missingId;
            }

            id = R.id.vLine;
            // No cast is involved for a View-typed field, so only a null result can end the block
            // here.
            View dividerLine = ViewBindings.findChildViewById(rootView, id);
            if (dividerLine == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a ConstraintLayout.
            return new StopOrContinueDialogBinding((ConstraintLayout) rootView, leftText, rightText, titleText, topBackgroundIcon, topIcon, dividerLine);
        }
        // getResourceName throws Resources.NotFoundException instead if the ID is unknown to the
        // root's resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
