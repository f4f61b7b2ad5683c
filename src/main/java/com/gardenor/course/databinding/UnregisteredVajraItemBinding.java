/*
 * Binds the item_unregistered_vajra_item layout. It takes one ImageView child by ID and exposes
 * the RelativeLayout root both as getRoot and as rlVajra. inflate builds the tree and passes the
 * root to bind. A missing mIvIcon makes bind throw a NullPointerException naming that ID.
 */
package com.gardenor.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.course.R;

public final class UnregisteredVajraItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView mIvIcon;

    /**
     * Same object as rootView: bind fills it with the root itself, not a child.
     */
    @NonNull
    public final RelativeLayout rlVajra;

    private UnregisteredVajraItemBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView mIvIcon, @NonNull RelativeLayout rlVajra) {
        this.rootView = rootView;
        this.mIvIcon = mIvIcon;
        this.rlVajra = rlVajra;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UnregisteredVajraItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UnregisteredVajraItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only provides layout params; attaching is manual and needs a non-null parent.
        View root = inflater.inflate(R.layout.item_unregistered_vajra_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UnregisteredVajraItemBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view ID, reported if that view is missing
        int id;
        missingId: {
            id = R.id.mIvIcon;
            ImageView mIvIcon = ViewBindings.findChildViewById(rootView, id);
            if (mIvIcon == null) {
                break missingId;
            }

            // rlVajra comes from casting the root, not from an ID lookup, so it cannot trigger the
            // missing-view error. A root that is not a RelativeLayout throws a ClassCastException
            // here instead.
            RelativeLayout rlVajra = (RelativeLayout) rootView;

            return new UnregisteredVajraItemBinding((RelativeLayout) rootView, mIvIcon, rlVajra);
        }
        // Only a missing mIvIcon reaches this line, so id always holds R.id.mIvIcon here.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
