/*
 * Wraps the view_course_ai layout, whose root is a LinearLayout, and holds typed references to its
 * icon and title views. Callers either inflate the layout through inflate, which ends in bind, or
 * pass an existing root straight to bind. bind looks up each child id in turn and builds the
 * holder only when all of them are found; otherwise it throws, naming the first id it could not
 * find.
 */
package com.gardenor.course.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.gardenor.course.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CourseAiBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final com.gardenor.basiclib.widget.image.WebImageView itemIcon;

    @NonNull
    public final com.gardenor.basiclib.view.BaseTextView itemTitle;

    private CourseAiBinding(@NonNull android.widget.LinearLayout rootView,
            @NonNull com.gardenor.basiclib.widget.image.WebImageView itemIcon,
            @NonNull com.gardenor.basiclib.view.BaseTextView itemTitle) {
        this.rootView = rootView;
        this.itemIcon = itemIcon;
        this.itemTitle = itemTitle;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CourseAiBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CourseAiBinding inflate(@NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root's layout params come from it. Attaching is done by
        // hand below, so bind receives the layout's own root and never the parent.
        android.view.View root = inflater.inflate(R.layout.view_course_ai, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CourseAiBinding bind(@NonNull android.view.View rootView) {
        int id;
        missingId: {
            id = R.id.item_icon;
            com.gardenor.basiclib.widget.image.WebImageView itemIcon = ViewBindings.findChildViewById(rootView, id);
            if (itemIcon == null) {
                break missingId;
            }

            id = R.id.item_title;
            com.gardenor.basiclib.view.BaseTextView itemTitle = ViewBindings.findChildViewById(rootView, id);
            if (itemTitle == null) {
                break missingId;
            }

            return new CourseAiBinding((android.widget.LinearLayout) rootView, itemIcon, itemTitle);
        }
        // This is reached only through a break, and id still holds the lookup that failed. For
        // example, if item_icon exists but item_title does not, the message names item_title.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
