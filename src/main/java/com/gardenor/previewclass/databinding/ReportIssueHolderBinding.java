/*
 * Binds the selfdialog_reportissue_holder layout, whose LinearLayout root holds three FrameLayout
 * slots for a header, a content view and a footer. inflate creates the tree detached from any
 * parent, attaches it only when asked, and always finishes in bind. bind requires all three
 * containers, checking content, then footer, then header, and reports the first one missing by its
 * resource name. The holder field and getRoot return the same LinearLayout.
 */
package com.gardenor.previewclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.previewclass.R;

/**
 * 反馈与投诉holder
 */
public final class ReportIssueHolderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Not a child lookup: bind assigns the root view itself here, so this is the same object as
     * rootView.
     */
    @NonNull
    public final LinearLayout holder;

    @NonNull
    public final FrameLayout contentViewContainer;

    @NonNull
    public final FrameLayout holderFooterContainer;

    @NonNull
    public final FrameLayout holderHeaderContainer;

    /**
     * The parameter order differs from the field declaration order, and the root is passed last as
     * holder.
     */
    private ReportIssueHolderBinding(@NonNull LinearLayout rootView,
            @NonNull FrameLayout contentViewContainer,
            @NonNull FrameLayout holderFooterContainer,
            @NonNull FrameLayout holderHeaderContainer,
            @NonNull LinearLayout holder) {
        this.rootView = rootView;
        this.contentViewContainer = contentViewContainer;
        this.holderFooterContainer = holderFooterContainer;
        this.holderHeaderContainer = holderHeaderContainer;
        this.holder = holder;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ReportIssueHolderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ReportIssueHolderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is forced to false so that bind always gets the layout root; with true, the
        // inflater would return the parent instead.
        View root = inflater.inflate(R.layout.selfdialog_reportissue_holder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ReportIssueHolderBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id set for the error below.
        int id;
        missingId: {
            // Checked first, so when several containers are missing the message names
            // content_view_container.
            id = R.id.content_view_container;
            FrameLayout contentViewContainer = ViewBindings.findChildViewById(rootView, id);
            if (contentViewContainer == null) {
                break missingId;
            }

            id = R.id.holder_footer_container;
            FrameLayout holderFooterContainer = ViewBindings.findChildViewById(rootView, id);
            if (holderFooterContainer == null) {
                break missingId;
            }

            id = R.id.holder_header_container;
            FrameLayout holderHeaderContainer = ViewBindings.findChildViewById(rootView, id);
            if (holderHeaderContainer == null) {
                break missingId;
            }

            // No lookup or null check is done here; a root that is not a LinearLayout throws
            // ClassCastException.
            LinearLayout holder = (LinearLayout) rootView;

            return new ReportIssueHolderBinding((LinearLayout) rootView, contentViewContainer,
                    holderFooterContainer, holderHeaderContainer, holder);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
