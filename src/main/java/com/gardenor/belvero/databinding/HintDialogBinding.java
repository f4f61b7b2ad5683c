/*
 * Binds the hint_dialog_layout tree: a BaseTextView title and two Buttons inside a
 * ConstraintLayout root, which is also exposed as contentPanel. inflate builds the tree without
 * attaching it, adds it to the parent only on request, then calls bind. bind looks up the title,
 * button1 and button2 in that order and throws naming the first one that is missing.
 */
package com.gardenor.belvero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.belvero.R;
import com.gardenor.basiclib.view.BaseTextView;

public final class HintDialogBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final BaseTextView alertTitle;

    @NonNull
    public final Button button1;

    @NonNull
    public final Button button2;

    /**
     * No lookup is done for this field: bind passes the root view itself, so contentPanel and
     * getRoot() return the same object.
     */
    @NonNull
    public final ConstraintLayout contentPanel;

    private HintDialogBinding(@NonNull ConstraintLayout rootView,
            @NonNull BaseTextView alertTitle, @NonNull Button button1,
            @NonNull Button button2,
            @NonNull ConstraintLayout contentPanel) {
        this.rootView = rootView;
        this.alertTitle = alertTitle;
        this.button1 = button1;
        this.button2 = button2;
        this.contentPanel = contentPanel;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HintDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HintDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is left to the addView call below. A null parent together with attachToParent
        // true throws a NullPointerException there.
        View root = inflater.inflate(R.layout.hint_dialog_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HintDialogBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its id.
        int id;
        missingId: {
            // The order here decides which id the exception names when more than one view is
            // missing. alertTitle is checked first, then button1, then button2.
            id = R.id.alertTitle;
            BaseTextView alertTitle = ViewBindings.findChildViewById(rootView, id);
            if (alertTitle == null) {
                break missingId;
            }
            id = R.id.button1;
            Button button1 = ViewBindings.findChildViewById(rootView, id);
            if (button1 == null) {
                break missingId;
            }
            id = R.id.button2;
            Button button2 = ViewBindings.findChildViewById(rootView, id);
            if (button2 == null) {
                break missingId;
            }
            // The cast runs only after all three children are found. A root that is not a
            // ConstraintLayout then gives ClassCastException, not the missing-view message.
            ConstraintLayout contentPanel = (ConstraintLayout) rootView;

            // The root is cast again for rootView, and it is the same object already held in
            // contentPanel.
            return new HintDialogBinding((ConstraintLayout) rootView,
                    alertTitle, button1, button2, contentPanel);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
