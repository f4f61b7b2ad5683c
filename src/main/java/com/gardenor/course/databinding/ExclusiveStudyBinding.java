/*
 * Binds the item_exclusive_study layout: a LinearLayout root with an included title section and a
 * RecyclerView. For the title section, bind finds the included view and wraps it in its own
 * LayoutItemTitleBinding, so the title's children are reached through itemTitle. The RecyclerView
 * is then resolved, and a missing view of either kind stops binding with a NullPointerException
 * naming its id.
 */
package com.gardenor.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.course.R;

public final class ExclusiveStudyBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LayoutItemTitleBinding itemTitle;

    @NonNull
    public final RecyclerView studyList;

    /**
     * The nested title binding is stored instead of the bare view, so its children stay typed.
     */
    private ExclusiveStudyBinding(@NonNull LinearLayout rootView,
            @NonNull LayoutItemTitleBinding itemTitle, @NonNull RecyclerView studyList) {
        this.rootView = rootView;
        this.itemTitle = itemTitle;
        this.studyList = studyList;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ExclusiveStudyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ExclusiveStudyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params here, and attaching happens below when
        // requested, which needs a non-null parent.
        View root = inflater.inflate(R.layout.item_exclusive_study, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ExclusiveStudyBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.layout_item_title;
            // The included title is looked up as a plain View, because it is handed to
            // LayoutItemTitleBinding.bind rather than stored directly.
            View itemTitle = ViewBindings.findChildViewById(rootView, id);
            if (itemTitle == null) {
                break missingId;
            }
            // Binding the title happens before the list lookup, so any failure inside it surfaces
            // first.
            LayoutItemTitleBinding binding_itemTitle = LayoutItemTitleBinding.bind(itemTitle);

            id = R.id.rvStudyList;
            RecyclerView studyList = ViewBindings.findChildViewById(rootView, id);
            if (studyList == null) {
                break missingId;
            }

            return new ExclusiveStudyBinding((LinearLayout) rootView, binding_itemTitle, studyList);
        }
        // id holds whichever of the two lookups failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
