/*
 * Binds the selfdialog_reportissue_content layout to typed fields, so callers need no view lookups
 * of their own. Both inflate overloads inflate the layout without attaching it, attach it by hand
 * only when asked, and pass the root to bind. bind finds each required child, throws with the
 * missing view's resource name, and builds the instance only when every view is present. The root
 * must be a FrameLayout, because bind casts it.
 */
package com.gardenor.previewclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.widget.SequentialLayout;
import com.gardenor.previewclass.R;

/**
 * 反馈与投诉content
 */
public final class ReportIssueContentBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Found by R.id.issue_tag_layout below the root, and never null once bind returns.
     */
    @NonNull
    public final SequentialLayout issueTagLayout;

    @NonNull
    public final ScrollView scrollContent;

    private ReportIssueContentBinding(@NonNull FrameLayout rootView,
            @NonNull SequentialLayout issueTagLayout, @NonNull ScrollView scrollContent) {
        this.rootView = rootView;
        this.issueTagLayout = issueTagLayout;
        this.scrollContent = scrollContent;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ReportIssueContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ReportIssueContentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while forcing attachToRoot to false lets the inflater give the root the
        // parent's layout params without adding it, and leaves attaching to the next step.
        View root = inflater.inflate(R.layout.selfdialog_reportissue_content, parent, false);
        // parent must be non-null whenever attachToParent is true, or addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ReportIssueContentBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id set for the error below.
        int id;
        missingId: {
            id = R.id.issue_tag_layout;
            SequentialLayout issueTagLayout = ViewBindings.findChildViewById(rootView, id);
            if (issueTagLayout == null) {
                break missingId;
            }

            id = R.id.scroll_content;
            ScrollView scrollContent = ViewBindings.findChildViewById(rootView, id);
            if (scrollContent == null) {
                break missingId;
            }

            return new ReportIssueContentBinding((FrameLayout) rootView, issueTagLayout,
                    scrollContent);
        }
        // getResourceName turns the int id into a readable package:type/name string for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
