/*
 * Inflates or wraps R.layout.selfdialog_exitclass_content, a FrameLayout root with one required
 * BaseTextView under R.id.tv_tips. With a single view to check, bind tests it directly instead of
 * using a labelled block.
 */
package com.gardenor.previewclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.previewclass.R;

public final class ExitClassContentBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final BaseTextView tvTips;

    private ExitClassContentBinding(@NonNull FrameLayout rootView, @NonNull BaseTextView tvTips) {
        this.rootView = rootView;
        this.tvTips = tvTips;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ExitClassContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because addView is then called on it.
     */
    @NonNull
    public static ExitClassContentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.selfdialog_exitclass_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ExitClassContentBinding bind(@NonNull View rootView) {
        // The lookup covers the root's descendants only. If it is absent, the message carries the
        // tv_tips resource name, and the FrameLayout cast below is never reached.
        int id = R.id.tv_tips;
        BaseTextView tvTips = ViewBindings.findChildViewById(rootView, id);
        if (tvTips == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        return new ExitClassContentBinding((FrameLayout) rootView, tvTips);
    }
}
