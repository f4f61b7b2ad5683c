/*
 * Wraps a view tree rooted at a LinearLayout and exposes five required descendants: an ImageView,
 * two BaseTextView labels, an inner LinearLayout and a ProgressBar. inflate creates the tree from
 * the cube_ptr_classic_default_header layout and passes it to bind. bind fetches each child by id
 * in a fixed order and builds the binding only when all five exist. The first lookup that returns
 * null ends the search and the method throws, so callers get either a fully filled binding or an
 * exception.
 */
package com.gardenor.basiclib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;

import com.gardenor.basiclib.R;
import com.gardenor.basiclib.view.BaseTextView;

public final class CubePtrClassicDefaultHeaderBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivRotate;

    @NonNull
    public final BaseTextView tvLastUpdate;

    @NonNull
    public final LinearLayout headerText;

    @NonNull
    public final BaseTextView tvHeaderTitle;

    @NonNull
    public final ProgressBar progressBar;

    private CubePtrClassicDefaultHeaderBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivRotate,
            @NonNull BaseTextView tvLastUpdate, @NonNull LinearLayout headerText,
            @NonNull BaseTextView tvHeaderTitle, @NonNull ProgressBar progressBar) {
        this.rootView = rootView;
        this.ivRotate = ivRotate;
        this.tvLastUpdate = tvLastUpdate;
        this.headerText = headerText;
        this.tvHeaderTitle = tvHeaderTitle;
        this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CubePtrClassicDefaultHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CubePtrClassicDefaultHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params here. The view is added by hand when attachToParent
        // is true, which needs a non-null parent or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.cube_ptr_classic_default_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CubePtrClassicDefaultHeaderBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // Each lookup first stores its id in id, so when one fails, id still names that view
            // for the error message below.
            id = R.id.ptr_classic_header_rotate_view;
            ImageView ivRotate = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (ivRotate != null) {
                id = R.id.ptr_classic_header_rotate_view_header_last_update;
                BaseTextView tvLastUpdate = (BaseTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                if (tvLastUpdate != null) {
                    id = R.id.ptr_classic_header_rotate_view_header_text;
                    LinearLayout headerText = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                    if (headerText != null) {
                        id = R.id.ptr_classic_header_rotate_view_header_title;
                        BaseTextView tvHeaderTitle = (BaseTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                        if (tvHeaderTitle != null) {
                            id = R.id.ptr_classic_header_rotate_view_progressbar;
                            ProgressBar progressBar = (ProgressBar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                            if (progressBar != null) {
                                // Casting rootView throws ClassCastException if the tree passed to
                                // bind is not rooted at a LinearLayout.
                                return new CubePtrClassicDefaultHeaderBinding((LinearLayout) rootView, ivRotate,
                                        tvLastUpdate, headerText, tvHeaderTitle, progressBar);
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // If, say, ivRotate and tvLastUpdate are found but headerText is not, id holds
        // R.id.ptr_classic_header_rotate_view_header_text and the message ends with that id's full
        // resource name. The String shares the label's name, which Java allows since labels have
        // their own namespace.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
