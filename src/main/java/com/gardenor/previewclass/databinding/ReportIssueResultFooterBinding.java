/*
 * Binds the selfdialog_reportissueresult_footer layout, a LinearLayout root with two button views.
 * Callers get an instance only from inflate or bind. inflate builds the views detached, attaches
 * them when asked, and then binds. bind resolves cancel before dail_kefu and stops at the first
 * view it does not find, so a returned binding never has a null button.
 */
package com.gardenor.previewclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.view.BaseButtonView;
import com.gardenor.previewclass.R;

/**
 * 反馈与投诉结果foot
 */
public final class ReportIssueResultFooterBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final BaseButtonView cancelButton;

    /**
     * Resolved from R.id.dail_kefu, and checked only after cancel is found.
     */
    @NonNull
    public final BaseButtonView kefuButton;

    private ReportIssueResultFooterBinding(@NonNull LinearLayout rootView,
            @NonNull BaseButtonView cancelButton, @NonNull BaseButtonView kefuButton) {
        this.rootView = rootView;
        this.cancelButton = cancelButton;
        this.kefuButton = kefuButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ReportIssueResultFooterBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate(inflater, null, false): no layout params from a parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ReportIssueResultFooterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed for layout params only; attaching is done by hand below so that
        // bind gets the layout root.
        View root = inflater.inflate(R.layout.selfdialog_reportissueresult_footer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ReportIssueResultFooterBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id set for the error below.
        int id;
        missingId: {
            id = R.id.cancel;
            BaseButtonView cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }

            id = R.id.dail_kefu;
            BaseButtonView kefuButton = ViewBindings.findChildViewById(rootView, id);
            if (kefuButton == null) {
                break missingId;
            }

            return new ReportIssueResultFooterBinding((LinearLayout) rootView, cancelButton,
                    kefuButton);
        }
        // id still holds whichever lookup failed, so the message names that view; for example, it
        // names cancel when both are absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
