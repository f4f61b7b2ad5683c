/*
 * Binds the item_vip_section layout, a ConstraintLayout root holding an included title block and a
 * RecyclerView of services, into a holder. The title block is wrapped in its own
 * LayoutItemTitleBinding, while the RecyclerView is exposed directly. bind resolves both in order
 * and throws for the first one that is missing. inflate inflates the layout and then hands off to
 * bind.
 */
package com.gardenor.course.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.gardenor.course.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class VipSectionBinding implements ViewBinding {
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;

    @NonNull
    public final LayoutItemTitleBinding layoutItemTitle;

    /**
     * Only the view is held. No adapter or layout manager is set anywhere in this class, so
     * callers have to set them up.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvVipServices;

    private VipSectionBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
            @NonNull LayoutItemTitleBinding layoutItemTitle,
            @NonNull androidx.recyclerview.widget.RecyclerView rvVipServices) {
        this.rootView = rootView;
        this.layoutItemTitle = layoutItemTitle;
        this.rvVipServices = rvVipServices;
    }

    @Override
    @NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VipSectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VipSectionBinding inflate(@NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        android.view.View root = inflater.inflate(R.layout.item_vip_section, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VipSectionBinding bind(@NonNull android.view.View rootView) {
        int id;
        missingId: {
            id = R.id.layout_item_title;
            // The included title block is found as a plain View and then passed to
            // LayoutItemTitleBinding.bind. The null check here covers only the included root, not
            // the views inside it.
            android.view.View layoutItemTitle = ViewBindings.findChildViewById(rootView, id);
            if (layoutItemTitle == null) {
                break missingId;
            }
            LayoutItemTitleBinding layoutItemTitleView = LayoutItemTitleBinding.bind(layoutItemTitle);

            id = R.id.rv_vip_services;
            androidx.recyclerview.widget.RecyclerView rvVipServices = ViewBindings.findChildViewById(rootView, id);
            if (rvVipServices == null) {
                break missingId;
            }

            // The cast means bind accepts only a ConstraintLayout root. PreClassGuideBinding also
            // resolves the layout_item_title id, so both layouts include the title block under
            // that same id.
            return new VipSectionBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView,
                    layoutItemTitleView, rvVipServices);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
