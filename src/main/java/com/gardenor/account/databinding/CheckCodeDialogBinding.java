/*
 * Binds the dialog_check_code layout to typed fields: an edit field for the code and three text
 * views exposed as codeEdit, cancelText, descText and okText. Both inflate overloads end in bind,
 * which looks up each view under the root in a fixed order and fails on the first one absent.
 * Nothing is cached, so each call yields a new holder over the tree it was given.
 */
package com.gardenor.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.gardenor.account.R;
import com.gardenor.basiclib.view.BaseEditText;
import com.gardenor.basiclib.view.BaseTextView;

/**
 * A view binding class for the layout file dialog_check_code.
 */
public final class CheckCodeDialogBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final BaseEditText codeEdit;

    @NonNull
    public final BaseTextView cancelText;

    @NonNull
    public final BaseTextView descText;

    @NonNull
    public final BaseTextView okText;

    /**
     * Private, so holders come only from bind, after every required view has been found non-null.
     */
    private CheckCodeDialogBinding(@NonNull LinearLayout rootView, @NonNull BaseEditText codeEdit,
            @NonNull BaseTextView cancelText, @NonNull BaseTextView descText,
            @NonNull BaseTextView okText) {
        this.rootView = rootView;
        this.codeEdit = codeEdit;
        this.cancelText = cancelText;
        this.descText = descText;
        this.okText = okText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CheckCodeDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater ignores the root's layout_ attributes and the view is
        // left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CheckCodeDialogBinding inflate(@NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false lets the parent provide layout parameters while
        // addView, when requested, does the attaching; a true flag with a null parent fails at
        // addView.
        View root = inflater.inflate(R.layout.dialog_check_code, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CheckCodeDialogBinding bind(@NonNull View rootView) {
        // Breaks out with the ID of the first required view that is missing.
        int id;
        missingId: {
            // Lookups run in this order, so if both et_code and tv_ok are absent only et_code is
            // named in the exception.
            id = R.id.et_code;
            BaseEditText codeEdit = (BaseEditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (codeEdit == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            BaseTextView cancelText = (BaseTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (cancelText == null) {
                break missingId;
            }

            id = R.id.tv_desc;
            BaseTextView descText = (BaseTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (descText == null) {
                break missingId;
            }

            id = R.id.tv_ok;
            BaseTextView okText = (BaseTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (okText == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only after all four children are found; a root of
            // another type throws ClassCastException here instead of the missing-view exception.
            return new CheckCodeDialogBinding((LinearLayout) rootView, codeEdit, cancelText,
                    descText, okText);
        }
        // Reached only through a break, so id holds the first ID whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
