/*
 * Wraps the cell_feedback_list layout in a typed holder whose one required child, an
 * ExpandableLayout, is exposed as the public row field. Both inflate overloads build the view tree
 * and pass it to bind, and bind is the only place an instance is created.
 */
package com.gardenor.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.gardenor.account.R;
import com.gardenor.basiclib.widget.expandview.ExpandableLayout;

/**
 * A view binding class for the layout file cell_feedback_list.
 */
public final class CellFeedbackListBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ExpandableLayout row;

    /**
     * Private, so an instance exists only after bind has found row and cast the root to
     * RelativeLayout.
     */
    private CellFeedbackListBinding(@NonNull RelativeLayout rootView,
            @NonNull ExpandableLayout row) {
        this.rootView = rootView;
        this.row = row;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CellFeedbackListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CellFeedbackListBinding inflate(@NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached even when attaching, so the parent only supplies layout parameters;
        // addView below then needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.cell_feedback_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CellFeedbackListBinding bind(@NonNull View rootView) {
        // Breaks out with the ID of the required view when it is missing.
        int id;
        missingId: {
            id = R.id.row;
            // findChildViewById looks among the root's descendants, so the root itself carrying
            // this ID would not satisfy the lookup.
            ExpandableLayout row = (ExpandableLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (row == null) {
                break missingId;
            }

            return new CellFeedbackListBinding((RelativeLayout) rootView, row);
        }
        // The message carries the full resource name, of the form package:id/row, for whichever
        // lookup failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
