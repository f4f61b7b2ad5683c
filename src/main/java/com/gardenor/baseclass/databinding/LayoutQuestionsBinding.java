/*
 * Gives typed access to the three BaseButtonView children of layout_questions, which sit under a
 * LinearLayout root. The inflate overloads create the tree and call bind. bind finds each button
 * by ID and builds the binding only when all three exist.
 */
package com.gardenor.baseclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gardenor.baseclass.R;
import com.gardenor.basiclib.view.BaseButtonView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutQuestionsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final BaseButtonView btnAsr;

    @NonNull
    public final BaseButtonView btnChoice;

    @NonNull
    public final BaseButtonView btnPk;

    private LayoutQuestionsBinding(@NonNull LinearLayout rootView,
                                   @NonNull BaseButtonView btnAsr, @NonNull BaseButtonView btnChoice,
                                   @NonNull BaseButtonView btnPk) {
        this.rootView = rootView;
        this.btnAsr = btnAsr;
        this.btnChoice = btnChoice;
        this.btnPk = btnPk;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutQuestionsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and attaches nothing.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutQuestionsBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if any, only supplies layout parameters. addView below attaches the view
        // when attachToParent is true, and then parent must be non-null.
        View root = inflater.inflate(R.layout.layout_questions, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutQuestionsBinding bind(@NonNull View rootView) {
        // Keeps the ID of the lookup in progress, so a failed lookup can be named after the break.
        int id;
        missingId:
        {
            id = R.id.mBtnAsr;
            BaseButtonView btnAsr = ViewBindings.findChildViewById(rootView, id);
            if (btnAsr == null) {
                break missingId;
            }

            id = R.id.mBtnChoice;
            BaseButtonView btnChoice = ViewBindings.findChildViewById(rootView, id);
            if (btnChoice == null) {
                break missingId;
            }

            // Resource ID mBtnPK is stored in field btnPk; a missing view is reported by the
            // resource name mBtnPK.
            id = R.id.mBtnPK;
            BaseButtonView btnPk = ViewBindings.findChildViewById(rootView, id);
            if (btnPk == null) {
                break missingId;
            }

            // Cast only after all lookups succeed; a root that is not a LinearLayout throws
            // ClassCastException here.
            return new LayoutQuestionsBinding((LinearLayout) rootView, btnAsr, btnChoice, btnPk);
        }
        // Resolves the ID to its name for the message, then throws instead of returning a binding.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
