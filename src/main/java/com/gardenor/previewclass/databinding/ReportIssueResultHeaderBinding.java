/*
 * Binds the selfdialog_reportissueresult_header layout, a FrameLayout root with a single title
 * view. inflate inflates detached, adds the root to the parent when attachToParent is true, and
 * then binds. bind looks up title_tv and either constructs the binding or throws, naming the
 * missing id.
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

import com.gardenor.basiclib.widget.MyTextView;
import com.gardenor.previewclass.R;

/**
 * 反馈与投诉结果header
 */
public final class ReportIssueResultHeaderBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Non-null for any instance, since the constructor is reached only after the lookup succeeds.
     */
    @NonNull
    public final MyTextView titleText;

    private ReportIssueResultHeaderBinding(@NonNull FrameLayout rootView,
            @NonNull MyTextView titleText) {
        this.rootView = rootView;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ReportIssueResultHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ReportIssueResultHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout root itself, which is what bind
        // expects.
        View root = inflater.inflate(R.layout.selfdialog_reportissueresult_header, parent, false);
        if (attachToParent) {
            // Throws NullPointerException if parent is null here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ReportIssueResultHeaderBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id set for the error below.
        int id;
        missingId: {
            id = R.id.title_tv;
            MyTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // The root is cast to FrameLayout without a check; any other root type throws
            // ClassCastException.
            return new ReportIssueResultHeaderBinding((FrameLayout) rootView, titleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
