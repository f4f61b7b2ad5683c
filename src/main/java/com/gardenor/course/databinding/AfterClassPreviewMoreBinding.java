/*
 * Gives direct access to the two text views of the view_after_class_preview_more layout, which has
 * a LinearLayout root. Callers either use an inflate overload, which delegates to bind, or call
 * bind on an existing view. bind resolves both children in order and constructs the holder only
 * when each one is found.
 */
package com.gardenor.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.course.R;

public final class AfterClassPreviewMoreBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final BaseTextView previewMoreMsgTv;

    @NonNull
    public final BaseTextView previewMoreTv;

    private AfterClassPreviewMoreBinding(@NonNull LinearLayout rootView,
            @NonNull BaseTextView previewMoreMsgTv, @NonNull BaseTextView previewMoreTv) {
        this.root = rootView;
        this.previewMoreMsgTv = previewMoreMsgTv;
        this.previewMoreTv = previewMoreTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static AfterClassPreviewMoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AfterClassPreviewMoreBinding inflate(@NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation uses the parent only for layout parameters and never attaches; the explicit
        // addView below is what honours attachToParent.
        View root = inflater.inflate(R.layout.view_after_class_preview_more, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AfterClassPreviewMoreBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in declaration order. If preview_more_msg_tv is missing, the search stops
        // there and the exception names it, even if preview_more_tv is also absent.
        missingId: {
            id = R.id.preview_more_msg_tv;
            BaseTextView previewMoreMsgTv = ViewBindings.findChildViewById(rootView, id);
            if (previewMoreMsgTv == null) {
                break missingId;
            }

            id = R.id.preview_more_tv;
            BaseTextView previewMoreTv = ViewBindings.findChildViewById(rootView, id);
            if (previewMoreTv == null) {
                break missingId;
            }

            return new AfterClassPreviewMoreBinding((LinearLayout) rootView, previewMoreMsgTv,
                    previewMoreTv);
        }
        // id still holds the failing lookup's id at this point, because every break follows its
        // assignment.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
