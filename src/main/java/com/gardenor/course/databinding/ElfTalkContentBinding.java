/*
 * Wraps the pop_elf_talk_content layout in an object that holds its RelativeLayout root, a
 * triangle ImageView and a content BaseTextView. Both inflate overloads create the tree and pass
 * it to bind. bind finds the two children by id and uses the root itself for the dialog field.
 */
package com.gardenor.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.course.R;

public final class ElfTalkContentBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivTriangle;

    /**
     * Holds the root view, so it is the same object that getRoot returns.
     */
    @NonNull
    public final RelativeLayout rlElfDialog;

    @NonNull
    public final BaseTextView tvContent;

    private ElfTalkContentBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivTriangle,
                                  @NonNull RelativeLayout rlElfDialog, @NonNull BaseTextView tvContent) {
        this.rootView = rootView;
        this.ivTriangle = ivTriangle;
        this.rlElfDialog = rlElfDialog;
        this.tvContent = tvContent;
    }

    @NonNull
    public static ElfTalkContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ElfTalkContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent gives the root its layout params only. Attaching is done below, which needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.pop_elf_talk_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ElfTalkContentBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view so it can be reported by name.
        int id;
        missingId: {
            id = R.id.iv_triangle;
            ImageView ivTriangle = ViewBindings.findChildViewById(rootView, id);
            if (ivTriangle == null) {
                break missingId;
            }

            // Taken by cast rather than looked up. If the root is not a RelativeLayout, this
            // throws ClassCastException before tv_content is checked.
            RelativeLayout rlElfDialog = (RelativeLayout) rootView;

            id = R.id.tv_content;
            BaseTextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            // Runs only when iv_triangle and tv_content were both found.
            return new ElfTalkContentBinding((RelativeLayout) rootView, ivTriangle, rlElfDialog,
                    tvContent);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
}
