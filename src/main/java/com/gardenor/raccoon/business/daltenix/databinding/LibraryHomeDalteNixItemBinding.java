/*
 * Gives typed access to the four child views of the inflated item_library_home_picture_book layout
 * and to its ConstraintLayout root. Both inflate overloads inflate the layout and then hand the
 * root to bind, and a caller with an already inflated view can call bind directly. bind looks up
 * each child by ID in a fixed order and builds the object only when every lookup succeeds, so a
 * finished instance has no null fields and none of them change.
 */
package com.gardenor.raccoon.business.daltenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.gardenor.raccoon.business.daltenix.R;
import com.gardenor.raccoon.common.view.RoundImageView;

public final class LibraryHomeDalteNixItemBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RoundImageView ivCover;

    @NonNull
    public final View ivCoverBg;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvVip;

    /**
     * Only bind calls this constructor, and only after every lookup has returned a view.
     */
    private LibraryHomeDalteNixItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull RoundImageView ivCover, @NonNull View ivCoverBg, @NonNull TextView tvTitle,
            @NonNull TextView tvVip) {
        this.rootView = rootView;
        this.ivCover = ivCover;
        this.ivCoverBg = ivCoverBg;
        this.tvTitle = tvTitle;
        this.tvVip = tvVip;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LibraryHomeDalteNixItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing a null parent means the root element's layout attributes have no container to
        // build layout params from, and the view comes back unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LibraryHomeDalteNixItemBinding inflate(@NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is kept false so the parent only supplies layout params; attaching is done
        // by addView below, so parent must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.item_library_home_picture_book, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LibraryHomeDalteNixItemBinding bind(@NonNull View rootView) {
        // id holds the lookup that failed when the block is left early.
        int id;
        // The first null lookup leaves the block, so the exception names only the first missing
        // ID: with iv_cover present and iv_cover_bg absent, the message names iv_cover_bg and
        // tv_title is never searched.
        missingId: {
            id = R.id.iv_cover;
            RoundImageView ivCover = ViewBindings.findChildViewById(rootView, id);
            if (ivCover == null) {
                break missingId;
            }

            id = R.id.iv_cover_bg;
            View ivCoverBg = ViewBindings.findChildViewById(rootView, id);
            if (ivCoverBg == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_vip;
            TextView tvVip = ViewBindings.findChildViewById(rootView, id);
            if (tvVip == null) {
                break missingId;
            }

            // The cast requires the layout root to be a ConstraintLayout; any other root type
            // fails here with a ClassCastException instead of the missing-ID error.
            return new LibraryHomeDalteNixItemBinding((ConstraintLayout) rootView, ivCover,
                    ivCoverBg, tvTitle, tvVip);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
