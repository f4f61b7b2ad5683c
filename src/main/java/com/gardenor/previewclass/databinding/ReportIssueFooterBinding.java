/*
 * Gives typed access to the submit button and hint text in the selfdialog_reportissue_footer
 * layout, whose root must be a LinearLayout. inflate builds the view tree detached, adds it to a
 * parent on request, and passes it to bind. bind checks the children in a fixed order and either
 * returns a fully populated binding or throws.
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
import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.previewclass.R;

/**
 * 反馈与投诉foot
 */
public final class ReportIssueFooterBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final BaseButtonView submitButton;
    @NonNull
    public final BaseTextView hintText;

    private ReportIssueFooterBinding(@NonNull LinearLayout rootView,
            @NonNull BaseButtonView submitButton, @NonNull BaseTextView hintText) {
        this.rootView = rootView;
        this.submitButton = submitButton;
        this.hintText = hintText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ReportIssueFooterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ReportIssueFooterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if any, only supplies layout params here; the root is not yet its child.
        View root = inflater.inflate(R.layout.selfdialog_reportissue_footer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ReportIssueFooterBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id set for the error below.
        int id;
        missingId: {
            // Checked first, so if both views are absent the error names btn_submit.
            id = R.id.btn_submit;
            BaseButtonView submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }

            id = R.id.tv_hint;
            BaseTextView hintText = ViewBindings.findChildViewById(rootView, id);
            if (hintText == null) {
                break missingId;
            }

            // A root of another type fails this cast with ClassCastException, not the
            // NullPointerException used for missing children.
            return new ReportIssueFooterBinding((LinearLayout) rootView, submitButton, hintText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Missing children surface as a NullPointerException whose message reads "Missing required
        // view with ID: " followed by the package:type/name of the id.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
