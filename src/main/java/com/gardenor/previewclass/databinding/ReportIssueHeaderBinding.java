/*
 * Binds the selfdialog_reportissue_header layout and exposes its close button and title view as
 * final fields fixed at construction. Instances come only from the static methods. inflate
 * inflates detached, attaches to the parent on request, and then delegates to bind. bind resolves
 * the ids in order and throws on the first one it does not find. A returned instance always holds
 * non-null views.
 */
package com.gardenor.previewclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.widget.MyTextView;
import com.gardenor.previewclass.R;

/**
 * 反馈与投诉header
 */
public final class ReportIssueHeaderBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageButton closeButton;

    @NonNull
    public final MyTextView titleText;

    private ReportIssueHeaderBinding(@NonNull FrameLayout rootView,
            @NonNull ImageButton closeButton, @NonNull MyTextView titleText) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ReportIssueHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no parent-derived layout params and stays unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ReportIssueHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.selfdialog_reportissue_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ReportIssueHeaderBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id set for the error below.
        int id;
        missingId: {
            id = R.id.btn_close;
            ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.title_tv;
            MyTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // The root itself must be a FrameLayout; both children were found above, so the
            // constructor receives only non-null views.
            return new ReportIssueHeaderBinding((FrameLayout) rootView, closeButton, titleText);
        }
        // Reached only through a break; getResourceName converts the stored int id to its
        // qualified resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
