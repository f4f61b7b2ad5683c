/*
 * Binds regular_confirm_layout, a ConstraintLayout holding three BaseTextView children. bind
 * resolves btnRegular, txtTime and txtWeekDay in that order and returns a binding only when all
 * three exist; otherwise it reports the first id that is absent.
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

public final class RegularConfirmBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Although named like a button, it is held and cast as BaseTextView, so the layout must
     * declare it with that type or a subclass.
     */
    @NonNull
    public final BaseTextView btnRegular;

    @NonNull
    public final BaseTextView txtTime;

    @NonNull
    public final BaseTextView txtWeekDay;

    private RegularConfirmBinding(@NonNull ConstraintLayout rootView,
            @NonNull BaseTextView btnRegular, @NonNull BaseTextView txtTime,
            @NonNull BaseTextView txtWeekDay) {
        this.rootView = rootView;
        this.btnRegular = btnRegular;
        this.txtTime = txtTime;
        this.txtWeekDay = txtWeekDay;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RegularConfirmBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed, so the root carries no container LayoutParams until the caller adds
        // it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RegularConfirmBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflated root is returned. When attachToParent is true, the
        // parent must be non-null for the addView below.
        View root = inflater.inflate(R.layout.regular_confirm_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RegularConfirmBinding bind(@NonNull View rootView) {
        int id;
        // A null lookup breaks to the throw with id left at that view. For example, a layout
        // lacking txtTime fails with R.id.txtTime after btnRegular was found.
        missingId: {
            id = R.id.btnRegular;
            BaseTextView btnRegular = (BaseTextView) ViewBindings.findChildViewById(rootView, id);
            if (btnRegular == null) {
                break missingId;
            }

            id = R.id.txtTime;
            BaseTextView txtTime = (BaseTextView) ViewBindings.findChildViewById(rootView, id);
            if (txtTime == null) {
                break missingId;
            }

            id = R.id.txtWeekDay;
            BaseTextView txtWeekDay = (BaseTextView) ViewBindings.findChildViewById(rootView, id);
            if (txtWeekDay == null) {
                break missingId;
            }

            return new RegularConfirmBinding((ConstraintLayout) rootView, btnRegular, txtTime,
                    txtWeekDay);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
