/*
 * Binds the recycle_view_empty_layout layout, whose LinearLayout root holds one required TextView
 * found by ID. inflate feeds the root to bind, and bind throws a NullPointerException naming
 * tv_empty_msg if that view is absent.
 */
package com.gardenor.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.course.R;

public final class EmptyLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvEmptyMsg;

    private EmptyLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView tvEmptyMsg) {
        this.rootView = rootView;
        this.tvEmptyMsg = tvEmptyMsg;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EmptyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EmptyLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes the root's layout params; attaching is manual and needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.recycle_view_empty_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EmptyLayoutBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view ID, reported if that view is missing
        int id;
        // With a single lookup, a break can only mean tv_empty_msg was not found, and id still
        // holds that ID.
        missingId: {
            id = R.id.tv_empty_msg;
            TextView tvEmptyMsg = ViewBindings.findChildViewById(rootView, id);
            if (tvEmptyMsg == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws a ClassCastException.
            return new EmptyLayoutBinding((LinearLayout) rootView, tvEmptyMsg);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
