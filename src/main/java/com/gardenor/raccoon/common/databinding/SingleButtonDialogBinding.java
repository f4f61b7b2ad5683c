/*
 * Binds a dialog layout with a title, a content text and one OK button. inflate and
 * inflateAttached create the view tree and pass its root to bind, which resolves the children by
 * ID. The root doubles as the content container, so two fields point at the same ConstraintLayout.
 * A missing child stops binding with a NullPointerException carrying that child's resource name.
 */
package com.gardenor.raccoon.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.raccoon.common.R;

/**
 * A view binding class for the layout {@code common_dialog_single_btn}.
 */
@SuppressWarnings("unused")
public final class SingleButtonDialogBinding implements ViewBinding {
    /**
     * Returned by getRoot. It is the same instance stored in contentLayout.
     */
    @SuppressWarnings("NullableProblems")
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button okButton;

    /**
     * Not a separate child: bind assigns the root itself here.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final TextView contentText;

    @NonNull
    public final TextView titleText;

    private SingleButtonDialogBinding(
            @SuppressWarnings("NullableProblems") @NonNull final ConstraintLayout rootView,
            @NonNull final Button okButton,
            @NonNull final ConstraintLayout contentLayout,
            @NonNull final TextView contentText,
            @NonNull final TextView titleText
    ) {
        this.rootView = rootView;
        this.okButton = okButton;
        this.contentLayout = contentLayout;
        this.contentText = contentText;
        this.titleText = titleText;
    }

    @SuppressWarnings("NullableProblems")
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SingleButtonDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflateAttached with a null parent and no attach.
        return inflateAttached(inflater, null, false);
    }

    @NonNull
    public static SingleButtonDialogBinding inflateAttached(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The parent supplies layout params but is not attached to during inflation. Attaching is
        // done by the explicit addView below, which needs a non-null parent.
        View root = inflater.inflate(R.layout.common_dialog_single_btn, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SingleButtonDialogBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each lookup, so after a break it names the child that was not
        // found.
        missingId: {
            id = R.id.btn_ok;
            Button okButton = ViewBindings.findChildViewById(rootView, id);
            if (okButton == null) {
                break missingId;
            }

            // The content layout is the root, not a lookup, so this step cannot break out of the
            // block. Its cast fails with ClassCastException if the root is not a ConstraintLayout.
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;

            id = R.id.tv_content;
            TextView contentText = ViewBindings.findChildViewById(rootView, id);
            if (contentText == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // rootView is cast a second time for the root field. Both contentLayout and the root
            // field end up referring to one object.
            return new SingleButtonDialogBinding((ConstraintLayout) rootView, okButton, contentLayout, contentText, titleText);
        }
        // Converts the stored ID to its full resource name so the exception message identifies the
        // missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
