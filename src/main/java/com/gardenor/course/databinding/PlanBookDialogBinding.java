/*
 * Holds the title, content, confirm and cancel text views of the dialog_plan_book_layout layout,
 * whose root is a LinearLayout. inflate creates the layout and delegates to bind. bind searches
 * the ids in the order cancel, confirm, content, title and constructs the holder only if every one
 * is found, so each public field is non-null.
 */
package com.gardenor.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.course.R;

public final class PlanBookDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final BaseTextView cancel;

    @NonNull
    public final BaseTextView confirm;

    @NonNull
    public final BaseTextView content;

    @NonNull
    public final BaseTextView title;

    /**
     * All four parameters share the type BaseTextView, so argument order alone decides which view
     * lands in which field.
     */
    private PlanBookDialogBinding(@NonNull LinearLayout rootView, @NonNull BaseTextView cancel,
            @NonNull BaseTextView confirm, @NonNull BaseTextView content,
            @NonNull BaseTextView title) {
        this.root = rootView;
        this.cancel = cancel;
        this.confirm = confirm;
        this.content = content;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static PlanBookDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PlanBookDialogBinding inflate(@NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters here. The addView below performs attachment
        // and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_plan_book_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PlanBookDialogBinding bind(@NonNull View rootView) {
        int id;
        // Any lookup returning null jumps past the return to the throw, with id left at the value
        // that failed. For instance, a missing content view yields an exception naming the
        // resource of R.id.content.
        missingId: {
            id = R.id.cancel;
            BaseTextView cancel = ViewBindings.findChildViewById(rootView, id);
            if (cancel == null) {
                break missingId;
            }

            id = R.id.confirm;
            BaseTextView confirm = ViewBindings.findChildViewById(rootView, id);
            if (confirm == null) {
                break missingId;
            }

            id = R.id.content;
            BaseTextView content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.title;
            BaseTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            return new PlanBookDialogBinding((LinearLayout) rootView, cancel, confirm, content,
                    title);
        }
        // Turns the numeric id into its resource name so the message identifies which layout
        // element is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
