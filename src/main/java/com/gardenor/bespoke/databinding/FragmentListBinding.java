/*
 * Binds fragment_list_layout, whose root is itself the pull-to-refresh container, and finds one
 * list view beneath it. The root is cast before any lookup and is stored twice, as rootView and as
 * ptrLayout.
 */
package com.gardenor.bespoke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.widget.loadingviewfinal.ListViewFinal;
import com.gardenor.basiclib.widget.loadingviewfinal.PtrClassicFrameLayout;
import com.gardenor.bespoke.R;

public final class FragmentListBinding implements ViewBinding {
    @NonNull
    private final PtrClassicFrameLayout rootView;

    @NonNull
    public final ListViewFinal listView;

    @NonNull
    public final PtrClassicFrameLayout ptrLayout;

    /**
     * The parameters are rootView, ptrLayout and listView in that order, which differs from the
     * field order; bind passes the same object for the first two.
     */
    private FragmentListBinding(@NonNull PtrClassicFrameLayout rootView,
            @NonNull PtrClassicFrameLayout ptrLayout, @NonNull ListViewFinal listView) {
        this.rootView = rootView;
        this.listView = listView;
        this.ptrLayout = ptrLayout;
    }

    @Override
    @NonNull
    public PtrClassicFrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_list_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentListBinding bind(@NonNull View rootView) {
        // The cast happens before the lookup, so a root of another type throws ClassCastException
        // before any missing-id check.
        PtrClassicFrameLayout rvRoot = (PtrClassicFrameLayout) rootView;

        int id;
        missingId: {
            // The list view is looked up under rv_course_list, not under an id named after the
            // listView field.
            id = R.id.rv_course_list;
            ListViewFinal listView = (ListViewFinal) ViewBindings.findChildViewById(rootView, id);
            if (listView == null) {
                break missingId;
            }

            return new FragmentListBinding((PtrClassicFrameLayout) rootView, rvRoot, listView);
        }
        // Reached only when rv_course_list is absent, since that is the single id this class
        // checks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
