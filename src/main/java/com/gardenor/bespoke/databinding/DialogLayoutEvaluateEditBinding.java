/*
 * Gives typed access to the four views of the dialog_layout_evaluate_edit layout under a
 * RelativeLayout root. inflate builds the tree and passes it to bind, which finds each required
 * child by id in order and either returns a binding holding all four or throws naming the first id
 * not found.
 */
package com.gardenor.bespoke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.view.BaseButtonView;
import com.gardenor.basiclib.view.BaseEditText;
import com.gardenor.bespoke.R;

public final class DialogLayoutEvaluateEditBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Typed as plain View, so any view class under R.id.bg_evaluate_view satisfies the lookup.
     */
    @NonNull
    public final View bgEvaluateView;

    @NonNull
    public final BaseButtonView btnSubmit;

    @NonNull
    public final BaseEditText etContent;

    @NonNull
    public final ImageView ivTopBlueBg;

    /**
     * Private; bind is its only caller and passes only non-null views.
     */
    private DialogLayoutEvaluateEditBinding(@NonNull RelativeLayout rootView, @NonNull View bgEvaluateView,
                                            @NonNull BaseButtonView btnSubmit, @NonNull BaseEditText etContent, @NonNull ImageView ivTopBlueBg) {
        this.rootView = rootView;
        this.bgEvaluateView = bgEvaluateView;
        this.btnSubmit = btnSubmit;
        this.etContent = etContent;
        this.ivTopBlueBg = ivTopBlueBg;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogLayoutEvaluateEditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogLayoutEvaluateEditBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so a given parent only supplies LayoutParams for the root.
        View root = inflater.inflate(R.layout.dialog_layout_evaluate_edit, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, and the root is attached before
            // bind is tried.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Stores nothing until all four lookups succeed, so a failure yields an exception and no
     * binding.
     */
    @NonNull
    public static DialogLayoutEvaluateEditBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.bg_evaluate_view;
            View bgEvaluateView = ViewBindings.findChildViewById(rootView, id);
            if (bgEvaluateView == null) {
                break missingId;
            }

            id = R.id.btn_submit;
            BaseButtonView btnSubmit = ViewBindings.findChildViewById(rootView, id);
            if (btnSubmit == null) {
                break missingId;
            }

            id = R.id.et_content;
            BaseEditText etContent = ViewBindings.findChildViewById(rootView, id);
            if (etContent == null) {
                break missingId;
            }

            id = R.id.iv_top_blue_bg;
            ImageView ivTopBlueBg = ViewBindings.findChildViewById(rootView, id);
            if (ivTopBlueBg == null) {
                break missingId;
            }

            // The cast requires the layout's top element to be a RelativeLayout.
            return new DialogLayoutEvaluateEditBinding((RelativeLayout) rootView, bgEvaluateView, btnSubmit,
                    etContent, ivTopBlueBg);
        }
        // For example, if bg_evaluate_view and btn_submit are found but et_content is not, id is
        // R.id.et_content and the message names it in the form package:id/et_content.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
