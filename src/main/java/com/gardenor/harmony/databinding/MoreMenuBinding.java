/*
 * Wraps the item_more_menu layout, a LinearLayout root containing a line view and a BaseTextView
 * title, with the root doubling as the layout field. inflate always routes through bind. bind
 * checks line first, then casts the root, then checks tv_title, and throws a NullPointerException
 * naming the first missing id.
 */
package com.gardenor.harmony.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.harmony.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MoreMenuBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final View line;

    @NonNull
    public final LinearLayout layout;

    @NonNull
    public final BaseTextView tvTitle;

    private MoreMenuBinding(@NonNull LinearLayout root, @NonNull View line,
            @NonNull LinearLayout layout, @NonNull BaseTextView tvTitle) {
        this.root = root;
        this.line = line;
        this.layout = layout;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static MoreMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MoreMenuBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so it still gets the parent's layout params, then attached only on
        // request. A true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.item_more_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MoreMenuBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // line is checked first, so a layout missing both line and tv_title reports line.
            id = R.id.line;
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            // The root itself serves as layout, with no lookup. A root that is not a LinearLayout
            // throws ClassCastException here, but only once line has been found.
            LinearLayout layout = (LinearLayout) rootView;
            id = R.id.tv_title;
            BaseTextView tvTitle = (BaseTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root is passed as both root and layout, so the two fields hold the same object.
            return new MoreMenuBinding((LinearLayout) rootView, line, layout, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
