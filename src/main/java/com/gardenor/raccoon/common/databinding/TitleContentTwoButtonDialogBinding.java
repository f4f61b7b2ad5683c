/*
 * Binds a dialog layout with title, content text, left and right action texts and two divider
 * views. Its root is a ShadowClipConstraintLayout. inflate and inflateAttached inflate that layout
 * and feed the root to bind. bind resolves six children by ID and fails fast on the first one
 * missing, with a NullPointerException naming it. The finished binding stores final references and
 * simply returns the root from getRoot.
 */
package com.gardenor.raccoon.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.raccoon.common.R;
import com.gardenor.raccoon.common.view.shadow.ShadowClipConstraintLayout;

/**
 * A view binding class for the layout {@code common_dialog_title_content_two_button_layout}.
 */
@SuppressWarnings("unused")
public final class TitleContentTwoButtonDialogBinding implements ViewBinding {
    /**
     * Returned from getRoot with its concrete type, so callers get a ShadowClipConstraintLayout
     * without casting.
     */
    @SuppressWarnings("NullableProblems")
    @NonNull
    private final ShadowClipConstraintLayout rootView;

    @NonNull
    public final TextView contentText;

    @NonNull
    public final TextView leftText;

    @NonNull
    public final TextView rightText;

    @NonNull
    public final TextView titleText;

    /**
     * Found under vLine. Typed as View, so any widget with that ID fits.
     */
    @NonNull
    public final View dividerLine;

    /**
     * Found under the separate ID viewLine. Both divider IDs are required, and a layout that has
     * only one of them fails to bind.
     */
    @NonNull
    public final View secondDividerLine;

    private TitleContentTwoButtonDialogBinding(
            @SuppressWarnings("NullableProblems") @NonNull final ShadowClipConstraintLayout rootView,
            @NonNull final TextView contentText,
            @NonNull final TextView leftText,
            @NonNull final TextView rightText,
            @NonNull final TextView titleText,
            @NonNull final View dividerLine,
            @NonNull final View secondDividerLine
    ) {
        this.rootView = rootView;
        this.contentText = contentText;
        this.leftText = leftText;
        this.rightText = rightText;
        this.titleText = titleText;
        this.dividerLine = dividerLine;
        this.secondDividerLine = secondDividerLine;
    }

    @SuppressWarnings("NullableProblems")
    @Override
    @NonNull
    public ShadowClipConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TitleContentTwoButtonDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflateAttached with no parent and no attaching.
        return inflateAttached(inflater, null, false);
    }

    @NonNull
    public static TitleContentTwoButtonDialogBinding inflateAttached(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The parent, when given, only contributes layout params at this point. The view joins it
        // solely through the addView below, which requires a non-null parent.
        View root = inflater.inflate(R.layout.common_dialog_title_content_two_button_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TitleContentTwoButtonDialogBinding bind(@NonNull View rootView) {
        int id;
        // Order of lookups: contentTv, leftTv, rightTv, titleTv, vLine, viewLine. id is assigned
        // first at every step, so after a break it holds the ID that failed. For example, a layout
        // missing only viewLine reports viewLine after the other five were found.
        missingId: {
            id = R.id.contentTv;
            TextView contentText = ViewBindings.findChildViewById(rootView, id);
            if (contentText == null) {
                break missingId;
            }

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

            id = R.id.vLine;
            View dividerLine = ViewBindings.findChildViewById(rootView, id);
            if (dividerLine == null) {
                break missingId;
            }

            id = R.id.viewLine;
            View secondDividerLine = ViewBindings.findChildViewById(rootView, id);
            if (secondDividerLine == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is a plain ConstraintLayout or any class other
            // than ShadowClipConstraintLayout.
            return new TitleContentTwoButtonDialogBinding((ShadowClipConstraintLayout) rootView, contentText, leftText, rightText, titleText, dividerLine, secondDividerLine);
        }
        // Reached only after a break, with id naming the absent child. Its resource name becomes
        // part of the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
