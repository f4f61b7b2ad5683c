/*
 * Binds item_study_plan_extra_course, a ConstraintLayout holding a button and two text views.
 * inflate builds it and passes the root to bind. bind resolves item_button, item_content and
 * item_title in that order and constructs the binding only when all three are found.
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

import com.gardenor.basiclib.view.BaseButtonView;
import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.bespoke.R;

/**
 * 学习计划单个课程 layout
 */
public final class StudyPlanExtraCourseBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed as BaseButtonView, unlike the two BaseTextView fields, so the item_button view in the
     * layout must be of that type or a subclass.
     */
    @NonNull
    public final BaseButtonView itemButton;

    @NonNull
    public final BaseTextView itemContent;

    @NonNull
    public final BaseTextView itemTitle;

    /**
     * Private, so bind is the only caller, and it passes the three children in declaration order.
     */
    private StudyPlanExtraCourseBinding(@NonNull ConstraintLayout rootView,
            @NonNull BaseButtonView itemButton, @NonNull BaseTextView itemContent,
            @NonNull BaseTextView itemTitle) {
        this.rootView = rootView;
        this.itemButton = itemButton;
        this.itemContent = itemContent;
        this.itemTitle = itemTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StudyPlanExtraCourseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StudyPlanExtraCourseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false returns the item's own root, while a non-null parent still supplies
        // LayoutParams. attachToParent true then needs that parent to be non-null.
        View root = inflater.inflate(R.layout.item_study_plan_extra_course, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StudyPlanExtraCourseBinding bind(@NonNull View rootView) {
        int id;
        // A null lookup breaks with id set to that view. For example, a layout missing
        // item_content fails naming item_content, and item_title is never searched.
        missingId: {
            id = R.id.item_button;
            BaseButtonView itemButton = (BaseButtonView) ViewBindings.findChildViewById(rootView, id);
            if (itemButton == null) {
                break missingId;
            }

            id = R.id.item_content;
            BaseTextView itemContent = (BaseTextView) ViewBindings.findChildViewById(rootView, id);
            if (itemContent == null) {
                break missingId;
            }

            id = R.id.item_title;
            BaseTextView itemTitle = (BaseTextView) ViewBindings.findChildViewById(rootView, id);
            if (itemTitle == null) {
                break missingId;
            }

            // The root cast here throws ClassCastException if the layout root is not a
            // ConstraintLayout.
            return new StudyPlanExtraCourseBinding((ConstraintLayout) rootView, itemButton,
                    itemContent, itemTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
