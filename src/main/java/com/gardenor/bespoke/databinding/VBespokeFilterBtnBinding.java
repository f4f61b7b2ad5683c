/*
 * Gives typed access to the two views of the v_bespoke_filter_btn layout under a LinearLayout
 * root; inflate builds the tree and bind either returns a binding holding both views or throws
 * naming the first id that is missing.
 */
package com.gardenor.bespoke.databinding;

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
import com.gardenor.bespoke.R;

public final class VBespokeFilterBtnBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Found under R.id.btn_filter_ok; like resetText from R.id.tv_reset, the field name is not the
     * id in camel case.
     */
    @NonNull
    public final BaseButtonView filterOkButton;

    @NonNull
    public final BaseTextView resetText;

    /**
     * Private; bind calls it only when both views were found.
     */
    private VBespokeFilterBtnBinding(@NonNull LinearLayout rootView,
                                     @NonNull BaseButtonView filterOkButton, @NonNull BaseTextView resetText) {
        this.rootView = rootView;
        this.filterOkButton = filterOkButton;
        this.resetText = resetText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VBespokeFilterBtnBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VBespokeFilterBtnBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching; a given parent only supplies LayoutParams for the root.
        View root = inflater.inflate(R.layout.v_bespoke_filter_btn, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true fails at addView, and the root is attached
            // before bind runs.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Both lookups must succeed for a binding to be returned.
     */
    @NonNull
    public static VBespokeFilterBtnBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.btn_filter_ok;
            BaseButtonView filterOkButton = ViewBindings.findChildViewById(rootView, id);
            if (filterOkButton == null) {
                break missingId;
            }

            id = R.id.tv_reset;
            BaseTextView resetText = ViewBindings.findChildViewById(rootView, id);
            if (resetText == null) {
                break missingId;
            }

            // The cast requires the layout's top element to be a LinearLayout.
            return new VBespokeFilterBtnBinding((LinearLayout) rootView, filterOkButton, resetText);
        }
        // For example, if btn_filter_ok is found but tv_reset is not, id is R.id.tv_reset and the
        // message names it in the form package:id/tv_reset.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
