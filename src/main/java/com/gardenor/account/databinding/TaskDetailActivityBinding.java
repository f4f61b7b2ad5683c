/*
 * Binds the task_detail_activity layout: an empty-state image and text, an included header bound
 * through TaskDetailHeaderBinding, and a ListViewFinal list, all under a LinearLayout root. Both
 * inflate overloads build the tree and pass it to bind, which checks each child in order and
 * throws on the first one absent. The header is bound in the middle of that sequence, so failures
 * inside it are raised by the header binding. The root is stored twice, as rootView and
 * contentLayout.
 */
package com.gardenor.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.gardenor.account.R;
import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.basiclib.widget.loadingviewfinal.ListViewFinal;

/**
 * A view binding class for the layout file task_detail_activity.
 */
public final class TaskDetailActivityBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView emptyImage;

    @NonNull
    public final BaseTextView emptyText;

    /**
     * A nested binding over the included header view rather than a plain view, so its children are
     * reached as header fields.
     */
    @NonNull
    public final TaskDetailHeaderBinding header;

    @NonNull
    public final ListViewFinal listView;

    /**
     * The same object as rootView; bind assigns the cast root to both.
     */
    @NonNull
    public final LinearLayout contentLayout;

    private TaskDetailActivityBinding(@NonNull LinearLayout rootView, @NonNull ImageView emptyImage,
            @NonNull BaseTextView emptyText, @NonNull TaskDetailHeaderBinding header,
            @NonNull ListViewFinal listView, @NonNull LinearLayout contentLayout) {
        this.rootView = rootView;
        this.emptyImage = emptyImage;
        this.emptyText = emptyText;
        this.header = header;
        this.listView = listView;
        this.contentLayout = contentLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TaskDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TaskDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is applied after inflation through addView, which requires a non-null
        // parent when true.
        View root = inflater.inflate(R.layout.task_detail_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TaskDetailActivityBinding bind(@NonNull View rootView) {
        // Breaks out with the ID of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.empty_img;
            ImageView emptyImage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (emptyImage == null) {
                break missingId;
            }

            id = R.id.empty_txt;
            BaseTextView emptyText = (BaseTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (emptyText == null) {
                break missingId;
            }

            // The include is looked up as a plain View first; its own children are checked only in
            // the next step.
            id = R.id.header;
            View header = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }
            // TaskDetailHeaderBinding.bind throws its own exception for a view missing inside the
            // header, so such a failure never reaches the message below and listview is not
            // checked.
            TaskDetailHeaderBinding headerBinding = TaskDetailHeaderBinding.bind(header);

            id = R.id.listview;
            ListViewFinal listView = (ListViewFinal) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (listView == null) {
                break missingId;
            }

            // Taken from the root directly, because findChildViewById searches only the root's
            // descendants; a root that is not a LinearLayout throws ClassCastException here.
            LinearLayout contentLayout = (LinearLayout) rootView;

            // Only reached once all four lookups and the header binding have succeeded.
            return new TaskDetailActivityBinding((LinearLayout) rootView, emptyImage, emptyText,
                    headerBinding, listView, contentLayout);
        }
        // id holds the first top-level ID that was not found, reported by its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
