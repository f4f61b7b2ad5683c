/*
 * Binds the task_record_item layout to three text views and a separator view under a
 * RelativeLayout root. Both inflate overloads inflate the layout and call bind, which looks up
 * credit, line1, time and title in that order and throws on the first one absent. Callers read the
 * children through the public final fields and the root through getRoot.
 */
package com.gardenor.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.gardenor.account.R;
import com.gardenor.basiclib.view.BaseTextView;

/**
 * A view binding class for the layout file task_record_item.
 */
public final class TaskRecordItemBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final BaseTextView credit;

    /**
     * Typed as plain View, since bind performs no cast on line1.
     */
    @NonNull
    public final View line1;

    @NonNull
    public final BaseTextView time;

    @NonNull
    public final BaseTextView title;

    /**
     * Private, so every holder has passed all four null checks in bind.
     */
    private TaskRecordItemBinding(@NonNull RelativeLayout rootView, @NonNull BaseTextView credit,
            @NonNull View line1, @NonNull BaseTextView time, @NonNull BaseTextView title) {
        this.rootView = rootView;
        this.credit = credit;
        this.line1 = line1;
        this.time = time;
        this.title = title;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TaskRecordItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TaskRecordItemBinding inflate(@NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters during inflation; a true attachToParent with
        // a null parent fails at addView.
        View root = inflater.inflate(R.layout.task_record_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TaskRecordItemBinding bind(@NonNull View rootView) {
        // Breaks out with the ID of the first required view that is missing.
        int id;
        missingId: {
            // Checked first, so credit is the ID reported when more than one view is absent.
            id = R.id.credit;
            BaseTextView credit = (BaseTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (credit == null) {
                break missingId;
            }

            id = R.id.line1;
            // No cast, so any view class with the line1 ID is accepted.
            View line1 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (line1 == null) {
                break missingId;
            }

            id = R.id.time;
            BaseTextView time = (BaseTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (time == null) {
                break missingId;
            }

            id = R.id.title;
            BaseTextView title = (BaseTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The root is cast to RelativeLayout only after all lookups succeed; another root
            // class throws ClassCastException.
            return new TaskRecordItemBinding((RelativeLayout) rootView, credit, line1, time, title);
        }
        // id is the first ID whose lookup returned null, turned into its full resource name for
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
