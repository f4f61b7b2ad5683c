/*
 * Binds the item_course_combo layout: a RelativeLayout root with an image, a title and a
 * description text. inflate creates the view tree and delegates to bind, which checks iv_video,
 * tv_des and tv_title in that order. bind builds the holder through the private constructor and
 * throws NullPointerException for the first id that is missing.
 */
package com.gardenor.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.course.R;

public final class CourseComboItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout root;

    @NonNull
    public final ImageView ivVideo;

    @NonNull
    public final RelativeLayout rlCombo;

    @NonNull
    public final BaseTextView tvDes;

    @NonNull
    public final BaseTextView tvTitle;

    private CourseComboItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivVideo,
            @NonNull RelativeLayout rlCombo, @NonNull BaseTextView tvDes,
            @NonNull BaseTextView tvTitle) {
        this.root = rootView;
        this.ivVideo = ivVideo;
        this.rlCombo = rlCombo;
        this.tvDes = tvDes;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static CourseComboItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CourseComboItemBinding inflate(@NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_course_combo, parent, false);
        // A null parent with attachToParent true fails here, because the inflater call above never
        // attaches on its own.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CourseComboItemBinding bind(@NonNull View rootView) {
        int id;
        // Every failed lookup breaks out of this labelled block with id set to the id just
        // searched. That skips the constructor and reaches the throw below.
        missingId: {
            id = R.id.iv_video;
            ImageView ivVideo = ViewBindings.findChildViewById(rootView, id);
            if (ivVideo == null) {
                break missingId;
            }

            // rlCombo is the root cast again rather than a searched child, so rlCombo and
            // getRoot() refer to one object. No lookup is done for it and no id is checked.
            RelativeLayout rlCombo = (RelativeLayout) rootView;

            id = R.id.tv_des;
            BaseTextView tvDes = ViewBindings.findChildViewById(rootView, id);
            if (tvDes == null) {
                break missingId;
            }

            id = R.id.tv_title;
            BaseTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new CourseComboItemBinding((RelativeLayout) rootView, ivVideo, rlCombo, tvDes,
                    tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
