/*
 * Binds the two views of layout_hll_guide_phone_page_first, whose root must be a ConstraintLayout,
 * to non-null final fields. Either inflate overload builds the tree and delegates to bind. bind
 * checks iv_bg and then tv_skip, and throws a NullPointerException naming the first one that is
 * absent.
 */
package com.gardenor.coursedetail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.coursedetail.R;

public final class HllGuidePhonePageFirstBinding implements ViewBinding {
    /**
     * Typed as ConstraintLayout rather than View, so callers of getRoot need no cast.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivBg;

    /**
     * BaseTextView comes from the shared basiclib module. The element with id tv_skip must be that
     * class or a subclass, or bind fails on the assignment.
     */
    @NonNull
    public final BaseTextView tvSkip;

    private HllGuidePhonePageFirstBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageView ivBg,
            @NonNull BaseTextView tvSkip
    ) {
        this.rootView = rootView;
        this.ivBg = ivBg;
        this.tvSkip = tvSkip;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HllGuidePhonePageFirstBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HllGuidePhonePageFirstBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Supplying parent while leaving attachment to the lines below lets the root take the
        // parent's layout params, and inflate still returns the root itself.
        View root = inflater.inflate(R.layout.layout_hll_guide_phone_page_first, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HllGuidePhonePageFirstBinding bind(@NonNull View rootView) {
        // Leaving the labeled block means the view with the current id was not found.
        int id;
        // If iv_bg is missing, tv_skip is never searched. The exception therefore reports only the
        // first gap, and a layout missing both views names iv_bg.
        missingId: {
            id = R.id.iv_bg;
            ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
            if (ivBg == null) {
                break missingId;
            }

            id = R.id.tv_skip;
            BaseTextView tvSkip = ViewBindings.findChildViewById(rootView, id);
            if (tvSkip == null) {
                break missingId;
            }

            // Reached only after both lookups succeed. The cast throws a ClassCastException if the
            // bound view is not a ConstraintLayout.
            return new HllGuidePhonePageFirstBinding((ConstraintLayout) rootView, ivBg, tvSkip);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
