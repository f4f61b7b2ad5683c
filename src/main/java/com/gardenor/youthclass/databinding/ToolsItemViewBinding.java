/*
 * Binds the itemview_youth_tools views into an existing parent, not into a root of their own.
 * inflate places the layout's views inside parent, then binds parent itself. As a result, getRoot
 * returns that parent, and the four required children are searched for beneath it. bind throws if
 * any of them is absent, and otherwise wraps the view it was given without any cast.
 */
package com.gardenor.youthclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.youthclass.R;

/**
 * The root here is whatever view was bound, with no cast applied, so it can be any View type.
 */
public final class ToolsItemViewBinding implements ViewBinding {
    /**
     * The parent passed to inflate, or the view passed to bind, stored as a plain View.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final View centerView1;

    @NonNull
    public final ImageView imToolsIcon;

    @NonNull
    public final BaseTextView tvTitle;

    @NonNull
    public final BaseTextView tvTitleEn;

    /**
     * Only bind constructs instances. It stores the four children and the root without checks.
     */
    private ToolsItemViewBinding(@NonNull View rootView, @NonNull View centerView1,
            @NonNull ImageView imToolsIcon, @NonNull BaseTextView tvTitle,
            @NonNull BaseTextView tvTitleEn) {
        this.rootView = rootView;
        this.centerView1 = centerView1;
        this.imToolsIcon = imToolsIcon;
        this.tvTitle = tvTitle;
        this.tvTitleEn = tvTitleEn;
    }

    @NonNull @Override public View getRoot() {
        return rootView;
    }

    /**
     * Offers no standalone overload: the views always go into the given parent, so a parent is
     * mandatory.
     */
    @NonNull
    public static ToolsItemViewBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // Rejects a null parent up front with a NullPointerException whose message is parent,
        // before any inflation happens.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the inflated views to parent, because a non-null root
        // implies attachToRoot true.
        inflater.inflate(R.layout.itemview_youth_tools, parent);
        // Binds parent rather than the inflated view. The search covers all of parent's children
        // and returns the first match in child order, so views with these ids already inside
        // parent take precedence.
        return bind(parent);
    }

    /**
     * Works on any view whose descendants include the four ids. The view itself becomes the root
     * unchanged.
     */
    @NonNull
    public static ToolsItemViewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Typed as plain View, so any view type with this id satisfies the lookup. The first
            // absent id in this sequence is the one reported.
            id = R.id.center_view_1;
            View centerView1 = ViewBindings.findChildViewById(rootView, id);
            if (centerView1 == null) {
                break missingId;
            }

            id = R.id.im_tools_icon;
            ImageView imToolsIcon = ViewBindings.findChildViewById(rootView, id);
            if (imToolsIcon == null) {
                break missingId;
            }

            id = R.id.tv_title;
            BaseTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_title_en;
            BaseTextView tvTitleEn = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleEn == null) {
                break missingId;
            }

            // No cast is needed, since the rootView field is typed View.
            return new ToolsItemViewBinding(rootView, centerView1, imToolsIcon, tvTitle, tvTitleEn);
        }
        // Resolves the failing id to its package:id/entry name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
