/*
 * Binds the task_detail_header layout to three text views, an inner LinearLayout and a thumbnail
 * image under a LinearLayout root. It is used alone through inflate or bind, and
 * TaskDetailActivityBinding.bind calls bind on the view found under its header ID. bind checks the
 * five children in order and throws naming the first absent ID.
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

/**
 * A view binding class for the layout file task_detail_header.
 */
public final class TaskDetailHeaderBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final BaseTextView creditName;

    /**
     * A child found by ll_content, unlike the field of the same name in TaskDetailActivityBinding,
     * which is the root itself.
     */
    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final BaseTextView missionName;

    @NonNull
    public final ImageView thumbnail;

    @NonNull
    public final BaseTextView title;

    /**
     * Private, so holders come only from bind after all five children are found and the root is
     * cast.
     */
    private TaskDetailHeaderBinding(@NonNull LinearLayout rootView,
            @NonNull BaseTextView creditName, @NonNull LinearLayout contentLayout,
            @NonNull BaseTextView missionName, @NonNull ImageView thumbnail,
            @NonNull BaseTextView title) {
        this.rootView = rootView;
        this.creditName = creditName;
        this.contentLayout = contentLayout;
        this.missionName = missionName;
        this.thumbnail = thumbnail;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TaskDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TaskDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated detached and, if requested, added with addView, which needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.task_detail_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TaskDetailHeaderBinding bind(@NonNull View rootView) {
        // Breaks out with the ID of the first required view that is missing.
        int id;
        missingId: {
            // credit_name is checked first, so with several views absent the exception names it.
            id = R.id.credit_name;
            BaseTextView creditName = (BaseTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (creditName == null) {
                break missingId;
            }

            id = R.id.ll_content;
            LinearLayout contentLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.mission_name;
            BaseTextView missionName = (BaseTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (missionName == null) {
                break missingId;
            }

            id = R.id.thumbnail;
            ImageView thumbnail = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (thumbnail == null) {
                break missingId;
            }

            // findChildViewById searches only below the given root, so a title elsewhere in an
            // enclosing layout cannot satisfy this lookup.
            id = R.id.title;
            BaseTextView title = (BaseTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The root cast happens last; a root of another class throws ClassCastException only
            // after all children are found.
            return new TaskDetailHeaderBinding((LinearLayout) rootView, creditName, contentLayout,
                    missionName, thumbnail, title);
        }
        // When reached from TaskDetailActivityBinding, this exception is the one the caller sees
        // for a missing header child.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
