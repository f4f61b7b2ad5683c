/*
 * Binds the views of the share_layout resource to typed fields: a title, three share text views
 * and a divider line. The inflate overloads build the tree and pass it to bind. bind looks up the
 * five children in a fixed order. It either returns a binding holding them with the
 * ConstraintLayout root, or throws naming the first id it failed to find.
 */
package com.gardenor.bespoke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.bespoke.R;

public final class ShareLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final BaseTextView shareDialogTitle;

    @NonNull
    public final BaseTextView shareMoment;

    /**
     * Bound to the view with id share_qq.
     */
    @NonNull
    public final BaseTextView shareQzone;

    @NonNull
    public final BaseTextView shareWechat;

    /**
     * Typed as a plain View, so any view class carrying id ui_divider_line satisfies the lookup.
     */
    @NonNull
    public final View uiDividerLine;

    private ShareLayoutBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull BaseTextView shareDialogTitle, @NonNull BaseTextView shareMoment,
            @NonNull BaseTextView shareQzone, @NonNull BaseTextView shareWechat,
            @NonNull View uiDividerLine) {
        this.rootLayout = rootLayout;
        this.shareDialogTitle = shareDialogTitle;
        this.shareMoment = shareMoment;
        this.shareQzone = shareQzone;
        this.shareWechat = shareWechat;
        this.uiDividerLine = uiDividerLine;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ShareLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShareLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated against parent only to get layout params, and it is attached just
        // when attachToParent is true, in which case parent must be non-null.
        View root = inflater.inflate(R.layout.share_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShareLayoutBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup leaves id on the missing view and breaks to the throw below. For
        // example, with share_moment absent, the share_dialog_title check passes, the share_moment
        // check breaks, and the message names share_moment; share_qq and the later ids are not
        // looked up.
        missingId: {
            id = R.id.share_dialog_title;
            BaseTextView shareDialogTitle = ViewBindings.findChildViewById(rootView, id);
            if (shareDialogTitle == null) {
                break missingId;
            }

            id = R.id.share_moment;
            BaseTextView shareMoment = ViewBindings.findChildViewById(rootView, id);
            if (shareMoment == null) {
                break missingId;
            }

            id = R.id.share_qq;
            BaseTextView shareQzone = ViewBindings.findChildViewById(rootView, id);
            if (shareQzone == null) {
                break missingId;
            }

            id = R.id.share_wechat;
            BaseTextView shareWechat = ViewBindings.findChildViewById(rootView, id);
            if (shareWechat == null) {
                break missingId;
            }

            id = R.id.ui_divider_line;
            View uiDividerLine = ViewBindings.findChildViewById(rootView, id);
            if (uiDividerLine == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a ConstraintLayout; any other root class
            // fails here with a ClassCastException.
            return new ShareLayoutBinding((ConstraintLayout) rootView, shareDialogTitle, shareMoment,
                    shareQzone, shareWechat, uiDividerLine);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
