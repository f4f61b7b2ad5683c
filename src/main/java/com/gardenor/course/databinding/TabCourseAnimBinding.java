/*
 * Wraps the item_tab_course_anim layout, a RelativeLayout root with an animation view and a state
 * text. inflate builds the tree and passes it to bind. bind finds animation and
 * tv_classing_cover_state and reuses the root as rlClassingCover. It throws NullPointerException
 * naming the first missing id.
 */
package com.gardenor.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.course.R;

public final class TabCourseAnimBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout root;

    @NonNull
    public final View animation;

    @NonNull
    public final RelativeLayout rlClassingCover;

    @NonNull
    public final BaseTextView tvClassingCoverState;

    private TabCourseAnimBinding(@NonNull RelativeLayout rootView, @NonNull View animation,
            @NonNull RelativeLayout rlClassingCover, @NonNull BaseTextView tvClassingCoverState) {
        this.root = rootView;
        this.animation = animation;
        this.rlClassingCover = rlClassingCover;
        this.tvClassingCoverState = tvClassingCoverState;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static TabCourseAnimBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TabCourseAnimBinding inflate(@NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is left to the addView below, so attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.item_tab_course_anim, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TabCourseAnimBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.animation;
            // This lookup is typed only as View, so any view class under this id passes without a
            // cast failure.
            View animation = ViewBindings.findChildViewById(rootView, id);
            if (animation == null) {
                break missingId;
            }

            // rlClassingCover is the root object itself, so it and getRoot() are one view. A root
            // of another type throws ClassCastException here.
            RelativeLayout rlClassingCover = (RelativeLayout) rootView;

            id = R.id.tv_classing_cover_state;
            BaseTextView tvClassingCoverState = ViewBindings.findChildViewById(rootView, id);
            if (tvClassingCoverState == null) {
                break missingId;
            }

            return new TabCourseAnimBinding((RelativeLayout) rootView, animation, rlClassingCover,
                    tvClassingCoverState);
        }
        // Reached only when a lookup broke out of the block, with id holding that lookup's id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
