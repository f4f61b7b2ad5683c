/*
 * Binds the view_take_beans layout, whose RelativeLayout root holds one required image child.
 * inflate creates the tree and bind looks up that child. bind either returns a binding whose
 * rlBeansWhole field is the root itself, or throws if the image is absent.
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

import com.gardenor.course.R;

public final class ViewTakeBeansBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivBeans;

    /**
     * Same object as rootView: bind fills it from the root cast, so it is never looked up by ID.
     */
    @NonNull
    public final RelativeLayout rlBeansWhole;

    private ViewTakeBeansBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBeans,
            @NonNull RelativeLayout rlBeansWhole) {
        this.rootView = rootView;
        this.ivBeans = ivBeans;
        this.rlBeansWhole = rlBeansWhole;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewTakeBeansBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewTakeBeansBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated against parent but not attached by inflate, so the returned view is the
        // layout's root. parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.view_take_beans, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewTakeBeansBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.iv_beans;
            ImageView ivBeans = ViewBindings.findChildViewById(rootView, id);
            if (ivBeans == null) {
                break missingId;
            }

            RelativeLayout rlBeansWhole = (RelativeLayout) rootView;

            return new ViewTakeBeansBinding((RelativeLayout) rootView, ivBeans, rlBeansWhole);
        }
        // Reached only when iv_beans is missing, since that is the one ID lookup in bind.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
