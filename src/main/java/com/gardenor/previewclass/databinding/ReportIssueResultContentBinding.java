/*
 * Binds the selfdialog_reportissueresult_content layout, a FrameLayout root holding one tips text
 * view. inflate inflates it detached, adds it to the given parent if asked, and passes it to bind.
 * bind builds the binding only when the tips view is found, and otherwise throws with that view's
 * resource name.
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

/**
 * 反馈与投诉结果content
 */
public final class ReportIssueResultContentBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final BaseTextView tipsText;

    private ReportIssueResultContentBinding(@NonNull FrameLayout rootView,
            @NonNull BaseTextView tipsText) {
        this.rootView = rootView;
        this.tipsText = tipsText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ReportIssueResultContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ReportIssueResultContentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params; adding happens below, only if attachToParent
        // is true, and then needs a non-null parent.
        View root = inflater.inflate(R.layout.selfdialog_reportissueresult_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ReportIssueResultContentBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id set for the error below.
        int id;
        missingId: {
            // This is the only required child, so any failure here reports tv_tips.
            id = R.id.tv_tips;
            BaseTextView tipsText = ViewBindings.findChildViewById(rootView, id);
            if (tipsText == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a FrameLayout.
            return new ReportIssueResultContentBinding((FrameLayout) rootView, tipsText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The exception type is NullPointerException even though the cause is a missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
