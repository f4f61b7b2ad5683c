/*
 * Binds view_school_top_cell, which has a LinearLayout root holding an ImageView icon and a
 * BaseTextView name. bind searches for iv_school_cell_icon and then tv_school_cell_name, throwing
 * with the resource name of the first one missing. inflate builds the tree and passes it to bind.
 */
package com.gardenor.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.course.R;

public final class ViewSchoolTopCellBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView ivSchoolCellIcon;
    @NonNull
    public final BaseTextView tvSchoolCellName;

    private ViewSchoolTopCellBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSchoolCellIcon,
            @NonNull BaseTextView tvSchoolCellName) {
        this.rootView = rootView;
        this.ivSchoolCellIcon = ivSchoolCellIcon;
        this.tvSchoolCellName = tvSchoolCellName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewSchoolTopCellBinding bind(@NonNull View rootView) {
        // Tracks the id being searched, so the throw below can name the view that was not found.
        int id;
        id = R.id.iv_school_cell_icon;
        ImageView ivSchoolCellIcon = ViewBindings.findChildViewById(rootView, id);
        if (ivSchoolCellIcon != null) {
            id = R.id.tv_school_cell_name;
            BaseTextView tvSchoolCellName = ViewBindings.findChildViewById(rootView, id);
            if (tvSchoolCellName != null) {
                // Reached only when both children exist; the cast throws ClassCastException if the
                // root is not a LinearLayout.
                return new ViewSchoolTopCellBinding((LinearLayout) rootView, ivSchoolCellIcon, tvSchoolCellName);
            }
        }
        // Example: if the icon is present but the name is missing, id holds
        // R.id.tv_school_cell_name and the message names it.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static ViewSchoolTopCellBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewSchoolTopCellBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false supplies LayoutParams without attaching, so bind
        // receives the layout root.
        View view = inflater.inflate(R.layout.view_school_top_cell, parent, false);
        // attachToParent true with a null parent throws NullPointerException.
        if (attachToParent) parent.addView(view);
        return bind(view);
    }
}
